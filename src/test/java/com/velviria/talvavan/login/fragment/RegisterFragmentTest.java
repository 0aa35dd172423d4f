package com.velviria.talvavan.login.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.LoginTitleBar;
import com.velviria.talvavan.login.ui.LoginDisplayActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.login.MsgHandler;
import lingji.backend.BackendServer;
import oms.mmc.fortunetelling.app.AppStart;
import lingji.backend.BackendStore;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.corelibrary.activity.newest.SuperMainActivity;
import oms.mmc.fortunetelling.login.activity.LoginActivity;

/**
 * Registering with a phone number as the older login screen's 注册 opens it (the app's login host's goRegist:
 * LoginDisplayActivity with RegisterFragment), titled 注册, each field with its hint: a number that is already registered gets no code and the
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

    /**
     * Signed out, the older login screen as the app's user service opens it from the home shell; its title bar's 注册
     * goes through the Application's login host (AppCallbackDefaults) to the register form.
     */
    private RegisterFragment openFromLogin() {
        application = RuntimeEnvironment.getApplication();
        SuperMainActivity home = AppStart.home();
        MsgHandler.getMsgHandler().quit(application);
        BaseLingJiApplication.getApp().getUserService().launchLogin(home, 10);
        LoginActivity login = AppStart.open(Robolectric.buildActivity(LoginActivity.class, shadowOf(home).getNextStartedActivity()));
        Button regist = ((LoginTitleBar) login.findViewById(R.id.talvavan_login_title)).getLeftTextBtn();
        assertEquals("注册", regist.getText().toString());
        AppStart.tap(regist);
        Intent started = shadowOf(login).getNextStartedActivity();
        assertEquals(LoginDisplayActivity.class.getName(), started.getComponent().getClassName());
        LoginDisplayActivity screen = AppStart.open(Robolectric.buildActivity(LoginDisplayActivity.class, started));
        assertTrue(AppStart.await(() -> screen.fragment instanceof RegisterFragment && screen.fragment.getView() != null));
        return (RegisterFragment) screen.fragment;
    }

    @Test
    public void newPhoneRegistersWithItsPassword() throws Exception {
        BackendStore store = BackendServer.ensureStarted().store();
        BackendStore.User existing = store.newUser();
        existing.phone = "13922223333";
        RegisterFragment register = openFromLogin();
        LoginDisplayActivity screen = (LoginDisplayActivity) register.getActivity();
        // the form's title, and each field's hint
        assertTrue(AppStart.onScreen(register.getLoginTitleBar().getCenterTextTv()));
        assertEquals("注册", register.getLoginTitleBar().getCenterTextTv().getText().toString());
        assertEquals("请输入手机号", register.phoneEdit.getHint().toString());
        assertEquals("请输入验证码", register.verifyEdit.getHint().toString());
        assertEquals("请输入新密码", register.passwordEdit.getHint().toString());

        AppStart.type(register.phoneEdit, existing.phone);
        AppStart.tap(register.verifyButton);
        assertTrue(AppStart.await(() -> application.getString(R.string.talvavan_login_hint_register_fail).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(application.getString(R.string.talvavan_login_hint_register_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(store.smsCodes.containsKey(existing.phone));

        String phone = "13933334444";
        AppStart.type(register.phoneEdit, phone);
        AppStart.tap(register.verifyButton);
        assertTrue(AppStart.await(() -> store.smsCodes.get(phone) != null && !register.verifyButton.isEnabled()));
        String code = store.smsCodes.get(phone);
        assertNotNull(code);

        AppStart.type(register.verifyEdit, code);
        AppStart.type(register.passwordEdit, "mypass88");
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
        RegisterFragment register = openFromLogin();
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
