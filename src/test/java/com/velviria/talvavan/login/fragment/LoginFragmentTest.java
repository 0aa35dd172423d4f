package com.velviria.talvavan.login.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.lzy.okgo.utils.MMCHostManage;
import com.talvavan.pay.PayManager2;
import com.tencent.mmkv.MMKV;
import com.velviria.talvavan.login.ui.LoginDisplayActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import analytics2.OnlineParamManager;
import app.config2.SdkSettings;
import app.dramevex.ModuleRouter;
import app.login.LoginHostImpl;
import app.login.MsgHandler;
import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;

/**
 * Phone and code login on the login screen as the login host opens it (goOldLogin: LoginDisplayActivity
 * with LoginFragment, in its code mode): the code is sent to the number; a wrong code signs nobody in;
 * the code sent signs the number in, fetches the user, tells the app (login broadcast, type 1), opens
 * the profile to complete and closes the login.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoginFragmentTest.App.class)
public class LoginFragmentTest {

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
    public void smsCodeSignsThePhoneIn() throws Exception {
        application = RuntimeEnvironment.getApplication();
        BackendStore store = BackendServer.ensureStarted().store();
        PayManager2.setUpPay(false, "lingji_android", "lingji-local-secret", null);
        MMKV.initialize(application);
        OnlineParamManager.getInstance().setAppId("2000");
        SdkSettings.getSetting().first(application);
        MMCHostManage.getInstance().refreshLocalHostData((ok, data, msg) -> { });
        settle();
        LoginHostImpl host = new LoginHostImpl();
        MsgHandler.getMsgHandler().init(application, host);
        MsgHandler.getMsgHandler().quit(application);

        host.goOldLogin(application);
        Intent started = shadowOf(application).getNextStartedActivity();
        LoginDisplayActivity screen = Robolectric.buildActivity(LoginDisplayActivity.class, started).setup().get();
        settle();
        LoginFragment login = (LoginFragment) screen.fragment;
        assertTrue(login.isQuickLogin);

        String phone = "13911112222";
        login.phoneEdit.setText(phone);
        login.verifyButton.performClick();
        settle();
        String code = store.smsCodes.get(phone);
        assertNotNull(code);

        login.quickCheckBox.setChecked(true);
        login.verifyEdit.setText(code.equals("000000") ? "111111" : "000000");
        login.confirmButton.performClick();
        settle();
        assertFalse(MsgHandler.getMsgHandler().isLogin());

        login.verifyEdit.setText(code);
        login.confirmButton.performClick();
        settle();
        assertTrue(MsgHandler.getMsgHandler().isLogin());
        assertEquals(phone, MsgHandler.getMsgHandler().getPhone());
        assertEquals(store.findUser(phone).id, MsgHandler.getMsgHandler().getUserInFo().getUserCenterId());
        List<Intent> sent = shadowOf(application).getBroadcastIntents();
        Intent last = sent.get(sent.size() - 1);
        assertEquals("mmc.talvavan.login.action", last.getAction());
        assertEquals(1, last.getIntExtra("talvavan_login_type", 0));
        Intent profile = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProfileFragment.class, profile.getSerializableExtra(LoginDisplayActivity.FRAGMENT_CLASS));
        assertTrue(screen.isFinishing());
    }

    @After
    public void tearDown() {
        MsgHandler.getMsgHandler().quit(application);
    }
}
