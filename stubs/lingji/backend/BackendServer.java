// Replacement for the app's back end (not available here): a small HTTP server on this machine that answers the app's requests from BackendStore.
package lingji.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Listens on loopback at the port of the back end's setting (app.endpoints2.ApiConfig.SERVER) and
 * answers, by path: the host-forward list, online parameters, agreements, sign-in (SMS code,
 * password, register, token refresh, user info) and orders. Requests in the pay/account format are
 * checked as the app signs them (HMAC-SHA1 over date and request line), and a "ciphertext"
 * parameter is read in the app's AES format. Errors answer {"code", "msg"} with an HTTP error
 * status.
 */
public final class BackendServer {

    private static BackendServer running;

    private final HttpServer server;
    private final BackendStore store;
    private final ImRoutes im = new ImRoutes(this);
    private final PowerRoutes power = new PowerRoutes(this);
    private final PrayerRoutes prayer = new PrayerRoutes(this);
    private final ChartRoutes charts = new ChartRoutes(this);
    private final ShopRoutes shop = new ShopRoutes(this);
    private final OldShellRoutes oldShell = new OldShellRoutes(this);
    private final List<Routes> areas = List.of(im, power, prayer, charts, shop, oldShell);

    private BackendServer(int port, BackendStore store) throws IOException {
        this.store = store;
        // One server a process: a Robolectric sandbox of another graphics mode loads these classes again; its back end
        // answers through the server that the first started, kept in the system properties (see answer()).
        HttpServer started = (HttpServer) System.getProperties().get(HttpServer.class.getName());
        if (started != null) {
            server = started;
            return;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        System.getProperties().put(HttpServer.class.getName(), server);
    }

    /** The server answers through this back end, the one of the sandbox that asked for it last. */
    private void answer() {
        if (System.getProperties().get(BackendServer.class.getName()) == this) return;
        if (System.getProperties().containsKey(BackendServer.class.getName())) server.removeContext("/");
        server.createContext("/", this::handle);
        System.getProperties().put(BackendServer.class.getName(), this);
    }

    /** Starts the server at the setting's port, once per process. */
    public static synchronized BackendServer ensureStarted() {
        if (running == null) {
            try {
                running = new BackendServer(URI.create(app.endpoints2.ApiConfig.SERVER).getPort(), new BackendStore());
            } catch (IOException e) {
                throw new IllegalStateException("cannot listen at " + app.endpoints2.ApiConfig.SERVER, e);
            }
        }
        running.answer();
        return running;
    }

    public static synchronized void stopRunning() {
        if (running != null) {
            running.server.stop(0);
            System.getProperties().remove(HttpServer.class.getName());
            System.getProperties().remove(BackendServer.class.getName());
            running = null;
        }
    }

    public static void main(String[] args) throws Exception {
        BackendServer s = ensureStarted();
        System.out.println("back end listening at " + s.baseUrl());
        Thread.currentThread().join();
    }

    public BackendStore store() {
        return store;
    }

    public ImRoutes im() {
        return im;
    }

    public PowerRoutes power() {
        return power;
    }

    public PrayerRoutes prayer() {
        return prayer;
    }

    public ChartRoutes charts() {
        return charts;
    }

    public ShopRoutes shop() {
        return shop;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + port();
    }

    // ---- plumbing ----

    static final class Answer extends Exception {
        final int status;
        final String body;

        Answer(int status, int code, String msg) {
            super(msg);
            this.status = status;
            JsonObject o = new JsonObject();
            o.addProperty("code", code);
            o.addProperty("msg", msg);
            this.body = o.toString();
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String body;
        try {
            body = route(ex);
            if (ImRoutes.SENT.remove(ex)) return; // an area answered with bytes of its own
        } catch (Answer a) {
            status = a.status;
            body = a.body;
        } catch (RuntimeException e) {
            status = 500;
            body = new Answer(500, 500, String.valueOf(e)).body;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String route(HttpExchange ex) throws Answer, IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath();
        Map<String, String> p = params(ex);

        if (path.equals("/api/forward_domain") || path.equals("/backup/api/forward_domain")) return forwardDomains();
        if (path.equals("/general/v2/app/parameter")) return onlineParams(p);
        if (path.equals("/v3/agreement/new")) return agreement(p);
        if (path.equals("/v3/index/data")) return fortuneHome();
        if (path.equals("/app/version/check")) return versionCheck(p);
        if (store.releaseFiles.containsKey(path) && method.equals("GET")) return sendBytes(ex, "application/vnd.android.package-archive", store.releaseFiles.get(path));
        if (path.equals("/platform/algorithm/zhanxing/touzi")) return diceReading(p);
        if (path.equals("/platform/algorithm/zhanxing/mailunzhanbu")) return chakraReport(p);
        if (path.equals("/platform/algorithm/match/blood")) return bloodMatch(p);
        if (path.equals("/platform/algorithm/v2/taluo/daan")) return answerBook();
        if (path.equals("/platform/algorithm/tool/tianfu")) return talent(p);
        if (path.equals("/platform/algorithm/tool/tezhi")) return speciality(p);
        if (path.equals("/platform/algorithm/tool/shengxiao")) return zodiacReading(p);
        if (path.equals("/platform/algorithm/tool/yixingyuan") || path.equals("/platform/algorithm/tool/elrevan")) return toolReading(path, p);
        if (path.equals("/platform/algorithm/fun/birthday")) return birthdayPassword(p);
        if (path.equals("/platform/algorithm/v1/util/birthday/flower")) return birthdayFlower(p);
        if (path.equals("/chat/v3/algorithm/record")) return toolRecord(method, p);
        if (path.equals("/chat/v3/resource/list/version")) return resources(p);
        if (path.equals("/chat/v3/hot/recommend")) return hotRecommend(p);
        if (path.equals("/chat/v3/tool/card")) return toolCards(p);
        if (path.equals("/platform/user/push_info") && method.equals("POST")) return pushInfo(ex, p);
        if (path.equals("/platform/user/sync") && method.equals("POST")) return syncUser(p);
        if (path.equals("/platform/user/change_userid") && method.equals("POST")) return changeUserId(p);
        if (path.equals("/platform/prize/coupons") && method.equals("POST")) return claimCoupon(p);
        if (path.equals("/chat/v3/consult/teacher/dynamic")) return dynamics(ex, p);
        if (path.equals("/h/api.example/v3/server/timestamp")) return "{\"timestamp\":" + System.currentTimeMillis() / 1000 + "}";
        if (path.startsWith(APP_SERVICE)) return appService(ex, method, path.substring(APP_SERVICE.length()), p);
        if (path.equals("/qifu/api/v4/welfare/currency") && method.equals("POST")) return welfareCurrency(p);
        if (path.equals("/chat/v3/user/currency")) return pointRecords(p);
        if (path.startsWith("/v3/score/") && method.equals("PUT")) return creditPoints(path.substring("/v3/score/".length()), p);
        if (path.equals("/xl/api/test/sina")) return funTests(p);
        if (path.equals("/xl/api/test/sina/question")) return funTestStep(p);
        if (path.equals("/platform/order/upload") || path.equals("/platform/order/list")) return oldOrders(p);
        if (path.equals("/platform/order/in_check")) return oldOrdersToSync(p);
        if (path.equals("/platform/order/sync") && method.equals("POST")) return syncOldOrders(p);
        if (path.equals("/lamp/api/v2/lamp/list")) return lampList();
        if (path.equals("/lamp/api/v2/lamp/detail")) return lampDetail(p);
        if (path.equals("/lamp/api/v2/packs")) return lampPacks();
        if (path.equals("/lamp/api/v2/pack/detail")) return lampPackDetail(p);
        if (path.startsWith("/platform/young/password/")) return young(path.substring("/platform/young/password/".length()), p);
        if (path.equals("/platform/young/status")) return youngStatus(p);
        if (path.equals("/platform/live/connect/anchor/cate")) return teacherCategories();
        if (path.equals("/platform/live/consult/follow") && method.equals("POST")) return follow(ex, p);
        if (path.equals("/platform/live/connect/anchor/follow_list")) return followList(ex, p);
        if (path.startsWith("/chat/v3/consult/teacher/dynamic/")) return dynamic(ex, method, path.substring("/chat/v3/consult/teacher/dynamic/".length()), p);
        if (path.equals("/chat/v3/consult/teacher/evaluate/tags")) return evaluationTags(p);
        if (path.equals("/chat/v3/consult/teacher/evaluate/list")) return evaluations(p);
        if (path.startsWith("/h/") && path.endsWith(".svga")) return placeholderAnimation(ex);
        if (path.startsWith("/web/agreement/") && method.equals("GET")) return agreementPage(ex, path, p);
        if (path.startsWith("/web/paypal/") && method.equals("GET")) return paypalCheckout(ex, path.substring("/web/paypal/".length()));
        if (path.startsWith("/pay/")) {
            String api = path.substring("/pay".length());
            // The pay host's algorithm calls that the app sends unsigned (dreams, star-sign readings) are their areas' own.
            String unsigned = api.startsWith("/algorithm/") && ex.getRequestHeaders().getFirst("Authorization") == null ? areaAnswer(ex, method, path, p) : null;
            if (unsigned != null) return unsigned;
            checkSignature(ex, method, api);
            return pay(ex, method, api, p);
        }
        String answer = areaAnswer(ex, method, path, p);
        if (answer != null) return answer;
        throw new Answer(404, 404, "no such endpoint: " + method + " " + path);
    }

    /**
     * An animation of an asset host written in the code (its art can't be had here): a plain
     * placeholder, an SVGA 2.0 movie (deflated) of one empty frame on a 100 x 100 view box at 1 fps.
     */
    private static String placeholderAnimation(HttpExchange ex) throws IOException {
        byte[] movie = {0x0A, 3, '2', '.', '0', 0x12, 14, 0x0D, 0, 0, (byte) 0xC8, 0x42, 0x15, 0, 0, (byte) 0xC8, 0x42, 0x18, 1, 0x20, 1};
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try (java.util.zip.DeflaterOutputStream deflate = new java.util.zip.DeflaterOutputStream(out)) {
            deflate.write(movie);
        }
        return sendBytes(ex, "application/octet-stream", out.toByteArray());
    }

    /** Answers the exchange with bytes of its own (handle leaves an exchange of ImRoutes.SENT alone). */
    static String sendBytes(HttpExchange ex, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        ImRoutes.SENT.add(ex);
        return "";
    }

    /** The answer of the service area whose path it is, else null. */
    private String areaAnswer(HttpExchange ex, String method, String path, Map<String, String> p) throws Answer, IOException {
        for (Routes area : areas) {
            String answer = area.answer(ex, method, path, p);
            if (answer != null) return answer;
        }
        return null;
    }

    /** A service area's endpoints, kept in a file of its own: null for a path that is not its own. */
    interface Routes {
        String answer(HttpExchange ex, String method, String path, Map<String, String> p) throws Answer, IOException;
    }

    /**
     * A module's resource slot (module=...): its groups in sort order, each with its items under
     * "list". The relation form (type=relation) keys each named group by its name.
     */
    /** The lamp hall's lamps to light (liba_md LampRequests.getLampList): the catalogue, each shown. */
    private String lampList() {
        JsonArray lamps = new JsonArray();
        for (BackendStore.Lamp l : store.lampsInOrder()) {
            JsonObject o = new JsonObject();
            o.addProperty("lamp_id", l.id);
            o.addProperty("type", 1);
            o.addProperty("name", l.name);
            o.addProperty("profile", l.profile);
            o.addProperty("desc", l.desc);
            o.addProperty("effect", l.effect);
            o.addProperty("target", l.target);
            o.addProperty("sort", l.sort);
            o.addProperty("is_show", 1);
            JsonArray pays = new JsonArray();
            for (BackendStore.LampPay pay : l.pays) {
                JsonObject po = new JsonObject();
                po.addProperty("pay_id", pay.id);
                po.addProperty("label", pay.label);
                po.addProperty("default_pay", String.valueOf(pay.isDefault));
                po.addProperty("total_price", pay.price);
                po.addProperty("validity", String.valueOf(pay.validityDays));
                pays.add(po);
            }
            o.add("pays", pays);
            lamps.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.add("content", lamps);
        return o.toString();
    }

    /**
     * A lamp's detail (LampRequests.requestLampDetail): every lamp of the catalogue, for the detail's
     * pager; a list id names one lit lamp of the asked lamp, which is still burning ("1") until its end
     * time and can be lit again ("0") after it.
     */
    private String lampDetail(Map<String, String> p) throws Answer {
        String lampId = p.get("lamp_id");
        if (isEmpty(lampId) || !store.lamps.containsKey(lampId)) throw new Answer(404, 404, "no lamp " + lampId);
        BackendStore.LitLamp lit = isEmpty(p.get("list_id")) ? null : store.litLamps.get(p.get("list_id"));
        if (lit != null && !lit.lampId.equals(lampId)) lit = null;
        JsonArray data = new JsonArray();
        for (BackendStore.Lamp l : store.lampsInOrder()) {
            boolean burning = lit != null && l.id.equals(lampId) && lit.endTime > System.currentTimeMillis();
            JsonObject o = new JsonObject();
            o.addProperty("lamp_id", l.id);
            o.addProperty("name", l.name);
            o.addProperty("profile", l.profile);
            o.addProperty("desc", l.desc);
            o.addProperty("effect", l.effect);
            o.addProperty("target", l.target);
            o.addProperty("buy_status", burning ? "1" : "0");
            o.addProperty("is_show_candle", burning ? "1" : "0");
            o.addProperty("offering_fude", lit != null && l.id.equals(lampId) && lit.offeringCredited ? "" : l.offeringFude); // the lit lamp's 供奉 credits it once
            if (lit != null && l.id.equals(lampId)) {
                JsonObject wish = new JsonObject();
                wish.addProperty("list_id", lit.listId);
                wish.addProperty("end_time", String.valueOf(lit.endTime / 1000));
                o.add("wish", wish);
            }
            JsonArray pays = new JsonArray();
            for (BackendStore.LampPay pay : l.pays) {
                JsonObject po = new JsonObject();
                po.addProperty("id", pay.id);
                po.addProperty("lamp_id", l.id);
                po.addProperty("label", pay.label);
                po.addProperty("default_pay", String.valueOf(pay.isDefault));
                po.addProperty("price", pay.price);
                po.addProperty("validity", pay.validityDays);
                po.addProperty("pay_point_id", pay.payPointId);
                po.addProperty("buy_desc", l.name + " " + pay.label);
                po.addProperty("explain", pay.explain);
                po.addProperty("give_fude", pay.giveFude);
                pays.add(po);
            }
            o.add("pays", pays);
            data.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.addProperty("msg", "ok");
        return o.toString();
    }

    /** The lamp packs (LampRequests.getGroupLampList): each pack with its lamps and pay options. */
    private String lampPacks() {
        JsonArray packs = new JsonArray();
        for (BackendStore.LampPack pack : store.lampPacks.values()) {
            JsonObject o = new JsonObject();
            o.addProperty("pack_id", pack.id);
            o.addProperty("name", pack.name);
            o.addProperty("profile", pack.profile);
            o.addProperty("desc", pack.desc);
            JsonArray lampIds = new JsonArray();
            for (String id : pack.lampIds) lampIds.add(id);
            o.add("lamp_ids", lampIds);
            JsonArray pays = new JsonArray();
            for (BackendStore.LampPay pay : pack.pays) {
                JsonObject po = new JsonObject();
                po.addProperty("pay_id", pay.id);
                po.addProperty("label", pay.label);
                po.addProperty("default_pay", String.valueOf(pay.isDefault));
                po.addProperty("total_price", pay.price);
                po.addProperty("validity", String.valueOf(pay.validityDays));
                pays.add(po);
            }
            o.add("pays", pays);
            packs.add(o);
        }
        return packs.toString();
    }

    /** A lamp pack's detail (LampRequests.requestGroupLampDetail); 404 for a pack not in the store. */
    private String lampPackDetail(Map<String, String> p) throws Answer {
        BackendStore.LampPack pack = isEmpty(p.get("pack_id")) ? null : store.lampPacks.get(p.get("pack_id"));
        if (pack == null) throw new Answer(404, 404, "no lamp pack " + p.get("pack_id"));
        JsonObject d = new JsonObject();
        d.addProperty("name", pack.name);
        d.addProperty("profile", pack.profile);
        d.addProperty("desc", pack.desc);
        JsonArray lampIds = new JsonArray();
        for (String id : pack.lampIds) lampIds.add(id);
        d.add("lamp_ids", lampIds);
        JsonArray pays = new JsonArray();
        for (BackendStore.LampPay pay : pack.pays) {
            JsonObject po = new JsonObject();
            po.addProperty("id", pay.id);
            po.addProperty("label", pay.label);
            po.addProperty("default_pay", String.valueOf(pay.isDefault));
            po.addProperty("price", pay.price);
            po.addProperty("validity", pay.validityDays);
            po.addProperty("pay_point_id", pay.payPointId);
            po.addProperty("buy_desc", pack.name + " " + pay.label);
            po.addProperty("explain", pay.explain);
            po.addProperty("give_fude", pay.giveFude);
            pays.add(po);
        }
        d.add("pays", pays);
        JsonObject o = new JsonObject();
        o.add("data", d);
        o.addProperty("msg", "ok");
        return o.toString();
    }

    /**
     * The home's hot recommendation (HomeQFRecommendVM): the first group of the module's resource
     * slot, its banner, top and bottom the items of its child groups of those names; none while the
     * slot is empty.
     */
    private String hotRecommend(Map<String, String> p) {
        JsonObject data = new JsonObject();
        List<BackendStore.Resource> groups = store.resourcesOf(p.getOrDefault("module", "shouye_recommend"), "0");
        if (!groups.isEmpty()) {
            BackendStore.Resource g = groups.get(0);
            JsonObject recommend = resourceJson(g);
            JsonObject parts = new JsonObject();
            for (String part : new String[]{"banner", "top", "bottom"}) parts.add(part, new JsonArray());
            for (BackendStore.Resource child : store.resourcesOf(null, g.id)) {
                if (child.name == null || !parts.has(child.name)) continue;
                for (BackendStore.Resource item : store.resourcesOf(null, child.id)) parts.getAsJsonArray(child.name).add(resourceJson(item));
            }
            recommend.add("list", parts);
            data.add("recommend", recommend);
        }
        return liveAnswer(data);
    }

    /**
     * The record's tool cards (HomeToolCardBean), of the modules asked: the analysis card
     * (fenxi_card) and the ZiWei card (ziwei_card). Their readings are texts the tree doesn't hold,
     * so each card's list is empty.
     */
    private String toolCards(Map<String, String> p) throws Answer {
        if (isEmpty(p.get("birthday"))) throw new Answer(400, 40005, "缺少生日");
        String modules = p.getOrDefault("module", "");
        JsonObject data = new JsonObject();
        if (modules.contains("\"fenxi_card\"")) data.add("fenxiCard", new JsonArray());
        if (modules.contains("\"ziwei_card\"")) {
            JsonObject card = new JsonObject();
            card.add("list", new JsonArray());
            card.add("minGong", new JsonArray());
            data.add("elrevanCard", card);
        }
        return liveAnswer(data);
    }

    // ---- a device's and user's reports to the platform ----

    /**
     * The push report (AccountApi.uploadTokenV2): its push type, device token, SIM flag and device
     * name, kept under the signed-in user, else under the device's token or name.
     */
    private String pushReport(String token, Map<String, String> p) {
        BackendStore.User user = store.userOfToken(token);
        String key = user != null ? "user:" + user.id : "device:" + (isEmpty(p.get("token")) ? p.getOrDefault("device_name", "") : p.get("token"));
        Map<String, String> report = store.pushReports.computeIfAbsent(key, k -> new java.util.concurrent.ConcurrentHashMap<>());
        for (String f : new String[]{"push_type", "token", "is_install_sim", "device_name"}) if (p.containsKey(f)) report.put(f, p.get(f));
        JsonObject o = new JsonObject();
        o.addProperty("user_id", user == null ? "" : user.id);
        for (Map.Entry<String, String> f : report.entrySet()) o.addProperty(f.getKey(), f.getValue());
        return o.toString();
    }

    /** The user's order sync (AccountApi.orderSync): the signed-in user's orders. */
    private String userOrders(BackendStore.User user) {
        JsonArray list = new JsonArray();
        for (BackendStore.Order o : store.orders.values()) {
            if (user.id.equals(o.userId)) list.add(JsonParser.parseString(orderJson(o)));
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o.toString();
    }

    /**
     * The push device (DrameVexApi.pushUserInfoData): the device and channel, kept under the user,
     * or under the device for a signed-out one.
     */
    private String pushInfo(HttpExchange ex, Map<String, String> p) throws Answer {
        BackendStore.User user = isEmpty(p.get("user_id")) ? null : platformUser(p.get("user_id"));
        String device = p.getOrDefault("devicesn", "");
        if (user == null && isEmpty(device)) throw new Answer(400, 40005, "缺少设备");
        Map<String, String> report = store.pushReports.computeIfAbsent(user != null ? "user:" + user.id : "device:" + device,
                k -> new java.util.concurrent.ConcurrentHashMap<>());
        report.put("devicesn", device);
        String channel = ex.getRequestHeaders().getFirst("mmc-channel");
        if (channel != null) report.put("channel", channel);
        if (user != null && !isEmpty(device)) store.linkDevice(device, user.id);
        JsonObject o = new JsonObject();
        o.addProperty("user_id", user == null ? "" : user.id);
        o.addProperty("devicesn", device);
        return liveAnswer(o);
    }

    /**
     * A user synced with the device (DrameVexApi.requsetSyncUser): kept once; a user synced
     * before gets code 300035, which the app takes as done.
     */
    private String syncUser(Map<String, String> p) throws Answer {
        BackendStore.User user = platformUser(p.get("user_id"));
        String device = p.getOrDefault("devicesn", "");
        if (!isEmpty(device)) store.linkDevice(device, user.id);
        if (!store.syncedUsers.add(user.id)) throw new Answer(409, 300035, "用户已同步");
        JsonObject o = new JsonObject();
        o.addProperty("user_id", user.id);
        o.addProperty("devicesn", device);
        return liveAnswer(o);
    }

    /** The device's user id changed to the signed-in user's (DrameVexApi.RequestChangeUserId): the device is linked to the user. */
    private String changeUserId(Map<String, String> p) throws Answer {
        BackendStore.User user = platformUser(p.get("userid"));
        String device = p.getOrDefault("devicesn", "");
        if (isEmpty(device)) throw new Answer(400, 40005, "缺少设备");
        store.linkDevice(device, user.id);
        JsonObject o = new JsonObject();
        o.addProperty("userid", user.id);
        o.addProperty("devicesn", device);
        return liveAnswer(o);
    }

    private BackendStore.User platformUser(String userId) throws Answer {
        if (isEmpty(userId)) throw new Answer(400, 40005, "缺少用户");
        BackendStore.User user = store.users.get(userId);
        if (user == null) throw new Answer(404, 40401, "用户不存在");
        return user;
    }

    // ---- the attribution service (api.appservice.example), signed as the pay host's calls ----

    private static final String APP_SERVICE = "/h/api.appservice.example";

    /**
     * The app's product on the attribution service (TrackingIdManager.requestLtvid), one id for
     * each signing client, given on its first ask; and a signed-out device's visitor id
     * (requestVisitor), one for each product and device.
     */
    private String appService(HttpExchange ex, String method, String api, Map<String, String> p) throws Answer {
        checkSignature(ex, method, api);
        if (method.equals("GET") && api.equals("/order_app/ltv/product")) {
            Matcher m = AUTH.matcher(ex.getRequestHeaders().getFirst("Authorization"));
            String client = m.matches() ? m.group(1) : "";
            JsonObject o = new JsonObject();
            o.addProperty("id", store.ltvProducts.computeIfAbsent(client, k -> store.newId("LTV")));
            return o.toString();
        }
        if (method.equals("POST") && api.equals("/auth/user/visitor/report")) {
            String product = p.get("product_id");
            String device = p.get("unique_id");
            if (isEmpty(product) || !store.ltvProducts.containsValue(product)) throw new Answer(404, 40404, "产品不存在");
            if (isEmpty(device)) throw new Answer(400, 40005, "缺少设备");
            JsonObject o = new JsonObject();
            o.addProperty("user_id", store.visitors.computeIfAbsent(product + ":" + device, k -> store.newId("V")));
            o.addProperty("product_id", product);
            return data(o.toString());
        }
        throw new Answer(404, 404, "no such endpoint: " + method + " " + APP_SERVICE + api);
    }

    private String resources(Map<String, String> p) throws Answer {
        String module = p.get("module");
        if (isEmpty(module)) throw new Answer(400, 40005, "缺少module");
        boolean relation = "relation".equals(p.get("type"));
        JsonArray groups = new JsonArray();
        JsonObject named = new JsonObject();
        for (BackendStore.Resource g : store.resourcesOf(module, "0")) {
            JsonObject o = resourceJson(g);
            JsonArray items = new JsonArray();
            for (BackendStore.Resource item : store.resourcesOf(null, g.id)) items.add(resourceJson(item));
            o.add("list", items);
            groups.add(o);
            if (g.name != null) named.add(g.name, o);
        }
        return liveAnswer(relation ? named : groups);
    }

    private static JsonObject resourceJson(BackendStore.Resource r) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Integer.parseInt(r.id));
        o.addProperty("p_id", Integer.parseInt(r.parentId));
        o.addProperty("module", r.module);
        o.addProperty("title", r.title);
        o.addProperty("action", r.action);
        o.addProperty("icon", r.icon);
        o.addProperty("desc", r.desc);
        o.addProperty("sort", r.sort);
        o.addProperty("status", "1");
        return o;
    }

    /**
     * The old users' gift (MineOldGiftModel): a signed-in user claims the welfare currency once a
     * day; "0" when granted, "40001" when already claimed today.
     */
    private String welfareCurrency(Map<String, String> p) throws Answer {
        String userId = p.get("user_id");
        if (isEmpty(userId)) throw new Answer(400, 40005, "缺少用户");
        if (!store.users.containsKey(userId)) throw new Answer(404, 40401, "用户不存在");
        boolean granted = store.claimWelfare(userId);
        JsonObject o = new JsonObject();
        o.addProperty("code", granted ? "0" : "40001");
        o.addProperty("msg", granted ? "领取成功" : "今日已领取");
        return o.toString();
    }

    /**
     * A user's points ledger (UserScoreRecordBean), newest first, a page (page, per_page) at a time:
     * all, or by action (1 added, 2 taken), each with its amount, title, pay order and the points
     * before (last) and after (current).
     */
    private String pointRecords(Map<String, String> p) throws Answer {
        String userId = p.get("user_id");
        if (isEmpty(userId) || !store.users.containsKey(userId)) throw new Answer(404, 40401, "用户不存在");
        List<PrayerStore.PointRecord> all = new ArrayList<>();
        for (PrayerStore.PointRecord r : prayer.store().pointRecords) {
            if (r.userId.equals(userId) && (isEmpty(p.get("action")) || p.get("action").equals(String.valueOf(r.action)))) all.add(0, r);
        }
        JsonArray list = new JsonArray();
        for (PrayerStore.PointRecord r : pageOf(all, Math.max(1, intOf(p.get("page"), 1)), Math.max(1, intOf(p.get("per_page"), 15)))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", r.id);
            o.addProperty("user_id", r.userId);
            o.addProperty("action", String.valueOf(r.action));
            o.addProperty("amount", String.valueOf(r.amount));
            o.addProperty("last", String.valueOf(r.last));
            o.addProperty("current", String.valueOf(r.current));
            o.addProperty("title", r.title);
            o.addProperty("order_no", r.orderNo);
            o.addProperty("created_at", String.valueOf(r.createdAt));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o.toString();
    }

    /** A paid score top-up credited (UserScoreActivity.checkResult): the user's own paid order, once, adds its amount of points. */
    private String creditPoints(String userId, Map<String, String> p) throws Answer {
        BackendStore.Order order = store.orders.get(p.get("order_id"));
        if (order == null || !userId.equals(order.userId)) throw new Answer(404, 40403, "订单不存在");
        if (order.status != 1) throw new Answer(400, 40014, "订单未支付");
        int amount = intOf(p.get("amount"), 0);
        if (amount <= 0) throw new Answer(400, 40015, "积分数量不正确");
        synchronized (prayer.store()) {
            for (PrayerStore.PointRecord r : prayer.store().pointRecords) {
                if (order.orderId.equals(r.orderNo)) throw new Answer(409, 40904, "订单已充值");
            }
            prayer.store().addPoints(userId, amount, order.subject, order.orderId);
        }
        JsonObject o = new JsonObject();
        o.addProperty("score", prayer.store().coins.getOrDefault(userId, 0));
        return o.toString();
    }

    // ---- the live platform: teacher categories, follows, a teacher's posts ----

    static String liveAnswer(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "200");
        o.addProperty("msg", "ok");
        o.add("data", data);
        return o.toString();
    }

    /** The teacher categories, in their stored order. */
    private String teacherCategories() {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> c : store.teacherCategories.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("id", c.getKey());
            o.addProperty("cate_name", c.getValue());
            list.add(o);
        }
        return liveAnswer(list);
    }

    /** The signed-in user follows the teacher anchor_user_id, or stops following: data is whether the user follows now. */
    private String follow(HttpExchange ex, Map<String, String> p) throws Answer {
        BackendStore.User user = requireUser(ex.getRequestHeaders().getFirst("access-token"));
        String anchor = p.get("anchor_user_id");
        if (isEmpty(anchor) || !store.users.containsKey(anchor)) throw new Answer(404, 40401, "老师不存在");
        return liveAnswer(new com.google.gson.JsonPrimitive(store.toggleFollow(user.id, anchor)));
    }

    /**
     * A page (page from 1, size) of the signed-in teacher's followers, in follow order, only those
     * whose nickname holds content when it is given; total is the count of all that match.
     */
    private String followList(HttpExchange ex, Map<String, String> p) throws Answer {
        BackendStore.User teacher = requireUser(ex.getRequestHeaders().getFirst("access-token"));
        String content = p.get("content");
        List<BackendStore.User> fans = new ArrayList<>();
        for (String id : store.followersOf(teacher.id)) {
            BackendStore.User fan = store.users.get(id);
            if (fan != null && (isEmpty(content) || (fan.nickname != null && fan.nickname.contains(content)))) fans.add(fan);
        }
        int page = Math.max(1, intOf(p.get("page"), 1));
        int size = Math.max(1, intOf(p.get("size"), 20));
        JsonArray list = new JsonArray();
        for (BackendStore.User fan : pageOf(fans, page, size)) {
            JsonObject o = new JsonObject();
            o.addProperty("user_id", fan.id);
            o.addProperty("nickname", fan.nickname);
            o.addProperty("avatar", fan.avatar);
            o.addProperty("gender", String.valueOf(fan.gender));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total", String.valueOf(fans.size()));
        return liveAnswer(data);
    }

    /** The tags given in the evaluations of teacher uid, in tag order, each with how many gave it (num). */
    private String evaluationTags(Map<String, String> p) throws Answer {
        String uid = p.get("uid");
        if (isEmpty(uid)) throw new Answer(400, 40005, "缺少uid");
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> tag : store.evaluationTags.entrySet()) {
            int num = 0;
            for (BackendStore.Evaluation e : store.evaluationsOf(uid)) {
                if (tag.getKey().equals(e.tagId)) num++;
            }
            if (num == 0) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", tag.getKey());
            o.addProperty("tag", tag.getValue());
            o.addProperty("num", String.valueOf(num));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o.toString();
    }

    /** A page (page from 1, 10 a page, newest first) of the evaluations of teacher uid, only those of tag_id when given. */
    private String evaluations(Map<String, String> p) throws Answer {
        String uid = p.get("uid");
        if (isEmpty(uid)) throw new Answer(400, 40005, "缺少uid");
        String tag = p.get("tag_id");
        List<BackendStore.Evaluation> all = new ArrayList<>();
        for (BackendStore.Evaluation e : store.evaluationsOf(uid)) {
            if (isEmpty(tag) || tag.equals(e.tagId)) all.add(0, e);
        }
        int size = 10;
        int page = Math.max(1, intOf(p.get("page"), 1));
        JsonArray list = new JsonArray();
        for (BackendStore.Evaluation e : pageOf(all, page, size)) {
            BackendStore.User author = store.users.get(e.userId);
            JsonObject o = new JsonObject();
            o.addProperty("nickname", author == null ? "" : author.nickname);
            o.addProperty("avatar", author == null ? "" : author.avatar);
            o.addProperty("create_at", e.createdAt);
            o.addProperty("content", e.content);
            o.addProperty("score", String.valueOf(e.score));
            list.add(o);
        }
        JsonObject pager = new JsonObject();
        pager.addProperty("total_page", Math.max(1, (all.size() + size - 1) / size));
        pager.addProperty("total_count", String.valueOf(all.size()));
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.add("pager", pager);
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o.toString();
    }

    /** A master's posts (requestDynamicList: uid), newest first, a page (page, size) at a time, as the trends list reads them. */
    private String dynamics(HttpExchange ex, Map<String, String> p) throws Answer {
        String uid = p.get("uid");
        if (isEmpty(uid)) throw new Answer(400, 40005, "缺少老师");
        BackendStore.User viewer = store.userOfToken(ex.getRequestHeaders().getFirst("access-token"));
        BackendStore.User author = store.users.get(uid);
        List<BackendStore.Dynamic> all = new ArrayList<>();
        for (BackendStore.Dynamic d : store.dynamics.values()) if (uid.equals(d.userId)) all.add(d);
        all.sort((a, b) -> Long.compare(Long.parseLong(b.id), Long.parseLong(a.id)));
        int size = Math.max(1, intOf(p.get("size"), 20));
        JsonArray list = new JsonArray();
        for (BackendStore.Dynamic d : pageOf(all, Math.max(1, intOf(p.get("page"), 1)), size)) {
            JsonObject user = new JsonObject();
            user.addProperty("uid", d.userId);
            user.addProperty("nickname", author == null ? "" : author.nickname);
            user.addProperty("avatar", author == null ? "" : author.avatar);
            JsonObject o = new JsonObject();
            o.addProperty("id", d.id);
            o.addProperty("content", d.content);
            o.addProperty("create_time", String.valueOf(d.createTime));
            o.addProperty("like", String.valueOf(d.likedBy.size()));
            o.addProperty("is_like", viewer != null && d.likedBy.contains(viewer.id));
            o.add("user", user);
            list.add(o);
        }
        JsonObject pager = new JsonObject();
        pager.addProperty("total_page", Math.max(1, (all.size() + size - 1) / size));
        pager.addProperty("total_count", String.valueOf(all.size()));
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.add("pager", pager);
        return liveAnswer(data);
    }

    /**
     * A teacher's post: GET "<id>" answers it, with whether the signed-in user likes it; POST
     * "<id>/like" with like=1 or 0 sets the user's like, and data.like is 1 when the user likes it.
     */
    private String dynamic(HttpExchange ex, String method, String api, Map<String, String> p) throws Answer {
        boolean like = api.endsWith("/like");
        BackendStore.Dynamic d = store.dynamics.get(like ? api.substring(0, api.length() - "/like".length()) : api);
        if (d == null) throw new Answer(404, 40401, "动态不存在");
        BackendStore.User viewer = store.userOfToken(ex.getRequestHeaders().getFirst("access-token"));
        if (like) {
            if (!method.equals("POST")) throw new Answer(405, 405, "POST only");
            if (viewer == null) throw new Answer(401, 40102, "登录已过期，请重新登录");
            if ("1".equals(p.get("like"))) d.likedBy.add(viewer.id);
            else d.likedBy.remove(viewer.id);
            JsonObject data = new JsonObject();
            data.addProperty("like", d.likedBy.contains(viewer.id) ? 1 : 0);
            return liveAnswer(data);
        }
        BackendStore.User author = store.users.get(d.userId);
        JsonObject user = new JsonObject();
        user.addProperty("uid", d.userId);
        user.addProperty("nickname", author == null ? "" : author.nickname);
        user.addProperty("avatar", author == null ? "" : author.avatar);
        JsonObject data = new JsonObject();
        data.addProperty("id", Integer.parseInt(d.id));
        data.addProperty("content", d.content);
        data.addProperty("create_time", d.createTime);
        data.addProperty("like", d.likedBy.size());
        data.addProperty("is_like", viewer != null && d.likedBy.contains(viewer.id));
        data.add("user", user);
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "ok");
        o.add("data", data);
        return o.toString();
    }

    /**
     * Youth mode's password calls: "setting" stores the password and turns the mode on, or with
     * health=close turns it off when the password matches; "check" answers whether it matches;
     * "reset" replaces it when the old one matches. Codes are strings: "200", else "400".
     */
    private static String youngOwner(Map<String, String> p) {
        String user = p.get("user_id");
        return p.getOrDefault("app_id", "") + ":" + (user == null || user.isEmpty() ? p.getOrDefault("device_id", "") : user);
    }

    /** The youth mode's state (YoungPatternManager): "open" with the saved password while one is set, else "close". */
    private String youngStatus(Map<String, String> p) {
        String saved = store.youngPasswords.get(youngOwner(p));
        JsonObject data = new JsonObject();
        data.addProperty("health", saved == null ? "close" : "open");
        data.addProperty("password", saved == null ? "" : saved);
        return liveAnswer(data);
    }

    private String young(String api, Map<String, String> p) throws Answer {
        String owner = youngOwner(p);
        String saved = store.youngPasswords.get(owner);
        JsonObject o = new JsonObject();
        boolean ok;
        switch (api) {
            case "setting":
                String password = p.get("password");
                if ("close".equals(p.get("health"))) {
                    ok = saved != null && saved.equals(password);
                    if (ok) store.youngPasswords.remove(owner);
                } else {
                    ok = password != null && !password.isEmpty();
                    if (ok) store.youngPasswords.put(owner, password);
                }
                break;
            case "check":
                JsonObject data = new JsonObject();
                data.addProperty("verify", saved != null && saved.equals(p.get("password")));
                o.add("data", data);
                ok = true;
                break;
            case "reset":
                String fresh = p.get("new_password");
                ok = saved != null && saved.equals(p.get("old_password")) && fresh != null && !fresh.isEmpty();
                if (ok) store.youngPasswords.put(owner, fresh);
                break;
            default:
                throw new Answer(404, 404, "no such endpoint: /platform/young/password/" + api);
        }
        o.addProperty("code", ok ? "200" : "400");
        o.addProperty("msg", ok ? "ok" : "password does not match");
        return o.toString();
    }

    static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] raw = ex.getRequestBody().readAllBytes();
        ex.setAttribute("body", raw); // a multipart upload's parts are read from it (ImRoutes.filePart)
        String body = new String(raw, StandardCharsets.UTF_8);
        if (type != null && type.startsWith("application/json") && !body.isEmpty()) {
            putJson(body, p);
        } else if (!body.isEmpty() && (type == null || !type.startsWith("multipart/"))) {
            parseForm(body, p);
        }
        String cipher = p.remove("ciphertext");
        if (cipher != null && !cipher.isEmpty()) {
            String plain = decrypt(cipher);
            if (plain != null) putJson(plain, p);
        }
        return p;
    }

    private static void putJson(String json, Map<String, String> p) {
        try {
            JsonElement e = JsonParser.parseString(json);
            if (!e.isJsonObject()) return;
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                JsonElement v = f.getValue();
                p.put(f.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } catch (RuntimeException ignored) {
            // not JSON: no parameters from it
        }
    }

    private static void parseForm(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** The app's parameter cipher: AES/CBC/PKCS5Padding, key and IV "abcdefghijklmnop", Base64. */
    static String decrypt(String cipherText) {
        try {
            byte[] key = "abcdefghijklmnop".getBytes(StandardCharsets.UTF_8);
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
            return new String(c.doFinal(Base64.getMimeDecoder().decode(cipherText)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** The same cipher the other way, for answers the app asks encrypted (encryption=yes). */
    static String encrypt(String plain) {
        try {
            byte[] key = "abcdefghijklmnop".getBytes(StandardCharsets.UTF_8);
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
            return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static final Pattern AUTH = Pattern.compile("hmac username=\"([^\"]*)\",algorithm=\"hmac-sha1\",headers=\"date request-line\",signature=\"([^\"]*)\"");

    /** The app signs "date: <Date>\n<METHOD> <api> HTTP/1.1" with HMAC-SHA1 under its client secret. */
    private void checkSignature(HttpExchange ex, String method, String api) throws Answer {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String date = ex.getRequestHeaders().getFirst("Date");
        Matcher m = auth == null ? null : AUTH.matcher(auth);
        if (m == null || !m.matches() || date == null) throw new Answer(401, 401, "missing signature");
        String secret = store.hmacClients.get(m.group(1));
        if (secret == null) throw new Answer(401, 401, "unknown client " + m.group(1));
        String expected;
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            String text = "date: " + date + "\n" + method + " " + api + " HTTP/1.1";
            expected = Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new Answer(500, 500, "signing failed");
        }
        if (!expected.equals(m.group(2).trim())) throw new Answer(401, 401, "bad signature");
    }

    // ---- start: hosts, parameters, agreement ----

    private String forwardDomains() {
        JsonArray list = new JsonArray();
        Map<String, JsonArray> byTarget = new LinkedHashMap<>();
        for (Map.Entry<String, String> f : store.forwards.entrySet()) {
            byTarget.computeIfAbsent(baseUrl() + f.getValue(), k -> new JsonArray()).add(f.getKey());
        }
        for (Map.Entry<String, JsonArray> t : byTarget.entrySet()) {
            JsonObject rule = new JsonObject();
            rule.add("forward_domains", t.getValue());
            rule.addProperty("target_domain", t.getKey());
            list.add(rule);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return liveAnswer(data);
    }

    private String onlineParams(Map<String, String> p) throws Answer {
        Map<String, String> params = store.onlineParams.get(p.get("appid"));
        if (params == null) throw new Answer(404, 404, "unknown appid " + p.get("appid"));
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : params.entrySet()) {
            String v = e.getValue();
            o.addProperty(e.getKey(), v.startsWith("/") ? baseUrl() + v : v);
        }
        return o.toString();
    }

    private String agreement(Map<String, String> p) throws Answer {
        if (!store.onlineParams.containsKey(p.get("mmc_appid"))) throw new Answer(404, 404, "unknown appid " + p.get("mmc_appid"));
        String app = p.containsKey("app_name") ? p.get("app_name") : "";
        String company = p.containsKey("company") ? p.get("company") : "";
        JsonObject content = new JsonObject();
        for (Map.Entry<String, String[]> a : store.agreements.entrySet()) {
            JsonObject part = new JsonObject();
            part.addProperty("title", a.getValue()[0]);
            part.addProperty("url", baseUrl() + a.getValue()[1] + "?channel=" + p.getOrDefault("mmc_channel", ""));
            part.addProperty("content", String.format(a.getValue()[2], app, company));
            content.add(a.getKey(), part);
        }
        JsonObject o = new JsonObject();
        o.add("content", content);
        return o.toString();
    }

    /**
     * An agreement's page (/web/agreement/privacy, which the privacy page loads, or a stored part's path): the stored
     * part's title and text, its template filled with the page's channel_name and company_name; empty where none is stored.
     */
    private String agreementPage(HttpExchange ex, String path, Map<String, String> p) throws IOException {
        String[] part = store.agreements.get(path.substring("/web/agreement/".length()));
        for (String[] a : store.agreements.values()) if (a[1].equals(path)) part = a;
        String title = part == null ? "" : part[0];
        String text = part == null ? "" : String.format(part[2], p.getOrDefault("channel_name", ""), p.getOrDefault("company_name", ""));
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + text + "</p></body></html>";
        return sendBytes(ex, "text/html;charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The 运势 page's bottom config (HomeFortuneBean): the operator's recommended reports, and how many people
     * invited a god, drew a sign, kept a dream's reading (by record) and made a wish.
     */
    private String fortuneHome() {
        JsonArray reports = new JsonArray();
        for (Map<String, String> r : store.reportRecommends) {
            JsonObject o = new JsonObject();
            r.forEach(o::addProperty);
            reports.add(o);
        }
        JsonObject report = new JsonObject();
        report.addProperty("count", "");
        report.addProperty("more", "");
        report.add("recommend_list", reports);
        java.util.Set<String> gods = new java.util.HashSet<>(), signs = new java.util.HashSet<>(), dreams = new java.util.HashSet<>(), wishes = new java.util.HashSet<>();
        for (PrayerStore.UserGod g : prayer.store().userGods.values()) gods.add(g.userId);
        for (ChartStore.DrawnSign s : charts.store().drawnSigns) signs.add(s.owner);
        for (PowerStore.DreamRecord d : power.store().dreamRecords) dreams.add(d.recordId);
        for (PrayerStore.Wish w : prayer.store().wishes.values()) wishes.add(w.userId);
        JsonObject modules = new JsonObject();
        modules.addProperty("god_count", String.valueOf(gods.size()));
        modules.addProperty("sign_count", String.valueOf(signs.size()));
        modules.addProperty("jiemeng_count", String.valueOf(dreams.size()));
        modules.addProperty("wish_count", String.valueOf(wishes.size()));
        JsonObject yunshi = new JsonObject();
        yunshi.add("latest_report_data", report);
        yunshi.add("module_data", modules);
        JsonObject data = new JsonObject();
        data.add("yunshi", yunshi);
        JsonObject o = new JsonObject();
        o.addProperty("code", "0");
        o.addProperty("msg", "");
        o.add("data", data);
        return o.toString();
    }

    /**
     * The newest release of the app, and whether it is newer than the version asked about; with none stored, the version
     * asked about is the newest (isUpdate 0, its other fields empty).
     */
    private String versionCheck(Map<String, String> p) throws Answer {
        String asked = p.getOrDefault("version", "");
        String[] release = store.releases.getOrDefault(p.get("appid"), new String[]{asked, "", "", ""});
        JsonObject o = new JsonObject();
        o.addProperty("isUpdate", compareVersions(asked, release[0]) < 0 ? 1 : 0);
        o.addProperty("isMyself", 1);
        o.addProperty("guideType", 1);
        o.addProperty("appVerion", release[0]);
        o.addProperty("appTitle", release[1]);
        o.addProperty("appContent", release[2]);
        o.addProperty("appUrl", release[3].isEmpty() ? "" : baseUrl() + release[3]);
        o.addProperty("appBundle", "");
        o.addProperty("type", 0);
        o.addProperty("background_url", "");
        o.addProperty("width", 0);
        o.addProperty("height", 0);
        o.addProperty("appPackageHash", "");
        return o.toString();
    }

    /**
     * The astro dice reading: the planet (star), sign (constellation) and house (gong) faces asked for,
     * each the stored reading, else the face's name (PowerRoutes.DICE_FACES) with empty texts.
     */
    private String diceReading(Map<String, String> p) throws Answer {
        JsonObject o = new JsonObject();
        String[] parts = {"star", "constellation", "gong"};
        int[] kinds = {1, 0, 2}; // planets, signs, houses in PowerRoutes.DICE_FACES
        for (int k = 0; k < parts.length; k++) {
            String part = parts[k];
            String[] names = PowerRoutes.DICE_FACES[kinds[k]][2].split(",");
            int id = intOf(p.get(part), 0);
            if (id < 1 || id > names.length) throw new Answer(404, 404, "unknown dice face " + part + " " + p.get(part));
            String[] face = store.diceFaces.getOrDefault(part + ":" + id, new String[]{names[id - 1], ""});
            JsonObject f = new JsonObject();
            f.addProperty("title", face[0]);
            f.addProperty("desc", face[1]);
            JsonArray lines = new JsonArray();
            for (int i = 2; i < face.length; i++) lines.add(face[i]);
            f.add("content", lines);
            o.add(part, f);
        }
        return o.toString();
    }

    /**
     * The seven-round (chakra) report of a couple (ToolSevenRoundBean): each person's name, gender
     * and solar birthday from the request (birthdays "yyyy-MM-dd HH:mm:ss"), and the report's
     * sections with their readings empty, as the tree holds none.
     */
    private String chakraReport(Map<String, String> p) throws Answer {
        JsonObject person = new JsonObject();
        for (String side : new String[]{"my", "its"}) {
            String birthday = p.getOrDefault(side + "Birthday", "");
            if (!birthday.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}.*")) throw new Answer(400, 40005, "生日格式不正确");
            person.addProperty(side + "Name", p.getOrDefault(side + "Name", ""));
            person.addProperty(side + "Gender", "1".equals(p.get(side + "Gender")) ? "男" : "女");
            person.addProperty(side + "Solar", birthday.substring(0, 16));
        }
        JsonObject o = new JsonObject();
        o.add("personInfo", person);
        o.add("maiLunSuPei", ChartRoutes.object("attraction", "", "communication", "", "love", ""));
        o.add("qianZaiGanQing", ChartRoutes.object("theme", "", "analysis", new JsonArray()));
        o.add("neiXinMiMi", ChartRoutes.object("theme", "", "title", "", "content", new JsonArray()));
        o.add("lianAiShiJi", ChartRoutes.object("theme", "", "title", "", "content", new JsonArray(), "months", new JsonArray()));
        o.add("xingYunShouHu", ChartRoutes.object("theme", "", "analysis", new JsonArray()));
        o.add("maiLunZhiGuang", ChartRoutes.object("title", "", "content", ""));
        return o.toString();
    }

    /**
     * The blood-type match of a couple (ToolMatchBloodDetailVM): the stored reading of the pair
     * "boy:girl" (a, b, ab, o), with each side's type named from the request.
     */
    private String bloodMatch(Map<String, String> p) throws Answer {
        String boy = p.getOrDefault("boy", "");
        String girl = p.getOrDefault("girl", "");
        String[] reading = store.bloodMatches.getOrDefault(boy + ":" + girl, new String[]{"", ""});
        JsonObject o = new JsonObject();
        o.addProperty("nan", boy.toUpperCase() + "型");
        o.addProperty("nv", girl.toUpperCase() + "型");
        o.addProperty("score", reading[0]);
        o.addProperty("describe", reading[1]);
        JsonArray content = new JsonArray();
        for (int i = 2; i + 1 < reading.length; i += 2) {
            JsonObject c = new JsonObject();
            c.addProperty("title", reading[i]);
            c.addProperty("desc", reading[i + 1]);
            content.add(c);
        }
        o.add("content", content);
        return o.toString();
    }

    /**
     * The talent of a birthday (ToolTalentVM, birthday as yyyyMMddHHmm): the element of the year pillar's
     * heavenly stem (the year from 立春) picks the stored reading (empty texts when none is stored), and the
     * five elements, 金木水火土, come with their shares of the eight characters (ChartRoutes.elementShares:
     * percent, and the fraction as count, which the page's arcs draw, in the operator's colour of the element,
     * talentColors, none while unset).
     */
    private String talent(Map<String, String> p) throws Answer {
        ChartRoutes.Chart chart = ChartRoutes.chart(p);
        String element = String.valueOf(ChartRoutes.GAN_XING.charAt(chart.cyclical[0] % 10));
        String[] reading = store.talents.getOrDefault(element, new String[]{"", ""});
        JsonObject o = new JsonObject();
        o.addProperty("title", reading[0]);
        o.addProperty("dec", reading[1]);
        o.addProperty("image", "");
        JsonArray wuxing = new JsonArray();
        for (JsonElement share : ChartRoutes.elementShares(chart)) {
            JsonObject w = new JsonObject();
            w.addProperty("value", share.getAsJsonObject().get("title").getAsString());
            w.addProperty("count", share.getAsJsonObject().get("score").getAsDouble());
            w.addProperty("percent", share.getAsJsonObject().get("percent").getAsString());
            w.addProperty("color", store.talentColors.get(w.get("value").getAsString()));
            wuxing.add(w);
        }
        o.add("wuxing", wuxing);
        return o.toString();
    }

    /**
     * The zodiac reading of a birth (ToolBornVM, ToolBornBean): the birthday is checked against the
     * app's calendar; the readings, lucky things and picture are texts the tree doesn't hold, so all
     * come back empty.
     */
    private String zodiacReading(Map<String, String> p) throws Answer {
        ChartRoutes.chart(p);
        JsonObject data = new JsonObject();
        for (String k : new String[]{"title", "sub_title", "image", "lucky_color", "lucky_flower", "lucky_position"}) data.addProperty(k, "");
        for (String k : new String[]{"general_good", "general_bad", "general_life", "list"}) data.add(k, new JsonArray());
        return liveAnswer(data);
    }

    /**
     * The attraction (yixingyuan, ToolPredestinationVM) and ZiWei (elrevan, ToolElreVanVM) readings of a birthday:
     * their texts and stars are not in the tree, so title, tags and lists come back empty.
     */
    private String toolReading(String path, Map<String, String> p) throws Answer {
        if (isEmpty(p.get("birthday"))) throw new Answer(400, 400, "birthday missing");
        JsonObject data = new JsonObject();
        data.addProperty("title", "");
        data.add("list", new JsonArray());
        if (path.endsWith("/elrevan")) {
            data.add("figure", new JsonArray());
        } else {
            data.addProperty("image", "");
            data.add("tags", new JsonArray());
        }
        return liveAnswer(data);
    }

    /**
     * The character traits of a birthday (ToolSpecialityVM, birthday as yyyyMMddHHmm): the sun sign
     * of its month and day picks the stored traits (none stored: the sign alone).
     */
    private String speciality(Map<String, String> p) throws Answer {
        String birthday = p.getOrDefault("birthday", "");
        if (birthday.length() < 8 || !birthday.substring(0, 8).chars().allMatch(Character::isDigit)) {
            throw new Answer(400, 400, "birthday missing");
        }
        int monthDay = Integer.parseInt(birthday.substring(4, 8));
        // Each sign's first day (MMdd), from Capricorn's part in January on.
        int[] starts = {120, 219, 321, 420, 521, 622, 723, 823, 923, 1024, 1123, 1222};
        String[] signs = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
        int i = 0;
        while (i < starts.length && monthDay >= starts[i]) i++;
        String sign = signs[i];
        String[] traits = store.specialities.getOrDefault(sign, new String[]{""});
        JsonObject o = new JsonObject();
        o.addProperty("title", sign);
        o.addProperty("sub_title", traits[0]);
        o.addProperty("image", "");
        JsonArray list = new JsonArray();
        for (int k = 1; k + 1 < traits.length; k += 2) {
            JsonObject t = new JsonObject();
            t.addProperty("title", traits[k]);
            t.addProperty("dec", traits[k + 1]);
            list.add(t);
        }
        o.add("list", list);
        return o.toString();
    }

    /** The birthday password (ToolBirthdayPasswordVM, date as yyyyMMdd): the stored sections of its month and day (none stored: none). */
    private String birthdayPassword(Map<String, String> p) throws Answer {
        String date = p.getOrDefault("date", "");
        if (date.length() != 8) throw new Answer(400, 400, "date missing");
        String[] sections = store.birthdayPasswords.getOrDefault(date.substring(4), new String[0]);
        String[] keys = {"mingren", "zhenyan", "tianfu", "fenxi", "jiankang", "genghao"};
        JsonObject o = new JsonObject();
        for (int i = 0; i < keys.length && 2 * i + 1 < sections.length; i++) {
            JsonObject section = new JsonObject();
            section.addProperty("title", sections[2 * i]);
            section.addProperty("content", sections[2 * i + 1]);
            o.add(keys[i], section);
        }
        return o.toString();
    }

    /**
     * The birthday flower (ToolBirthdayFlowerVM, birthday as yyyyMMddHHmmss): the stored flower and
     * stone of its month and day; with encryption=yes the answer comes as {"data": ciphertext}.
     */
    private String birthdayFlower(Map<String, String> p) throws Answer {
        String birthday = p.getOrDefault("birthday", "");
        if (birthday.length() < 8) throw new Answer(400, 400, "birthday missing");
        String[] flower = store.birthdayFlowers.getOrDefault(birthday.substring(4, 8), new String[]{"", "", "", "", "", ""});
        String[] keys = {"title", "dec", "flower_word", "flower_dec", "stone", "stone_dec"};
        JsonObject o = new JsonObject();
        for (int i = 0; i < keys.length; i++) o.addProperty(keys[i], flower[i]);
        if (!"yes".equals(p.get("encryption"))) return o.toString();
        JsonObject wrapped = new JsonObject();
        wrapped.addProperty("data", encrypt(o.toString()));
        return wrapped.toString();
    }

    /** The book of answers (ToolAnswerBookVM): one of the book's answers, drawn at random; empty texts while the book is empty. */
    private String answerBook() {
        List<String[]> book = new ArrayList<>(store.answerBook);
        String[] answer = book.isEmpty() ? new String[]{"", ""} : book.get(java.util.concurrent.ThreadLocalRandom.current().nextInt(book.size()));
        JsonObject o = new JsonObject();
        o.addProperty("answerZh", answer[0]);
        o.addProperty("answerEn", answer[1]);
        return o.toString();
    }

    /**
     * A tool's saved answers (/v3/algorithm/record): POST keeps "params" under the user, algorithm
     * and record id; GET answers them back as "data" (null when none was saved).
     */
    private String toolRecord(String method, Map<String, String> p) throws Answer {
        String key = p.getOrDefault("user_center_id", "") + ":" + p.get("algorithm") + ":" + p.getOrDefault("record_id", "0");
        if (isEmpty(p.get("algorithm"))) throw new Answer(400, 400, "algorithm missing");
        JsonObject o = new JsonObject();
        if (method.equals("POST")) {
            if (isEmpty(p.get("params"))) throw new Answer(400, 400, "params missing");
            store.toolRecords.put(key, p.get("params"));
        } else {
            String saved = store.toolRecords.get(key);
            o.add("data", saved == null ? null : JsonParser.parseString(saved));
        }
        o.addProperty("code", "200");
        o.addProperty("msg", "ok");
        return o.toString();
    }

    /** The fun-read tests, a page at a time. */
    private String funTests(Map<String, String> p) {
        int page = Math.max(1, Integer.parseInt(p.getOrDefault("page", "1")));
        int perPage = Math.max(1, Integer.parseInt(p.getOrDefault("per_page", "20")));
        List<BackendStore.FunTest> all = new ArrayList<>(store.funTests.values());
        JsonArray list = new JsonArray();
        for (BackendStore.FunTest t : pageOf(all, page, perPage)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", t.id);
            o.addProperty("title", t.title);
            o.addProperty("pic", "");
            o.addProperty("question_num", String.valueOf(t.questions.size()));
            o.addProperty("answer_num", String.valueOf(t.answered));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("current_page", String.valueOf(page));
        o.addProperty("per_page", String.valueOf(perPage));
        o.add("data", list);
        return o.toString();
    }

    /**
     * One step of a fun-read test: the answer to question question_no (none on the first step)
     * adds its score to the score sent; the next question follows, and after the last one the
     * result whose lowest score the total reaches.
     */
    private String funTestStep(Map<String, String> p) throws Answer {
        BackendStore.FunTest t = store.funTests.get(p.getOrDefault("test_id", ""));
        if (t == null) throw new Answer(404, 404, "no such test: " + p.get("test_id"));
        int no = Integer.parseInt(p.getOrDefault("question_no", "0"));
        int score = Integer.parseInt(p.getOrDefault("score", "0"));
        if (no > 0) {
            String[] question = t.questions.get(no - 1);
            int answer = Integer.parseInt(p.getOrDefault("answer_no", "0"));
            if (answer < 1 || answer >= question.length) throw new Answer(400, 400, "no answer " + answer + " to question " + no);
            score += Integer.parseInt(question[answer].substring(question[answer].lastIndexOf('=') + 1));
        }
        JsonObject o = new JsonObject();
        o.addProperty("question_num", t.questions.size());
        o.addProperty("current_score", score);
        JsonArray answers = new JsonArray();
        if (no < t.questions.size()) {
            String[] question = t.questions.get(no);
            o.addProperty("type", "question");
            o.addProperty("current_num", no + 1);
            o.addProperty("question_title", question[0]);
            for (int i = 1; i < question.length; i++) {
                JsonObject a = new JsonObject();
                a.addProperty("answer_no", i);
                a.addProperty("value", question[i].substring(0, question[i].lastIndexOf('=')));
                answers.add(a);
            }
        } else {
            o.addProperty("type", "result");
            o.addProperty("current_num", no);
            String[] result = null;
            for (String[] r : t.results) {
                if (score >= Integer.parseInt(r[0])) result = r;
            }
            if (result == null) throw new Answer(500, 500, "no result for score " + score);
            JsonObject r = new JsonObject();
            JsonArray title = new JsonArray();
            title.add(result[1]);
            JsonArray content = new JsonArray();
            for (int i = 2; i < result.length; i++) content.add(result[i]);
            r.add("title", title);
            r.add("content", content);
            o.add("result", r);
            synchronized (t) {
                t.answered++;
            }
        }
        o.add("answers", answers);
        return o.toString();
    }

    /** Compares dotted versions number by number ("9.10" is newer than "9.9"); a missing part counts as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int u = i < x.length ? parseIntOrZero(x[i]) : 0;
            int v = i < y.length ? parseIntOrZero(y[i]) : 0;
            if (u != v) return Integer.compare(u, v);
        }
        return 0;
    }

    private static int parseIntOrZero(String s) {
        try {
            return Integer.parseInt(s.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- account and orders (pay host) ----

    private String pay(HttpExchange ex, String method, String api, Map<String, String> p) throws Answer, IOException {
        String token = ex.getRequestHeaders().getFirst("access_token");
        switch (method + " " + api) {
            case "POST /auth/sms":
                return sendSms(p);
            case "POST /auth/user/quick":
                return data(quickLogin(p));
            case "POST /auth/user/password":
                return data(passwordLogin(p));
            case "POST /auth/user":
                return data(register(p));
            case "POST /auth/token":
                return data(refreshToken(p));
            case "GET /auth/user/info":
                return data(userJson(requireUser(token)));
            case "PUT /auth/user/info":
                return data(updateUser(requireUser(token), p));
            case "POST /auth/user/password/reset":
                return data(resetPassword(requireUser(token), p));
            case "POST /auth/email":
                return data(sendEmailCode(p));
            case "POST /auth/user/email":
                return data(bindEmail(requireUser(token), p));
            case "POST /auth/user/phone":
                return data(bindPhone(requireUser(token), p));
            case "GET /auth/user/account/state":
                return data(accountState(p));
            case "POST /auth/user/password/forget":
                return data(forgetPassword(p));
            case "POST /auth/push/collect/v2":
                return data(pushReport(token, p));
            case "POST /auth/order":
                return data(userOrders(requireUser(token)));
            case "POST /order_app/orders":
                return createOrder(p);
            case "GET /order_app/orders":
                return listOrders(p);
            case "GET /order_app/coupons":
                return coupons(p);
            case "GET /order_app/goods":
                return goods();
            case "GET /order_app/apppages":
                return appPages(p);
            case "GET /order_app/pay/charge":
                return charge(p);
            case "GET /order_app/pay/charge/result":
                return chargeResult(p);
            case "POST /order_app/iap/charge":
                return iapCharge(p);
            case "POST /order_app/installations":
                return "{\"id\":\"" + store.newInstallation() + "\"}";
            case "GET /order_app/unbind/records/count":
                return "{\"count\":" + unboundOrders(p.get("installation_id")).size() + "}";
            case "POST /order_app/bind/account":
                return bindAccount(p);
            case "POST /order_app/records":
                return addRecord(p);
            case "GET /order_app/records":
                return records(p);
            case "GET /algorithm/v2/bazi/base/all":
                return baziBase(p);
            default:
                if (method.equals("GET") && api.matches("/order_app/apps/[^/]+/channels")) {
                    return channels();
                }
                if (method.equals("DELETE") && api.startsWith("/order_app/records/")) {
                    return deleteRecord(api.substring("/order_app/records/".length()), p);
                }
                if (method.equals("GET") && api.startsWith("/order_app/orders/")) {
                    return orderJson(findOrder(api.substring("/order_app/orders/".length()), p));
                }
                if (method.equals("GET") && api.startsWith("/order_app/products/")) {
                    return payPoint(api.substring("/order_app/products/".length()), p);
                }
                String area = areaAnswer(ex, method, "/pay" + api, p);
                if (area != null) return area;
                if (api.startsWith("/order_oversea/invoice/")) return shop.invoice(api.substring("/order_oversea/invoice/".length()), p);
                String chart = charts.pay(ex, method, api, p);
                if (chart != null) return chart;
                throw new Answer(404, 404, "no such endpoint: " + method + " /pay" + api);
        }
    }

    /** An SMS code sent to the phone; a phone not a number is refused as a 404, which the request layer (as OkGo) hands to onError. */
    private String sendSms(Map<String, String> p) throws Answer {
        String phone = p.get("phone");
        if (phone == null || !phone.matches("\\+?\\d{6,15}")) throw new Answer(404, 40001, "手机号格式不正确");
        store.newSmsCode(phone);
        JsonObject o = new JsonObject();
        o.addProperty("task_id", Integer.toHexString(phone.hashCode()) + Long.toHexString(System.nanoTime()));
        o.addProperty("phone", phone);
        o.addProperty("msg", "验证码已发送");
        return o.toString();
    }

    private String quickLogin(Map<String, String> p) throws Answer {
        String phone = p.get("phone");
        if (!store.takeSmsCode(phone, p.get("code"))) throw new Answer(400, 40002, "验证码错误");
        BackendStore.User user = store.findUser(phone);
        if (user == null) {
            user = store.newUser();
            user.phone = phone;
            // A phone registration comes this way too, with the new account's password.
            user.password = p.get("password");
        }
        return tokenJson(store.issueToken(user));
    }

    private String passwordLogin(Map<String, String> p) throws Answer {
        BackendStore.User user = store.findUser(p.get("account"));
        if (user == null || user.password == null || !user.password.equals(p.get("password"))) {
            throw new Answer(401, 40101, "账号或密码错误");
        }
        return tokenJson(store.issueToken(user));
    }

    private String register(Map<String, String> p) throws Answer {
        String account = p.get("account");
        String password = p.get("password");
        if (account == null || account.isEmpty()) throw new Answer(400, 40003, "请输入账号");
        if (password == null || password.length() < 6) throw new Answer(400, 40004, "密码至少 6 位");
        if (store.findUser(account) != null) throw new Answer(409, 40901, "账号已注册");
        if (!store.takeSmsCode(account, p.get("code"))) throw new Answer(400, 40002, "验证码错误");
        BackendStore.User user = store.newUser();
        user.account = account;
        if (account.contains("@")) user.email = account;
        else user.phone = account;
        user.password = password;
        return tokenJson(store.issueToken(user));
    }

    private String refreshToken(Map<String, String> p) throws Answer {
        BackendStore.Token t = store.refresh(p.get("refresh_token"));
        if (t == null) throw new Answer(401, 40102, "登录已过期，请重新登录");
        return tokenJson(t);
    }

    BackendStore.User requireUser(String token) throws Answer {
        BackendStore.User user = store.userOfToken(token);
        if (user == null) throw new Answer(401, 40102, "登录已过期，请重新登录");
        return user;
    }

    /** A code sent to an e-mail address (kept beside the SMS codes, under the address). */
    private String sendEmailCode(Map<String, String> p) throws Answer {
        String email = p.get("email");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+")) throw new Answer(400, 40006, "邮箱格式不正确");
        store.newSmsCode(email);
        JsonObject o = new JsonObject();
        o.addProperty("email", email);
        return o.toString();
    }

    /** A signed-in user's e-mail bound, confirmed by the code sent to it. */
    private String bindEmail(BackendStore.User user, Map<String, String> p) throws Answer {
        String email = p.get("email");
        BackendStore.User holder = store.findUser(email);
        if (holder != null && holder != user) throw new Answer(409, 40903, "该邮箱已绑定其他账号");
        if (!store.takeSmsCode(email, p.get("code"))) throw new Answer(400, 40002, "验证码错误");
        user.email = email;
        return userJson(user);
    }

    /** A signed-in user's phone bound or changed, confirmed by the code sent to the new number. */
    private String bindPhone(BackendStore.User user, Map<String, String> p) throws Answer {
        String phone = p.get("phone");
        BackendStore.User holder = store.findUser(phone);
        if (holder != null && holder != user) throw new Answer(409, 40902, "该手机号已绑定其他账号");
        if (!store.takeSmsCode(phone, p.get("code"))) throw new Answer(400, 40002, "验证码错误");
        user.phone = phone;
        return userJson(user);
    }

    /** Whether an account (phone, email or name) is registered: an error answer when it is not. */
    private String accountState(Map<String, String> p) throws Answer {
        BackendStore.User user = store.findUser(p.get("account"));
        if (user == null) throw new Answer(404, 40401, "账号不存在");
        return userJson(user);
    }

    /** A forgotten password replaced, confirmed by the code last sent to the account. */
    private String forgetPassword(Map<String, String> p) throws Answer {
        String account = p.get("account");
        BackendStore.User user = store.findUser(account);
        if (user == null) throw new Answer(404, 40401, "账号不存在");
        String password = p.get("password");
        if (password == null || password.length() < 6) throw new Answer(400, 40004, "密码至少 6 位");
        if (!store.takeSmsCode(account, p.get("code"))) throw new Answer(400, 40002, "验证码错误");
        user.password = password;
        return userJson(user);
    }

    /** A signed-in user's new password, confirmed by the SMS code last sent to the user's phone. */
    private String resetPassword(BackendStore.User user, Map<String, String> p) throws Answer {
        String password = p.get("password");
        if (password == null || password.length() < 6) throw new Answer(400, 40004, "密码至少 6 位");
        if (!password.equals(p.get("password_confirmation"))) throw new Answer(400, 40005, "两次密码不一致");
        if (!store.takeSmsCode(user.phone, p.get("code"))) throw new Answer(400, 40002, "验证码错误");
        user.password = password;
        return userJson(user);
    }

    private String updateUser(BackendStore.User user, Map<String, String> p) {
        if (p.containsKey("nickname")) user.nickname = p.get("nickname");
        if (p.containsKey("avatar")) user.avatar = p.get("avatar");
        if (p.containsKey("province")) user.province = p.get("province");
        if (p.containsKey("city")) user.city = p.get("city");
        if (p.containsKey("area")) user.area = p.get("area");
        user.gender = intOf(p.get("gender"), user.gender);
        user.marriage = intOf(p.get("marriage"), user.marriage);
        user.job = intOf(p.get("job"), user.job);
        user.birthday = longOf(p.get("birthday"), user.birthday);
        return userJson(user);
    }

    /** The account host's answers carry their payload in "data", as LoginHelper, LoginManage and NewLoginVM read it. */
    static String data(String json) {
        JsonObject o = new JsonObject();
        o.add("data", JsonParser.parseString(json));
        return o.toString();
    }

    private String tokenJson(BackendStore.Token t) {
        JsonObject o = new JsonObject();
        o.addProperty("access_token", t.accessToken);
        o.addProperty("expire_in", t.expireIn);
        o.addProperty("refresh_token", t.refreshToken);
        o.addProperty("login_time", t.loginTime);
        o.addProperty("old_token_overdue", 0);
        o.add("scope", new JsonArray());
        return o.toString();
    }

    private String userJson(BackendStore.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("user_center_id", u.id);
        o.addProperty("account", u.account == null ? "" : u.account);
        o.addProperty("nickname", u.nickname);
        o.addProperty("avatar", u.avatar);
        o.addProperty("birthday", u.birthday);
        o.addProperty("gender", u.gender);
        o.addProperty("marriage", u.marriage);
        o.addProperty("job", u.job);
        o.addProperty("phone", u.phone == null ? "" : u.phone);
        o.addProperty("email", u.email == null ? "" : u.email);
        o.addProperty("province", u.province);
        o.addProperty("city", u.city);
        o.addProperty("area", u.area);
        o.addProperty("register_time", u.registerTime);
        o.addProperty("password_status", u.password == null ? 0 : 1);
        shop.addVip(u, o);
        o.addProperty("score", prayer.store().coins.getOrDefault(u.id, 0)); // the prayer areas' points
        return o.toString();
    }

    private String createOrder(Map<String, String> p) throws Answer {
        String userId = p.get("user_id");
        String visitorId = p.get("visitor_id");
        // a signed-out user's device may order alone (installation_id); the sync of a device's orders binds them later
        if (isEmpty(userId) && isEmpty(visitorId) && isEmpty(p.get("installation_id"))) throw new Answer(400, 40005, "缺少用户");
        if (!isEmpty(userId) && !store.users.containsKey(userId)) throw new Answer(404, 40401, "用户不存在");
        JsonElement list;
        try {
            list = JsonParser.parseString(p.getOrDefault("products", "[]"));
        } catch (RuntimeException e) {
            throw new Answer(400, 40006, "商品格式错误");
        }
        if (!list.isJsonArray() || list.getAsJsonArray().size() == 0) throw new Answer(400, 40006, "没有商品");
        // a lamp's order (module "mingdeng") has the id form MDPayManager.handlePayResult reads
        BackendStore.Order order = store.newOrder("mingdeng".equals(p.get("module")) ? "LAPP" : "LJ");
        for (JsonElement item : list.getAsJsonArray()) {
            String id = item.isJsonObject() && item.getAsJsonObject().has("id") ? item.getAsJsonObject().get("id").getAsString() : null;
            BackendStore.Product product = id == null ? null : store.products.get(id);
            if (product == null) {
                store.orders.remove(order.orderId);
                throw new Answer(404, 40402, "商品不存在: " + id);
            }
            order.products.add(product);
            // the product's parameters (a term's _duration…), which PayRequest sends as a JSON object's text
            JsonElement parameters = item.getAsJsonObject().get("parameters");
            order.parameters.add(parameters == null || parameters.isJsonNull() ? "" : parameters.isJsonPrimitive() ? parameters.getAsString() : parameters.toString());
            order.originalAmount += product.amount;
        }
        BackendStore.Product priced = priceProduct(p);
        if (priced != null) order.originalAmount = priced.price(p.get("price_type")); // the sale's price product prices the order
        order.userId = userId;
        order.visitorId = visitorId;
        order.installationId = p.get("installation_id");
        order.recordId = p.get("record_id");
        order.module = p.get("module");
        order.subject = p.containsKey("subject") ? p.get("subject") : order.products.get(0).name;
        order.description = p.getOrDefault("description", "");
        order.amount = p.containsKey("custom_amount") ? Float.parseFloat(p.get("custom_amount")) : order.originalAmount;
        try {
            if (!isEmpty(p.get("coupon_id"))) order.amount = withCoupon(order.amount, p.get("coupon_id"), userId);
        } catch (Answer a) {
            store.orders.remove(order.orderId);
            throw a;
        }
        return orderJson(order);
    }

    /**
     * The amount less the user's chosen coupon (its scope's coupon_id), as the pay screen reckons it: a percent
     * coupon ("discount", "sale") takes off at most its saving and leaves at least 0.01, any other takes off its
     * saving. A coupon not the user's, used, expired or above the amount's minimum spend is refused.
     */
    private float withCoupon(float amount, String couponId, String userId) throws Answer {
        BackendStore.Coupon c = store.coupons.get(couponId);
        if (c == null || isEmpty(userId) || !userId.equals(c.userId) || c.used
                || c.expiredAt.compareTo(BackendStore.now()) <= 0 || c.minAmount > amount) {
            throw new Answer(400, 40007, "优惠券不可用");
        }
        if (!"discount".equals(c.type) && !"sale".equals(c.type)) return Math.max(0f, amount - c.save);
        float off = Math.max(amount * c.discount / 100f, amount - c.save);
        return off > 0 ? Math.max(off, 0.01f) : off;
    }

    /** The price list (PayManager's cached prices): each catalogue product's id, name, price, member price and sale price. */
    private String goods() {
        JsonArray list = new JsonArray();
        for (BackendStore.Product product : store.products.values()) {
            JsonObject o = new JsonObject();
            o.addProperty("product_id", product.id);
            o.addProperty("product_info", product.name);
            o.addProperty("original_price", String.format(java.util.Locale.ROOT, "%.2f", product.amount));
            o.addProperty("vip", String.format(java.util.Locale.ROOT, "%.2f", product.price("vip")));
            o.addProperty("sale", String.format(java.util.Locale.ROOT, "%.2f", product.price("sale")));
            list.add(o);
        }
        return list.toString();
    }

    /** The price product that prices a pay point or order (price_product_id with its price_type), where the catalogue holds it. */
    private BackendStore.Product priceProduct(Map<String, String> p) {
        if (isEmpty(p.get("price_product_id")) || isEmpty(p.get("price_type"))) return null;
        return store.products.get(p.get("price_product_id"));
    }

    /** A pay point: the catalogue's products of the "-"-joined ids, their names and their summed price, or the named price product's. */
    private String payPoint(String ids, Map<String, String> p) throws Answer {
        StringBuilder names = new StringBuilder();
        float amount = 0;
        for (String id : ids.split("-")) {
            BackendStore.Product product = store.products.get(id);
            if (product == null) throw new Answer(404, 40402, "商品不存在: " + id);
            names.append(names.length() == 0 ? "" : "+").append(product.name);
            amount += product.amount;
        }
        BackendStore.Product priced = priceProduct(p);
        if (priced != null) amount = priced.price(p.get("price_type"));
        JsonObject o = new JsonObject();
        o.addProperty("id", ids);
        o.addProperty("name", names.toString());
        o.addProperty("amount", amount);
        o.addProperty("origin_amount", amount);
        o.addProperty("currency", "CNY");
        return o.toString();
    }

    private BackendStore.Order findOrder(String orderId, Map<String, String> p) throws Answer {
        BackendStore.Order order = store.orders.get(orderId);
        // an order of a device alone (no user, no visitor) is read by its id
        boolean deviceOrder = order != null && isEmpty(order.userId) && isEmpty(order.visitorId);
        if (order == null || !(owns(order, p) || deviceOrder)) throw new Answer(404, 40403, "订单不存在");
        return order;
    }

    private static boolean owns(BackendStore.Order order, Map<String, String> p) {
        String userId = p.get("user_id");
        if (!isEmpty(userId)) return userId.equals(order.userId);
        String visitorId = p.get("visitor_id");
        return !isEmpty(visitorId) && visitorId.equals(order.visitorId);
    }

    private String listOrders(Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (BackendStore.Order o : store.orders.values()) {
            if (owns(o, p)) list.add(JsonParser.parseString(orderJson(o)));
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o.toString();
    }

    String orderJson(BackendStore.Order order) {
        JsonObject o = new JsonObject();
        o.addProperty("order_id", order.orderId);
        o.addProperty("id", order.orderId); // the order list's rows read it (PayOrderNewData.id)
        // the pay service's code for a paid order is 2 (PayOrderModel.STATUS_PAID); unpaid is 0
        o.addProperty("status", order.status == 1 ? 2 : 0);
        o.addProperty("subject", order.subject);
        o.addProperty("description", order.description);
        o.addProperty("amount", order.amount);
        o.addProperty("original_amount", order.originalAmount);
        o.addProperty("currency", order.currency);
        o.addProperty("created_at", order.createdAt);
        if (order.paidAt != null) o.addProperty("paid_at", order.paidAt);
        JsonArray items = new JsonArray();
        for (int i = 0; i < order.products.size(); i++) {
            BackendStore.Product product = order.products.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("id", product.id);
            item.addProperty("name", product.name);
            item.addProperty("amount", product.amount);
            // the parameters the app sent with the product (PivotModel.params: a term's _duration…)
            JsonObject pivot = new JsonObject();
            pivot.addProperty("params", i < order.parameters.size() ? order.parameters.get(i) : "");
            item.add("pivot", pivot);
            items.add(item);
        }
        JsonObject products = new JsonObject();
        products.add("list", items);
        o.add("products", products);
        JsonObject module = new JsonObject();
        module.addProperty("id", order.module);
        module.addProperty("name", order.module);
        module.addProperty("title", order.subject);
        o.add("module", module);
        JsonObject payUrls = new JsonObject();
        payUrls.addProperty("paypal_app", baseUrl() + "/web/paypal/" + order.orderId);
        o.add("pay_urls", payUrls);
        return o.toString();
    }

    /**
     * The checkout page of an order's PayPal address, standing in for PayPal's (which can't be had):
     * it shows the order's subject and amount and pays nothing, so the order stays unpaid.
     */
    private String paypalCheckout(HttpExchange ex, String orderId) throws Answer, IOException {
        BackendStore.Order order = store.orders.get(orderId);
        if (order == null) throw new Answer(404, 40403, "订单不存在");
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + order.subject + "</title></head><body><h1>"
                + order.subject + "</h1><p>" + order.amount + " " + order.currency + "</p></body></html>";
        return sendBytes(ex, "text/html;charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    // ---- pay: channels, coupons, charge ----

    private String channels() {
        JsonArray list = new JsonArray();
        for (BackendStore.Channel c : store.channels.values()) {
            JsonObject o = new JsonObject();
            o.addProperty("id", c.id);
            o.addProperty("mark", c.mark);
            o.addProperty("name", c.name);
            o.addProperty("description", c.description);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o.toString();
    }

    /** The pay page's linked pictures of a type (PayRequest.reqFeedUrl reads the first's image): the operator's, none at the start. */
    private String appPages(Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (Map<String, String> page : store.appPages.getOrDefault(p.getOrDefault("type", ""), List.of())) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, String> f : page.entrySet()) o.addProperty(f.getKey(), f.getValue());
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o.toString();
    }

    /**
     * A coupon claimed by its action code (DrameVexApi.RequestCoupons): the operator's coupon of
     * the code given to the user, once; a second claim is refused as a 404, which the request layer (as OkGo) hands
     * to onError, where the app tells 您已领过该优惠券.
     */
    private String claimCoupon(Map<String, String> p) throws Answer {
        BackendStore.User user = platformUser(p.get("user_id"));
        BackendStore.CouponCampaign c = store.couponCampaigns.get(p.getOrDefault("action_code", ""));
        if (c == null) throw new Answer(404, 40408, "优惠券不存在");
        if (!store.couponClaims.add(user.id + ":" + p.get("action_code"))) throw new Answer(404, 40905, "您已领过该优惠券");
        return couponJson(store.giveCoupon(user.id, c.name, c.type, c.save, c.discount, c.minAmount, c.days)).toString();
    }

    private static JsonObject couponJson(BackendStore.Coupon c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("code", c.code);
        o.addProperty("name", c.name);
        o.addProperty("type", c.type);
        o.addProperty("save", c.save);
        o.addProperty("discount", c.discount);
        o.addProperty("max_save", c.save); // the most the coupon takes off: its own saving
        o.addProperty("expired_at", c.expiredAt);
        JsonObject scope = new JsonObject();
        scope.addProperty("coupon_id", c.id);
        scope.addProperty("amount", c.minAmount);
        o.add("scope", scope);
        return o;
    }

    /** The user's unused, unexpired coupons, earliest expiry first. */
    private String coupons(Map<String, String> p) throws Answer {
        String userId = p.get("user_id");
        if (isEmpty(userId)) throw new Answer(400, 40005, "缺少用户");
        String now = BackendStore.now();
        java.util.List<BackendStore.Coupon> mine = new java.util.ArrayList<>();
        for (BackendStore.Coupon c : store.coupons.values()) {
            if (userId.equals(c.userId) && !c.used && c.expiredAt.compareTo(now) > 0) mine.add(c);
        }
        mine.sort((a, b) -> a.expiredAt.compareTo(b.expiredAt));
        JsonArray list = new JsonArray();
        for (BackendStore.Coupon c : mine) list.add(couponJson(c));
        return list.toString();
    }

    /** What the channel's SDK needs to start paying the order; the order stays unpaid. */
    private String charge(Map<String, String> p) throws Answer {
        BackendStore.Order order = unpaidOrder(p);
        BackendStore.Channel channel = store.channels.get(p.get("channel_id"));
        JsonObject o = new JsonObject();
        o.addProperty("order_id", order.orderId);
        o.addProperty("channel", channel.mark);
        o.addProperty("amount", order.amount);
        o.addProperty("currency", order.currency);
        o.addProperty("subject", order.subject);
        if ("alipay_app".equals(channel.mark)) {
            // Alipay's order string of the order, as PayManager2.alipay reads it ("parameters" → "string");
            // it is unsigned (the back end holds no Alipay key), so Alipay refuses it and the order stays unpaid
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", order.orderId);
            biz.addProperty("total_amount", String.format(java.util.Locale.ROOT, "%.2f", order.amount));
            biz.addProperty("subject", order.subject);
            biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
            JsonObject parameters = new JsonObject();
            parameters.addProperty("string", "biz_content=" + java.net.URLEncoder.encode(biz.toString(), java.nio.charset.StandardCharsets.UTF_8)
                    + "&charset=utf-8&method=alipay.trade.app.pay&timestamp=" + java.net.URLEncoder.encode(BackendStore.now(), java.nio.charset.StandardCharsets.UTF_8) + "&version=1.0");
            o.addProperty("parameters", parameters.toString());
        }
        return o.toString();
    }

    /** The order a charge is asked for, with the channel it names; neither may be missing, nor the order paid. */
    private BackendStore.Order unpaidOrder(Map<String, String> p) throws Answer {
        BackendStore.Order order = store.orders.get(p.get("order_id"));
        if (order == null) throw new Answer(404, 40403, "订单不存在");
        if (store.channels.get(p.get("channel_id")) == null) throw new Answer(404, 40404, "支付方式不存在");
        if (order.status == 1) throw new Answer(409, 40902, "订单已支付");
        return order;
    }

    /** A store charge (Google Play) for the order: the payment id that the purchase carries and its product's store id; the order stays unpaid. */
    private String iapCharge(Map<String, String> p) throws Answer {
        BackendStore.Order order = unpaidOrder(p);
        JsonObject o = new JsonObject();
        o.addProperty("order_id", order.orderId);
        o.addProperty("payment_id", "P" + order.orderId);
        o.addProperty("iap_product", order.products.isEmpty() ? "" : order.products.get(0).iapProduct);
        return o.toString();
    }

    /** Page page (from 1) of all, size items a page; empty past the last page. */
    static <T> List<T> pageOf(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size);
        return all.subList(from, Math.min(all.size(), page * size));
    }

    /**
     * The older pay system's orders of a device and of the user (`userid`, as the order list sends it), of the status
     * asked, ten a page, in its format ("content": the page and its "lists"; a row's time in seconds, as
     * OrderAdapter reads it).
     */
    private String oldOrders(Map<String, String> p) {
        String userId = p.getOrDefault("userid", "");
        List<BackendStore.Order> all = new ArrayList<>();
        for (Map.Entry<String, List<BackendStore.Order>> device : store.oldOrders.entrySet()) {
            for (BackendStore.Order order : device.getValue()) {
                boolean mine = device.getKey().equals(p.getOrDefault("devicesn", "")) || !userId.isEmpty() && userId.equals(order.userId);
                if (mine && (!p.containsKey("status") || p.get("status").equals(String.valueOf(order.status)))) all.add(order);
            }
        }
        int page = Math.max(1, Integer.parseInt(p.getOrDefault("page", "1")));
        JsonArray lists = new JsonArray();
        for (BackendStore.Order order : pageOf(all, page, 10)) {
            JsonObject o = new JsonObject();
            o.addProperty("ordersn", order.orderId);
            o.addProperty("productname", order.subject);
            o.addProperty("productcontent", order.subject);
            o.addProperty("ordertime", String.valueOf(java.time.LocalDateTime.parse(order.createdAt.replace(' ', 'T'))
                    .atZone(java.time.ZoneId.of("Asia/Shanghai")).toEpochSecond()));
            o.addProperty("price", String.valueOf(order.amount));
            o.addProperty("status", String.valueOf(order.status));
            o.addProperty("importtype", order.module);
            lists.add(o);
        }
        JsonObject content = new JsonObject();
        content.addProperty("current_page", page);
        content.addProperty("total_page", Math.max(1, (all.size() + 9) / 10));
        content.add("lists", lists);
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.add("content", content);
        return o.toString();
    }

    /** The count, as a string, of the device's (imsi) older orders that no user holds yet (OrderSyncManager's order check). */
    private String oldOrdersToSync(Map<String, String> p) {
        JsonObject content = new JsonObject();
        content.addProperty("count", String.valueOf(unheldOldOrders(p.getOrDefault("imsi", "")).size()));
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.add("content", content);
        return o.toString();
    }

    /**
     * The device's (app_code) older orders that no user holds yet, given to the signed-in user (imsi: OrderSyncManager
     * sends the user id there); "success" in the content, as the app reads it.
     */
    private String syncOldOrders(Map<String, String> p) throws Answer {
        BackendStore.User user = platformUser(p.get("imsi"));
        synchronized (store) {
            for (BackendStore.Order order : unheldOldOrders(p.getOrDefault("app_code", ""))) order.userId = user.id;
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("content", "success");
        return o.toString();
    }

    private List<BackendStore.Order> unheldOldOrders(String device) {
        List<BackendStore.Order> of = new ArrayList<>();
        for (BackendStore.Order order : store.oldOrders.getOrDefault(device, List.of())) if (isEmpty(order.userId)) of.add(order);
        return of;
    }

    /** Saves a record for the user, else the device: its id. */
    private String addRecord(Map<String, String> p) throws Answer {
        if (isEmpty(p.get("user_id")) && isEmpty(p.get("device_sn"))) throw new Answer(400, 40005, "缺少用户");
        JsonElement attributes;
        try {
            attributes = JsonParser.parseString(p.getOrDefault("attributes", "{}"));
        } catch (RuntimeException e) {
            throw new Answer(400, 40007, "记录格式错误");
        }
        if (!attributes.isJsonObject()) throw new Answer(400, 40007, "记录格式错误");
        BackendStore.Record r;
        synchronized (store) {
            r = store.newRecord();
            r.userId = p.get("user_id");
            r.deviceSn = p.get("device_sn");
            r.entityName = p.get("entity_name");
            r.attributes = attributes.toString();
        }
        return "{\"id\":\"" + r.id + "\"}";
    }

    private static boolean holds(BackendStore.Record r, Map<String, String> p) {
        String userId = p.get("user_id");
        if (!isEmpty(userId)) return userId.equals(r.userId);
        return !isEmpty(p.get("device_sn")) && p.get("device_sn").equals(r.deviceSn) && isEmpty(r.userId);
    }

    /**
     * The BaZi chart's base (ImageChartModel, MajorChartModel) for the birthday ("yyyy-MM-dd HH")
     * and gender asked for, worked out with the app's own calendar (oms.mmc.numerology.Lunar's cyclical
     * year from 立春 and month from its 节, bazi.DaYunCalculator): the four pillars (乾造) and their five elements, "stem#branch" a pillar,
     * and the ten-year luck pillars with their first years and their ten years (ChartRoutes.yearsOfLuck).
     * The rows and parts that the app's code also works out come from ChartRoutes.baseRows; the rest
     * and the readings stay empty.
     */
    private String baziBase(Map<String, String> p) throws Answer {
        java.util.Calendar birth = java.util.Calendar.getInstance();
        try {
            birth.setTime(new java.text.SimpleDateFormat("yyyy-MM-dd HH", java.util.Locale.US).parse(p.get("birthday")));
        } catch (Exception e) {
            throw new Answer(400, 40005, "生日格式不正确");
        }
        oms.mmc.numerology.Lunar lunar = bazi.LunarCalendarConverter.solarToLundar(birth);
        String gan = "甲乙丙丁戊己庚辛壬癸", zhi = "子丑寅卯辰巳午未申酉戌亥";
        String ganXing = "木木火火土土金金水水", zhiXing = "水土木木土火火土金金土水";
        String[] names = {"year", "month", "day", "hour"};
        int[] cyclical = {lunar.getCyclicalYear(), lunar.getCyclicalMonth(), lunar.getCyclicalDay(), lunar.getCyclicalTime()};
        JsonObject qianZao = new JsonObject(), wuXing = new JsonObject();
        for (int i = 0; i < 4; i++) {
            int g = cyclical[i] % 10, z = cyclical[i] % 12;
            qianZao.addProperty(names[i], gan.charAt(g) + "#" + zhi.charAt(z));
            wuXing.addProperty(names[i], ganXing.charAt(g) + "#" + zhiXing.charAt(z));
        }
        JsonObject pan = new JsonObject();
        pan.add("qianZao", qianZao);
        pan.add("wuXing", wuXing);
        bazi.DaYunCalculator luck = new bazi.DaYunCalculator(lunar, "male".equals(p.get("gender")) ? 1 : 0);
        JsonArray daYun = new JsonArray();
        for (int i = 0; i < luck.getDaYunCyclicaYears().length; i++) {
            int c = luck.getDaYunCyclicaYears()[i], start = luck.getDaYunYears()[i];
            JsonObject d = new JsonObject();
            d.addProperty("tgdz", "" + gan.charAt(c % 10) + zhi.charAt(c % 12));
            d.addProperty("startYear", String.valueOf(start));
            d.addProperty("endYear", String.valueOf(start + 9));
            d.add("liuNian", ChartRoutes.yearsOfLuck(start, birth.get(java.util.Calendar.YEAR), cyclical[2] % 10));
            daYun.add(d);
        }
        JsonObject o = new JsonObject();
        o.add("baZiPan", pan);
        o.add("daYun", daYun);
        ChartRoutes.baseRows(o, ChartRoutes.chart(p.get("birthday"), p.get("gender")));
        return o.toString();
    }

    /** The user's (else the device's) records of an entity, a page at a time. */
    private String records(Map<String, String> p) {
        String entity = p.get("entity_name");
        List<BackendStore.Record> all = new ArrayList<>();
        synchronized (store) {
            for (BackendStore.Record r : store.records.values()) {
                if (holds(r, p) && (isEmpty(entity) || entity.equals(r.entityName))) all.add(r);
            }
        }
        int page = Math.max(1, Integer.parseInt(p.getOrDefault("page", "1")));
        int perPage = Math.max(1, Integer.parseInt(p.getOrDefault("per_page", "20")));
        JsonArray list = new JsonArray();
        for (BackendStore.Record r : pageOf(all, page, perPage)) {
            JsonObject o = JsonParser.parseString(r.attributes).getAsJsonObject();
            o.addProperty("id", r.id);
            o.addProperty("device_sn", r.deviceSn);
            o.addProperty("user_id", r.userId);
            o.addProperty("entity_name", r.entityName);
            o.addProperty("created_at", r.createdAt);
            o.add("services", services(r.id, o.getAsJsonObject("services")));
            list.add(o);
        }
        JsonObject pageJson = new JsonObject();
        pageJson.addProperty("current", page);
        pageJson.addProperty("per_page", perPage);
        pageJson.addProperty("total", all.size());
        pageJson.addProperty("total_page", (all.size() + perPage - 1) / perPage);
        JsonObject meta = new JsonObject();
        meta.add("page", pageJson);
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.add("meta", meta);
        return o.toString();
    }

    /**
     * A record's paid services ({"list": [...]}, as RecordWrapperUtils saves them): those its attributes hold, then
     * each product of the paid orders placed for or bound to it, named as the app names a point's service
     * (LJSuperPayManage.BaziPay), else by its id, with the parameters it was ordered with.
     */
    private JsonObject services(String recordId, JsonObject held) {
        JsonArray list = held != null && held.has("list") ? held.getAsJsonArray("list") : new JsonArray();
        for (BackendStore.Order order : store.orders.values()) {
            if (order.status != 1 || !recordId.equals(order.recordId)) continue;
            for (int i = 0; i < order.products.size(); i++) {
                String id = order.products.get(i).id;
                String name = oms.mmc.centerservice.manage.pay.LJSuperPayManage.BaziPay.INSTANCE.changeBzPointToServiceItem(id);
                JsonObject s = new JsonObject();
                s.addProperty("name", name.isEmpty() ? id : name);
                s.addProperty("title", order.products.get(i).name);
                JsonElement params = order.parameters.get(i).isEmpty() ? null : JsonParser.parseString(order.parameters.get(i));
                if (params != null && params.isJsonObject()) s.add("params", params);
                s.addProperty("created_at", order.paidAt);
                list.add(s);
            }
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    private String deleteRecord(String id, Map<String, String> p) throws Answer {
        synchronized (store) {
            BackendStore.Record r = store.records.get(id);
            if (r == null || !holds(r, p)) throw new Answer(404, 40405, "记录不存在");
            store.records.remove(id);
        }
        return "{\"deleted\":1}";
    }

    /** The paid orders of a device that no user holds yet. */
    private List<BackendStore.Order> unboundOrders(String installationId) {
        List<BackendStore.Order> list = new ArrayList<>();
        for (BackendStore.Order o : store.orders.values()) {
            if (o.status == 1 && isEmpty(o.userId) && !isEmpty(installationId) && installationId.equals(o.installationId)) list.add(o);
        }
        return list;
    }

    /** Gives a device's paid orders without a user to the signed-in user. */
    private String bindAccount(Map<String, String> p) throws Answer {
        String userId = p.get("user_id");
        if (isEmpty(userId) || !store.users.containsKey(userId)) throw new Answer(404, 40401, "用户不存在");
        List<BackendStore.Order> list = unboundOrders(p.get("installation_id"));
        for (BackendStore.Order o : list) o.userId = userId;
        return "{\"count\":" + list.size() + "}";
    }

    private String chargeResult(Map<String, String> p) throws Answer {
        BackendStore.Order order = store.orders.get(p.get("order_id"));
        if (order == null) throw new Answer(404, 40403, "订单不存在");
        JsonObject o = new JsonObject();
        o.addProperty("order_id", order.orderId);
        o.addProperty("paid", order.status == 1);
        return o.toString();
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    static int intOf(String s, int def) {
        try {
            return s == null ? def : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static long longOf(String s, long def) {
        try {
            return s == null ? def : Long.parseLong(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
