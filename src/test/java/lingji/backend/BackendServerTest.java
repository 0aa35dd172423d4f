package lingji.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.talvavan.pay.http.PayHttpParams;
import com.lzy.okgo.model.MMCHostBean;
import com.lzy.okgo.request.base.Request;
import com.lzy.okgo.utils.HttpErrorUtil;
import com.velviria.talvavan.login.http.LoginJsonConverter;
import com.velviria.talvavan.login.http.TalvavanUserInFo;
import com.velviria.talvavan.login.http.TokenModel;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.endpoints2.ApiConfig;
import app.login.LoginHost;
import app.login.MsgHandler;
import app.http3.ApiResponse;

/**
 * The replacement back end answering the start, sign-in and order requests, sent through the
 * app's HTTP layer to the address of the base-URL setting and read by the app's own parsers.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendServerTest {

    private BackendServer server;
    private String pay;

    @Before
    public void start() {
        ApiConfig.setServer(null);
        server = BackendServer.ensureStarted();
        pay = ApiConfig.SERVER + "/pay";
    }

    @After
    public void emptyTheCatalogue() {
        server.store().products.remove("bazi_year");
        server.store().products.remove("lamp_month");
    }

    /** The account host's payload, read from "data" as the login screens read it. */
    private static String data(ApiResponse<String> response) throws Exception {
        return new org.json.JSONObject(response.body()).getString("data");
    }

    private static ApiResponse<String> run(Request<String, ?> request) throws Exception {
        request.converter(new StringConvert());
        return request.adapt().execute();
    }

    /** Signs as the app's pay layer does: HMAC-SHA1 over "date: D\nMETHOD api HTTP/1.1". */
    private static HttpHeaders signed(String method, String api, String client, String secret) throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        String date = f.format(new Date());
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        String sig = Base64.getEncoder().encodeToString(
                mac.doFinal(("date: " + date + "\n" + method + " " + api + " HTTP/1.1").getBytes(StandardCharsets.UTF_8)));
        HttpHeaders h = new HttpHeaders();
        h.put("Date", date);
        h.put("Authorization", "hmac username=\"" + client + "\",algorithm=\"hmac-sha1\",headers=\"date request-line\",signature=\"" + sig + "\"");
        return h;
    }

    private static HttpHeaders signed(String method, String api) throws Exception {
        return signed(method, api, "lingji_android", "lingji-local-secret");
    }

    @Test
    public void hostListForwardsTheOldHostsHere() throws Exception {
        ApiResponse<String> r = run(OkGo.<String>get(ApiConfig.SERVER + "/api/forward_domain"));
        MMCHostBean bean = new Gson().fromJson(r.body(), MMCHostBean.class);
        assertEquals("200", bean.getCode());
        boolean payForwarded = false;
        for (MMCHostBean.MMCHostListData.MMCHostData rule : bean.getData().getList()) {
            assertTrue(rule.getTargetDomain().startsWith(server.baseUrl()));
            if (rule.getForwardDomains().contains("https://api.payhost.example")) {
                assertEquals(server.baseUrl() + "/pay", rule.getTargetDomain());
                payForwarded = true;
            }
        }
        assertTrue(payForwarded);
    }

    @Test
    public void agreementNamesTheAppAndCompany() throws Exception {
        // The operator's popup, whose text names the app and the company.
        server.store().agreements.put("popup", new String[]{"用户协议与隐私政策", "/web/agreement/popup", "%1$s %2$s"});
        ApiResponse<String> r = run(OkGo.<String>get(ApiConfig.NEW_BASE_URL_V3 + "agreement/new")
                .params("mmc_appid", ApiConfig.APP_ID).params("app_name", "灵机").params("company", "某公司").params("type", 3));
        JsonObject popup = JsonParser.parseString(r.body()).getAsJsonObject().getAsJsonObject("content").getAsJsonObject("popup");
        assertTrue(popup.get("content").getAsString().contains("灵机"));
        assertTrue(popup.get("content").getAsString().contains("某公司"));
        ApiResponse<String> unknown = run(OkGo.<String>get(ApiConfig.NEW_BASE_URL_V3 + "agreement/new").params("mmc_appid", "9"));
        assertEquals(404, unknown.code());
        assertFalse(unknown.isSuccessful());
        server.store().agreements.remove("popup");
    }

    @Test
    public void codeLoginThenUserInfoThenRefresh() throws Exception {
        String phone = "13912345678";
        run(OkGo.<String>post(pay + "/auth/sms").headers(signed("POST", "/auth/sms")).params("phone", phone));
        String code = server.store().smsCodes.get(phone);
        assertNotNull(code);

        ApiResponse<String> login = run(OkGo.<String>post(pay + "/auth/user/quick").headers(signed("POST", "/auth/user/quick"))
                .params("phone", phone).params("code", code));
        TokenModel token = LoginJsonConverter.convertToToken(data(login));
        assertNotNull(token.getAccessToken());

        ApiResponse<String> info = run(OkGo.<String>get(pay + "/auth/user/info").headers(signed("GET", "/auth/user/info"))
                .headers("access_token", token.getAccessToken()));
        // The converter reads the user id by the app id of the login host that the app registers.
        MsgHandler handler = MsgHandler.getMsgHandler();
        LoginHost before = handler.getMsgClick();
        handler.setMsgClick((LoginHost) Proxy.newProxyInstance(LoginHost.class.getClassLoader(), new Class<?>[]{LoginHost.class},
                (proxy, method, args) -> "getAppid".equals(method.getName()) ? ApiConfig.APP_ID : null));
        TalvavanUserInFo user;
        try {
            user = LoginJsonConverter.convertToTalvavanUser(data(info));
        } finally {
            handler.setMsgClick(before);
        }
        assertEquals(phone, user.getPhone());

        ApiResponse<String> refreshed = run(OkGo.<String>post(pay + "/auth/token").headers(signed("POST", "/auth/token"))
                .headers("access_token", token.getAccessToken()).params("refresh_token", token.getRefreshToken()));
        TokenModel next = LoginJsonConverter.convertToToken(data(refreshed));
        assertNotEquals(token.getAccessToken(), next.getAccessToken());

        // the old pair stays good until its own end; past that, one more refresh uses its refresh token up
        server.store().refreshTokens.get(token.getRefreshToken()).loginTime -= server.store().tokenLifetime + 1;
        ApiResponse<String> late = run(OkGo.<String>post(pay + "/auth/token").headers(signed("POST", "/auth/token"))
                .params("refresh_token", token.getRefreshToken()));
        assertEquals(200, late.code());
        ApiResponse<String> again = run(OkGo.<String>post(pay + "/auth/token").headers(signed("POST", "/auth/token"))
                .params("refresh_token", token.getRefreshToken()));
        assertEquals(401, again.code());
        assertEquals(40102, JsonParser.parseString(again.body()).getAsJsonObject().get("code").getAsInt());
    }

    @Test
    public void codeIsSingleUseAndWrongPasswordIsRefused() throws Exception {
        String phone = "13700000001";
        run(OkGo.<String>post(pay + "/auth/sms").headers(signed("POST", "/auth/sms")).params("phone", phone));
        String code = server.store().smsCodes.get(phone);
        run(OkGo.<String>post(pay + "/auth/user/quick").headers(signed("POST", "/auth/user/quick")).params("phone", phone).params("code", code));
        ApiResponse<String> reuse = run(OkGo.<String>post(pay + "/auth/user/quick").headers(signed("POST", "/auth/user/quick"))
                .params("phone", phone).params("code", code));
        assertNull(LoginJsonConverter.convertToToken(reuse.body()));

        // a user who registered with a password, signing in with another
        String other = "13700000002";
        run(OkGo.<String>post(pay + "/auth/sms").headers(signed("POST", "/auth/sms")).params("phone", other));
        run(OkGo.<String>post(pay + "/auth/user").headers(signed("POST", "/auth/user"))
                .params("account", other).params("password", "secret1").params("code", server.store().smsCodes.get(other)));
        assertEquals("secret1", server.store().findUser(other).password);
        ApiResponse<String> wrong = run(OkGo.<String>post(pay + "/auth/user/password").headers(signed("POST", "/auth/user/password"))
                .params("account", other).params("password", "nope"));
        assertEquals(401, wrong.code());
    }

    @Test
    public void unsignedOrBadlySignedRequestsAreRefused() throws Exception {
        ApiResponse<String> none = run(OkGo.<String>get(pay + "/auth/user/info"));
        assertEquals(401, none.code());
        ApiResponse<String> bad = run(OkGo.<String>get(pay + "/auth/user/info").headers(signed("GET", "/auth/user/info", "lingji_android", "other")));
        assertEquals(401, bad.code());
        ApiResponse<String> otherPath = run(OkGo.<String>get(pay + "/auth/user/info").headers(signed("GET", "/auth/token")));
        assertEquals("bad signature", JsonParser.parseString(otherPath.body()).getAsJsonObject().get("msg").getAsString());
    }

    @Test
    public void orderIsPricedFromTheCatalogueUnpaidAndOnlyItsOwnersSeeIt() throws Exception {
        BackendStore.User user = server.store().newUser();
        // the operator's catalogue
        server.store().addProduct("bazi_year", "八字年运", 38f, "bazi");
        server.store().addProduct("lamp_month", "祈福灯（月）", 9.9f, "lamp");
        HttpParams params = new HttpParams();
        params.put("user_id", user.id);
        params.put("module", "bazi");
        params.put("products", "[{\"id\":\"bazi_year\"},{\"id\":\"lamp_month\"}]");
        // Sent the way the pay layer sends an order: the params sealed into one "ciphertext".
        HttpParams sealed = PayHttpParams.encryptionForHttpParams(params, true);
        assertTrue(sealed.urlParamsMap.containsKey("ciphertext"));
        ApiResponse<String> created = run(OkGo.<String>post(pay + "/order_app/orders").headers(signed("POST", "/order_app/orders"))
                .params(sealed));
        JsonObject order = JsonParser.parseString(created.body()).getAsJsonObject();
        assertEquals(47.9f, order.get("amount").getAsFloat(), 0.001f);
        assertEquals(0, order.get("status").getAsInt());
        String id = order.get("order_id").getAsString();

        String api = "/order_app/orders/" + id;
        ApiResponse<String> mine = run(OkGo.<String>get(pay + api).headers(signed("GET", api)).params("user_id", user.id));
        assertEquals(id, JsonParser.parseString(mine.body()).getAsJsonObject().get("order_id").getAsString());
        ApiResponse<String> others = run(OkGo.<String>get(pay + api).headers(signed("GET", api)).params("user_id", "1"));
        assertFalse(others.isSuccessful());
        assertEquals("订单不存在", HttpErrorUtil.getErrorInfo(others).getMsg());

        ApiResponse<String> unknown = run(OkGo.<String>post(pay + "/order_app/orders").headers(signed("POST", "/order_app/orders"))
                .params("user_id", user.id).params("products", "[{\"id\":\"none\"}]"));
        assertFalse(unknown.isSuccessful());
    }
}
