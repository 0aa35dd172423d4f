package oms.mmc.fortunetelling.corelibrary.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.lzy.okgo.utils.MMCHostManage;
import com.talvavan.pay.PayManager2;
import com.tencent.mmkv.MMKV;
import com.velviria.talvavan.login.http.LoginJsonConverter;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.bridge.AppCallbackDefaults;
import app.config2.SdkSettings;
import app.login.MsgHandler;
import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;

/**
 * The core's user manager over the login session: the profile it loads comes from the login
 * server for the signed-in user and is cached; signing out clears it and ends the session.
 */
@RunWith(RobolectricTestRunner.class)
public class UserControllerTest {

    private Application application;
    private BackendStore.User user;

    @Before
    public void setUp() throws Exception {
        application = RuntimeEnvironment.getApplication();
        BackendStore store = BackendServer.ensureStarted().store();
        PayManager2.setUpPay(false, "lingji_android", "lingji-local-secret", null);
        MMKV.initialize(application);
        SdkSettings.getSetting().first(application);
        final boolean[] hostsLoaded = {false};
        MMCHostManage.getInstance().refreshLocalHostData((ok, data, msg) -> hostsLoaded[0] = true);
        for (int i = 0; i < 100 && !hostsLoaded[0]; i++) {
            idleFor(50);
        }
        MsgHandler.getMsgHandler().init(application, new AppCallbackDefaults());
        MsgHandler.getMsgHandler().quit(application);
        user = store.newUser();
        user.nickname = "Lan";
        user.gender = 0;
        BackendStore.Token token = store.issueToken(user);
        String tokenJson = new JSONObject().put("access_token", token.accessToken)
                .put("expire_in", token.expireIn).put("refresh_token", token.refreshToken)
                .put("login_time", token.loginTime).toString();
        MsgHandler.getMsgHandler().saveTokenModel(application, tokenJson, LoginJsonConverter.convertToToken(tokenJson));
        // The session's stored profile is out of date: the server's nickname is the one to show.
        String userJson = new JSONObject().put("id", user.id).put("user_center_id", user.id)
                .put("nickname", "old name").put("gender", 0).toString();
        MsgHandler.getMsgHandler().saveUserInFo(application, userJson, LoginJsonConverter.convertToTalvavanUser(userJson));
    }

    @After
    public void tearDown() {
        MsgHandler.getMsgHandler().quit(application);
    }

    private static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
    }

    @Test
    public void loadsTheSignedInUsersProfileAndSignOutClearsIt() {
        UserController controller = UserController.getInstance();
        assertSame(controller, BaseLingJiApplication.getInstance().getUserService());
        assertTrue(controller.isLogin());
        assertEquals(user.id, controller.getUserId());
        assertNull(controller.getLocalUserInfo());

        controller.loadUserInfo();
        for (int i = 0; i < 100 && controller.getLocalUserInfo() == null; i++) {
            idleFor(50);
        }
        UserInfo info = controller.getLocalUserInfo();
        assertNotNull(info);
        assertEquals("Lan", info.getName());
        assertEquals(1, info.getSex());
        List<Intent> sent = shadowOf(application).getBroadcastIntents();
        assertTrue(sent.stream().anyMatch(i -> "dramevex_userdata_change".equals(i.getAction())));

        controller.logout();
        assertFalse(MsgHandler.getMsgHandler().isLogin());
        assertFalse(controller.isLogin());
        assertNull(controller.getLocalUserInfo());
    }

    @Test
    public void aSignedOutUserGetsNoProfile() {
        MsgHandler.getMsgHandler().quit(application);
        UserController controller = UserController.getInstance();
        controller.loadUserInfo();
        idleFor(200);
        assertNull(controller.getLocalUserInfo());
        assertFalse(controller.isLogin());
    }
}
