package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.velviria.talvavan.login.http.LoginJsonConverter;
import com.velviria.talvavan.login.http.TalvavanUserInFo;
import com.velviria.talvavan.login.http.TokenModel;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * The login state rules MsgHandler keeps: what counts as signed in, when a token refresh is asked
 * of the login handler, and what logout clears and tells.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MsgHandlerTest {

    private Application app;
    private final MsgHandler handler = MsgHandler.getMsgHandler();
    private final List<Object[]> refreshCalls = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        LoginHost host = (LoginHost) Proxy.newProxyInstance(LoginHost.class.getClassLoader(),
                new Class<?>[]{LoginHost.class}, (proxy, method, args) -> {
                    if (method.getName().equals("refreshToken")) {
                        refreshCalls.add(args);
                    }
                    return null;
                });
        handler.init(app, host);
        handler.quit(app);
    }

    @After
    public void tearDown() {
        handler.quit(app);
    }

    private void signIn(long expireInSeconds, long loginTime) throws Exception {
        String tokenJson = new JSONObject().put("access_token", "tok-1").put("expire_in", expireInSeconds)
                .put("refresh_token", "ref-1").put("login_time", loginTime).toString();
        TokenModel token = LoginJsonConverter.convertToToken(tokenJson);
        handler.saveTokenModel(app, tokenJson, token);
        String userJson = new JSONObject().put("id", "u-42").put("user_center_id", "u-42")
                .put("nickname", "Mei").put("phone", "13800138000").toString();
        TalvavanUserInFo user = LoginJsonConverter.convertToTalvavanUser(userJson);
        handler.saveUserInFo(app, userJson, user);
    }

    @Test
    public void signedInOnlyWithTokenAndUser() throws Exception {
        assertFalse(handler.isLogin());
        signIn(7 * 24 * 3600, System.currentTimeMillis());
        assertTrue(handler.isLogin());
        assertEquals("tok-1", handler.getToken());
        assertEquals("13800138000", handler.getPhone());
    }

    @Test
    public void refreshWithoutLoginAsksNothing() {
        boolean[] result = new boolean[1];
        handler.handleRefreshToken(app, success -> result[0] = success);
        assertTrue(result[0]);
        assertTrue(refreshCalls.isEmpty());
    }

    @Test
    public void freshTokenIsNotRefreshed() throws Exception {
        signIn(7 * 24 * 3600, System.currentTimeMillis());
        boolean[] result = new boolean[1];
        handler.handleRefreshToken(app, success -> result[0] = success);
        assertTrue(result[0]);
        assertTrue(refreshCalls.isEmpty());
    }

    @Test
    public void expiringTokenIsRefreshedWithBothTokens() throws Exception {
        signIn(3600, System.currentTimeMillis() - 2 * 3600 * 1000L);
        MsgHandler.RefreshCallback callback = success -> { };
        handler.handleRefreshToken(app, callback);
        assertEquals(1, refreshCalls.size());
        Object[] args = refreshCalls.get(0);
        assertEquals("tok-1", args[1]);
        assertEquals("ref-1", args[2]);
        assertEquals(callback, args[3]);
    }

    @Test
    public void expiringTokenWithoutHandlerFails() throws Exception {
        signIn(3600, System.currentTimeMillis() - 2 * 3600 * 1000L);
        handler.setMsgClick(null);
        boolean[] result = {true};
        handler.handleRefreshToken(app, success -> result[0] = success);
        assertFalse(result[0]);
    }

    @Test
    public void logoutClearsUserAndTellsTheApp() throws Exception {
        signIn(7 * 24 * 3600, System.currentTimeMillis());
        handler.logout(app);
        assertFalse(handler.isLogin());
        assertNull(handler.getUserInFo());
        assertNull(handler.getToken());
        List<Intent> sent = Shadows.shadowOf(app).getBroadcastIntents();
        Intent last = sent.get(sent.size() - 1);
        assertEquals(MsgHandler.ACTION_LOGIN, last.getAction());
        assertEquals(2, last.getIntExtra("talvavan_login_type", 0));
    }
}
