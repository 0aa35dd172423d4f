// Replacement for the app's back end (not available here): the data the replacement server answers from.
package lingji.backend;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Users, tokens, SMS codes, orders, products, agreements, online parameters and the host-forward
 * table, kept in memory. Every answer of {@link BackendServer} is computed from these and the
 * request; requests that change data (register, login, orders) change them.
 */
public final class BackendStore {

    public static final class User {
        public String id;
        public String account;
        public String phone;
        public String email;
        public String password;
        public String nickname;
        public int gender = 2;
        public long birthday;
        public int marriage = 3;
        public int job;
        public String province = "";
        public String city = "";
        public String area = "";
        public String avatar = "";
        public long registerTime;
    }

    public static final class Token {
        public String accessToken;
        public String refreshToken;
        public String userId;
        public long loginTime;
        public long expireIn;
    }

    public static final class Product {
        public String id;
        public String name;
        public float amount;
        /** An operator's member price (the price list's vip, the price type "vip"); its amount when null. */
        public Float vipAmount;
        /** An operator's sale price (the price list's sale, the price type "sale"); its amount when null. */
        public Float saleAmount;
        public String module;
        /**
         * The sign ("vip" or "chaozhi") of the VIP term that a paid order of it gives once bound (/platform/vip/bind),
         * for the term the order carries (its _duration); none when null.
         */
        public String vipSign;
        /** Its id in the app store (Google Play's product id), an operator's field; empty when none. */
        public String iapProduct = "";

        /** Its price for a price type: the member price for "vip", the sale price for "sale", else its amount. */
        public float price(String type) {
            if ("sale".equals(type) && saleAmount != null) return saleAmount;
            return "vip".equals(type) && vipAmount != null ? vipAmount : amount;
        }
    }

    public static final class Order {
        public String orderId;
        public String userId;
        public String visitorId;
        /** The device (installation) that placed the order; its paid orders without a user can be bound to one. */
        public String installationId;
        public String module;
        public String subject;
        public String description;
        public float amount;
        public float originalAmount;
        public String currency = "CNY";
        /** 0: unpaid, 1: paid (the order answer gives paid as the pay service's 2). */
        public int status;
        public String createdAt;
        public String paidAt;
        public List<Product> products = new ArrayList<>();
        /** Each product's parameters as the app sent them with it (a JSON object's text, "" when none), in the order of products. */
        public List<String> parameters = new ArrayList<>();
        /** The record the order was placed for (record_id) or later bound to; its paid products are that record's services. */
        public String recordId;
    }

    /** A saved record (a person, a couple, a chart's entity) of a device or a user; attributes is its JSON as the app sends it. */
    public static final class Record {
        public String id;
        public String deviceSn;
        public String userId;
        public String entityName;
        public String attributes;
        public String createdAt;
    }

    public static final class Channel {
        public String id;
        public String mark;
        public String name;
        public String description;
    }

    public static final class Coupon {
        public String id;
        public String code;
        public String name;
        /** "sale" (discount percent off), "hongbao" (money off) or "random". */
        public String type;
        public float save;
        public float discount;
        public float minAmount;
        public String userId;
        public String expiredAt;
        public boolean used;
    }

    /** Pay channels offered to every app, in order. */
    public final Map<String, Channel> channels = new LinkedHashMap<>();
    public final Map<String, Coupon> coupons = new ConcurrentHashMap<>();

    /**
     * Readings of the astro dice faces, keyed "star:<id>" (planet), "constellation:<id>" (sign) and
     * "gong:<id>" (house): title, description, then the reading's lines.
     */
    public final Map<String, String[]> diceFaces = new ConcurrentHashMap<>();

    /**
     * Blood-type match readings, keyed "<boy>:<girl>" (a, b, ab, o): score, summary, then each
     * section's title and text in turn.
     */
    public final Map<String, String[]> bloodMatches = new ConcurrentHashMap<>();

    /** Talent readings by the element of the birth year: title, description. */
    public final Map<String, String[]> talents = new ConcurrentHashMap<>();

    /** The talent page's colour of each of the five elements (金木水火土 → "#RRGGBB"), which its arcs draw. */
    public final Map<String, String> talentColors = new ConcurrentHashMap<>();

    /** Character traits by sun sign: summary, then each trait's title and text in turn. */
    public final Map<String, String[]> specialities = new ConcurrentHashMap<>();

    /**
     * Birthday passwords by month and day (MMdd): title and text of the famous people, motto,
     * talent, analysis, health and "be better" sections, in that order.
     */
    public final Map<String, String[]> birthdayPasswords = new ConcurrentHashMap<>();

    /** Birthday flowers by month and day (MMdd): flower, its text, flower word, its text, stone, its text. */
    public final Map<String, String[]> birthdayFlowers = new ConcurrentHashMap<>();

    /** The book of answers: each answer in Chinese and English. */
    public final List<String[]> answerBook = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Saved tool answers: "<user_center_id>:<algorithm>:<record_id>" → the params JSON. */
    public final Map<String, String> toolRecords = new ConcurrentHashMap<>();

    /** A fun-read test: questions (title, then answers as "text=score"), results (lowest score, title, text). */
    public static final class FunTest {
        public String id;
        public String title;
        public int answered;
        public final List<String[]> questions = new ArrayList<>();
        public final List<String[]> results = new ArrayList<>();
    }

    /** Fun-read tests by id, in list order. */
    public final Map<String, FunTest> funTests = new LinkedHashMap<>();

    /** Old host (with scheme) → path prefix on this server. */
    public final Map<String, String> forwards = new LinkedHashMap<>();
    /** HMAC client name → secret. */
    public final Map<String, String> hmacClients = new ConcurrentHashMap<>();
    /** App id → online parameters. */
    public final Map<String, Map<String, String>> onlineParams = new ConcurrentHashMap<>();
    /** The 运势 page's recommended reports (an operator's catalogue), each as the app reads one (title, subtitle, icon, detail_url, test_count, comment_count). */
    public final List<Map<String, String>> reportRecommends = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Agreement part (popup, privacy, user) → {title, path, content template}: an operator's texts, none at the start. */
    public final Map<String, String[]> agreements = new LinkedHashMap<>();
    public final Map<String, User> users = new ConcurrentHashMap<>();
    public final Map<String, Token> tokens = new ConcurrentHashMap<>();
    public final Map<String, Token> refreshTokens = new ConcurrentHashMap<>();
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    public final Map<String, Product> products = new ConcurrentHashMap<>();
    /** Saved records by id, in the order they were added. */
    public final Map<String, Record> records = new java.util.LinkedHashMap<>();
    /** The older pay system's orders, by the device (devicesn) that placed them; the order migration reads them. */
    public final Map<String, List<Order>> oldOrders = new ConcurrentHashMap<>();
    public final Map<String, Order> orders = new ConcurrentHashMap<>();
    /** App id → newest release: {version, title, notes, apk path on this server}, as an operator stores it; none at the start. */
    public final Map<String, String[]> releases = new ConcurrentHashMap<>();
    /** A release's apk path on this server → the file the operator stored for it, served at that path. */
    public final Map<String, byte[]> releaseFiles = new ConcurrentHashMap<>();
    /** Youth mode: "<app id>:<user id, else device id>" → the password's MD5 while the mode is on. */
    public final Map<String, String> youngPasswords = new ConcurrentHashMap<>();

    /** Hosts (with scheme) named in the app's code; all are answered here. */
    static final String OTHER_HOSTS = """
            https://sandbox-sdklog-v2.logs.example http://sandbox.share.fortune.example
            https://sandbox-user-center.example https://sandbox.upload-api.example
            https://sandbox.device-api.example http://testshop.store-test.example
            http://sandbox.api.fortune.example http://sandbox-pray.temple.example
            http://sandbox-api.service.example http://protocol.vipcenter.example
            https://m.fortune-portal.example https://app.dream-portal.example
            https://sdk-log-v2.logs.example https://mobile.site-two.example https://mobile.site-one.example
            https://android.service.example http://m.fortune-portal.example https://tools.site-two.example
            https://tools.site-one.example https://static.fortune.example https://os.dream-pages.example
            https://orders.fortune.example https://m.qanda-portal.example https://img-cdn.assets.example
            https://api.appservice.example http://sandbox-mission.example https://share.fortune.example
            https://m.fortune-app.example https://img-fe.assets.example https://api.horoscope.example
            https://release-pool.example https://media.assets.example https://m.qanda-site.example
            https://m.about-page.example https://lamp.service.example https://hd.vipcenter.example
            https://api.location.example http://m.fortune-app.example https://user-center.example
            https://pray.temple.example https://app.fortune.example https://api.service.example
            https://api.fortune.example https://act.fortune.example http://www.fromsite.example
            http://www.demouser.example http://m.qanda-site.example https://zx.fortune.example
            https://www.portal.example https://upload-api.example https://static.cdn.example
            https://shop.store.example https://img.assets.example https://img-fe.cdn.example
            https://images.cdn.example https://h5.fortune.example https://h5.consult.example
            https://device-api.example http://wap.fortune.example http://pics.assets.example
            http://api.fortune.example https://sandbox-m.example https://horoscope.example
            http://images.cdn.example http://datacenter.example http://cdn.portal.example
            https://pushshop.example https://protocol.example https://m.portal.example
            https://download.example http://m.fortune.example https://service.example
            https://qqgroup.example https://newyear.example https://mission.example https://img.cdn.example
            https://img-cdn.example https://fortune.example https://consult.example https://almanac.example
            http://wap.data.example http://protocol.example http://m.vendor.example http://m.portal.example
            https://static.example https://sounds.example https://online.example https://img-fe.example
            https://images.example http://wap.app.example http://urlsync.example http://release.example
            http://plugins.example https://tarot.example https://share.example https://promo.example
            http://m.site.example http://m.shop.example https://wish.example https://shop.example
            https://lamp.example https://img.example https://cdn.example https://ask.example
            https://api.example http://data.example https://h5.example http://img.example
            """;

    /** Lifetime of an access token, in seconds. */
    public static final long TOKEN_LIFETIME = 7 * 24 * 3600;
    /** The lifetime of the access tokens issued from now on, in seconds (the operator's setting). */
    public long tokenLifetime = TOKEN_LIFETIME;

    private final AtomicLong ids = new AtomicLong(100000);
    private final SecureRandom random = new SecureRandom();

    public BackendStore() {
        forwards.put("https://api.payhost.example", "/pay");
        forwards.put("http://sandbox-api.payhost.example", "/pay");
        forwards.put("https://online.payhost.example", "/pay");
        forwards.put("http://sandbox-online.payhost.example", "/pay");
        forwards.put("https://generalapi.example", "/general");
        forwards.put("http://sandbox-generalapi.example", "/general");
        forwards.put("https://api.service.example", "/service");
        forwards.put("http://sandbox-api.service.example", "/service");
        // Every other placeholder host written in the app's code, longest first, so that no host
        // is taken for a longer one that starts with it.
        for (String host : OTHER_HOSTS.trim().split("\\s+")) {
            if (!forwards.containsKey(host)) forwards.put(host, "/h/" + host.substring(host.indexOf("://") + 3));
        }

        hmacClients.put("lingji_android", "lingji-local-secret");

        Map<String, String> params = new ConcurrentHashMap<>();
        params.put("enable_qidongtu", "true");
        params.put("dramevex_yiqiwen_url_start", "/web/yqw");
        params.put("lj_online_kefu_url", "/web/kefu");
        onlineParams.put("2000", params);

        addChannel("alipay_app", "支付宝", "");
        addChannel("wechat_app", "微信支付", "");
        addChannel("google_iap", "Google Play", "");
        addChannel("paypal_app", "PayPal", "");
    }

    private void addChannel(String mark, String name, String description) {
        Channel c = new Channel();
        c.id = String.valueOf(channels.size() + 1);
        c.mark = mark;
        c.name = name;
        c.description = description;
        channels.put(c.id, c);
    }

    /** An entry of a module's resource slot: a group (parentId "0") or an item of the group parentId. */
    public static final class Resource {
        public String id;
        public String parentId = "0";
        public String module;
        public String title;
        public String action;
        public String icon;
        public String desc;
        public int sort;
        /** The key of a top-level group in its module's relation form (type=relation); null leaves it out. */
        public String name;
    }

    /** Resource entries by id. */
    /** The live platform's teacher categories, id → name, in order. */
    public final Map<String, String> teacherCategories = new LinkedHashMap<>();

    /** A teacher's user id → the ids of the users who follow the teacher, in follow order. */
    public final Map<String, java.util.Set<String>> follows = new ConcurrentHashMap<>();

    /** userId follows anchorId, or stops following when it did: true when it follows afterwards. */
    public synchronized boolean toggleFollow(String userId, String anchorId) {
        java.util.Set<String> fans = follows.computeIfAbsent(anchorId, k -> new java.util.LinkedHashSet<>());
        if (fans.remove(userId)) return false;
        fans.add(userId);
        return true;
    }

    public synchronized List<String> followersOf(String anchorId) {
        return new ArrayList<>(follows.getOrDefault(anchorId, java.util.Collections.emptySet()));
    }

    /** A teacher's post (the chat room's trends) and the users who like it. */
    public static final class Dynamic {
        public String id;
        public String userId;
        public String content;
        public long createTime;
        public final java.util.Set<String> likedBy = ConcurrentHashMap.newKeySet();
    }

    public final Map<String, Dynamic> dynamics = new ConcurrentHashMap<>();

    /** The tags a user may give a teacher's evaluation in the chat room, id → tag, in order. */
    public final Map<String, String> evaluationTags = new LinkedHashMap<>();

    /** A user's evaluation of a teacher (the chat room's reviews). */
    public static final class Evaluation {
        public String teacherId;
        public String userId;
        public String content;
        public int score;
        public String tagId;
        public String createdAt;
    }

    /** The evaluations, oldest first. */
    public final List<Evaluation> evaluations = new java.util.concurrent.CopyOnWriteArrayList<>();

    public Evaluation addEvaluation(String teacherId, String userId, String content, int score, String tagId) {
        Evaluation e = new Evaluation();
        e.teacherId = teacherId;
        e.userId = userId;
        e.content = content;
        e.score = score;
        e.tagId = tagId;
        e.createdAt = now();
        evaluations.add(e);
        return e;
    }

    public List<Evaluation> evaluationsOf(String teacherId) {
        List<Evaluation> list = new ArrayList<>();
        for (Evaluation e : evaluations) {
            if (e.teacherId.equals(teacherId)) list.add(e);
        }
        return list;
    }

    public Dynamic addDynamic(String userId, String content) {
        Dynamic d = new Dynamic();
        d.id = String.valueOf(ids.incrementAndGet());
        d.userId = userId;
        d.content = content;
        d.createTime = System.currentTimeMillis() / 1000;
        dynamics.put(d.id, d);
        return d;
    }

    public final Map<String, Resource> resources = new ConcurrentHashMap<>();
    /** Welfare-currency claims (the old users' gift), as "user id:day" (China's calendar day). */
    public final java.util.Set<String> welfareClaims = ConcurrentHashMap.newKeySet();

    /** A new resource entry: a group of module when parentId is "0", else an item of that group. */
    public Resource addResource(String module, String parentId, String title, String action, int sort) {
        Resource r = new Resource();
        r.id = String.valueOf(ids.incrementAndGet());
        r.parentId = parentId;
        r.module = module;
        r.title = title;
        r.action = action;
        r.sort = sort;
        resources.put(r.id, r);
        return r;
    }

    /** The entries under parentId (of module, when given), in sort order. */
    public List<Resource> resourcesOf(String module, String parentId) {
        List<Resource> list = new ArrayList<>();
        for (Resource r : resources.values()) {
            if (r.parentId.equals(parentId) && (module == null || module.equals(r.module))) list.add(r);
        }
        list.sort((a, b) -> a.sort != b.sort ? Integer.compare(a.sort, b.sort) : Integer.compare(Integer.parseInt(a.id), Integer.parseInt(b.id)));
        return list;
    }

    /** Records today's claim of the user; false when the user has claimed today already. */
    public boolean claimWelfare(String userId) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        day.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return welfareClaims.add(userId + ":" + day.format(new Date()));
    }

    /** A coupon given to a user, valid for the given days. */
    public Coupon giveCoupon(String userId, String name, String type, float save, float discount, float minAmount, int days) {
        Coupon c = new Coupon();
        c.id = String.valueOf(ids.incrementAndGet());
        c.code = "C" + c.id;
        c.name = name;
        c.type = type;
        c.save = save;
        c.discount = discount;
        c.minAmount = minAmount;
        c.userId = userId;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        c.expiredAt = f.format(new Date(System.currentTimeMillis() + days * 24L * 3600 * 1000));
        coupons.put(c.id, c);
        return c;
    }

    /** A product of the catalogue (as an operator enters one); the catalogue starts empty. */
    public Product addProduct(String id, String name, float amount, String module) {
        Product p = new Product();
        p.id = id;
        p.name = name;
        p.amount = amount;
        p.module = module;
        products.put(id, p);
        return p;
    }

    public synchronized User newUser() {
        User u = new User();
        u.id = String.valueOf(ids.incrementAndGet());
        u.registerTime = System.currentTimeMillis() / 1000;
        u.nickname = "用户" + u.id;
        users.put(u.id, u);
        return u;
    }

    public User findUser(String account) {
        if (account == null) return null;
        for (User u : users.values()) {
            if (account.equals(u.account) || account.equals(u.phone) || account.equals(u.email)) return u;
        }
        return null;
    }

    public String newSmsCode(String phone) {
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        return code;
    }

    /** Checks and uses up the code sent to phone. */
    public boolean takeSmsCode(String phone, String code) {
        return phone != null && code != null && smsCodes.remove(phone, code);
    }

    public Token issueToken(User user) {
        Token t = new Token();
        t.userId = user.id;
        t.accessToken = randomHex(16);
        t.refreshToken = randomHex(16);
        t.loginTime = System.currentTimeMillis() / 1000;
        t.expireIn = tokenLifetime;
        tokens.put(t.accessToken, t);
        refreshTokens.put(t.refreshToken, t);
        return t;
    }

    /** The user of a live access token, or null. */
    public User userOfToken(String accessToken) {
        Token t = accessToken == null ? null : tokens.get(accessToken);
        if (t == null) return null;
        if (t.loginTime + t.expireIn < System.currentTimeMillis() / 1000) {
            tokens.remove(accessToken);
            return null;
        }
        return users.get(t.userId);
    }

    /**
     * A new token pair for the user of refreshToken; null when it is unknown. The old pair stays good until its own
     * end (the answer's old_token_overdue 0), so the refreshes the app's start sends at once (splash and home) each get
     * a pair; past that end its refresh token is used up by the refresh.
     */
    public Token refresh(String refreshToken) {
        Token old = refreshToken == null ? null : refreshTokens.get(refreshToken);
        if (old == null) return null;
        if (old.loginTime + old.expireIn < System.currentTimeMillis() / 1000) refreshTokens.remove(refreshToken);
        User user = users.get(old.userId);
        return user == null ? null : issueToken(user);
    }

    public Order newOrder() {
        return newOrder("LJ");
    }

    /** A new order whose id starts with prefix (a lamp's orders take the form the lamp module reads, "LAPP…"). */
    public Order newOrder(String prefix) {
        Order o = new Order();
        o.orderId = prefix + ids.incrementAndGet();
        o.createdAt = now();
        orders.put(o.orderId, o);
        return o;
    }

    public synchronized Record newRecord() {
        Record r = new Record();
        r.id = String.valueOf(ids.incrementAndGet());
        r.createdAt = now();
        records.put(r.id, r);
        return r;
    }

    /** A lamp of the lamp hall's catalogue, with its pay options. */
    public static final class Lamp {
        public String id;
        public String name;
        public String profile;
        public String desc;
        public String effect;
        public String target;
        public int sort;
        /** The lamp's picture, as an operator enters it ("" for none). */
        public String image = "";
        /** Where the lamp is best enshrined (供奉) and the merit (福德) that gives, as an operator enters them ("" for none). */
        public String adviseOffering = "", offeringFude = "";
        public List<LampPay> pays = new ArrayList<>();
    }

    /** One way to light a lamp: its price and how many days it burns. */
    public static final class LampPay {
        public String id;
        public String label;
        public String price;
        public long validityDays;
        public String payPointId;
        public boolean isDefault;
        /** The option's note and the merit (fude) it gives, as an operator enters them. */
        public String explain = "";
        public String giveFude = "0";
    }

    /** A lit lamp (list id) of a user, burning until endTime (ms). */
    public static final class LitLamp {
        public String listId;
        public String lampId;
        public String userId;
        public long endTime;
        /** What the lamp's wish form wrote on it (wish_islunar "1" for a lunar birthday in seconds, is_public "1" shown to all). */
        public String wishName = "", wishBless = "", wishContent = "", wishBirthday = "", wishIslunar = "0", isPublic = "0";
        /** Whether its 供奉 (gongfeng_shengpin) has credited the lamp's offering_fude. */
        public boolean offeringCredited;
    }

    /** The lamp catalogue by id, and the lamps lit by list id. */
    public final Map<String, Lamp> lamps = new ConcurrentHashMap<>();
    public final Map<String, LitLamp> litLamps = new ConcurrentHashMap<>();

    public Lamp addLamp(String id, String name, int sort) {
        Lamp l = new Lamp();
        l.id = id;
        l.name = name;
        l.sort = sort;
        lamps.put(id, l);
        return l;
    }

    /** Lights the lamp under list id; a lamp lit again keeps the wish written on it. */
    public LitLamp lightLamp(String listId, String lampId, String userId, long endTime) {
        LitLamp l = litLamps.getOrDefault(listId, new LitLamp());
        l.listId = listId;
        l.lampId = lampId;
        l.userId = userId;
        l.endTime = endTime;
        litLamps.put(listId, l);
        return l;
    }

    /** A lamp pack: several lamps lit together, with its pay options. */
    public static final class LampPack {
        public String id;
        public String name;
        public String profile;
        public String desc;
        public List<String> lampIds = new ArrayList<>();
        public List<LampPay> pays = new ArrayList<>();
    }

    /** The lamp packs by id. */
    public final Map<String, LampPack> lampPacks = new ConcurrentHashMap<>();

    public LampPack addLampPack(String id, String name, String... lampIds) {
        LampPack p = new LampPack();
        p.id = id;
        p.name = name;
        for (String lampId : lampIds) p.lampIds.add(lampId);
        lampPacks.put(id, p);
        return p;
    }

    /** The catalogue in its sort order. */
    public List<Lamp> lampsInOrder() {
        List<Lamp> list = new ArrayList<>(lamps.values());
        list.sort((a, b) -> a.sort != b.sort ? Integer.compare(a.sort, b.sort) : a.id.compareTo(b.id));
        return list;
    }

    /** Push reports (/auth/push/collect/v2, /platform/user/push_info), by "user:<id>" or "device:<sn>": what the app sent. */
    public final Map<String, Map<String, String>> pushReports = new ConcurrentHashMap<>();
    /** HMAC client → the id of its app on the attribution service (ltv product), given on its first ask. */
    public final Map<String, String> ltvProducts = new ConcurrentHashMap<>();
    /** "<ltv product>:<device's unique id>" → the visitor's id that the attribution service gives it. */
    public final Map<String, String> visitors = new ConcurrentHashMap<>();
    /** Device (devicesn) → the users who synced or claimed it (/platform/user/sync, change_userid, the lamps' sync), in order. */
    public final Map<String, java.util.Set<String>> deviceUsers = new ConcurrentHashMap<>();

    /** The pay page's linked pictures by type (service_link: {image, url}), an operator's; none at the start. */
    public final Map<String, List<Map<String, String>>> appPages = new ConcurrentHashMap<>();

    /** A coupon that users may claim by its action code (/platform/prize/coupons), as an operator sets one up. */
    public static final class CouponCampaign {
        public String name;
        public String type;
        public float save;
        public float discount;
        public float minAmount;
        public int days;
    }

    /** The claimable coupons by action code; none at the start. */
    public final Map<String, CouponCampaign> couponCampaigns = new ConcurrentHashMap<>();
    /** The claims made, "<user>:<action code>". */
    public final java.util.Set<String> couponClaims = ConcurrentHashMap.newKeySet();

    /** The users synced with the platform (/platform/user/sync). */
    public final java.util.Set<String> syncedUsers = ConcurrentHashMap.newKeySet();

    /** Links a device to a user: false when it was linked already. */
    public synchronized boolean linkDevice(String deviceSn, String userId) {
        return deviceUsers.computeIfAbsent(deviceSn, k -> new java.util.LinkedHashSet<>()).add(userId);
    }

    /** A new id of the store's sequence, with the prefix. */
    public String newId(String prefix) {
        return prefix + ids.incrementAndGet();
    }

    /** Registers a device: the id that its orders, bindings and sync counts use. */
    public String newInstallation() {
        return "IN" + ids.incrementAndGet();
    }

    public static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return f.format(new Date());
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
