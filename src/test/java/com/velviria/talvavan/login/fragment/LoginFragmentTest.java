package com.velviria.talvavan.login.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.velviria.talvavan.login.ui.LoginDisplayActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import app.login.LoginHostImpl;
import app.login.MsgHandler;
import lingji.backend.BackendServer;
import oms.mmc.fortunetelling.app.AppStart;
import lingji.backend.BackendStore;

/**
 * Phone and code login on the login screen as the login host opens it (goOldLogin: LoginDisplayActivity
 * with LoginFragment, in its code mode): the code is sent to the number; a wrong code signs nobody in;
 * the code sent signs the number in, fetches the user, tells the app (login broadcast, type 1) and
 * closes the login (the profile step goes through the app's login host, which opens no SDK profile).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {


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
        AppStart.home();
        // the login SDK's own host (the app's host opens the app's own login and profile)
        LoginHostImpl host = new LoginHostImpl();
        MsgHandler.getMsgHandler().quit(application);

        host.goOldLogin(application);
        Intent started = shadowOf(application).getNextStartedActivity();
        LoginDisplayActivity screen = AppStart.open(Robolectric.buildActivity(LoginDisplayActivity.class, started));
        settle();
        LoginFragment login = (LoginFragment) screen.fragment;
        assertTrue(login.isQuickLogin);
        // the agreement's tick, its two documents and the forgotten password say what they are
        for (String words : new String[] {"我已阅读并同意", "用户协议", "隐私协议", "忘记密码"}) {
            assertNotNull(words, AppStart.shown(login.getView(), words));
        }

        String phone = "13911112222";
        login.phoneEdit.setText(phone);
        AppStart.tap(login.verifyButton);
        assertTrue(AppStart.await(() -> store.smsCodes.get(phone) != null && !login.verifyButton.isEnabled()));
        String code = store.smsCodes.get(phone);
        assertNotNull(code);

        AppStart.tap(login.quickCheckBox); // the terms, accepted
        assertTrue(login.quickCheckBox.isChecked());
        login.verifyEdit.setText(code.equals("000000") ? "111111" : "000000");
        AppStart.tap(login.confirmButton);
        settle();
        assertFalse(MsgHandler.getMsgHandler().isLogin());

        login.verifyEdit.setText(code);
        AppStart.tap(login.confirmButton);
        assertTrue(AppStart.await(() -> MsgHandler.getMsgHandler().isLogin() && screen.isFinishing()));
        assertTrue(MsgHandler.getMsgHandler().isLogin());
        assertEquals(phone, MsgHandler.getMsgHandler().getPhone());
        assertEquals(store.findUser(phone).id, MsgHandler.getMsgHandler().getUserInFo().getUserCenterId());
        Intent told = null;
        for (Intent sent : shadowOf(application).getBroadcastIntents()) {
            if ("mmc.talvavan.login.action".equals(sent.getAction())) told = sent;
        }
        assertNotNull(told);
        assertEquals(1, told.getIntExtra("talvavan_login_type", 0));
        // the profile step goes through the app's login host, which opens no profile of the SDK's
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertTrue(next == null || !ProfileFragment.class.equals(next.getSerializableExtra(LoginDisplayActivity.FRAGMENT_CLASS)));
        assertTrue(screen.isFinishing());
    }

    @After
    public void tearDown() {
        AppStart.close();
        MsgHandler.getMsgHandler().quit(application);
    }
}
