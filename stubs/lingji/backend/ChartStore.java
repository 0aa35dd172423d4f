// Part of the replacement for the app's back end (BackendServer): the data of BaZi, ZiWei, fortune signs and the holy-item shop.
package lingji.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * What ChartRoutes answers from: the catalogues an operator fills (sign gods and their lots, the
 * shop's goods and types, the BaZi pay points and newcomer tasks), all empty at start, and what
 * users do (drawn signs, goods asked for and their wishes).
 */
public final class ChartStore {

    /** A sign god of the catalogue (灵签): its lots are numbered from min to max - 1. */
    public static final class SignGod {
        public String productId;
        /** The catalogue group it is listed under. */
        public String group = "";
        public String title;
        /** "free", "vip" or "pay". */
        public String type = "free";
        public int min;
        public int max;
        /** Listed to new users (xin) or to old ones (lao). */
        public boolean forNewUsers = true;
        /** The lot texts an operator filled in, by lot number. */
        public final Map<Integer, Lot> lots = new ConcurrentHashMap<>();
    }

    /** A lot's texts, as the operator filled them. */
    public static final class Lot {
        public String name = "";
        public String property = "";
        public String allusion = "";
        public String sentence = "";
        public List<String> poem = new ArrayList<>();
        public List<String> analysis = new ArrayList<>();
    }

    /** A sign a user (or device) drew and saved. */
    public static final class DrawnSign {
        public String owner;
        public String productId;
        public int draw;
        public String at;
    }

    /** A report of the BaZi home's list (BZHomeDetailBean), as an operator fills it; where its tap leads is action. */
    public static final class HomeReport {
        public String title = "";
        public String question = "";
        public String desc = "";
        public String tag = "";
        public String icon = "";
        public String action = "";
    }

    /** A newcomer report's guide (RookieGuideData), as an operator fills it: its pictures, the texts and prices of 开通会员 and 立即解锁. */
    public static final class RookieGuide {
        public List<String> image = new ArrayList<>();
        public String czDesc = "";
        public String czPrice = "";
        public String desc = "";
        public String price = "";
        public String resultDesc = "";
        public String iconDesc = "";
    }

    /** A good of the shop's catalogue (圣品). */
    public static final class Goods {
        public int id;
        public String name;
        public String type;
        public String effect = "";
        public String effectTag = "";
        public String status = "normal";
        /** Its pictures' addresses, as the shop sends them (goods_thump_pic, goods_expire_pic, goods_distinct_pic). */
        public String thumbPic = "";
        public String expirePic = "";
        public String distinctPic = "";
        /** Its good of the delivery shop (恭请到家), 0 for none, and that good's price. */
        public int shopId;
        public int shopPrice;
        /** pay point id → days it lasts, with its price. */
        public final Map<Integer, String[]> payPoints = new LinkedHashMap<>();
    }

    /** An order of a good delivered home (恭请到家), with where it goes. */
    public static final class ShopOrder {
        public int id;
        public int shopGoodsId;
        public String goodsName;
        public int number;
        public int amount;
        public String consignee;
        public String phone;
        public String area;
        public String country;
        public String province;
        public String city;
        public String district;
        public String address;
        public String channel;
        /** A reading's good ordered home (BzShopDialog): the shop's good, the user who ordered it and the note. */
        public String itemId = "";
        public String owner = "";
        public String note = "";
    }

    /** A good a user asked for (恭请), with its wish. */
    public static final class UserGoods {
        public int id;
        public String owner;
        public int goodsId;
        /** "unpaid" until an order for it is paid, then "normal"; expired past its time. */
        public String status = "unpaid";
        public long expireTime;
        public int wishId;
        public String wishName = "";
        public String wishBirthday = "";
        public String wishBirthdayStr = "";
        public String wishContent = "";
        public String wishStatus = "";
    }

    /** A BaZi pay point of a pay type, in level 1 or 2. */
    public static final class PayPoint {
        public String payType;
        public int level = 1;
        public String cliKey;
        public String name;
        public String amount;
    }

    /** A newcomer task whose coupon a user can claim once. */
    public static final class NewcomerTask {
        public String taskId;
        public String name;
        public float amount;
        public int days = 7;
        public final java.util.Set<String> claimedBy = ConcurrentHashMap.newKeySet();
    }

    private final AtomicInteger ids = new AtomicInteger(1000);

    public final Map<String, SignGod> signGods = new LinkedHashMap<>();
    public final List<DrawnSign> drawnSigns = new CopyOnWriteArrayList<>();
    /** The shop's goods types: type → name, in order. */
    public final Map<String, String> goodsTypes = new LinkedHashMap<>();
    public final Map<Integer, Goods> goods = new LinkedHashMap<>();
    public final Map<Integer, UserGoods> userGoods = new ConcurrentHashMap<>();
    public final Map<Integer, ShopOrder> shopOrders = new ConcurrentHashMap<>();
    public final List<PayPoint> payPoints = new CopyOnWriteArrayList<>();
    public final Map<String, NewcomerTask> newcomerTasks = new LinkedHashMap<>();
    /** The BaZi home's reports, in order: the operator's catalogue, empty at the start. */
    public final List<HomeReport> homeReports = new CopyOnWriteArrayList<>();
    /** The newcomer reports' guides by report (gexingjiedu, shiyejinjie, …): the operator's, none at the start. */
    public final Map<String, RookieGuide> rookieGuides = new ConcurrentHashMap<>();
    /** The readings' picture of each of the five elements (金木水火土 → its address): the operator's, none at the start. */
    public final Map<String, String> elementPictures = new ConcurrentHashMap<>();

    public synchronized SignGod addSignGod(String productId, String title, int min, int max) {
        SignGod g = new SignGod();
        g.productId = productId;
        g.title = title;
        g.min = min;
        g.max = max;
        signGods.put(productId, g);
        return g;
    }

    public synchronized Goods addGoods(int id, String name, String type) {
        Goods g = new Goods();
        g.id = id;
        g.name = name;
        g.type = type;
        goods.put(id, g);
        return g;
    }

    public UserGoods newUserGoods(String owner, int goodsId) {
        UserGoods u = new UserGoods();
        u.id = ids.incrementAndGet();
        u.owner = owner;
        u.goodsId = goodsId;
        userGoods.put(u.id, u);
        return u;
    }

    public int newId() {
        return ids.incrementAndGet();
    }

    /** Empties every catalogue and what users did, as at start. */
    public synchronized void clear() {
        signGods.clear();
        drawnSigns.clear();
        goodsTypes.clear();
        goods.clear();
        userGoods.clear();
        shopOrders.clear();
        payPoints.clear();
        newcomerTasks.clear();
    }
}
