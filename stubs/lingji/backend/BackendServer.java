// Replacement for the app's back end (not available here): a small HTTP server on this machine that answers the app's requests from BackendStore.
package lingji.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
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

    private BackendServer(int port, BackendStore store) throws IOException {
        this.store = store;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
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
        return running;
    }

    public static synchronized void stopRunning() {
        if (running != null) {
            running.server.stop(0);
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
        if (path.equals("/app/version/check")) return versionCheck(p);
        if (path.equals("/platform/algorithm/zhanxing/touzi")) return diceReading(p);
        if (path.equals("/platform/order/upload")) return oldOrders(p);
        if (path.startsWith("/platform/young/password/")) return young(path.substring("/platform/young/password/".length()), p);
        if (path.startsWith("/pay/")) {
            String api = path.substring("/pay".length());
            checkSignature(ex, method, api);
            return pay(ex, method, api, p);
        }
        throw new Answer(404, 404, "no such endpoint: " + method + " " + path);
    }

    /**
     * Youth mode's password calls: "setting" stores the password and turns the mode on, or with
     * health=close turns it off when the password matches; "check" answers whether it matches;
     * "reset" replaces it when the old one matches. Codes are strings: "200", else "400".
     */
    private String young(String api, Map<String, String> p) throws Answer {
        String user = p.get("user_id");
        String owner = p.getOrDefault("app_id", "") + ":" + (user == null || user.isEmpty() ? p.getOrDefault("device_id", "") : user);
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

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String body = read(ex.getRequestBody());
        if (type != null && type.startsWith("application/json") && !body.isEmpty()) {
            putJson(body, p);
        } else if (!body.isEmpty()) {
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

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toString(StandardCharsets.UTF_8);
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
        JsonObject o = new JsonObject();
        o.addProperty("code", "200");
        o.addProperty("msg", "ok");
        o.add("data", data);
        return o.toString();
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

    /** The newest release of the app, and whether it is newer than the version asked about. */
    private String versionCheck(Map<String, String> p) throws Answer {
        String[] release = store.releases.get(p.get("appid"));
        if (release == null) throw new Answer(404, 404, "unknown appid " + p.get("appid"));
        String asked = p.getOrDefault("version", "");
        JsonObject o = new JsonObject();
        o.addProperty("isUpdate", compareVersions(asked, release[0]) < 0 ? 1 : 0);
        o.addProperty("isMyself", 1);
        o.addProperty("guideType", 1);
        o.addProperty("appVerion", release[0]);
        o.addProperty("appTitle", release[1]);
        o.addProperty("appContent", release[2]);
        o.addProperty("appUrl", baseUrl() + release[3]);
        o.addProperty("appBundle", "");
        o.addProperty("type", 0);
        o.addProperty("background_url", "");
        o.addProperty("width", 0);
        o.addProperty("height", 0);
        o.addProperty("appPackageHash", "");
        return o.toString();
    }

    /** The astro dice reading: the planet (star), sign (constellation) and house (gong) faces asked for. */
    private String diceReading(Map<String, String> p) throws Answer {
        JsonObject o = new JsonObject();
        for (String part : new String[]{"star", "constellation", "gong"}) {
            String[] face = store.diceFaces.get(part + ":" + p.get(part));
            if (face == null) throw new Answer(404, 404, "unknown dice face " + part + " " + p.get(part));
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

    private String pay(HttpExchange ex, String method, String api, Map<String, String> p) throws Answer {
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
            case "POST /order_app/orders":
                return createOrder(p);
            case "GET /order_app/orders":
                return listOrders(p);
            case "GET /order_app/coupons":
                return coupons(p);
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
                throw new Answer(404, 404, "no such endpoint: " + method + " /pay" + api);
        }
    }

    private String sendSms(Map<String, String> p) throws Answer {
        String phone = p.get("phone");
        if (phone == null || !phone.matches("\\+?\\d{6,15}")) throw new Answer(400, 40001, "手机号格式不正确");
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

    private BackendStore.User requireUser(String token) throws Answer {
        BackendStore.User user = store.userOfToken(token);
        if (user == null) throw new Answer(401, 40102, "登录已过期，请重新登录");
        return user;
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
    private static String data(String json) {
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
        return o.toString();
    }

    private String createOrder(Map<String, String> p) throws Answer {
        String userId = p.get("user_id");
        String visitorId = p.get("visitor_id");
        if (isEmpty(userId) && isEmpty(visitorId)) throw new Answer(400, 40005, "缺少用户");
        if (!isEmpty(userId) && !store.users.containsKey(userId)) throw new Answer(404, 40401, "用户不存在");
        JsonElement list;
        try {
            list = JsonParser.parseString(p.getOrDefault("products", "[]"));
        } catch (RuntimeException e) {
            throw new Answer(400, 40006, "商品格式错误");
        }
        if (!list.isJsonArray() || list.getAsJsonArray().size() == 0) throw new Answer(400, 40006, "没有商品");
        BackendStore.Order order = store.newOrder();
        for (JsonElement item : list.getAsJsonArray()) {
            String id = item.isJsonObject() && item.getAsJsonObject().has("id") ? item.getAsJsonObject().get("id").getAsString() : null;
            BackendStore.Product product = id == null ? null : store.products.get(id);
            if (product == null) {
                store.orders.remove(order.orderId);
                throw new Answer(404, 40402, "商品不存在: " + id);
            }
            order.products.add(product);
            order.originalAmount += product.amount;
        }
        order.userId = userId;
        order.visitorId = visitorId;
        order.installationId = p.get("installation_id");
        order.module = p.get("module");
        order.subject = p.containsKey("subject") ? p.get("subject") : order.products.get(0).name;
        order.description = p.getOrDefault("description", "");
        order.amount = p.containsKey("custom_amount") ? Float.parseFloat(p.get("custom_amount")) : order.originalAmount;
        return orderJson(order);
    }

    private BackendStore.Order findOrder(String orderId, Map<String, String> p) throws Answer {
        BackendStore.Order order = store.orders.get(orderId);
        if (order == null || !(owns(order, p))) throw new Answer(404, 40403, "订单不存在");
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

    private String orderJson(BackendStore.Order order) {
        JsonObject o = new JsonObject();
        o.addProperty("order_id", order.orderId);
        o.addProperty("status", order.status);
        o.addProperty("subject", order.subject);
        o.addProperty("description", order.description);
        o.addProperty("amount", order.amount);
        o.addProperty("original_amount", order.originalAmount);
        o.addProperty("currency", order.currency);
        o.addProperty("created_at", order.createdAt);
        if (order.paidAt != null) o.addProperty("paid_at", order.paidAt);
        JsonArray items = new JsonArray();
        for (BackendStore.Product product : order.products) {
            JsonObject item = new JsonObject();
            item.addProperty("id", product.id);
            item.addProperty("name", product.name);
            item.addProperty("amount", product.amount);
            items.add(item);
        }
        JsonObject products = new JsonObject();
        products.add("list", items);
        o.add("products", products);
        JsonObject module = new JsonObject();
        module.addProperty("id", order.module);
        module.addProperty("name", order.module);
        o.add("module", module);
        o.add("pay_urls", new JsonObject());
        return o.toString();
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
        for (BackendStore.Coupon c : mine) {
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
            list.add(o);
        }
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

    /** A store charge (Google Play) for the order: the payment id that the purchase carries; the order stays unpaid. */
    private String iapCharge(Map<String, String> p) throws Answer {
        BackendStore.Order order = unpaidOrder(p);
        JsonObject o = new JsonObject();
        o.addProperty("order_id", order.orderId);
        o.addProperty("payment_id", "P" + order.orderId);
        return o.toString();
    }

    /** The older pay system's orders of a device, ten a page, in its format ("content": the page and its "lists"). */
    private String oldOrders(Map<String, String> p) {
        List<BackendStore.Order> all = store.oldOrders.getOrDefault(p.getOrDefault("devicesn", ""), new ArrayList<>());
        int page = Math.max(1, Integer.parseInt(p.getOrDefault("page", "1")));
        JsonArray lists = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(all.size(), page * 10); i++) {
            BackendStore.Order order = all.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("ordersn", order.orderId);
            o.addProperty("productname", order.subject);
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
        for (int i = (page - 1) * perPage; i < Math.min(all.size(), page * perPage); i++) {
            BackendStore.Record r = all.get(i);
            JsonObject o = JsonParser.parseString(r.attributes).getAsJsonObject();
            o.addProperty("id", r.id);
            o.addProperty("device_sn", r.deviceSn);
            o.addProperty("user_id", r.userId);
            o.addProperty("entity_name", r.entityName);
            o.addProperty("created_at", r.createdAt);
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

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static int intOf(String s, int def) {
        try {
            return s == null ? def : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static long longOf(String s, long def) {
        try {
            return s == null ? def : Long.parseLong(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
