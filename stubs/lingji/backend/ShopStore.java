// Part of the replacement for the app's back end (BackendStore): the data of search, received goods, VIP and the order look-ups.
package lingji.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The keywords searched, the goods catalogue and the goods claimed, members' VIP terms and
 * welfare claims, the VIP centre's equity catalogue, the history records, the classroom's
 * articles, the tool settings and the records bound to orders. Catalogues start empty: tests
 * and tries fill them, as an operator would. A VIP term is stored only by a caller's own
 * {@link #grantVip}, or bound from a paid VIP order of the user.
 */
public final class ShopStore {

    private final AtomicLong ids = new AtomicLong(700000);

    /** Keyword → times searched, in the order first searched. */
    public final Map<String, Integer> searches = new LinkedHashMap<>();

    public synchronized void countSearch(String keyword) {
        searches.merge(keyword, 1, Integer::sum);
    }

    /** The keywords searched, most searched first (ties in the order first searched). */
    public synchronized List<Map.Entry<String, Integer>> hotKeywords() {
        List<Map.Entry<String, Integer>> list = new ArrayList<>(searches.entrySet());
        list.sort((a, b) -> b.getValue() - a.getValue());
        return list;
    }

    /** A good of the catalogue: what members receive and the shop lists. */
    public static final class Good {
        public String id;
        public String name;
        public String price;
        public String originPrice;
        public String thumb = "";
        public String url = "";
        public String sku = "";
        public String skuName = "";
        public String cateId = "";
        public String cateName = "";
        /** The operator's words on the good, which a reading's goods card shows. */
        public String description = "";
    }

    public final Map<String, Good> goods = new ConcurrentHashMap<>();

    public Good addGood(String name, String price, String originPrice) {
        Good g = new Good();
        g.id = String.valueOf(ids.incrementAndGet());
        g.name = name;
        g.price = price;
        g.originPrice = originPrice;
        goods.put(g.id, g);
        return g;
    }

    /** The catalogue in the order added. */
    public List<Good> goodsInOrder() {
        List<Good> list = new ArrayList<>(goods.values());
        list.sort((a, b) -> Long.compare(Long.parseLong(a.id), Long.parseLong(b.id)));
        return list;
    }

    /** A good claimed by a member, sent to the address given. */
    public static final class Claim {
        public String id;
        public String userId;
        /** Each claimed good: {good id, number, sku, sku name}. */
        public final List<String[]> items = new ArrayList<>();
        public String name;
        public String phone;
        public String address;
        public String createdAt;
    }

    /** The claims, oldest first. */
    public final List<Claim> claims = new java.util.concurrent.CopyOnWriteArrayList<>();

    public Claim newClaim(String userId) {
        Claim c = new Claim();
        c.id = "SV" + ids.incrementAndGet();
        c.userId = userId;
        c.createdAt = BackendStore.now();
        return c;
    }

    /** A VIP term of a user: sign "vip" (member) or "chaozhi" (sale card), from start to end (seconds). */
    public static final class Vip {
        public String userId;
        public String sign;
        public String name;
        public long start;
        public long end;
        /** The paid order it was bound from (/platform/vip/bind); null for a granted term. */
        public String orderId;
    }

    public final List<Vip> vips = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Gives the user a VIP term of days from now: only a caller's own call stores one. */
    public Vip grantVip(String userId, String sign, String name, int days) {
        Vip v = new Vip();
        v.userId = userId;
        v.sign = sign;
        v.name = name;
        v.start = System.currentTimeMillis() / 1000;
        v.end = v.start + days * 24L * 3600;
        vips.add(v);
        return v;
    }

    /** The user's terms, only those in effect when effect is set. */
    public List<Vip> vipsOf(String userId, boolean effect) {
        long now = System.currentTimeMillis() / 1000;
        List<Vip> list = new ArrayList<>();
        for (Vip v : vips) {
            if (v.userId.equals(userId) && (!effect || (v.start <= now && now < v.end))) list.add(v);
        }
        return list;
    }

    /** An equity group of the VIP centre ("new": members, "chaozhi": sale card holders). */
    public static final class Equity {
        public String kind;
        public String menu;
        public String subMenu;
        public String desc = "";
        public final List<EquityItem> items = new ArrayList<>();
    }

    /** One equity: status "receive" items are welfare to claim once (weal id). */
    public static final class EquityItem {
        public String wealId;
        public String sign;
        public String title;
        public String subTitle = "";
        public String desc = "";
        public String jump = "";
        public String url = "";
        public String status;
    }

    public final List<Equity> equities = new java.util.concurrent.CopyOnWriteArrayList<>();

    public Equity addEquity(String kind, String menu, String subMenu) {
        Equity e = new Equity();
        e.kind = kind;
        e.menu = menu;
        e.subMenu = subMenu;
        equities.add(e);
        return e;
    }

    public EquityItem addEquityItem(Equity group, String sign, String title, String status) {
        EquityItem i = new EquityItem();
        i.wealId = String.valueOf(ids.incrementAndGet());
        i.sign = sign;
        i.title = title;
        i.status = status;
        group.items.add(i);
        return i;
    }

    /** Welfare claimed: "user id:weal id". */
    public final Set<String> welfare = ConcurrentHashMap.newKeySet();

    /** The popups of a channel at a moment ("<channel>:<timing>"), each as the app reads one (BCData), an operator's; none at the start. */
    public final Map<String, List<com.google.gson.JsonObject>> adModals = new ConcurrentHashMap<>();

    /** The app versions (mmc-code-tag) an operator limits (clears); none at the start. */
    public final Set<String> limitedVersions = ConcurrentHashMap.newKeySet();

    /** A history record of a user (a module looked at for a person), its bean as the app sends it. */
    public static final class History {
        public String userId;
        public String key;
        public String recordId;
        public String content;
        public long seq;
    }

    public final List<History> histories = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Keeps the record under its key for the user, replacing the one of the same key. */
    public synchronized void saveHistory(String userId, String key, String recordId, String content) {
        histories.removeIf(h -> h.userId.equals(userId) && h.key.equals(key));
        History h = new History();
        h.userId = userId;
        h.key = key;
        h.recordId = recordId;
        h.content = content;
        h.seq = ids.incrementAndGet();
        histories.add(h);
    }

    /** An article of the classroom (source id), also found by the search. */
    public static final class Article {
        public String id;
        public int sourceId;
        public String title;
        public String summary = "";
        public String img = "";
        public String link = "";
        public int views;
        public String publishAt;
    }

    public final List<Article> articles = new java.util.concurrent.CopyOnWriteArrayList<>();

    public Article addArticle(int sourceId, String title, String link) {
        Article a = new Article();
        a.id = String.valueOf(ids.incrementAndGet());
        a.sourceId = sourceId;
        a.title = title;
        a.link = link;
        a.publishAt = BackendStore.now();
        articles.add(a);
        return a;
    }

    /** A tool's online setting by key (a JSON object), as an operator sets it. */
    public final Map<String, String> toolParams = new ConcurrentHashMap<>();

    /** Order id → the invoice asked for it (the fields sent). */
    public final Map<String, Map<String, String>> invoices = new ConcurrentHashMap<>();

    /** Phones whose SMS code was checked for an order look-up. */
    public final Set<String> checkedPhones = ConcurrentHashMap.newKeySet();

    /** A content-block page (calravio-ad) an operator fills: its blocks, and the type whose page it is (null: none). */
    public static final class AdPage {
        public String id;
        public String type;
        public final List<AdBlock> blocks = new java.util.concurrent.CopyOnWriteArrayList<>();
    }

    /** A block of a page: a titled list of contents, each opening what its content type and content say. */
    public static final class AdBlock {
        public String id;
        public String title;
        public String flag;
        /** The page's layout of the block (0 a vertical list, 1 two columns, ...). */
        public int layoutType;
        /** The title's width and height (dp) as the operator sets them; 0: none. */
        public int width, height;
        public final List<AdContent> contents = new java.util.concurrent.CopyOnWriteArrayList<>();
    }

    public static final class AdContent {
        public String id;
        public String title;
        public String img = "";
        /** The picture's width and height (dp) as the operator sets them; 0: none. */
        public int width, height;
        /** "model" (content {"modulename", "data"}), "internal-url" or "app". */
        public String contentType;
        public String content;
    }

    /** Page id → page; none at start. */
    public final Map<String, AdPage> adPages = new ConcurrentHashMap<>();

    public AdPage addAdPage(String id, String type) {
        AdPage page = new AdPage();
        page.id = id;
        page.type = type;
        adPages.put(id, page);
        return page;
    }

    public AdBlock addAdBlock(AdPage page, String title, String flag, int layoutType) {
        AdBlock b = new AdBlock();
        b.id = String.valueOf(ids.incrementAndGet());
        b.title = title;
        b.flag = flag;
        b.layoutType = layoutType;
        page.blocks.add(b);
        return b;
    }

    public AdContent addAdContent(AdBlock block, String title, String contentType, String content) {
        AdContent c = new AdContent();
        c.id = String.valueOf(ids.incrementAndGet());
        c.title = title;
        c.contentType = contentType;
        c.content = content;
        block.contents.add(c);
        return c;
    }

    /** A notice of the app's message centre (/platform/message/content), as an operator posts it. */
    public static final class Notice {
        public String id;
        /** The notice's name (the teacher's workbench row shows it). */
        public String name = "";
        public String title;
        public String desc;
        public String action = "";
        public String actionParam = "";
        public String createdAt;
    }

    /** The notices, oldest first; none at start. */
    public final List<Notice> notices = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** "<user id, else device>:<version>" → the newest notice id it read all up to (/platform/message/read/all). */
    public final Map<String, String> noticesRead = new java.util.concurrent.ConcurrentHashMap<>();

    public Notice addNotice(String title, String desc) {
        Notice n = new Notice();
        n.id = String.valueOf(ids.incrementAndGet());
        n.title = title;
        n.desc = desc;
        n.createdAt = BackendStore.now();
        notices.add(n);
        return n;
    }

    /** A message to one user (/platform/message/custom/list); unread ("0") until read. */
    public static final class UserMessage {
        public String id;
        public String userId;
        public String cate;
        public String title;
        public String content;
        public String action = "";
        public String status = "0";
        public String createdAt;
    }

    public final List<UserMessage> userMessages = new java.util.concurrent.CopyOnWriteArrayList<>();

    public UserMessage addUserMessage(String userId, String cate, String title, String content) {
        UserMessage m = new UserMessage();
        m.id = String.valueOf(ids.incrementAndGet());
        m.userId = userId;
        m.cate = cate;
        m.title = title;
        m.content = content;
        m.createdAt = BackendStore.now();
        userMessages.add(m);
        return m;
    }
}
