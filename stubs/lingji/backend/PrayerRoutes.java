// Part of the replacement for the app's back end (BackendServer): the endpoints of the Buddha hall, lamps, wishes and online worship.
package lingji.backend;

import static lingji.backend.BackendServer.intOf;
import static lingji.backend.BackendServer.isEmpty;
import static lingji.backend.BackendServer.longOf;
import static lingji.backend.BackendServer.pageOf;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import oms.mmc.fortunetelling.pray.qifutai.util.QifuHelper;

/** The endpoints of the Buddha hall, lamps, wishes and online worship, answered from the data they keep here. */
public final class PrayerRoutes implements BackendServer.Routes {

    private static final java.util.Set<String> USER_HALL = java.util.Set.of("user_buddha", "user_prop", "send_buddha",
            "offer_prop_clear", "offer_prop_not_clear", "offer_gift", "buy_prop", "buy_gift_prop", "prize_cup", "buy_gift",
            "buy_gift_call", "fude", "fude_record", "gongfeng_list", "gongfeng_shengpin");
    private static final java.util.Set<String> OLD_HALL = java.util.Set.of("user/gods", "god/add", "wish/add", "wish/edit",
            "wish/delete", "wish/list", "wish/process", "gongping/buy", "package/buy");

    private final BackendServer server;
    private final PrayerStore store = new PrayerStore();

    PrayerRoutes(BackendServer server) {
        this.server = server;
    }

    /** The prayer areas' data: the catalogues a test fills as an operator would, and what users wrote. */
    public PrayerStore store() {
        return store;
    }

    @Override
    public String answer(HttpExchange ex, String method, String path, Map<String, String> p)
            throws BackendServer.Answer, IOException {
        if (path.startsWith("/qifu/api/v4/pray/")) return hall(ex, path.substring("/qifu/api/v4/pray/".length()), p);
        if (path.startsWith("/qifu/api/")) return oldHall(path.substring("/qifu/api/".length()), p);
        if (path.startsWith("/lamp/api/v2/")) return lamps(path.substring("/lamp/api/v2/".length()), p);
        if (path.equals("/lamp/api/update")) return lampWish(p);
        if (path.equals("/lamp/lamp/house/syncuserid")) return lampSync(p);
        if (path.startsWith(MISSION)) return missions(path.substring(MISSION.length()), p);
        if (path.equals("/platform/meirixiuxing/zuochan")) return meditation(p);
        if (path.equals("/platform/meirixiuxing/zuochan/finish") && method.equals("POST")) return meditationDone(p);
        if (path.startsWith("/platform/zalroren/")) return worship(path.substring("/platform/zalroren/".length()), p);
        if (path.startsWith("/aldalor/api/")) return wishTree(method, path.substring("/aldalor/api/".length()), p);
        return null;
    }

    // ---- the Buddha hall (PlusNetManager.requestQFT*, the prop shop): {"status", "content": {"data"}} ----

    private String hall(HttpExchange ex, String api, Map<String, String> p) throws BackendServer.Answer {
        switch (api) {
            case "buddha": {
                List<PrayerStore.God> gods = new ArrayList<>(store.gods.values());
                gods.sort((a, b) -> a.sort != b.sort ? Integer.compare(a.sort, b.sort) : Integer.compare(a.id, b.id));
                JsonArray list = new JsonArray();
                for (PrayerStore.God g : gods) list.add(godJson(g));
                return qifu(list);
            }
            case "prop":
                return qifu(propsJson(p.get("type")));
            case "gongping": {
                // the prop shop (BuddhaPropBean): status as a string, the props of the type asked
                JsonObject content = new JsonObject();
                content.add("data", propsJson(p.get("type")));
                content.addProperty("version", String.valueOf(store.props.size()));
                JsonObject o = new JsonObject();
                o.addProperty("status", "1");
                o.add("content", content);
                return o.toString();
            }
            case "icon": {
                // the hall's corner entrances (BuddhaMainIconBean): the incense (type 3) to light and the
                // packs (type 12) of the prop shop, each shown while the catalogue has one on sale
                JsonObject content = new JsonObject();
                content.add("xiang", corner(3, "left", 4));
                content.add("package", corner(12, "right", 12));
                JsonObject o = new JsonObject();
                o.addProperty("status", 1);
                o.add("content", content);
                return o.toString();
            }
            case "gift_detail": {
                // a pack's explanation (BuddhaUseExplainBean): its name and description, no actions
                JsonArray list = new JsonArray();
                PrayerStore.Prop prop = store.props.get(intOf(p.get("offer_id"), -1));
                if (prop != null) {
                    JsonObject text = new JsonObject();
                    text.addProperty("title", prop.name);
                    text.addProperty("content", prop.description);
                    JsonObject o = new JsonObject();
                    o.addProperty("id", String.valueOf(prop.id));
                    o.addProperty("offer_id", String.valueOf(prop.id));
                    o.addProperty("app_id", "");
                    o.addProperty("sort", String.valueOf(prop.sort));
                    o.addProperty("title", prop.name);
                    o.addProperty("type_id", String.valueOf(prop.type));
                    o.add("data", new JsonArray());
                    o.getAsJsonArray("data").add(text);
                    o.add("act", new JsonArray());
                    list.add(o);
                }
                JsonObject o = new JsonObject();
                o.addProperty("status", "1");
                o.add("content", list);
                return o.toString();
            }
            case "notify":
                return qifu(new JsonArray()); // the notices are an operator's texts: none here
            case "number": {
                int prayed = store.wishes.size();
                int votive = 0;
                for (PrayerStore.Wish w : store.wishes.values()) if (w.completeTime > 0) votive++;
                JsonObject total = new JsonObject();
                total.addProperty("prayed", String.valueOf(prayed));
                total.addProperty("votive", String.valueOf(votive));
                JsonObject content = new JsonObject();
                content.add("total", total);
                JsonObject o = new JsonObject();
                o.addProperty("status", "1");
                o.add("content", content);
                return o.toString();
            }
            default:
                if (!USER_HALL.contains(api)) return null;
                break;
        }
        String userId = userOf(ex, p).id;
        switch (api) {
            case "user_buddha": {
                JsonArray list = new JsonArray();
                for (PrayerStore.UserGod g : store.godsOf(userId)) list.add(userGodJson(g, treasureOf(g)));
                return qifu(list);
            }
            case "user_prop": {
                JsonArray list = new JsonArray();
                for (Map.Entry<Integer, Integer> e : store.userProps.getOrDefault(userId, Map.of()).entrySet()) {
                    if (e.getValue() <= 0) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("offerid", e.getKey());
                    o.addProperty("nums", e.getValue());
                    o.addProperty("userid", userId);
                    list.add(o);
                }
                return qifu(list);
            }
            case "send_buddha": {
                PrayerStore.UserGod g = userGod(userId, p.get("user_god_id"));
                store.userGods.remove(g.id);
                store.wishes.values().removeIf(w -> w.userGodId == g.id && w.completeTime == 0);
                return qifu(new JsonObject());
            }
            case "offer_prop_clear":
            case "offer_prop_not_clear":
            case "offer_gift":
                return offer(userId, p, api);
            case "buy_prop": {
                PrayerStore.Prop prop = prop(p.get("prop_id"));
                if (!store.spendCoins(userId, prop.score, prop.name)) return status(21011, "福币不足");
                store.giveProps(userId, prop.id, 1);
                return qifu(new JsonObject());
            }
            case "buy_gift_prop": {
                PrayerStore.Prop prop = prop(p.get("prop_id"));
                int nums = Math.max(1, intOf(p.get("product_ids"), 1));
                if (!store.spendCoins(userId, prop.score * nums, prop.name)) return status(21011, "福币不足");
                store.giveProps(userId, prop.id, nums);
                return qifu(new JsonObject());
            }
            case "prize_cup": {
                PrayerStore.UserGod g = userGod(userId, p.get("user_god_id"));
                if (!store.dailyClaims.add(userId + ":" + g.id + ":" + today())) return status(50005, "今天已经领取过了");
                return qifu(new JsonObject());
            }
            case "buy_gift": {
                // a purchase paid through the pay screen: its unique id, fulfilled once the order is paid
                PrayerStore.PendingBuy buy = new PrayerStore.PendingBuy();
                buy.uniqueId = "QF" + store.nextId();
                buy.userId = userId;
                buy.payId = p.getOrDefault("pay_id", "");
                buy.amount = Math.max(1, intOf(p.get("self_point"), 1));
                buy.propId = intOf(p.get("prop_id"), 0);
                store.pendingBuys.put(buy.uniqueId, buy);
                JsonObject content = new JsonObject();
                content.addProperty("unique_id", buy.uniqueId);
                JsonObject o = new JsonObject();
                o.addProperty("status", 1);
                o.add("content", content);
                return o.toString();
            }
            case "buy_gift_call": {
                BackendStore.Order order = server.store().orders.get(p.getOrDefault("order_id", ""));
                if (order == null || order.status != 1) throw new BackendServer.Answer(400, 40010, "订单未支付");
                for (PrayerStore.PendingBuy buy : store.pendingBuys.values()) {
                    if (buy.userId.equals(userId) && !buy.done && order.products.stream().anyMatch(x -> x.id.equals(buy.payId))) {
                        buy.done = true;
                        if (buy.propId > 0) store.giveProps(userId, buy.propId, buy.amount);
                        return qifu(new JsonObject());
                    }
                }
                throw new BackendServer.Answer(404, 40403, "订单不存在");
            }
            case "gongfeng_list":
                return content(gongfengGods(userId));
            case "gongfeng_shengpin": {
                // a lit lamp or a held good enshrined with one of the user's gods, taken from the god it was with;
                // a lamp's first 供奉 credits its merit to the god and the user, as an offering's merit is
                PrayerStore.UserGod g = userGod(userId, p.get("id"));
                String listId = p.getOrDefault("list_id", "");
                boolean lamp = "lamp".equals(p.get("r_type"));
                if (!lamp && !"treasure".equals(p.get("r_type"))) throw new BackendServer.Answer(400, 40006, "r_type");
                BackendStore.LitLamp lit = lamp ? litLampOf(userId, listId) : null;
                if (lamp ? lit == null : heldGoodsOf(userId, listId) == null) {
                    throw new BackendServer.Answer(404, 40406, "供品不存在");
                }
                for (PrayerStore.UserGod other : store.godsOf(userId)) {
                    if (lamp && listId.equals(other.lampListId)) other.lampListId = "";
                    if (!lamp && listId.equals(other.goodsListId)) other.goodsListId = "";
                }
                if (lamp) g.lampListId = listId;
                else g.goodsListId = listId;
                if (lit != null && !lit.offeringCredited) {
                    // the merit that 我的明灯 and the success tip show (the lamp's offering_fude), once per lit lamp
                    lit.offeringCredited = true;
                    BackendStore.Lamp l = server.store().lamps.get(lit.lampId);
                    long merit = l == null ? 0 : Math.max(0, intOf(l.offeringFude, 0));
                    g.fude += merit;
                    store.changeMerit(userId, merit, l == null ? "" : l.name);
                }
                return content(gongfengGods(userId));
            }
            case "fude": {
                JsonObject data = new JsonObject();
                data.addProperty("fude", String.valueOf(store.meritOf(userId)));
                data.addProperty("user_id", userId);
                return BackendServer.liveAnswer(data);
            }
            case "fude_record": {
                List<PrayerStore.Merit> all = store.meritsOf(userId);
                int page = Math.max(1, intOf(p.get("page"), 1));
                int size = Math.max(1, intOf(p.get("page_size"), 15));
                JsonArray items = new JsonArray();
                for (PrayerStore.Merit m : pageOf(all, page, size)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("action", m.action);
                    o.addProperty("nums", String.valueOf(m.nums));
                    o.addProperty("before", String.valueOf(m.before));
                    o.addProperty("current", String.valueOf(m.current));
                    o.addProperty("content", m.content);
                    o.addProperty("user_id", m.userId);
                    o.addProperty("created_at", String.valueOf(m.createdAt));
                    items.add(o);
                }
                JsonObject o = new JsonObject();
                o.addProperty("has_more", page * size < all.size());
                o.add("items", items);
                o.addProperty("total_count", String.valueOf(all.size()));
                return o.toString();
            }
            default:
                return null;
        }
    }

    /**
     * An offering before one of the user's gods: a priced prop is taken from those the user holds;
     * it replaces the offering of its type. Incense after the day's flower and fruit finishes the day: the streak goes
     * on (or starts again after a gap) and the god's hearts grow by QifuHelper.getHearts(2)
     * (BuddhaDataManage.updateContinueDays). The merit goes to the god and the user by the app's own rule
     * (BuddhaDataManage.getOfferPropNeedAddQFNum): none for a screen or a type 12 prop; else the catalogue's grant, or
     * where it grants none and the prop has a price, a tenth of the price a piece, rounded, at least 1; and 10 more
     * for the offering that finishes the day. The answer's score is that merit, which the day's finish popup shows.
     * The user's 福币 gain what the app adds on the answer (OfferPropOfferCallback, OfferPropGiftHttpCallback): the
     * prop's grant_score_num (the catalogue sends none) and the score and prizescore, which an offer_prop_clear counts
     * only when it finishes the day (OfferResultCallback's withScore) and an offer_prop_not_clear never (ResultCheckCallback).
     */
    private String offer(String userId, Map<String, String> p, String api) throws BackendServer.Answer {
        PrayerStore.UserGod g = userGod(userId, p.get("user_god_id"));
        PrayerStore.Prop prop = prop(p.get("prop_id"));
        if (prop.score > 0) {
            if (store.propsHeld(userId, prop.id) < 1) throw new BackendServer.Answer(400, 20022, "福币不足");
            store.giveProps(userId, prop.id, -1);
        }
        long now = System.currentTimeMillis() / 1000;
        String day = today();
        boolean finishesDay = false;
        synchronized (g) {
            g.offers.removeIf(o -> o.type == prop.type);
            PrayerStore.Offer offer = new PrayerStore.Offer();
            offer.offerId = prop.id;
            offer.type = prop.type;
            offer.createTime = now;
            g.offers.add(offer);
            if (prop.type == 3 && offeredToday(g, 1, day) && offeredToday(g, 2, day) && !day.equals(dayOf(g.updateTime))) {
                long gap = g.updateTime == 0 ? 1 : (dayStart(now) - dayStart(g.updateTime)) / 86400;
                g.continueDays = gap <= 1 ? g.continueDays + 1 : 1;
                g.totalDays++;
                g.updateTime = now;
                g.hearts += QifuHelper.getHearts(QifuHelper.ADD_GONGPING);
                finishesDay = true;
            }
        }
        long merit = 0;
        if (prop.type != 7 && prop.type != 12) {
            merit = Math.max(0, prop.grantFudeNum);
            if (merit <= 0 && prop.score > 0) {
                float piece = prop.score / (float) Math.max(1, prop.nums) / 10f;
                merit += piece < 1 ? 1 : Math.round(piece);
            }
            if (finishesDay) merit += 10;
        }
        g.fude += merit;
        store.changeMerit(userId, merit, prop.name);
        if (merit > 0 && (api.equals("offer_gift") || api.equals("offer_prop_clear") && finishesDay)) store.addPoints(userId, (int) merit, prop.name, "");
        JsonObject content = new JsonObject();
        content.addProperty("score", merit);
        content.addProperty("prizescore", 0); // the app's rule grants no prize beside the merit
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.add("content", content);
        return o.toString();
    }

    private static boolean offeredToday(PrayerStore.UserGod g, int type, String day) {
        for (PrayerStore.Offer o : g.offers) if (o.type == type && day.equals(dayOf(o.createTime))) return true;
        return false;
    }

    // ---- the older hall's text calls (DrameVexApi): {"status", "content", "msg"} ----

    private String oldHall(String api, Map<String, String> p) throws BackendServer.Answer {
        if (!OLD_HALL.contains(api)) return null;
        String userId = p.get("userid");
        if (isEmpty(userId) || !server.store().users.containsKey(userId)) return status(21001, "用户不存在");
        switch (api) {
            case "user/gods": {
                JsonArray list = new JsonArray();
                for (PrayerStore.UserGod g : store.godsOf(userId)) list.add(userGodJson(g, treasureOf(g)));
                return qifu(list);
            }
            case "wish/process": {
                // a wish's progress: the wish, then what was offered before its god, newest first
                PrayerStore.Wish w = wish(userId, p.get("wish_id"));
                PrayerStore.UserGod g = store.userGods.get(w.userGodId);
                List<long[]> entries = new ArrayList<>();
                List<String> texts = new ArrayList<>();
                entries.add(new long[]{w.createTime, 0});
                texts.add(w.content);
                if (g != null) {
                    synchronized (g) {
                        for (PrayerStore.Offer o : g.offers) {
                            PrayerStore.Prop prop = store.props.get(o.offerId);
                            entries.add(new long[]{o.createTime, o.type});
                            texts.add(prop == null ? "" : prop.name);
                        }
                    }
                }
                List<Integer> order = new ArrayList<>();
                for (int i = 0; i < entries.size(); i++) order.add(i);
                order.sort((a, b) -> Long.compare(entries.get(b)[0], entries.get(a)[0]));
                int start = Math.max(0, intOf(p.get("start"), 0));
                JsonArray log = new JsonArray();
                for (int i = start; i < Math.min(order.size(), start + 20); i++) {
                    JsonObject o = new JsonObject();
                    o.addProperty("create_time", entries.get(order.get(i))[0]);
                    o.addProperty("type", entries.get(order.get(i))[1]);
                    o.addProperty("content", texts.get(order.get(i)));
                    log.add(o);
                }
                JsonObject data = new JsonObject();
                data.addProperty("row", order.size());
                data.add("log", log);
                return qifu(data);
            }
            case "god/add": {
                int godId = intOf(p.get("god_id"), 0);
                if (!store.gods.containsKey(godId)) return status(21009, "请神失败");
                for (PrayerStore.UserGod g : store.godsOf(userId)) if (g.godId == godId) return status(21009, "请神失败");
                PrayerStore.UserGod g = new PrayerStore.UserGod();
                g.id = store.nextId();
                g.userId = userId;
                g.godId = godId;
                g.createTime = System.currentTimeMillis() / 1000;
                g.hearts = 10;
                store.userGods.put(g.id, g);
                JsonObject c = new JsonObject();
                c.addProperty("usergodid", g.id);
                c.addProperty("wishid", 0);
                return content(c);
            }
            case "wish/add": {
                PrayerStore.UserGod g = userGod(userId, p.get("usergod_id"));
                String text = p.get("wish");
                if (isEmpty(text)) return status(21010, "请输入心愿");
                PrayerStore.Wish w = new PrayerStore.Wish();
                w.id = store.nextId();
                w.userId = userId;
                w.userGodId = g.id;
                w.godId = g.godId;
                w.content = text;
                w.userName = p.getOrDefault("wish_user", "");
                w.createTime = System.currentTimeMillis() / 1000;
                store.wishes.put(w.id, w);
                synchronized (g) {
                    if (g.wishId == 0) g.wishId = w.id;
                    if (g.isInit == 1) g.hearts += 10;
                    g.isInit = 0;
                }
                JsonObject c = new JsonObject();
                c.addProperty("wishid", w.id);
                return content(c);
            }
            case "wish/edit": {
                PrayerStore.Wish w = wish(userId, p.get("wish_id"));
                if (isEmpty(p.get("wish"))) return status(21010, "请输入心愿");
                w.content = p.get("wish");
                return content(new JsonObject());
            }
            case "wish/delete": {
                PrayerStore.Wish w = wish(userId, p.get("wish_id"));
                store.wishes.remove(w.id);
                return content(new JsonObject());
            }
            case "wish/list": {
                List<PrayerStore.Wish> all = store.wishesOf(userId, longOf(p.get("usergod_id"), 0));
                int page = Math.max(1, intOf(p.get("page"), 1));
                int size = Math.max(1, intOf(p.get("pagesize"), 10));
                JsonArray list = new JsonArray();
                for (PrayerStore.Wish w : pageOf(all, page, size)) list.add(wishJson(w));
                JsonObject c = new JsonObject();
                c.add("data", list);
                c.addProperty("pages", page);
                c.addProperty("total_pages", Math.max(1, (all.size() + size - 1) / size));
                return content(c);
            }
            case "gongping/buy": {
                PrayerStore.Prop prop = prop(p.get("gongping_id"));
                if (!store.spendCoins(userId, prop.score, prop.name)) return status(21011, "福币不足");
                store.giveProps(userId, prop.id, 1);
                return content(new JsonObject());
            }
            case "package/buy": {
                PrayerStore.Prop prop = prop(p.get("package_id"));
                int nums = Math.max(1, intOf(p.get("nums"), 1));
                if (!store.spendCoins(userId, prop.score * nums, prop.name)) return status(21011, "福币不足");
                store.giveProps(userId, prop.id, nums);
                return content(new JsonObject());
            }
            default:
                return null;
        }
    }

    // ---- online worship (zalroren, DrameVexApi's text calls): {"status", "content"} ----

    /**
     * The package catalogue with its version (taocan/list); the signed-in user's remembered people
     * (miss_person/list, add, delete), packages bought and their uses left (taocan/bought, buy with
     * coins, use one for a person), and the messages left for a person (qingsu/list, add, delete).
     */
    private String worship(String api, Map<String, String> p) throws BackendServer.Answer {
        if (api.equals("taocan/list")) {
            JsonArray list = new JsonArray();
            for (PrayerStore.TaoCan t : store.taoCans.values()) {
                JsonObject o = new JsonObject();
                o.addProperty("packageid", t.id);
                o.addProperty("packagename", t.name);
                o.addProperty("packagepic", t.pic);
                o.addProperty("price", t.price);
                o.addProperty("count", t.count);
                o.addProperty("category", t.category);
                o.addProperty("content", t.content);
                o.add("data", JsonParser.parseString(t.data));
                list.add(o);
            }
            JsonObject content = new JsonObject();
            content.addProperty("version", String.valueOf(1 + store.taoCanVersion.get()));
            content.add("data", list);
            JsonObject o = new JsonObject();
            o.addProperty("status", "1");
            o.add("content", content);
            return o.toString();
        }
        // the calls name their user by access_token: the user's id, or a token of the user
        String token = p.getOrDefault("access_token", "");
        BackendStore.User user = server.store().users.containsKey(token) ? server.store().users.get(token) : server.store().userOfToken(token);
        if (user == null) return status(21001, "用户不存在");
        Map<Integer, Integer> bought = store.userTaoCans.computeIfAbsent(user.id, k -> new java.util.concurrent.ConcurrentHashMap<>());
        switch (api) {
            case "miss_person/list": {
                JsonArray list = new JsonArray();
                store.missPersons.values().stream().filter(m -> m.userId.equals(user.id)).sorted((a, b) -> Integer.compare(a.id, b.id)).forEach(m -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("missid", m.id);
                    o.addProperty("name", m.name);
                    o.addProperty("packageid", m.packageId);
                    o.addProperty("surplustime", m.surplusTime);
                    list.add(o);
                });
                return content(list);
            }
            case "miss_person/add": {
                if (isEmpty(p.get("name"))) return status(40005, "缺少名字");
                PrayerStore.MissPerson m = new PrayerStore.MissPerson();
                m.id = (int) store.nextId();
                m.userId = user.id;
                m.name = p.get("name");
                store.missPersons.put(m.id, m);
                JsonObject c = new JsonObject();
                c.addProperty("missid", m.id);
                return content(c);
            }
            case "miss_person/delete": {
                PrayerStore.MissPerson m = store.missPersons.get(intOf(p.get("miss_id"), -1));
                if (m == null || !m.userId.equals(user.id)) return status(40404, "思念人不存在");
                store.missPersons.remove(m.id);
                return content(new JsonObject());
            }
            case "taocan/bought": {
                JsonArray list = new JsonArray();
                for (Map.Entry<Integer, Integer> e : bought.entrySet()) {
                    PrayerStore.TaoCan t = store.taoCans.get(e.getKey());
                    JsonObject o = new JsonObject();
                    o.addProperty("packageid", e.getKey());
                    o.addProperty("surplucount", e.getValue());
                    o.addProperty("count", t == null ? 0 : t.count);
                    o.addProperty("price", t == null ? 0 : t.price);
                    list.add(o);
                }
                return content(list);
            }
            case "taocan/buy": {
                PrayerStore.TaoCan t = store.taoCans.get(intOf(p.get("taocan_id"), -1));
                if (t == null) return status(40404, "套餐不存在");
                if (!store.spendCoins(user.id, t.price, t.name)) return status(21011, "积分不足");
                bought.merge(t.id, t.count, Integer::sum);
                return content(new JsonObject());
            }
            case "taocan/use": {
                // TaoCanPresenterImpl hands the person's id as taocan_id and the package's as number
                int id = intOf(p.get("number"), -1);
                PrayerStore.MissPerson m = store.missPersons.get(intOf(p.get("taocan_id"), -1));
                if (m == null || !m.userId.equals(user.id)) return status(40404, "思念人不存在");
                if (bought.getOrDefault(id, 0) < 1) return status(21012, "套餐已用完");
                bought.merge(id, -1, Integer::sum);
                m.packageId = id;
                return content(new JsonObject());
            }
            case "qingsu/list": {
                JsonArray list = new JsonArray();
                int missId = intOf(p.get("miss_id"), -1);
                store.qingSus.values().stream().filter(q -> q.missId == missId).sorted((a, b) -> Long.compare(b.id, a.id)).forEach(q -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("confideid", q.id);
                    o.addProperty("missid", q.missId);
                    o.addProperty("content", q.content);
                    o.addProperty("picurls", q.picUrls);
                    o.addProperty("time", q.createTime);
                    list.add(o);
                });
                return content(list);
            }
            case "qingsu/add": {
                PrayerStore.MissPerson m = store.missPersons.get(intOf(p.get("miss_id"), -1));
                if (m == null || !m.userId.equals(user.id)) return status(40404, "思念人不存在");
                PrayerStore.QingSu q = new PrayerStore.QingSu();
                q.id = store.nextId();
                q.missId = m.id;
                q.content = p.getOrDefault("content", "");
                q.picUrls = p.getOrDefault("pic_urls", "");
                q.createTime = System.currentTimeMillis() / 1000;
                store.qingSus.put(q.id, q);
                JsonObject c = new JsonObject();
                c.addProperty("confideid", q.id);
                return content(c);
            }
            case "qingsu/delete": {
                PrayerStore.QingSu q = store.qingSus.get(longOf(p.get("qingsu_id"), -1));
                PrayerStore.MissPerson m = q == null ? null : store.missPersons.get(q.missId);
                if (m == null || !m.userId.equals(user.id)) return status(40404, "清诉不存在");
                store.qingSus.remove(q.id);
                return content(new JsonObject());
            }
            default:
                return null;
        }
    }

    // ---- the wish tree (aldalor): plates, wishes hung, praises ----

    /**
     * The plates (v4/wish/default, of a category when asked); hanging a wish (v2/wish/user/advance:
     * a free plate once a day hangs at once, others wait for their paid order, v3/wish/user); a
     * user's wishes a page at a time (v1/wish/user), the user's trees (v4/wish/getUserTree: each plate
     * with the user's wishes by level), everyone's hung wishes newest first (v4/wish/getAllUserList)
     * and by praises (v2/wish/ranking, this month's with type=month, each with its place, sort); a praise, once a user a wish
     * (v4/wish/praise); returning a wish (v2/wish/user/complete). Notices are an operator's: none.
     */
    private String wishTree(String method, String api, Map<String, String> p) throws BackendServer.Answer {
        String userId = p.getOrDefault("user_id", "");
        long now = System.currentTimeMillis() / 1000;
        switch (api) {
            case "v4/wish/default":
            case "v2/wish": {
                JsonArray list = new JsonArray();
                List<PrayerStore.Plate> plates = new ArrayList<>(store.plates.values());
                plates.sort((a, b) -> Integer.compare(a.id, b.id));
                for (PrayerStore.Plate plate : plates) {
                    if (!isEmpty(p.get("wish_category")) && !p.get("wish_category").equals(plate.category)) continue;
                    list.add(plateJson(plate));
                }
                JsonObject o = new JsonObject();
                o.add("list", list);
                return o.toString();
            }
            case "v2/wish/user/free/status": {
                JsonObject o = new JsonObject();
                o.addProperty("status", store.freePlates.contains(userId + ":" + today()) ? "no" : "yes");
                return o.toString();
            }
            case "v2/wish/user/advance": {
                treeUser(userId);
                PrayerStore.Plate plate = store.plates.get(intOf(p.get("wish_id"), -1));
                if (plate == null) throw new BackendServer.Answer(404, 40406, "愿牌不存在");
                if (isEmpty(p.get("wish_name")) || isEmpty(p.get("wish_content"))) throw new BackendServer.Answer(400, 40005, "缺少心愿");
                PrayerStore.TreeWish w = new PrayerStore.TreeWish();
                w.level = intOf(p.get("level"), 1);
                if (w.level == 0 && !store.freePlates.add(userId + ":" + today())) throw new BackendServer.Answer(409, 40901, "今日免费愿牌已领取");
                w.listId = store.nextId();
                w.userId = userId;
                w.deviceId = p.getOrDefault("device_id", "");
                w.plateId = plate.id;
                w.display = intOf(p.get("display"), 1);
                w.name = p.get("wish_name");
                w.content = p.get("wish_content");
                w.createdAt = now;
                if (w.level == 0) hang(w, plate);
                store.treeWishes.put(w.listId, w);
                return treeWishJson(w, userId).toString();
            }
            case "v3/wish/user": {
                PrayerStore.TreeWish w = treeWish(p.get("list_id"));
                BackendStore.Order order = server.store().orders.get(p.getOrDefault("order_id", ""));
                if (order == null || order.status != 1) throw new BackendServer.Answer(402, 40010, "订单未支付");
                if (w.status == 0) hang(w, store.plates.get(w.plateId));
                return treeWishJson(w, userId).toString();
            }
            case "v1/wish/user": {
                List<PrayerStore.TreeWish> mine = new ArrayList<>();
                for (PrayerStore.TreeWish w : store.treeWishes.values()) if (w.status > 0 && w.userId.equals(userId)) mine.add(w);
                mine.sort((a, b) -> Long.compare(b.listId, a.listId));
                int page = Math.max(1, intOf(p.get("page"), 1));
                JsonArray list = new JsonArray();
                for (PrayerStore.TreeWish w : pageOf(mine, page, 20)) list.add(treeWishJson(w, userId));
                JsonObject pager = new JsonObject();
                pager.addProperty("current", page);
                pager.addProperty("total_page", Math.max(1, (mine.size() + 19) / 20));
                JsonObject o = new JsonObject();
                o.add("page", pager);
                o.add("list", list);
                return o.toString();
            }
            case "v4/wish/getUserTree": {
                JsonArray trees = new JsonArray();
                List<PrayerStore.Plate> plates = new ArrayList<>(store.plates.values());
                plates.sort((a, b) -> Integer.compare(a.id, b.id));
                for (PrayerStore.Plate plate : plates) {
                    JsonObject data = new JsonObject();
                    data.add("low", new JsonArray());
                    data.add("middle", new JsonArray());
                    data.add("high", new JsonArray());
                    boolean any = false;
                    for (PrayerStore.TreeWish w : store.treeWishes.values()) {
                        if (w.status != 1 || w.plateId != plate.id || !w.userId.equals(userId)) continue;
                        data.getAsJsonArray(w.level == 0 ? "low" : w.level == 1 ? "middle" : "high").add(treeWishJson(w, userId));
                        any = true;
                    }
                    if (!any) continue;
                    JsonObject tree = new JsonObject();
                    tree.addProperty("id", String.valueOf(plate.id));
                    tree.addProperty("name", plate.title);
                    tree.addProperty("show_url", plate.showUrl);
                    tree.addProperty("finish_url", plate.showUrl);
                    tree.add("treeData", data);
                    trees.add(tree);
                }
                return trees.toString();
            }
            case "v4/wish/getAllUserList":
            case "v2/wish/ranking": {
                boolean ranking = api.equals("v2/wish/ranking");
                String month = dayOf(now).substring(0, 7);
                List<PrayerStore.TreeWish> hung = new ArrayList<>();
                for (PrayerStore.TreeWish w : store.treeWishes.values()) {
                    if (w.status != 1 || w.display != 1) continue;
                    if (ranking && "month".equals(p.get("type")) && !dayOf(w.createdAt).startsWith(month)) continue;
                    hung.add(w);
                }
                hung.sort(ranking ? (a, b) -> a.praisedBy.size() != b.praisedBy.size() ? Integer.compare(b.praisedBy.size(), a.praisedBy.size())
                        : Long.compare(a.listId, b.listId) : (a, b) -> Long.compare(b.listId, a.listId));
                JsonArray list = new JsonArray();
                int page = Math.max(1, intOf(p.get("page"), 1));
                for (PrayerStore.TreeWish w : pageOf(hung, page, 20)) {
                    JsonObject o = treeWishJson(w, userId);
                    if (ranking) o.addProperty("sort", String.valueOf((page - 1) * 20 + list.size() + 1)); // the place in the ranking
                    list.add(o);
                }
                return list.toString();
            }
            case "v4/wish/praise": {
                PrayerStore.TreeWish w = treeWish(p.get("list_id"));
                String by = isEmpty(userId) ? "device:" + p.getOrDefault("device_id", "") : userId;
                if (w.status != 1) throw new BackendServer.Answer(409, 40902, "心愿未挂上");
                if (!w.praisedBy.add(by)) throw new BackendServer.Answer(409, 40903, "已祈愿");
                w.unreadPraises++;
                JsonObject o = new JsonObject();
                o.addProperty("praise_num", w.praisedBy.size());
                return o.toString();
            }
            case "v2/wish/user/complete": {
                PrayerStore.TreeWish w = treeWish(p.get("list_id"));
                if (w.status != 1) throw new BackendServer.Answer(409, 40902, "心愿未挂上");
                w.status = 2;
                return treeWishJson(w, userId).toString();
            }
            case "v4/wish/getNotice":
                return new JsonArray().toString();
            default:
                return null;
        }
    }

    private void treeUser(String userId) throws BackendServer.Answer {
        if (isEmpty(userId) || !server.store().users.containsKey(userId)) throw new BackendServer.Answer(401, 40102, "登录已过期，请重新登录");
    }

    private PrayerStore.TreeWish treeWish(String listId) throws BackendServer.Answer {
        PrayerStore.TreeWish w = store.treeWishes.get(longOf(listId, -1));
        if (w == null) throw new BackendServer.Answer(404, 40405, "心愿不存在");
        return w;
    }

    /** A wish hangs from now for its plate's days. */
    private static void hang(PrayerStore.TreeWish w, PrayerStore.Plate plate) {
        w.status = 1;
        w.expiredAt = System.currentTimeMillis() / 1000 + plate.validity * 86400L;
    }

    private static JsonObject plateJson(PrayerStore.Plate plate) {
        JsonObject o = new JsonObject();
        o.addProperty("id", plate.id);
        o.addProperty("wish_id", plate.id);
        o.addProperty("title", plate.title);
        o.addProperty("wish_category", plate.category);
        o.addProperty("price", plate.price);
        o.addProperty("pay_id", plate.payId);
        o.addProperty("normal_pay_id", plate.payId);
        o.addProperty("vip_pay_id", plate.vipPayId);
        o.addProperty("normal_content", plate.normalContent);
        o.addProperty("vip_content", plate.vipContent);
        o.addProperty("started_at", plate.startedAt);
        o.addProperty("ended_at", plate.endedAt);
        o.addProperty("validity", plate.validity);
        o.addProperty("type", plate.type);
        o.addProperty("wish_type", plate.type);
        art(o, plate);
        o.addProperty("is_display", "1");
        return o;
    }

    /** The plate's art, as its list and a hung wish's card read it: list and normal front, free and vip front, the backs. */
    private static void art(JsonObject o, PrayerStore.Plate plate) {
        o.addProperty("list_url", plate.showUrl);
        o.addProperty("normal_show_url", plate.showUrl);
        o.addProperty("free_show_url", plate.freeShowUrl);
        o.addProperty("vip_show_url", plate.vipShowUrl);
        o.addProperty("back_show_url", plate.backShowUrl);
        o.addProperty("back_show_normal_url", plate.backShowNormalUrl);
    }

    /** A hung wish as the tree's lists read it; is_praise ("1"/"0") and isPraise ("yes"/"no") say whether the asking user praised it. */
    private JsonObject treeWishJson(PrayerStore.TreeWish w, String viewer) {
        BackendStore.User owner = server.store().users.get(w.userId);
        PrayerStore.Plate plate = store.plates.get(w.plateId);
        JsonObject o = new JsonObject();
        o.addProperty("list_id", String.valueOf(w.listId));
        o.addProperty("user_id", w.userId);
        o.addProperty("device_id", w.deviceId);
        o.addProperty("wish_id", String.valueOf(w.plateId));
        o.addProperty("wish_name", w.name);
        o.addProperty("wish_content", w.content);
        o.addProperty("level", String.valueOf(w.level));
        o.addProperty("display", String.valueOf(w.display));
        o.addProperty("status", String.valueOf(w.status));
        o.addProperty("order_status", String.valueOf(w.status > 0 ? 1 : 0));
        o.addProperty("praise_num", String.valueOf(w.praisedBy.size()));
        o.addProperty("unread_praise_num", String.valueOf(w.unreadPraises));
        o.addProperty("is_praise", w.praisedBy.contains(viewer) ? "1" : "0");
        o.addProperty("isPraise", w.praisedBy.contains(viewer) ? "yes" : "no"); // the ranking's form
        o.addProperty("created_at", String.valueOf(w.createdAt));
        o.addProperty("expired_at", String.valueOf(w.expiredAt));
        o.addProperty("nickname", owner == null ? "" : owner.nickname);
        o.addProperty("avatar", owner == null ? "" : owner.avatar);
        if (plate != null) {
            o.addProperty("title", plate.title);
            o.addProperty("wish_category", plate.category);
            art(o, plate);
        }
        return o;
    }

    // ---- daily practice (the mission service, reached through the host-forward list) ----

    private static final String MISSION = "/h/mission.example/api/v1/mission/";

    /**
     * "all": the task catalogue by category ({"c_id", "missions"}); "complete": the tasks the user did
     * today (already_nums), done (status 1) once done action_nums times, or their award taken (status 2);
     * "reward": takes a done task's award once a day, adding its merit.
     */
    private String missions(String api, Map<String, String> p) throws BackendServer.Answer {
        String day = today();
        switch (api) {
            case "all": {
                Map<Integer, JsonArray> byCategory = new java.util.LinkedHashMap<>();
                for (PrayerStore.Mission m : store.missions) {
                    JsonObject o = new JsonObject();
                    o.addProperty("m_id", m.id);
                    o.addProperty("title", m.title);
                    o.addProperty("event", m.event);
                    o.addProperty("action", m.action);
                    o.addProperty("is_show", m.isShow);
                    o.addProperty("action_nums", m.actionNums);
                    o.addProperty("score", m.score);
                    o.addProperty("fude", m.fude);
                    byCategory.computeIfAbsent(m.categoryId, k -> new JsonArray()).add(o);
                }
                JsonArray list = new JsonArray();
                for (Map.Entry<Integer, JsonArray> c : byCategory.entrySet()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("c_id", c.getKey());
                    o.add("missions", c.getValue());
                    list.add(o);
                }
                return content(list);
            }
            case "complete": {
                String userId = p.getOrDefault("user_id", "");
                JsonArray list = new JsonArray();
                for (PrayerStore.Mission m : store.missions) {
                    boolean rewarded = store.missionAwards.contains(userId + ":" + m.id + ":" + day);
                    int done = doneToday(userId, m);
                    if (!rewarded && done == 0) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("m_id", m.id);
                    o.addProperty("status", rewarded ? 2 : done >= m.actionNums ? 1 : 0);
                    o.addProperty("already_nums", done);
                    list.add(o);
                }
                return content(list);
            }
            case "reward": {
                String userId = p.get("user_id");
                if (isEmpty(userId) || !server.store().users.containsKey(userId)) return status(21001, "用户不存在");
                int id = intOf(p.get("m_id"), -1);
                PrayerStore.Mission mission = store.missions.stream().filter(m -> m.id == id).findFirst().orElse(null);
                if (mission == null) return status(40404, "任务不存在");
                if (doneToday(userId, mission) < mission.actionNums) return status(40002, "任务未完成");
                if (!store.missionAwards.add(userId + ":" + id + ":" + day)) return status(40001, "今日已领取");
                store.changeMerit(userId, mission.fude, mission.title);
                return content(new JsonObject());
            }
            default:
                return null;
        }
    }

    /**
     * The user's meditation (DalteVelPresenter: 坐禅, task_id): today's and all sessions of the task,
     * their count (times) and minutes (time), and the merit (reward) of the task's daily award taken
     * on those days (none where the catalogue holds no such task).
     */
    private String meditation(Map<String, String> p) throws BackendServer.Answer {
        String userId = lampUser(p);
        String task = p.getOrDefault("task_id", "");
        PrayerStore.Mission mission = store.missions.stream().filter(m -> String.valueOf(m.id).equals(task)).findFirst().orElse(null);
        String day = today();
        int[] all = new int[2], now = new int[2];
        java.util.Set<String> days = new java.util.HashSet<>();
        for (String[] m : store.meditations) {
            if (!m[0].equals(userId) || !m[1].equals(task)) continue;
            int minutes = intOf(m[3], 0);
            all[0]++;
            all[1] += minutes;
            days.add(m[2]);
            if (m[2].equals(day)) {
                now[0]++;
                now[1] += minutes;
            }
        }
        int awarded = 0;
        for (String d : days) if (store.missionAwards.contains(userId + ":" + task + ":" + d)) awarded++;
        int fude = mission == null ? 0 : mission.fude;
        boolean awardedToday = store.missionAwards.contains(userId + ":" + task + ":" + day);
        JsonObject data = new JsonObject();
        data.add("accumulate", meditationCount(all, awarded * fude));
        data.add("today", meditationCount(now, awardedToday ? fude : 0));
        JsonObject o = new JsonObject();
        o.addProperty("code", "1");
        o.addProperty("msg", "ok");
        o.add("data", data);
        return o.toString();
    }

    private static JsonObject meditationCount(int[] count, int reward) {
        JsonObject o = new JsonObject();
        o.addProperty("times", String.valueOf(count[0]));
        o.addProperty("time", String.valueOf(count[1]));
        o.addProperty("reward", String.valueOf(reward));
        return o;
    }

    /** A finished meditation session of the user (DalteVelPresenter.requestDalteVelFinish): kept with its minutes; code "1". */
    private String meditationDone(Map<String, String> p) throws BackendServer.Answer {
        String userId = lampUser(p);
        String task = p.get("task_id");
        if (isEmpty(task)) throw new BackendServer.Answer(400, 40005, "缺少任务");
        store.meditations.add(new String[]{userId, task, today(), String.valueOf(Math.max(0, intOf(p.get("minute"), 0)))});
        return meditation(p);
    }

    /**
     * How often the user did the task's action today, by the action codes the daily practice names:
     * offerings before the user's gods of incense ("3", prop type 3), tea ("4", type 5) or a screen
     * ("22", type 7), and wishes hung on the wish tree ("7"). Other actions leave nothing here: 0.
     */
    private int doneToday(String userId, PrayerStore.Mission mission) {
        String day = today();
        int count = 0;
        if (mission.action.equals("7")) {
            for (PrayerStore.TreeWish w : store.treeWishes.values()) {
                if (w.status > 0 && w.userId.equals(userId) && day.equals(dayOf(w.createdAt))) count++;
            }
            return count;
        }
        int type = switch (mission.action) {
            case "3" -> 3;
            case "4" -> 5;
            case "22" -> 7;
            default -> -1;
        };
        for (PrayerStore.UserGod g : store.godsOf(userId)) {
            synchronized (g) {
                if (offeredToday(g, type, day)) count++;
            }
        }
        return count;
    }

    // ---- lamps: a user's lit lamps and lighting them (the catalogue is BackendServer's) ----

    private String lamps(String api, Map<String, String> p) throws BackendServer.Answer {
        BackendStore lampStore = server.store();
        switch (api) {
            case "list/user": {
                // the user's lamps, newest first; a lamp stays listed after it burns out, with its end time
                String userId = p.get("user_id");
                JsonArray data = new JsonArray();
                if (!isEmpty(userId)) {
                    List<BackendStore.LitLamp> mine = new ArrayList<>();
                    for (BackendStore.LitLamp l : lampStore.litLamps.values()) if (userId.equals(l.userId)) mine.add(l);
                    mine.sort((a, b) -> Long.compare(b.endTime, a.endTime));
                    for (BackendStore.LitLamp l : mine) data.add(litLampJson(l));
                }
                JsonObject o = new JsonObject();
                o.add("data", data);
                return o.toString();
            }
            case "activity/public": {
                // the charity lamp (the lamp module's id 22): how many have lit it, and what their paid orders of its options came to
                BackendStore.Lamp charity = lampStore.lamps.get("22");
                java.util.Set<String> points = new java.util.HashSet<>();
                if (charity != null) for (BackendStore.LampPay pay : charity.pays) points.add(pay.payPointId);
                int number = 0;
                for (BackendStore.LitLamp l : lampStore.litLamps.values()) if ("22".equals(l.lampId)) number++;
                java.math.BigDecimal amount = java.math.BigDecimal.ZERO;
                for (BackendStore.Order order : lampStore.orders.values()) {
                    if (order.status == 1 && order.products.stream().anyMatch(pr -> points.contains(pr.id))) amount = amount.add(new java.math.BigDecimal(Float.toString(order.amount)));
                }
                JsonObject o = new JsonObject();
                o.addProperty("number", String.valueOf(number));
                o.addProperty("amount", amount.stripTrailingZeros().toPlainString());
                return o.toString();
            }
            case "user/lamp": {
                String userId = lampUser(p);
                BackendStore.Order order = paidOrder(p.get("order_id"), userId);
                light(userId, p.get("lamp_id"), p.get("list_id"), p.get("buy_time"));
                return lampDone(order);
            }
            case "user/lamps": {
                String userId = lampUser(p);
                BackendStore.Order order = paidOrder(p.get("order_id"), userId);
                JsonElement info;
                try {
                    info = JsonParser.parseString(p.getOrDefault("lamp_info", "[]"));
                } catch (RuntimeException e) {
                    throw new BackendServer.Answer(400, 40006, "lamp_info");
                }
                if (!info.isJsonArray()) throw new BackendServer.Answer(400, 40006, "lamp_info");
                for (JsonElement e : info.getAsJsonArray()) {
                    JsonObject l = e.getAsJsonObject();
                    light(userId, l.get("lamp_id").getAsString(), l.get("list_id").getAsString(),
                            l.has("buy_time") ? l.get("buy_time").getAsString() : "0");
                }
                return lampDone(order);
            }
            default:
                return null;
        }
    }

    /** A user's lit lamp as the lamp module reads it (MyLampModel), with the wish written on it. */
    private JsonObject litLampJson(BackendStore.LitLamp l) {
        BackendStore.Lamp lamp = server.store().lamps.get(l.lampId);
        JsonObject o = new JsonObject();
        o.addProperty("list_id", l.listId);
        o.addProperty("lamp_id", l.lampId);
        o.addProperty("user_id", l.userId);
        o.addProperty("lamp_name", lamp == null ? "" : lamp.name);
        o.addProperty("image", lamp == null ? "" : lamp.image);
        o.addProperty("advise_offering", lamp == null ? "" : lamp.adviseOffering);
        o.addProperty("offering_fude", lamp == null || l.offeringCredited ? "" : lamp.offeringFude); // what its 供奉 still credits
        o.addProperty("god_name", enshrinedWith(l.userId, l.listId, true));
        o.addProperty("end_time", String.valueOf(l.endTime / 1000));
        o.addProperty("wish_name", l.wishName);
        o.addProperty("wish_bless", l.wishBless);
        o.addProperty("wish_content", l.wishContent);
        o.addProperty("wish_birthday", l.wishBirthday);
        o.addProperty("wish_islunar", l.wishIslunar);
        o.addProperty("is_public", l.isPublic);
        return o;
    }

    /** The lamp's wish form (LampRequests.updateLampWishInfo): what it writes is stored on the user's lit lamp (list_id), answered as the lamp. */
    private String lampWish(Map<String, String> p) throws BackendServer.Answer {
        String userId = lampUser(p);
        BackendStore.LitLamp lit = isEmpty(p.get("list_id")) ? null : server.store().litLamps.get(p.get("list_id"));
        if (lit == null || !userId.equals(lit.userId)) throw new BackendServer.Answer(404, 404, "no lit lamp " + p.get("list_id"));
        lit.wishName = p.getOrDefault("wish_name", "");
        lit.wishBless = p.getOrDefault("wish_bless", "");
        lit.wishContent = p.getOrDefault("wish_content", "");
        lit.wishBirthday = p.getOrDefault("wish_birthday", "");
        lit.wishIslunar = p.getOrDefault("wish_islunar", "0");
        lit.isPublic = p.getOrDefault("is_public", "0");
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.add("content", litLampJson(lit));
        return o.toString();
    }

    /**
     * The lamps' order sync at sign-in (LampRequests.syncOrder): the device is linked to the user,
     * whose lamps (lit only by a signed-in user) are answered with their count.
     */
    private String lampSync(Map<String, String> p) throws BackendServer.Answer {
        String userId = lampUser(p);
        String device = p.get("device_id");
        if (isEmpty(device)) throw new BackendServer.Answer(400, 40005, "缺少设备");
        server.store().linkDevice(device, userId);
        int lamps = 0;
        for (BackendStore.LitLamp l : server.store().litLamps.values()) if (userId.equals(l.userId)) lamps++;
        JsonObject content = new JsonObject();
        content.addProperty("user_id", userId);
        content.addProperty("device_id", device);
        content.addProperty("lamps", lamps);
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.add("content", content);
        return o.toString();
    }

    private String lampUser(Map<String, String> p) throws BackendServer.Answer {
        String userId = p.get("user_id");
        if (isEmpty(userId) || !server.store().users.containsKey(userId)) throw new BackendServer.Answer(401, 40102, "登录已过期，请重新登录");
        return userId;
    }

    /** The order that pays a lamp: the back end's order of this user, paid. */
    private BackendStore.Order paidOrder(String orderId, String userId) throws BackendServer.Answer {
        BackendStore.Order order = isEmpty(orderId) ? null : server.store().orders.get(orderId);
        if (order == null || (order.userId != null && !order.userId.equals(userId))) throw new BackendServer.Answer(404, 40403, "订单不存在");
        if (order.status != 1) throw new BackendServer.Answer(402, 40010, "订单未支付");
        return order;
    }

    /** Lights a lamp of the catalogue under list id for buy_time days, or adds the days to the lamp lit under it. */
    private void light(String userId, String lampId, String listId, String buyTime) throws BackendServer.Answer {
        BackendStore lampStore = server.store();
        if (isEmpty(lampId) || !lampStore.lamps.containsKey(lampId)) throw new BackendServer.Answer(404, 404, "no lamp " + lampId);
        if (isEmpty(listId)) throw new BackendServer.Answer(400, 40005, "list_id");
        long days = longOf(buyTime, 0);
        if (days <= 0) throw new BackendServer.Answer(400, 40005, "buy_time");
        BackendStore.LitLamp lit = lampStore.litLamps.get(listId);
        long from = lit == null ? System.currentTimeMillis() : Math.max(lit.endTime, System.currentTimeMillis());
        lampStore.lightLamp(listId, lampId, userId, from + days * 86400_000L);
    }

    private static String lampDone(BackendStore.Order order) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("order_id", order.orderId);
        return o.toString();
    }

    // ---- helpers ----

    private BackendStore.User userOf(HttpExchange ex, Map<String, String> p) throws BackendServer.Answer {
        return server.requireUser(ex.getRequestHeaders().getFirst("access-token"));
    }

    private PrayerStore.UserGod userGod(String userId, String id) throws BackendServer.Answer {
        PrayerStore.UserGod g = store.userGods.get(longOf(id, -1));
        if (g == null || !g.userId.equals(userId)) throw new BackendServer.Answer(404, 40404, "神明不存在");
        return g;
    }

    private PrayerStore.Wish wish(String userId, String id) throws BackendServer.Answer {
        PrayerStore.Wish w = store.wishes.get(longOf(id, -1));
        if (w == null || !w.userId.equals(userId)) throw new BackendServer.Answer(404, 40405, "心愿不存在");
        return w;
    }

    /** A corner entrance: the first on-sale prop of the type (its picture), opening the hall's button; null without one. */
    private JsonElement corner(int type, String position, int button) {
        PrayerStore.Prop first = null;
        for (PrayerStore.Prop prop : store.props.values()) {
            if (prop.type == type && prop.status == 1 && (first == null || prop.sort < first.sort || (prop.sort == first.sort && prop.id < first.id))) first = prop;
        }
        if (first == null) return com.google.gson.JsonNull.INSTANCE;
        JsonObject content = new JsonObject();
        content.addProperty("modulename", "qifutai_source");
        content.addProperty("data", String.valueOf(button));
        JsonObject action = new JsonObject();
        action.addProperty("action", "110");
        action.addProperty("actioncontent", content.toString());
        JsonObject o = new JsonObject();
        o.addProperty("icon", first.url);
        o.addProperty("position", position);
        o.addProperty("app_id", "");
        o.addProperty("action", action.toString());
        return o;
    }

    private PrayerStore.Prop prop(String id) throws BackendServer.Answer {
        PrayerStore.Prop prop = store.props.get(intOf(id, -1));
        if (prop == null) throw new BackendServer.Answer(404, 40406, "道具不存在");
        return prop;
    }

    private JsonArray propsJson(String type) {
        List<PrayerStore.Prop> props = new ArrayList<>(store.props.values());
        props.sort((a, b) -> a.sort != b.sort ? Integer.compare(a.sort, b.sort) : Integer.compare(a.id, b.id));
        JsonArray list = new JsonArray();
        for (PrayerStore.Prop prop : props) {
            if (!isEmpty(type) && !type.equals(String.valueOf(prop.type))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", prop.id);
            o.addProperty("offerid", prop.id);
            o.addProperty("type", prop.type);
            o.addProperty("subclassification", prop.subclassification);
            o.addProperty("name", prop.name);
            o.addProperty("description", prop.description);
            o.addProperty("url", prop.url);
            o.addProperty("extend_url", prop.extendUrl);
            o.addProperty("nums", prop.nums);
            o.addProperty("score", prop.score);
            o.addProperty("grant_fude_num", prop.grantFudeNum);
            o.addProperty("pay_point", prop.payPoint);
            o.addProperty("status", prop.status);
            o.addProperty("is_show", 1);
            o.addProperty("sort", prop.sort);
            // the coin price the shop's cards show and buy_gift_prop charges: nums props at their score each
            JsonObject pack = new JsonObject();
            pack.addProperty("nums", String.valueOf(prop.nums));
            pack.addProperty("score", String.valueOf(prop.score * prop.nums));
            JsonArray packages = new JsonArray();
            packages.add(pack);
            o.add("packages_nums", packages);
            list.add(o);
        }
        return list;
    }

    private static JsonObject godJson(PrayerStore.God g) {
        JsonObject o = new JsonObject();
        o.addProperty("id", g.id);
        o.addProperty("name", g.name);
        o.addProperty("type", g.type);
        o.addProperty("url", g.url);
        o.addProperty("label_image", "");
        o.addProperty("introduce", g.introduce);
        o.addProperty("faction", g.faction);
        o.addProperty("sort", g.sort);
        return o;
    }

    /**
     * What the user enshrined with the god (the Treasure JSON, 供奉 through gongfeng_shengpin): the lamp, while it still
     * burns, and the good, while held paid, each by its catalogue id, name, picture (the lamp's image, the good's
     * goods_thump_pic) and list id; an empty object for neither, so the finish popup offers the god both.
     */
    private String treasureOf(PrayerStore.UserGod g) {
        JsonObject o = new JsonObject();
        BackendStore.LitLamp lit = litLampOf(g.userId, g.lampListId);
        BackendStore.Lamp lamp = lit == null ? null : server.store().lamps.get(lit.lampId);
        if (lamp != null) o.add("lamp", treasureItem(intOf(lamp.id, 0), lamp.name, lamp.image, lit.listId));
        ChartStore.UserGoods u = heldGoodsOf(g.userId, g.goodsListId);
        ChartStore.Goods goods = u == null ? null : server.charts().store().goods.get(u.goodsId);
        if (goods != null) o.add("treasure", treasureItem(goods.id, goods.name, goods.thumbPic, String.valueOf(u.id)));
        return o.toString();
    }

    /** The name of the user's god with which the lamp (or the good) of list id is enshrined, "" for none. */
    public String enshrinedWith(String userId, String listId, boolean lamp) {
        for (PrayerStore.UserGod g : store.godsOf(userId)) {
            PrayerStore.God god = store.gods.get(g.godId);
            if (god != null && listId.equals(lamp ? g.lampListId : g.goodsListId)) return god.name;
        }
        return "";
    }

    /** The user's lamp lit under list id and still burning, or null. */
    private BackendStore.LitLamp litLampOf(String userId, String listId) {
        BackendStore.LitLamp l = isEmpty(listId) ? null : server.store().litLamps.get(listId);
        return l != null && userId.equals(l.userId) && l.endTime > System.currentTimeMillis() ? l : null;
    }

    /** The user's good (user goods id) held paid and not expired, or null. */
    private ChartStore.UserGoods heldGoodsOf(String userId, String listId) {
        ChartStore.UserGoods u = server.charts().store().userGoods.get(intOf(listId, -1));
        return u != null && u.owner.equals(userId) && !"unpaid".equals(u.status) && u.expireTime >= System.currentTimeMillis() / 1000 ? u : null;
    }

    /** The user's gods as the 供奉 list reads them (GongFengBean.ContentBean): each with its name, picture and treasure. */
    private JsonArray gongfengGods(String userId) {
        JsonArray list = new JsonArray();
        for (PrayerStore.UserGod g : store.godsOf(userId)) {
            PrayerStore.God god = store.gods.get(g.godId);
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(g.id));
            o.addProperty("godid", String.valueOf(g.godId));
            o.addProperty("god_name", god == null ? "" : god.name);
            o.addProperty("url", god == null ? "" : god.url);
            o.addProperty("hearts", g.hearts);
            o.addProperty("total_days", g.totalDays);
            o.addProperty("treasure", treasureOf(g));
            list.add(o);
        }
        return list;
    }

    private static JsonObject treasureItem(int id, String name, String image, String listId) {
        JsonObject o = new JsonObject();
        o.addProperty("r_id", id);
        o.addProperty("r_name", name);
        o.addProperty("r_image", image);
        o.addProperty("list_id", listId);
        return o;
    }

    private static JsonObject userGodJson(PrayerStore.UserGod g, String treasure) {
        JsonObject o = new JsonObject();
        o.addProperty("id", g.id);
        o.addProperty("godid", g.godId);
        o.addProperty("is_complete", 0);
        o.addProperty("update_time", g.updateTime);
        o.addProperty("is_init", g.isInit);
        o.addProperty("create_time", g.createTime);
        o.addProperty("wishid", g.wishId);
        o.addProperty("total_days", g.totalDays);
        o.addProperty("continue_days", g.continueDays);
        o.addProperty("hearts", g.hearts);
        o.addProperty("god_fude", g.fude);
        o.addProperty("stop_days", 0);
        o.addProperty("treasure", treasure);
        JsonArray offers = new JsonArray();
        synchronized (g) {
            for (PrayerStore.Offer offer : g.offers) {
                JsonObject x = new JsonObject();
                x.addProperty("offerid", offer.offerId);
                x.addProperty("type", offer.type);
                x.addProperty("create_time", offer.createTime);
                offers.add(x);
            }
        }
        o.add("offering", offers);
        return o;
    }

    private static JsonObject wishJson(PrayerStore.Wish w) {
        JsonObject o = new JsonObject();
        o.addProperty("id", w.id);
        o.addProperty("userid", w.userId);
        o.addProperty("userName", w.userName);
        o.addProperty("usergodid", w.userGodId);
        o.addProperty("content", w.content);
        o.addProperty("godid", w.godId);
        o.addProperty("create_time", w.createTime);
        o.addProperty("complete_time", w.completeTime);
        return o;
    }

    /** The hall's answer: status 1, the payload under content.data. */
    static String qifu(JsonElement data) {
        JsonObject content = new JsonObject();
        content.add("data", data);
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("msg", "ok");
        o.add("content", content);
        return o.toString();
    }

    /** The older hall's answer: status 1, the payload as content. */
    static String content(JsonElement content) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("msg", "ok");
        o.add("content", content);
        return o.toString();
    }

    /** A refusal that the caller reads from the status of a 200 answer. */
    static String status(int status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        return o.toString();
    }

    private static final TimeZone CHINA = TimeZone.getTimeZone("Asia/Shanghai");

    static String today() {
        return dayOf(System.currentTimeMillis() / 1000);
    }

    /** The calendar day (China's) of a time in seconds. */
    static String dayOf(long seconds) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        f.setTimeZone(CHINA);
        return f.format(new Date(seconds * 1000));
    }

    private static long dayStart(long seconds) {
        return (seconds + CHINA.getOffset(seconds * 1000) / 1000) / 86400 * 86400;
    }
}
