package com.velviria.talvavan.login.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.lzy.okgo.utils.MMCHostManage;
import com.talvavan.pay.PayManager2;
import com.tencent.mmkv.MMKV;
import com.velviria.talvavan.login.http.LoginJsonConverter;
import com.velviria.talvavan.login.ui.LoginDisplayActivity;

import org.json.JSONObject;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.config2.SdkSettings;
import app.dramevex.ModuleRouter;
import app.login.LoginHostImpl;
import app.login.MsgHandler;
import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;

/**
 * Binding an e-mail as the account screen asks the login host for it (goBindEmail: LoginDisplayActivity
 * with BindEmailFragment, for a result): an address without "@" gets no code; a proper one gets the
 * code, and the code binds the address to the signed-in account; the screen then closes with RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BindEmailFragmentTest.App.class)
public class BindEmailFragmentTest {

    public static class App extends BaseLingJiApplication {
        @Override public ModuleRouter getPluginService() { return app.bridge.ModuleRouter.getInstance(); }
        @Override public boolean isDebug() { return false; }
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Application application;

    @Test
    public void codeBindsTheAddress() throws Exception {
        application = RuntimeEnvironment.getApplication();
        BackendStore store = BackendServer.ensureStarted().store();
        PayManager2.setUpPay(false, "lingji_android", "lingji-local-secret", null);
        MMKV.initialize(application);
        SdkSettings.getSetting().first(application);
        MMCHostManage.getInstance().refreshLocalHostData((ok, data, msg) -> { });
        settle();
        LoginHostImpl host = new LoginHostImpl();
        MsgHandler.getMsgHandler().init(application, host);
        BackendStore.User user = store.newUser();
        user.phone = "13988889999";
        BackendStore.Token token = store.issueToken(user);
        String tokenJson = new JSONObject().put("access_token", token.accessToken)
                .put("expire_in", token.expireIn).put("refresh_token", token.refreshToken)
                .put("login_time", token.loginTime).toString();
        MsgHandler.getMsgHandler().saveTokenModel(application, tokenJson, LoginJsonConverter.convertToToken(tokenJson));
        String userJson = new JSONObject().put("id", user.id).put("user_center_id", user.id).put("phone", user.phone).toString();
        MsgHandler.getMsgHandler().saveUserInFo(application, userJson, LoginJsonConverter.convertToTalvavanUser(userJson));

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        host.goBindEmail(caller);
        ShadowActivity.IntentForResult bind = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(BindEmailFragment.class, bind.intent.getSerializableExtra(LoginDisplayActivity.FRAGMENT_CLASS));
        LoginDisplayActivity screen = Robolectric.buildActivity(LoginDisplayActivity.class, bind.intent).setup().get();
        settle();
        BindEmailFragment form = (BindEmailFragment) screen.fragment;

        form.phoneEt.setText("lin.lingji.test");
        form.verifyButton.performClick();
        settle();
        assertFalse(store.smsCodes.containsKey("lin.lingji.test"));

        String email = "lin@lingji.test";
        form.phoneEt.setText(email);
        form.verifyButton.performClick();
        settle();
        String code = store.smsCodes.get(email);
        assertNotNull(code);

        form.verifyCodeEt.setText(code);
        form.confirmButton.performClick();
        settle();
        assertEquals(email, user.email);
        assertEquals("邮箱绑定成功", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @After
    public void tearDown() {
        MsgHandler.getMsgHandler().quit(application);
    }
}
