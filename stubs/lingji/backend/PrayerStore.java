// Part of the replacement for the app's back end (BackendServer): the data of the Buddha hall, wishes, merit and online worship.
package lingji.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The prayer areas' data, kept in memory: the catalogues an operator fills (gods, props), and per
 * user what the app writes (gods enshrined with their offerings, props owned, wishes, merit records,
 * the prayer hall's coin balance). PrayerRoutes answers from it.
 */
public final class PrayerStore {

    /** A god of the catalogue (the hall's god list). */
    public static final class God {
        public int id;
        public String name;
        public String type = "";
        public String url = "";
        public String introduce = "";
        /** 1: Taoist, 2: Buddhist. */
        public int faction = 1;
        public int sort;
    }

    /** A prop (offering) of the catalogue: type 1 flower, 2 fruit, 3 incense, 5 tea, 7 screen, 9 candle, 10/11 food. */
    public static final class Prop {
        public int id;
        public int type;
        public int subclassification;
        public String name;
        public String description = "";
        public String url = "";
        public String extendUrl = "";
        /** How many come in one purchase. */
        public int nums = 1;
        /** The price in the hall's coins; 0 for a free prop. */
        public int score;
        /** Merit granted when offered; 0 lets the price decide. */
        public int grantFudeNum;
        public String payPoint = "";
        public int sort;
        /** 1 while on sale. */
        public int status = 1;
    }

    /** An offering placed before a user's god: the prop, its type and when (seconds). */
    public static final class Offer {
        public int offerId;
        public int type;
        public long createTime;
    }

    /** A god a user enshrined, with what was offered to it. */
    public static final class UserGod {
        public long id;
        public String userId;
        public int godId;
        public long createTime;
        public long updateTime;
        /** 1 until the first wish is made. */
        public int isInit = 1;
        public long wishId;
        public int totalDays;
        public int continueDays;
        public int hearts;
        public long fude;
        public final List<Offer> offers = new ArrayList<>();
        /** What the user enshrined with this god (供奉): a lit lamp's list id and a held good's user goods id, "" for none. */
        public String lampListId = "", goodsListId = "";
    }

    /** A wish made before a user's god. */
    public static final class Wish {
        public long id;
        public String userId;
        public String userName;
        public long userGodId;
        public int godId;
        public String content;
        public long createTime;
        /** 0 until the wish is returned. */
        public long completeTime;
    }

    /** One change of a user's merit (fude): "add" or "sub", the amount, the balance before and after. */
    public static final class Merit {
        public String userId;
        public String action;
        public long nums;
        public long before;
        public long current;
        public String content;
        public long createdAt;
    }

    /** A purchase of props to be paid through the pay screen, keyed by its unique id. */
    public static final class PendingBuy {
        public String uniqueId;
        public String userId;
        public String payId;
        public int propId;
        public int amount;
        public boolean done;
    }

    /** A wish plate of the wish tree's catalogue. */
    public static final class Plate {
        public int id;
        public String title;
        public String category = "";
        public String price = "0";
        /** The pay points of the normal and the vip plate. */
        public String payId = "";
        public String vipPayId = "";
        public String normalContent = "";
        public String vipContent = "";
        /** How many days a wish hung on it lasts. */
        public int validity = 30;
        /** 1: an ordinary wish (free, normal and vip plates), 2: a New Year wish (a vip plate only). */
        public int type = 1;
        public String showUrl = "";
        /**
         * The plate's other art (an operator's addresses, empty until stored): the free plate's front, the vip plate's
         * front, the vip plate's back and the normal plate's back, as a hung wish's card shows them.
         */
        public String freeShowUrl = "";
        public String vipShowUrl = "";
        public String backShowUrl = "";
        public String backShowNormalUrl = "";
        /** The sale window (seconds), for New Year wishes. */
        public long startedAt;
        public long endedAt;
    }

    /** A wish hung on the wish tree (list id): 0 waiting for its payment, 1 hung, 2 returned. */
    public static final class TreeWish {
        public long listId;
        public String userId;
        public String deviceId = "";
        public int plateId;
        public int level;
        public int display = 1;
        public String name;
        public String content;
        public int status;
        public long createdAt;
        public long expiredAt;
        public final java.util.Set<String> praisedBy = ConcurrentHashMap.newKeySet();
        public int unreadPraises;
    }

    public final Map<Integer, Plate> plates = new ConcurrentHashMap<>();
    public final Map<Long, TreeWish> treeWishes = new ConcurrentHashMap<>();
    /** Free plates taken, as "user id:day". */
    public final java.util.Set<String> freePlates = ConcurrentHashMap.newKeySet();

    public Plate addPlate(int id, String title, String price) {
        Plate p = new Plate();
        p.id = id;
        p.title = title;
        p.price = price;
        plates.put(id, p);
        return p;
    }

    /** An online worship package of the catalogue: its offerings (data, a JSON array) for count uses at price points. */
    public static final class TaoCan {
        public int id;
        public String name;
        public String pic = "";
        public int price;
        public int count = 1;
        public int category = 1;
        public String content = "";
        public String data = "[]";
    }

    /** A line of a user's points ledger: 1 added (a paid top-up), 2 taken (a purchase); the points before and after. */
    public static final class PointRecord {
        public String id;
        public String userId;
        public int action;
        public int amount;
        public int last;
        public int current;
        public String title;
        public String orderNo;
        public long createdAt;
    }

    /** A person remembered in a user's memorial hall, with the package in use there. */
    public static final class MissPerson {
        public int id;
        public String userId;
        public String name;
        public int packageId;
        public long surplusTime;
    }

    /** A message left for a remembered person (清诉). */
    public static final class QingSu {
        public long id;
        public int missId;
        public String content;
        public String picUrls;
        public long createTime;
    }

    public final Map<Integer, TaoCan> taoCans = new java.util.concurrent.ConcurrentSkipListMap<>();
    /** Grows with each change of the package catalogue; the app reloads a newer one. */
    public final AtomicLong taoCanVersion = new AtomicLong();
    public final Map<Integer, MissPerson> missPersons = new ConcurrentHashMap<>();
    /** user id → package id → uses left. */
    public final Map<String, Map<Integer, Integer>> userTaoCans = new ConcurrentHashMap<>();
    public final Map<Long, QingSu> qingSus = new ConcurrentHashMap<>();

    public TaoCan addTaoCan(int id, String name, int price) {
        TaoCan t = new TaoCan();
        t.id = id;
        t.name = name;
        t.price = price;
        taoCans.put(id, t);
        taoCanVersion.incrementAndGet();
        return t;
    }

    /** A daily practice task of the catalogue (the mission service), in a category. */
    public static final class Mission {
        public int id;
        public int categoryId = 1;
        public String title;
        public String event = "";
        /** The action it counts (PrayerRoutes.doneToday): "3" incense, "4" tea, "22" a screen, "7" a wish on the tree. */
        public String action = "";
        public int actionNums = 1;
        public int score;
        public int fude;
        public int isShow = 1;
    }

    /** The daily practice tasks in order. */
    public final List<Mission> missions = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Meditation sessions finished (每日修行's 坐禅): {user id, task id, day, minutes}. */
    public final List<String[]> meditations = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Awards claimed, as "user id:task id:day". */
    public final java.util.Set<String> missionAwards = ConcurrentHashMap.newKeySet();

    public Mission addMission(int id, String title, int fude) {
        Mission m = new Mission();
        m.id = id;
        m.title = title;
        m.fude = fude;
        missions.add(m);
        return m;
    }

    public final Map<Integer, God> gods = new ConcurrentHashMap<>();
    public final Map<Integer, Prop> props = new ConcurrentHashMap<>();
    public final Map<Long, UserGod> userGods = new ConcurrentHashMap<>();
    public final Map<Long, Wish> wishes = new ConcurrentHashMap<>();
    public final List<Merit> merits = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** user id → prop id → how many the user holds. */
    public final Map<String, Map<Integer, Integer>> userProps = new ConcurrentHashMap<>();
    /** user id → the hall's coins (福币); 0 until something grants them. */
    public final Map<String, Integer> coins = new ConcurrentHashMap<>();
    /** The ledger of the users' points, oldest first: what added them (action 1) and what took them (action 2). */
    public final List<PointRecord> pointRecords = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Free daily claims, as "user id:user god id:day". */
    public final java.util.Set<String> dailyClaims = ConcurrentHashMap.newKeySet();
    public final Map<String, PendingBuy> pendingBuys = new ConcurrentHashMap<>();

    private final AtomicLong ids = new AtomicLong(1000);

    public God addGod(int id, String name, int faction) {
        God g = new God();
        g.id = id;
        g.name = name;
        g.faction = faction;
        gods.put(id, g);
        return g;
    }

    public Prop addProp(int id, int type, String name, int score) {
        Prop p = new Prop();
        p.id = id;
        p.type = type;
        p.name = name;
        p.score = score;
        props.put(id, p);
        return p;
    }

    public long nextId() {
        return ids.incrementAndGet();
    }

    public List<UserGod> godsOf(String userId) {
        List<UserGod> list = new ArrayList<>();
        for (UserGod g : userGods.values()) {
            if (g.userId.equals(userId)) list.add(g);
        }
        list.sort((a, b) -> Long.compare(a.id, b.id));
        return list;
    }

    public List<Wish> wishesOf(String userId, long userGodId) {
        List<Wish> list = new ArrayList<>();
        for (Wish w : wishes.values()) {
            if (w.userId.equals(userId) && (userGodId <= 0 || w.userGodId == userGodId)) list.add(w);
        }
        list.sort((a, b) -> Long.compare(b.id, a.id));
        return list;
    }

    /** The user's merit now: the balance after the last change, 0 before any. */
    public long meritOf(String userId) {
        long current = 0;
        for (Merit m : merits) {
            if (m.userId.equals(userId)) current = m.current;
        }
        return current;
    }

    /** Records a change of the user's merit (positive adds, negative takes away); nothing for 0. */
    public synchronized void changeMerit(String userId, long delta, String content) {
        if (delta == 0) return;
        Merit m = new Merit();
        m.userId = userId;
        m.action = delta > 0 ? "add" : "sub";
        m.nums = Math.abs(delta);
        m.before = meritOf(userId);
        m.current = m.before + delta;
        m.content = content;
        m.createdAt = System.currentTimeMillis() / 1000;
        merits.add(m);
    }

    /** The user's merit records, newest first. */
    public List<Merit> meritsOf(String userId) {
        List<Merit> list = new ArrayList<>();
        for (Merit m : merits) {
            if (m.userId.equals(userId)) list.add(0, m);
        }
        return list;
    }

    public int propsHeld(String userId, int propId) {
        return userProps.getOrDefault(userId, Map.of()).getOrDefault(propId, 0);
    }

    public void giveProps(String userId, int propId, int nums) {
        userProps.computeIfAbsent(userId, k -> new ConcurrentHashMap<>()).merge(propId, nums, Integer::sum);
    }

    /** Takes cost coins from the user for what is bought (title), kept in the ledger: false, taking nothing, when the user holds fewer. */
    public synchronized boolean spendCoins(String userId, int cost, String title) {
        int held = coins.getOrDefault(userId, 0);
        if (held < cost) return false;
        coins.put(userId, held - cost);
        record(userId, 2, cost, held, title, "");
        return true;
    }

    /** Adds points to the user for what paid them (title, the pay order), kept in the ledger. */
    public synchronized void addPoints(String userId, int amount, String title, String orderNo) {
        int held = coins.getOrDefault(userId, 0);
        coins.put(userId, held + amount);
        record(userId, 1, amount, held, title, orderNo);
    }

    private void record(String userId, int action, int amount, int last, String title, String orderNo) {
        PointRecord r = new PointRecord();
        r.id = String.valueOf(ids.incrementAndGet());
        r.userId = userId;
        r.action = action;
        r.amount = amount;
        r.last = last;
        r.current = coins.getOrDefault(userId, 0);
        r.title = title == null ? "" : title;
        r.orderNo = orderNo;
        r.createdAt = System.currentTimeMillis() / 1000;
        pointRecords.add(r);
    }
}
