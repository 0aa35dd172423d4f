// Part of the replacement for the app's back end (BackendServer): the endpoints of search, received goods, VIP and the order look-ups.
package lingji.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static lingji.backend.BackendServer.intOf;
import static lingji.backend.BackendServer.isEmpty;
import static lingji.backend.BackendServer.liveAnswer;
import static lingji.backend.BackendServer.pageOf;

/** The endpoints of search, received goods, VIP and the order look-ups, answered from the data they keep here. */
public final class ShopRoutes implements BackendServer.Routes {

    private final BackendServer server;
    private final ShopStore shop = new ShopStore();

    ShopRoutes(BackendServer server) {
        this.server = server;
    }

    public ShopStore store() {
        return shop;
    }

    @Override
    public String answer(HttpExchange ex, String method, String path, Map<String, String> p)
            throws BackendServer.Answer, IOException {
        String token = ex.getRequestHeaders().getFirst("access-token");
        if (path.startsWith("/pay/order_oversea/invoice/")) return invoice(path.substring("/pay/order_oversea/invoice/".length()), p);
        switch (path) {
            case "/chat/v3/search/key": return liveAnswer(hotKeywords());
            case "/chat/v3/search/result": return searchResult(token, p).toString();
            case "/platform/search/key_word": return hotKeywords().toString();
            case "/platform/search/key": return searchResult(token, p).toString();
            case "/chat/v3/shop/list/new": return goodsToReceive();
            case "/chat/v3/shop/get": return claim(user(token), p);
            case "/chat/v3/shop/list": return shopList(p);
            case "/chat/v3/bz/shop/order/list": return claimsOf(user(token), p);
            case "/platform/vip/status": return vipStatus(user(token), p);
            case "/platform/vip/weal/receive": return receiveWelfare(user(token), p);
            case "/platform/vip/weal": return welfareOf(p);
            case "/platform/live/common/limit": return versionLimit(ex);
            case "/platform/user/messages": return noticeMessages(p);
            case "/platform/vip/bind": return bindVip(user(token), p);
            case "/order_app/orders": return vipOrders(p);
            case "/chat/v3/vip/center/new": return equities("new", server.store().userOfToken(token));
            case "/chat/v3/vip/center/chaozhi": return equities("chaozhi", server.store().userOfToken(token));
            case "/chat/v3/history/record": return histories(server.store().userOfToken(token));
            case "/chat/v3/history/record/add": return saveHistory(user(token), p);
            case "/v3/send/code": return sendCode(p);
            case "/v3/check/code": return checkCode(p);
            case "/v3/calravio/order/order_id": return orderById(p);
            case "/v3/calravio/order/phone": return ordersOfPhone(p);
            case "/v3/calravio/order/list": return ordersOfUser(user(token), p);
            case "/chat/v3/user/advanced/order": return advancedOrders(user(token));
            case "/chat/v3/person/edit/record": return bindRecord(user(token), p);
            case "/chat/v3/home/util/res": return homeUtils();
            case "/chat/v3/tool/get/params": return toolParams(p);
            case "/platform/classroom/list": return classroom(p);
            case "/platform/message/content": return notices(p);
            case "/platform/message/read/all": return readAllNotices(token, p);
            case "/platform/message/custom/list": return userMessages(p);
            case "/chat/v3/super/ce/ad/auto": return adPageOfType(p);
            case "/service/calravio-ad/ad": return liveAnswer(adBlocks(p.get("page_id"), null));
            case "/service/calravio-ad/modal": return adModals(p);
            case "/service/calravio-ad/section/ad": {
                JsonArray blocks = adBlocks(p.get("page_id"), p.getOrDefault("flag", ""));
                return liveAnswer(blocks.isEmpty() ? null : blocks.get(0));
            }
            default: return null;
        }
    }

    private BackendStore.User user(String token) throws BackendServer.Answer {
        return server.requireUser(token);
    }

    private static String ok(JsonObject o) {
        o.addProperty("code", "200");
        o.addProperty("msg", "ok");
        return o.toString();
    }

    private static boolean holds(String text, String keyword) {
        return text != null && text.contains(keyword);
    }

    // ---- search ----

    /** The keywords searched, most searched first, at most ten: [{name, count}]. */
    private JsonArray hotKeywords() {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Integer> k : shop.hotKeywords()) {
            if (list.size() == 10) break;
            JsonObject o = new JsonObject();
            o.addProperty("name", k.getKey());
            o.addProperty("count", String.valueOf(k.getValue()));
            list.add(o);
        }
        return list;
    }

    /**
     * What the store holds for the keyword, a page (page_size) of each section: the module
     * catalogue's entries with an action (app, 工具), the signed-in user's orders (calravio, 测算),
     * the users by nickname (teacher, 老师), the goods (shop, 吉品) and the classroom's articles
     * (news, 文章). A first page counts the keyword as searched.
     */
    private JsonObject searchResult(String token, Map<String, String> p) throws BackendServer.Answer {
        String keyword = p.getOrDefault("keyword", "").trim();
        if (keyword.isEmpty()) throw new BackendServer.Answer(400, 400, "keyword missing");
        int page = Math.max(1, intOf(p.get("page"), 1));
        int size = Math.max(1, intOf(p.get("page_size"), 15));
        if (page == 1) shop.countSearch(keyword);
        BackendStore store = server.store();

        List<JsonObject> tools = new ArrayList<>();
        for (BackendStore.Resource r : new ArrayList<>(store.resources.values())) {
            if (isEmpty(r.action) || !(holds(r.title, keyword) || holds(r.desc, keyword))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", r.id);
            o.addProperty("name", r.title);
            o.addProperty("description", r.desc == null ? "" : r.desc);
            o.addProperty("icon", r.icon == null ? "" : r.icon);
            o.addProperty("action", r.action);
            o.addProperty("sort", String.valueOf(r.sort));
            tools.add(o);
        }
        List<JsonObject> orders = new ArrayList<>();
        BackendStore.User user = store.userOfToken(token);
        if (user != null) {
            for (BackendStore.Order order : ordersInOrder(o -> user.id.equals(o.userId) && holds(o.subject, keyword))) {
                JsonObject o = new JsonObject();
                o.addProperty("title", order.subject);
                o.addProperty("img_url", "");
                o.addProperty("action", orderPage(order));
                orders.add(o);
            }
        }
        List<JsonObject> people = new ArrayList<>();
        for (BackendStore.User u : new ArrayList<>(store.users.values())) {
            if (!holds(u.nickname, keyword)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", u.id);
            o.addProperty("user_id", u.id);
            o.addProperty("nickname", u.nickname);
            o.addProperty("avatar", u.avatar);
            o.addProperty("introduction", "");
            o.add("label", new JsonArray());
            o.addProperty("mike_price", "");
            o.addProperty("consult_num", String.valueOf(store.followersOf(u.id).size()));
            o.addProperty("status", "");
            people.add(o);
        }
        List<JsonObject> goods = new ArrayList<>();
        for (ShopStore.Good g : shop.goodsInOrder()) {
            if (holds(g.name, keyword)) goods.add(goodJson(g));
        }
        List<JsonObject> news = new ArrayList<>();
        for (ShopStore.Article a : shop.articles) {
            if (!(holds(a.title, keyword) || holds(a.summary, keyword))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", a.id);
            o.addProperty("title", a.title);
            o.addProperty("summary", a.summary);
            o.addProperty("img_url", a.img);
            o.addProperty("web_url", a.link);
            o.addProperty("is_html", "0");
            o.addProperty("views", String.valueOf(a.views));
            o.addProperty("publish_at", a.publishAt);
            o.addProperty("recommend", "0");
            news.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("app", section("工具", tools, page, size));
        o.add("calravio", section("测算", orders, page, size));
        o.add("teacher", section("老师", people, page, size));
        o.add("shop", section("吉品", goods, page, size));
        o.add("news", section("文章", news, page, size));
        return o;
    }

    private static JsonObject section(String name, List<JsonObject> all, int page, int size) {
        JsonArray items = new JsonArray();
        for (JsonObject item : pageOf(all, page, size)) items.add(item);
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("total_count", String.valueOf(all.size()));
        o.addProperty("has_more", page * size < all.size());
        o.add("items", items);
        return o;
    }

    // ---- goods: the catalogue, members' claims ----

    private static JsonObject goodJson(ShopStore.Good g) {
        JsonObject o = new JsonObject();
        o.addProperty("id", g.id);
        o.addProperty("title", g.name);
        o.addProperty("price", g.price);
        o.addProperty("marketprice", g.originPrice);
        o.addProperty("thumb", g.thumb);
        o.addProperty("url", g.url);
        return o;
    }

    /** The goods to receive, each with how many were claimed (sale_count). */
    private String goodsToReceive() {
        JsonArray list = new JsonArray();
        for (ShopStore.Good g : shop.goodsInOrder()) {
            int claimed = 0;
            for (ShopStore.Claim c : shop.claims) {
                for (String[] item : c.items) if (item[0].equals(g.id)) claimed += intOf(item[1], 1);
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", g.id);
            o.addProperty("goods_name", g.name);
            o.addProperty("price", g.price);
            o.addProperty("origin_price", g.originPrice);
            o.addProperty("thumb", g.thumb);
            o.addProperty("sale_count", String.valueOf(claimed));
            o.addProperty("sku", g.sku);
            o.addProperty("sku_name", g.skuName);
            JsonArray cates = new JsonArray();
            if (!g.cateId.isEmpty()) {
                JsonObject cate = new JsonObject();
                cate.addProperty("id", g.cateId);
                cate.addProperty("cate_name", g.cateName);
                cates.add(cate);
            }
            o.add("cate_info", cates);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("current_page", "1");
        data.addProperty("last_page", "1");
        data.addProperty("total", String.valueOf(list.size()));
        data.add("list", list);
        return liveAnswer(data);
    }

    /**
     * A member (a VIP term in effect) claims goods (good: [{id, num, sku, sku_name}]) for the
     * name, phone and address given, each of which is needed: the claim's id (order_service_id).
     */
    private String claim(BackendStore.User user, Map<String, String> p) throws BackendServer.Answer {
        if (shop.vipsOf(user.id, true).isEmpty()) throw new BackendServer.Answer(403, 40301, "会员才能领取");
        for (String field : new String[]{"name", "phone", "country", "province", "city", "address"}) {
            if (isEmpty(p.get(field))) throw new BackendServer.Answer(400, 40008, "缺少" + field);
        }
        ShopStore.Claim c = shop.newClaim(user.id);
        try {
            for (JsonElement e : JsonParser.parseString(p.getOrDefault("good", "")).getAsJsonArray()) {
                JsonObject g = e.getAsJsonObject();
                String id = g.has("id") ? g.get("id").getAsString() : "";
                if (!shop.goods.containsKey(id)) throw new BackendServer.Answer(404, 40406, "商品不存在: " + id);
                c.items.add(new String[]{id, g.has("num") ? g.get("num").getAsString() : "1",
                        g.has("sku") ? g.get("sku").getAsString() : "", g.has("sku_name") ? g.get("sku_name").getAsString() : ""});
            }
        } catch (RuntimeException e) {
            throw new BackendServer.Answer(400, 40006, "商品格式错误");
        }
        if (c.items.isEmpty()) throw new BackendServer.Answer(400, 40006, "没有商品");
        c.name = p.get("name");
        c.phone = p.get("phone");
        c.address = p.get("country") + p.get("province") + p.get("city") + p.getOrDefault("area", "") + p.get("address");
        shop.claims.add(c);
        JsonObject data = new JsonObject();
        data.addProperty("order_service_id", c.id);
        return liveAnswer(data);
    }

    /** A page (size, from 1) of the goods catalogue. */
    private String shopList(Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (ShopStore.Good g : pageOf(shop.goodsInOrder(), Math.max(1, intOf(p.get("page"), 1)), Math.max(1, intOf(p.get("size"), 10)))) {
            list.add(goodJson(g));
        }
        JsonObject data = new JsonObject();
        data.add("data", list);
        return liveAnswer(data);
    }

    /** A page (ten, newest first) of the user's claimed goods, as goods orders. */
    private String claimsOf(BackendStore.User user, Map<String, String> p) {
        List<ShopStore.Claim> mine = new ArrayList<>();
        for (ShopStore.Claim c : shop.claims) if (c.userId.equals(user.id)) mine.add(0, c);
        JsonArray list = new JsonArray();
        for (ShopStore.Claim c : pageOf(mine, Math.max(1, intOf(p.get("page"), 1)), 10)) {
            JsonArray goods = new JsonArray();
            for (String[] item : c.items) {
                ShopStore.Good g = shop.goods.get(item[0]);
                JsonObject o = new JsonObject();
                o.addProperty("goods_name", g == null ? "" : g.name);
                o.addProperty("goods_img", g == null ? "" : g.thumb);
                o.addProperty("goods_num", item[1]);
                o.addProperty("goods_price", "0");
                o.addProperty("goods_sku", item[2]);
                o.addProperty("goods_attr", item[3]);
                goods.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("orderId", c.id);
            o.addProperty("price", "0");
            o.add("goods", goods);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return liveAnswer(data);
    }

    // ---- VIP: terms, the centre's equities, welfare, history records ----

    /** The user info's membership: the latest "vip" term's dates (in the zone the app reads them in), when the user has one. */
    void addVip(BackendStore.User u, JsonObject info) {
        ShopStore.Vip last = null;
        for (ShopStore.Vip v : shop.vipsOf(u.id, false)) if ("vip".equals(v.sign) && (last == null || v.end > last.end)) last = v;
        if (last == null) return;
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US);
        JsonObject vip = new JsonObject();
        vip.addProperty("startDate", f.format(new java.util.Date(last.start * 1000)));
        vip.addProperty("endDate", f.format(new java.util.Date(last.end * 1000)));
        info.addProperty("vip", vip.toString());
    }

    /** The user's VIP terms (status=effect: only those in effect). */
    private String vipStatus(BackendStore.User user, Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (ShopStore.Vip v : shop.vipsOf(user.id, "effect".equals(p.get("status")))) {
            JsonObject o = new JsonObject();
            o.addProperty("user_id", v.userId);
            o.addProperty("sign", v.sign);
            o.addProperty("vip_name", v.name);
            o.addProperty("group_id", v.sign);
            o.addProperty("start_timestamp", String.valueOf(v.start));
            o.addProperty("end_timestamp", String.valueOf(v.end));
            o.addProperty("date", String.valueOf((v.end - System.currentTimeMillis() / 1000 + 86399) / 86400));
            list.add(o);
        }
        return liveAnswer(list);
    }

    /**
     * A user's paid VIP orders (DrameVexApi.requestVipList, type=vip): the paid orders holding a
     * product that gives a VIP term, newest first, each with its products' parameters (the term's
     * _duration), which the app reads to recover a term still running; none for a signed-out device
     * (no user_id), which holds no user's orders.
     */
    private String vipOrders(Map<String, String> p) {
        String userId = p.getOrDefault("user_id", "");
        boolean vipOnly = "vip".equals(p.get("type"));
        JsonArray list = new JsonArray();
        for (BackendStore.Order o : ordersInOrder(o -> !userId.isEmpty() && userId.equals(o.userId) && o.status == 1
                && (!vipOnly || o.products.stream().anyMatch(pr -> !isEmpty(pr.vipSign))))) {
            list.add(JsonParser.parseString(server.orderJson(o)));
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o.toString();
    }

    /**
     * A user's VIP welfare (DrameVexApi.RequestVipWEAL): the VIP centre's welfare to receive, each
     * received or not by the user; none for a user who holds no VIP term.
     */
    private String welfareOf(Map<String, String> p) throws BackendServer.Answer {
        String userId = p.get("user_id");
        if (isEmpty(userId)) throw new BackendServer.Answer(400, 40005, "缺少用户");
        JsonArray list = new JsonArray();
        if (!shop.vipsOf(userId, true).isEmpty()) {
            for (ShopStore.Equity e : shop.equities) {
                for (ShopStore.EquityItem i : e.items) {
                    if (!"receive".equals(i.status)) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("weal_id", i.wealId);
                    o.addProperty("sign", i.sign);
                    o.addProperty("title", i.title);
                    o.addProperty("received", shop.welfare.contains(userId + ":" + i.wealId) ? 1 : 0);
                    list.add(o);
                }
            }
        }
        return liveAnswer(list);
    }

    /** Whether the app's version is one an operator limits (VipIntroVM.checkVersionClear). */
    private String versionLimit(HttpExchange ex) {
        String version = ex.getRequestHeaders().getFirst("mmc-code-tag");
        JsonObject o = new JsonObject();
        o.addProperty("is_limit", version != null && shop.limitedVersions.contains(version));
        return liveAnswer(o);
    }

    /** The popups of a channel at a moment (BCDataApi.getBCData): the operator's, none at the start; no click interception. */
    private String adModals(Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (JsonObject modal : shop.adModals.getOrDefault(p.getOrDefault("channel", "") + ":" + p.getOrDefault("timing", ""), List.of())) list.add(modal);
        JsonObject data = new JsonObject();
        data.addProperty("isClickIntercept", false);
        data.add("list", list);
        return liveAnswer(data);
    }

    /**
     * The older shell's system messages (SystemMessageFragment): the platform's notices, newest
     * first, twenty a page, each with its action (type, type_param); none has an end date.
     */
    private String noticeMessages(Map<String, String> p) {
        List<ShopStore.Notice> all = new ArrayList<>(shop.notices);
        java.util.Collections.reverse(all);
        int page = Math.max(1, intOf(p.get("page"), 1));
        JsonArray list = new JsonArray();
        for (ShopStore.Notice n : pageOf(all, page, 20)) {
            JsonObject o = new JsonObject();
            o.addProperty("img_url", "");
            o.addProperty("title", n.title);
            o.addProperty("desc", n.desc);
            o.addProperty("send_at", n.createdAt);
            o.addProperty("type", n.action);
            o.addProperty("type_param", n.actionParam);
            o.addProperty("expired_at", 0);
            list.add(o);
        }
        JsonObject pager = new JsonObject();
        pager.addProperty("current", page);
        pager.addProperty("total_page", Math.max(1, (all.size() + 19) / 20));
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.add("pager", pager);
        return o.toString();
    }

    /**
     * The user (user_id, the signed-in user) binds the paid order order_id, theirs or of no user yet: each of its
     * products that gives a VIP term adds the term that the order carries for it (its parameters' _duration, in
     * seconds, as the app sends it with the product), from the end of the user's term of that sign still in effect,
     * else from now; an order already bound adds nothing. Refused for an unpaid order, another's or one without a term.
     */
    private String bindVip(BackendStore.User user, Map<String, String> p) throws BackendServer.Answer {
        BackendStore.Order order = server.store().orders.get(p.getOrDefault("order_id", ""));
        if (order == null) throw new BackendServer.Answer(404, 40403, "订单不存在");
        if (!user.id.equals(p.get("user_id")) || (!isEmpty(order.userId) && !order.userId.equals(user.id))) {
            throw new BackendServer.Answer(403, 40305, "不是该用户的订单");
        }
        if (order.status != 1) throw new BackendServer.Answer(402, 40201, "订单未支付");
        JsonArray list = new JsonArray();
        synchronized (shop) {
            for (ShopStore.Vip v : shop.vips) if (order.orderId.equals(v.orderId)) list.add(v.sign);
            if (list.isEmpty()) {
                for (int i = 0; i < order.products.size(); i++) {
                    BackendStore.Product product = order.products.get(i);
                    long seconds = i < order.parameters.size() ? termOf(order.parameters.get(i)) : 0;
                    if (isEmpty(product.vipSign) || seconds <= 0) continue;
                    long start = System.currentTimeMillis() / 1000;
                    for (ShopStore.Vip held : shop.vipsOf(user.id, true)) if (held.sign.equals(product.vipSign)) start = Math.max(start, held.end);
                    ShopStore.Vip v = shop.grantVip(user.id, product.vipSign, product.name, 0);
                    v.orderId = order.orderId;
                    v.start = start;
                    v.end = start + seconds;
                    list.add(v.sign);
                }
            }
        }
        if (list.isEmpty()) throw new BackendServer.Answer(400, 40009, "不是会员订单");
        order.userId = user.id;
        return vipStatus(user, java.util.Collections.singletonMap("status", "effect"));
    }

    /** The term, in seconds, of a product's parameters as the order keeps them: their _duration, else 0. */
    private static long termOf(String parameters) {
        try {
            JsonElement e = JsonParser.parseString(parameters).getAsJsonObject().get("_duration");
            return e == null || e.isJsonNull() ? 0 : e.getAsLong();
        } catch (RuntimeException notATerm) {
            return 0;
        }
    }

    /** A member (a term in effect) receives a welfare equity of the catalogue, once. */
    private String receiveWelfare(BackendStore.User user, Map<String, String> p) throws BackendServer.Answer {
        if (shop.vipsOf(user.id, true).isEmpty()) throw new BackendServer.Answer(403, 40301, "会员才能领取");
        ShopStore.EquityItem item = null;
        for (ShopStore.Equity e : shop.equities) {
            for (ShopStore.EquityItem i : e.items) if (i.wealId.equals(p.get("weal")) && "receive".equals(i.status)) item = i;
        }
        if (item == null) throw new BackendServer.Answer(404, 40407, "福利不存在");
        if (!shop.welfare.add(user.id + ":" + item.wealId)) throw new BackendServer.Answer(409, 40904, "已领取");
        return liveAnswer(new JsonObject());
    }

    /**
     * The VIP centre's equity groups of a kind, in the order added; a welfare the user received
     * shows as received (mflwdq used, mzlfb check, others unused).
     */
    private String equities(String kind, BackendStore.User user) {
        JsonArray list = new JsonArray();
        for (ShopStore.Equity e : shop.equities) {
            if (!e.kind.equals(kind)) continue;
            JsonArray items = new JsonArray();
            for (ShopStore.EquityItem i : e.items) {
                String status = i.status;
                if ("receive".equals(status) && user != null && shop.welfare.contains(user.id + ":" + i.wealId)) {
                    status = "mflwdq".equals(i.sign) ? "used" : "mzlfb".equals(i.sign) ? "check" : "unused";
                }
                JsonObject o = new JsonObject();
                o.addProperty("weal_id", i.wealId);
                o.addProperty("sign", i.sign);
                o.addProperty("title", i.title);
                o.addProperty("sub_title", i.subTitle);
                o.addProperty("desc", i.desc);
                o.addProperty("jump", i.jump);
                o.addProperty("url", i.url);
                o.addProperty("status", status);
                items.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("menu", e.menu);
            o.addProperty("sub_menu", e.subMenu);
            o.addProperty("desc", e.desc);
            o.add("list", items);
            o.add("resource", new JsonArray());
            list.add(o);
        }
        return liveAnswer(list);
    }

    /** The user's history records, the latest first. */
    private String histories(BackendStore.User user) {
        List<ShopStore.History> mine = new ArrayList<>();
        for (ShopStore.History h : shop.histories) if (user != null && h.userId.equals(user.id)) mine.add(h);
        mine.sort((a, b) -> Long.compare(b.seq, a.seq));
        JsonArray list = new JsonArray();
        for (ShopStore.History h : mine) list.add(JsonParser.parseString(h.content));
        return liveAnswer(list);
    }

    /** Keeps a history record (content: its bean as JSON) under its key for the user. */
    private String saveHistory(BackendStore.User user, Map<String, String> p) throws BackendServer.Answer {
        String key = p.get("key");
        JsonElement content;
        try {
            content = JsonParser.parseString(p.getOrDefault("content", ""));
        } catch (RuntimeException e) {
            content = null;
        }
        if (isEmpty(key) || content == null || !content.isJsonObject()) throw new BackendServer.Answer(400, 40007, "记录格式错误");
        shop.saveHistory(user.id, key, p.get("record_id"), content.toString());
        return ok(new JsonObject());
    }

    // ---- order look-ups ----

    private interface OrderTest {
        boolean test(BackendStore.Order o);
    }

    /** The stored orders that pass, newest first. */
    private List<BackendStore.Order> ordersInOrder(OrderTest test) {
        List<BackendStore.Order> list = new ArrayList<>();
        for (BackendStore.Order o : server.store().orders.values()) if (test.test(o)) list.add(o);
        list.sort((a, b) -> b.createdAt.compareTo(a.createdAt) != 0 ? b.createdAt.compareTo(a.createdAt)
                : Long.compare(Long.parseLong(b.orderId.substring(2)), Long.parseLong(a.orderId.substring(2))));
        return list;
    }

    /** The order's page on this server. */
    private String orderPage(BackendStore.Order order) {
        return server.baseUrl() + "/web/order/" + order.orderId;
    }

    private JsonObject orderData(BackendStore.Order order) {
        JsonObject product = new JsonObject();
        BackendStore.Product first = order.products.isEmpty() ? null : order.products.get(0);
        product.addProperty("id", first == null ? "" : first.id);
        product.addProperty("goods_id", first == null ? "" : first.id);
        product.addProperty("name", order.subject);
        product.addProperty("amount", String.valueOf(order.amount));
        product.addProperty("origin_amount", String.valueOf(order.originalAmount));
        product.addProperty("description", order.description);
        product.addProperty("index_url", "");
        JsonObject o = new JsonObject();
        o.addProperty("order_id", order.orderId);
        o.addProperty("status", order.status == 1 ? "paid" : "created");
        o.addProperty("next", orderPage(order));
        o.addProperty("created_at", order.createdAt);
        o.addProperty("source", order.module);
        o.add("product", product);
        o.add("attributes", new JsonArray());
        return o;
    }

    /** An order by its id. */
    private String orderById(Map<String, String> p) throws BackendServer.Answer {
        BackendStore.Order order = server.store().orders.get(p.getOrDefault("order_id", "").trim());
        // 400, not 404: the app reads the message of a refusal, while a 404 ends in its network error.
        if (order == null) throw new BackendServer.Answer(400, 40403, "订单不存在");
        return liveAnswer(orderData(order));
    }

    private JsonArray ordersPage(List<BackendStore.Order> all, Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (BackendStore.Order o : pageOf(all, Math.max(1, intOf(p.get("page"), 1)), 10)) list.add(orderData(o));
        return list;
    }

    private static boolean inYear(BackendStore.Order o, String year) {
        return isEmpty(year) || o.createdAt.startsWith(year + "-");
    }

    /** A page (ten, newest first) of the orders of the users with the phone in the year; the phone's code must have been checked. */
    private String ordersOfPhone(Map<String, String> p) throws BackendServer.Answer {
        String phone = p.getOrDefault("phone", "");
        if (!shop.checkedPhones.contains(phone)) throw new BackendServer.Answer(403, 40302, "请先验证手机号");
        BackendStore store = server.store();
        return liveAnswer(ordersPage(ordersInOrder(o -> {
            BackendStore.User u = o.userId == null ? null : store.users.get(o.userId);
            return u != null && phone.equals(u.phone) && inYear(o, p.get("year"));
        }), p));
    }

    /** A page (ten, newest first) of the signed-in user's orders in the year. */
    private String ordersOfUser(BackendStore.User user, Map<String, String> p) throws BackendServer.Answer {
        if (!user.id.equals(p.get("user_id"))) throw new BackendServer.Answer(403, 40303, "不能查看他人订单");
        return liveAnswer(ordersPage(ordersInOrder(o -> user.id.equals(o.userId) && inYear(o, p.get("year"))), p));
    }

    /** Sends an SMS code to the phone of an order look-up. */
    private String sendCode(Map<String, String> p) throws BackendServer.Answer {
        String phone = p.get("phone");
        if (phone == null || !phone.matches("\\+?\\d{6,15}")) throw new BackendServer.Answer(400, 40001, "手机号格式不正确");
        server.store().newSmsCode(phone);
        JsonObject o = new JsonObject();
        o.addProperty("code", "200");
        o.addProperty("msg", "验证码已发送");
        return o.toString();
    }

    /** Checks (and uses up) the phone's code: its orders may then be looked up. */
    private String checkCode(Map<String, String> p) throws BackendServer.Answer {
        String phone = p.get("phone");
        if (!server.store().takeSmsCode(phone, p.get("captcha"))) throw new BackendServer.Answer(400, 40002, "验证码错误");
        shop.checkedPhones.add(phone);
        return ok(new JsonObject());
    }

    /** The user's paid orders, as the member's advanced services. */
    private String advancedOrders(BackendStore.User user) {
        JsonArray list = new JsonArray();
        for (BackendStore.Order order : ordersInOrder(o -> user.id.equals(o.userId) && o.status == 1)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", order.orderId);
            o.addProperty("order_id", order.orderId);
            o.addProperty("package_name", order.subject);
            o.addProperty("paid_at", order.paidAt);
            o.addProperty("type", order.module);
            o.addProperty("type_value", order.module);
            list.add(o);
        }
        JsonObject advanced = new JsonObject();
        advanced.addProperty("title", "");
        advanced.addProperty("desc", "");
        advanced.add("list", list);
        JsonObject data = new JsonObject();
        data.add("advanced", advanced);
        return liveAnswer(data);
    }

    /** Binds a record (record_id) to the user's order. */
    private String bindRecord(BackendStore.User user, Map<String, String> p) throws BackendServer.Answer {
        BackendStore.Order order = server.store().orders.get(p.getOrDefault("order_id", ""));
        if (order == null || !user.id.equals(order.userId)) throw new BackendServer.Answer(404, 40403, "订单不存在");
        if (isEmpty(p.get("record_id"))) throw new BackendServer.Answer(400, 40007, "缺少档案");
        order.recordId = p.get("record_id");
        return ok(new JsonObject());
    }

    // ---- invoices (the pay host's /order_oversea/invoice/...) ----

    /**
     * "check": whether a paid order without an invoice may have one; "apply": keeps the invoice
     * (an email is needed) and answers its page. Answers carry their code in the body, as the pay
     * layer reads it.
     */
    String invoice(String api, Map<String, String> p) throws BackendServer.Answer {
        BackendStore.Order order = server.store().orders.get(p.getOrDefault("order_id", ""));
        JsonObject o = new JsonObject();
        boolean open = order != null && order.status == 1 && !shop.invoices.containsKey(order.orderId);
        if (api.equals("check")) {
            o.addProperty("code", open ? 200 : 400);
            return o.toString();
        }
        if (!api.equals("apply")) throw new BackendServer.Answer(404, 404, "no such endpoint: /pay/order_oversea/invoice/" + api);
        if (!open || isEmpty(p.get("email"))) {
            o.addProperty("code", 400);
            o.addProperty("msg", open ? "缺少邮箱" : "订单不能开发票");
            return o.toString();
        }
        shop.invoices.put(order.orderId, new java.util.LinkedHashMap<>(p));
        JsonObject data = new JsonObject();
        data.addProperty("url", server.baseUrl() + "/web/invoice/" + order.orderId);
        o.addProperty("code", 200);
        o.add("data", data);
        return o.toString();
    }

    // ---- the home's utilities, tool settings, the classroom ----

    /** The home's utility tiles: the module catalogue's entries of "home_util", in sort order. */
    private String homeUtils() {
        JsonArray list = new JsonArray();
        for (BackendStore.Resource r : server.store().resourcesOf("home_util", "0")) {
            JsonObject o = new JsonObject();
            o.addProperty("id", r.id);
            o.addProperty("module", r.module);
            o.addProperty("title", r.title);
            o.addProperty("icon", r.icon == null ? "" : r.icon);
            o.addProperty("action", r.action);
            o.addProperty("desc", r.desc == null ? "" : r.desc);
            o.addProperty("sort", String.valueOf(r.sort));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("data", list);
        return ok(o);
    }

    /** A tool's setting of the key, as set: null when none is. */
    private String toolParams(Map<String, String> p) {
        String json = shop.toolParams.get(p.getOrDefault("key", ""));
        return liveAnswer(json == null ? null : JsonParser.parseString(json));
    }

    /** A page (ten) of the classroom's articles of source_id, in the order added. */
    private String classroom(Map<String, String> p) {
        int source = intOf(p.get("source_id"), -1);
        int page = Math.max(1, intOf(p.get("page"), 1));
        List<ShopStore.Article> all = new ArrayList<>();
        for (ShopStore.Article a : shop.articles) if (a.sourceId == source) all.add(a);
        JsonArray items = new JsonArray();
        for (ShopStore.Article a : pageOf(all, page, 10)) {
            JsonObject o = new JsonObject();
            o.addProperty("title", a.title);
            o.addProperty("views", String.valueOf(a.views));
            o.addProperty("img_url", a.img);
            o.addProperty("link", a.link);
            items.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        o.addProperty("has_more", page * 10 < all.size());
        return o.toString();
    }

    // ---- content-block pages (calravio-ad) ----

    /** The page of a type (SuperCeAdAutoCallback): {page}, "" when no page is the type's. */
    private String adPageOfType(Map<String, String> p) {
        String page = "";
        for (ShopStore.AdPage a : shop.adPages.values()) if (a.type != null && a.type.equals(p.get("type"))) page = a.id;
        JsonObject data = new JsonObject();
        data.addProperty("page", page);
        return liveAnswer(data);
    }

    /** A page's blocks (of the flag, when given) in the order added, each with its contents, as AdBlockModel reads them. */
    private JsonArray adBlocks(String pageId, String flag) {
        JsonArray list = new JsonArray();
        ShopStore.AdPage page = pageId == null ? null : shop.adPages.get(pageId);
        if (page == null) return list;
        int sort = 0;
        for (ShopStore.AdBlock b : page.blocks) {
            sort++;
            if (flag != null && !flag.equals(b.flag)) continue;
            JsonObject o = adItem(b.id, b.title, sort);
            o.addProperty("page_id", intOf(page.id, 0));
            o.addProperty("flag", b.flag);
            o.addProperty("padding", 0);
            o.addProperty("border", 0);
            o.addProperty("item_padding", 0);
            o.addProperty("margin", "");
            o.addProperty("layout_type", b.layoutType);
            o.addProperty("width", b.width);
            o.addProperty("height", b.height);
            JsonArray contents = new JsonArray();
            int n = 0;
            for (ShopStore.AdContent c : b.contents) {
                JsonObject co = adItem(c.id, c.title, ++n);
                co.addProperty("section_id", intOf(b.id, 0));
                co.addProperty("img", c.img);
                co.addProperty("width", c.width);
                co.addProperty("height", c.height);
                co.addProperty("login_hidden", 0);
                co.addProperty("content_type", c.contentType);
                co.addProperty("content", c.content);
                contents.add(co);
            }
            o.add("calravioList", contents);
            list.add(o);
        }
        return list;
    }

    /** The fields a block and a content share. */
    private static JsonObject adItem(String id, String title, int sort) {
        JsonObject o = new JsonObject();
        o.addProperty("id", intOf(id, 0));
        o.addProperty("app_id", 0);
        o.addProperty("version", "");
        o.addProperty("title", title);
        o.addProperty("sort", sort);
        o.addProperty("width", 0);
        o.addProperty("height", 0);
        o.addProperty("status", 1);
        o.addProperty("version_tag", "");
        o.addProperty("extend", "");
        o.addProperty("show_title", 1);
        o.addProperty("app_type_channel", "");
        o.addProperty("filter_type", "");
        o.addProperty("filter_channel", "");
        return o;
    }

    // ---- the message centre ----

    /** A page (page, per_page) of the notices, newest first, with their total. */
    private String notices(Map<String, String> p) {
        List<ShopStore.Notice> all = new ArrayList<>(shop.notices);
        java.util.Collections.reverse(all);
        JsonArray list = new JsonArray();
        for (ShopStore.Notice n : pageOf(all, Math.max(1, intOf(p.get("page"), 1)), Math.max(1, intOf(p.get("per_page"), 20)))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", n.id);
            o.addProperty("name", n.name);
            o.addProperty("title", n.title);
            o.addProperty("desc", n.desc);
            o.addProperty("action", n.action);
            o.addProperty("action_param", n.actionParam);
            o.addProperty("created_at", n.createdAt);
            list.add(o);
        }
        JsonObject pager = new JsonObject();
        pager.addProperty("totalCount", String.valueOf(all.size()));
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.add("pager", pager);
        return liveAnswer(data);
    }

    /**
     * The reader (the signed-in user, else the device device_sn) has read every notice to its
     * version (user or anchor) up to the newest: kept, the signed-in user's messages are marked read, and data is true.
     */
    private String readAllNotices(String token, Map<String, String> p) {
        BackendStore.User user = server.store().userOfToken(token);
        String reader = (user != null ? user.id : p.getOrDefault("device_sn", "")) + ":" + p.getOrDefault("version", "");
        shop.noticesRead.put(reader, shop.notices.isEmpty() ? "" : shop.notices.get(shop.notices.size() - 1).id);
        for (ShopStore.UserMessage m : shop.userMessages) if (user != null && m.userId.equals(user.id)) m.status = "1";
        return liveAnswer(new com.google.gson.JsonPrimitive(true));
    }

    /** A page (page, size) of the messages to user_center_id (of cate, unless "all"), newest first, and how many are unread. */
    private String userMessages(Map<String, String> p) {
        String cate = p.getOrDefault("cate", "all");
        List<ShopStore.UserMessage> mine = new ArrayList<>();
        int unread = 0;
        for (ShopStore.UserMessage m : shop.userMessages) {
            if (!m.userId.equals(p.get("user_center_id")) || !("all".equals(cate) || cate.equals(m.cate))) continue;
            mine.add(0, m);
            if ("0".equals(m.status)) unread++;
        }
        JsonArray list = new JsonArray();
        for (ShopStore.UserMessage m : pageOf(mine, Math.max(1, intOf(p.get("page"), 1)), Math.max(1, intOf(p.get("size"), 20)))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", m.id);
            o.addProperty("user_center_id", m.userId);
            o.addProperty("cate", m.cate);
            o.addProperty("title", m.title);
            o.addProperty("content", m.content);
            o.addProperty("action", m.action);
            o.addProperty("status", m.status);
            o.addProperty("created_at", m.createdAt);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("unread", String.valueOf(unread));
        return liveAnswer(data);
    }
}
