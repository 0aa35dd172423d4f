package com.velviria.talvavan.login.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.ui.LoginDisplayActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.login.LoginHostImpl;
import app.login.MsgHandler;
import lingji.backend.BackendServer;
import oms.mmc.fortunetelling.app.AppStart;
import lingji.backend.BackendStore;

/**
 * Registering with a phone number as the login screen's register link opens it (the login host's goRegist:
 * LoginDisplayActivity with RegisterFragment): a number that is already registered gets no code and the
 * code's own message; a new number gets the code, and the code with a password (and the agreement ticked)
 * makes the account with that password and signs it in (the profile step goes through the app's login
 * host, which opens no SDK profile).
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterFragmentTest {


    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Application application;

    @Test
    public void newPhoneRegistersWithItsPassword() throws Exception {
        application = RuntimeEnvironment.getApplication();
        BackendStore store = BackendServer.ensureStarted().store();
        AppStart.home();
        // the login SDK's own host (the app's host opens the app's own login and profile)
        LoginHostImpl host = new LoginHostImpl();
        MsgHandler.getMsgHandler().quit(application);
        BackendStore.User existing = store.newUser();
        existing.phone = "13922223333";

        host.goRegist(application);
        Intent started = shadowOf(application).getNextStartedActivity();
        LoginDisplayActivity screen = AppStart.open(Robolectric.buildActivity(LoginDisplayActivity.class, started));
        settle();
        RegisterFragment register = (RegisterFragment) screen.fragment;

        register.phoneEdit.setText(existing.phone);
        AppStart.tap(register.verifyButton);
        assertTrue(AppStart.await(() -> application.getString(R.string.talvavan_login_hint_register_fail).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(application.getString(R.string.talvavan_login_hint_register_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(store.smsCodes.containsKey(existing.phone));

        String phone = "13933334444";
        register.phoneEdit.setText(phone);
        AppStart.tap(register.verifyButton);
        assertTrue(AppStart.await(() -> store.smsCodes.get(phone) != null && !register.verifyButton.isEnabled()));
        String code = store.smsCodes.get(phone);
        assertNotNull(code);

        register.verifyEdit.setText(code);
        register.passwordEdit.setText("mypass88");
        assertNotNull(AppStart.shown(register.getView(), "我已阅读并同意")); // the tick says what it accepts
        AppStart.tap(register.acceptCheckBox); // the terms, accepted
        assertTrue(register.acceptCheckBox.isChecked());
        AppStart.tap(register.confirmButton);
        assertTrue(AppStart.await(() -> store.findUser(phone) != null && screen.isFinishing()));
        BackendStore.User made = store.findUser(phone);
        assertNotNull(made);
        assertEquals("mypass88", made.password);
        assertEquals(application.getString(R.string.talvavan_login_hint_regist_succ), ShadowToast.getTextOfLatestToast());
        assertNotNull(MsgHandler.getMsgHandler().getToken());
        // the profile step goes through the app's login host, which opens no profile of the SDK's
        Intent next = shadowOf(application).getNextStartedActivity();
        assertTrue(next == null || !ProfileFragment.class.equals(next.getSerializableExtra(LoginDisplayActivity.FRAGMENT_CLASS)));
        assertTrue(screen.isFinishing());
    }

    /** 获取验证码 with no phone typed: the back end's refusal shows, and the button stays as it was, with no count started. */
    @Test
    public void aCodeForNoPhoneShowsTheRefusalAndStartsNoCount() throws Exception {
        application = RuntimeEnvironment.getApplication();
        AppStart.home();
        MsgHandler.getMsgHandler().quit(application);
        new LoginHostImpl().goRegist(application);
        LoginDisplayActivity screen = AppStart.open(Robolectric.buildActivity(LoginDisplayActivity.class, shadowOf(application).getNextStartedActivity()));
        settle();
        RegisterFragment register = (RegisterFragment) screen.fragment;
        CharSequence before = register.verifyButton.getText();

        AppStart.tap(register.verifyButton);
        assertTrue(AppStart.await(() -> "手机号格式不正确".equals(ShadowToast.getTextOfLatestToast())));
        settle();
        assertTrue(register.verifyButton.isEnabled());
        assertEquals(before.toString(), register.verifyButton.getText().toString());
    }

    @After
    public void tearDown() {
        AppStart.close();
        MsgHandler.getMsgHandler().quit(application);
    }
}
