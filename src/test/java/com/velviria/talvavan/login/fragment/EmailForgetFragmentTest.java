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

import java.time.Duration;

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
 * The password reset by e-mail as the login screen's "forgot password" offers it (the login host's
 * goEmailForgot: LoginDisplayActivity with EmailForgetFragment): the password's eye, tapped, shows the
 * password typed; an address that isn't registered is refused with the server's message; for a registered
 * one the code is sent to the address, and the code with a new password replaces the password, and the
 * screen closes after its notice.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailForgetFragmentTest {


    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Application application;

    @Test
    public void registeredAddressGetsANewPassword() throws Exception {
        application = RuntimeEnvironment.getApplication();
        BackendStore store = BackendServer.ensureStarted().store();
        AppStart.home();
        // the login SDK's own host (the app's host opens the app's own login and profile)
        LoginHostImpl host = new LoginHostImpl();
        BackendStore.User user = store.newUser();
        user.email = "lan@lingji.test";
        user.password = "oldmail1";

        host.goEmailForgot(application);
        Intent started = shadowOf(application).getNextStartedActivity();
        LoginDisplayActivity screen = AppStart.open(Robolectric.buildActivity(LoginDisplayActivity.class, started));
        settle();
        EmailForgetFragment forget = (EmailForgetFragment) screen.fragment;

        forget.phoneEt.setText("nobody@lingji.test");
        forget.verifyCodeEt.setText("123456");
        forget.passwordEt.setText("newmail1");
        // the password's eye shows its art and, tapped, shows the password typed
        assertTrue(AppStart.onScreen(forget.passwordToggle) && forget.passwordToggle.getDrawable() != null);
        AppStart.tap(forget.passwordToggle);
        assertTrue((forget.passwordEt.getInputType() & android.text.InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) != 0);
        AppStart.tap(forget.confirmButton);
        assertTrue(AppStart.await(() -> "账号不存在".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("账号不存在", ShadowToast.getTextOfLatestToast());

        forget.phoneEt.setText(user.email);
        AppStart.tap(forget.verifyButton);
        assertTrue(AppStart.await(() -> store.smsCodes.get(user.email) != null && "已发送验证码到邮件".equals(ShadowToast.getTextOfLatestToast())));
        String code = store.smsCodes.get(user.email);
        assertNotNull(code);
        assertEquals("已发送验证码到邮件", ShadowToast.getTextOfLatestToast());

        forget.verifyCodeEt.setText(code);
        AppStart.tap(forget.confirmButton);
        assertTrue(AppStart.await(() -> "newmail1".equals(user.password) && "密码找回成功，请用新密码登录".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("newmail1", user.password);
        assertEquals("密码找回成功，请用新密码登录", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(screen.isFinishing());
    }

    @After
    public void tearDown() {
        AppStart.close();
        MsgHandler.getMsgHandler().quit(application);
    }
}
