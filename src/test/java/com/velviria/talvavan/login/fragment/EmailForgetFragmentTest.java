package com.velviria.talvavan.login.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velviria.talvavan.login.base.LoginTitleBar;
import com.velviria.talvavan.login.ui.LoginDisplayActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.databinding5.LoginBindingBase;
import app.login.MsgHandler;
import lingji.backend.BackendServer;
import oms.mmc.fortunetelling.app.AppStart;
import lingji.backend.BackendStore;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.corelibrary.activity.NewLoginActivity;
import oms.mmc.fortunetelling.corelibrary.activity.newest.SuperMainActivity;
import oms.mmc.fortunetelling.corelibrary.fragment.login.PasswordLoginFragment;

/**
 * The password reset by e-mail as the login screen's 忘记密码 offers it (the app's login host's goEmailForgot:
 * LoginDisplayActivity with EmailForgetFragment), titled 找回密码, each field with its hint: the password's eye, tapped, shows the
 * password typed; an address that isn't registered is refused with the server's message; for a registered
 * one the code is sent to the address, and the code with a new password replaces the password, and the
 * screen closes after its notice.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailForgetFragmentTest {

    private Application application;

    /**
     * Signed out, the home shell's profile action opens the app's login (the Application's AppCallbackDefaults); its
     * 密码登录 tab's 忘记密码 offers 通过邮箱找回, which opens the e-mail form.
     */
    private static ActivityController<LoginDisplayActivity> openFromLogin() {
        SuperMainActivity home = AppStart.home();
        SuperIntentManage.INSTANCE.openModule(home, ActionConstants.ACTION_USER_DATA, null);
        NewLoginActivity login = AppStart.open(Robolectric.buildActivity(NewLoginActivity.class, shadowOf(home).getNextStartedActivity()));
        TextView[] tab = {null};
        assertTrue(AppStart.await(() -> (tab[0] = AppStart.shown(login.getViewBinding().tabLayout, "密码登录")) != null));
        AppStart.tap(tab[0]);
        LoginBindingBase[] page = {null};
        assertTrue(AppStart.await(() -> {
            for (Fragment shown : login.getSupportFragmentManager().getFragments()) {
                if (shown instanceof PasswordLoginFragment && shown.getView() != null) page[0] = ((PasswordLoginFragment) shown).getViewBinding();
            }
            return page[0] != null && AppStart.onScreen(page[0].btnForgetPass);
        }));
        AppStart.tap(page[0].btnForgetPass);
        AlertDialog choices = ShadowAlertDialog.getLatestAlertDialog();
        AppStart.tap((View) AppStart.shown(choices.getListView(), "通过邮箱找回"));
        Intent started = shadowOf(login).getNextStartedActivity();
        assertEquals(LoginDisplayActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<LoginDisplayActivity> screen = Robolectric.buildActivity(LoginDisplayActivity.class, started);
        AppStart.open(screen);
        assertTrue(AppStart.await(() -> screen.get().fragment instanceof EmailForgetFragment && screen.get().fragment.getView() != null));
        return screen;
    }

    @Test
    public void registeredAddressGetsANewPassword() throws Exception {
        application = RuntimeEnvironment.getApplication();
        BackendStore store = BackendServer.ensureStarted().store();
        BackendStore.User user = store.newUser();
        user.email = "lan@lingji.test";
        user.password = "oldmail1";
        LoginDisplayActivity screen = openFromLogin().get();
        EmailForgetFragment forget = (EmailForgetFragment) screen.fragment;
        // the form's title, and each field's hint
        LoginTitleBar title = forget.getLoginTitleBar();
        assertTrue(AppStart.onScreen(title.getCenterTextTv()));
        assertEquals("找回密码", title.getCenterTextTv().getText().toString());
        assertEquals("请输入邮箱", forget.phoneEt.getHint().toString());
        assertEquals("请输入邮箱验证码", forget.verifyCodeEt.getHint().toString());
        assertEquals("请输入新密码", forget.passwordEt.getHint().toString());

        AppStart.type(forget.phoneEt, "nobody@lingji.test");
        AppStart.type(forget.verifyCodeEt, "123456");
        AppStart.type(forget.passwordEt, "newmail1");
        // the password's eye shows its art and, tapped, shows the password typed
        assertTrue(AppStart.onScreen(forget.passwordToggle) && forget.passwordToggle.getDrawable() != null);
        AppStart.tap(forget.passwordToggle);
        assertTrue((forget.passwordEt.getInputType() & android.text.InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) != 0);
        AppStart.tap(forget.confirmButton);
        assertTrue(AppStart.await(() -> "账号不存在".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("账号不存在", ShadowToast.getTextOfLatestToast());

        resetByMail(forget, store, user);
        assertFalse(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backRightAfterTheResetClosesTheScreen() throws Exception {
        application = RuntimeEnvironment.getApplication();
        BackendStore store = BackendServer.ensureStarted().store();
        BackendStore.User user = store.newUser();
        user.email = "mei@lingji.test";
        ActivityController<LoginDisplayActivity> screen = openFromLogin();
        resetByMail((EmailForgetFragment) screen.get().fragment, store, user);
        screen.get().onBackPressed();
        screen.pause().stop().destroy(); // Android ends the finished screen before the notice's two seconds are up
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the delayed close runs: no crash
        assertTrue(screen.get().isFinishing());
    }

    /** For the user's address: 获取验证码, then the code sent and the new password newmail1, 确定; up to the success notice. */
    private static void resetByMail(EmailForgetFragment forget, BackendStore store, BackendStore.User user) {
        AppStart.type(forget.phoneEt, user.email);
        AppStart.tap(forget.verifyButton);
        assertTrue(AppStart.await(() -> store.smsCodes.get(user.email) != null && "已发送验证码到邮件".equals(ShadowToast.getTextOfLatestToast())));
        String code = store.smsCodes.get(user.email);
        assertNotNull(code);
        assertEquals("已发送验证码到邮件", ShadowToast.getTextOfLatestToast());

        AppStart.type(forget.verifyCodeEt, code);
        AppStart.type(forget.passwordEt, "newmail1");
        AppStart.tap(forget.confirmButton);
        assertTrue(AppStart.await(() -> "newmail1".equals(user.password) && "密码找回成功，请用新密码登录".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("newmail1", user.password);
        assertEquals("密码找回成功，请用新密码登录", ShadowToast.getTextOfLatestToast());
    }

    @After
    public void tearDown() {
        AppStart.close();
        MsgHandler.getMsgHandler().quit(application);
    }
}
