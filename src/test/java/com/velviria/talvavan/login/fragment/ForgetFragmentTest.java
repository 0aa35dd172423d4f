package com.velviria.talvavan.login.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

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
 * The phone's password reset as the login screen's "forgot password" opens it (the login host's goForgot:
 * LoginDisplayActivity with ForgetFragment): a number that isn't registered gets no code and the code's own
 * message; a registered one gets the code, and the code with the new password twice replaces the password
 * and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgetFragmentTest {


    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Application application;

    /** Opens the forgot-password screen as the login host's goForgot does. */
    private LoginDisplayActivity openForget() throws Exception {
        application = RuntimeEnvironment.getApplication();
        AppStart.home();
        // the login SDK's own host (the app's host opens the app's own login and profile)
        new LoginHostImpl().goForgot(application);
        Intent started = shadowOf(application).getNextStartedActivity();
        LoginDisplayActivity screen = AppStart.open(Robolectric.buildActivity(LoginDisplayActivity.class, started));
        settle();
        return screen;
    }

    @Test
    public void registeredPhoneGetsANewPassword() throws Exception {
        BackendStore store = BackendServer.ensureStarted().store();
        BackendStore.User user = store.newUser();
        user.phone = "13944445555";
        user.password = "forgot01";

        LoginDisplayActivity screen = openForget();
        ForgetFragment forget = (ForgetFragment) screen.fragment;

        forget.phoneEdit.setText("13955556666");
        AppStart.tap(forget.verifyButton);
        assertTrue(AppStart.await(() -> application.getString(R.string.talvavan_login_hint_register_fail2).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(application.getString(R.string.talvavan_login_hint_register_fail2), ShadowToast.getTextOfLatestToast());
        assertFalse(store.smsCodes.containsKey("13955556666"));

        forget.phoneEdit.setText(user.phone);
        AppStart.tap(forget.verifyButton);
        assertTrue(AppStart.await(() -> store.smsCodes.get(user.phone) != null && !forget.verifyButton.isEnabled()));
        String code = store.smsCodes.get(user.phone);
        assertNotNull(code);

        // the title bar's back and the two password eyes show their art; an eye, tapped, shows the passwords typed
        View back = screen.findViewById(R.id.talvavan_login_left_back_btn);
        assertTrue(AppStart.onScreen(back) && ((android.widget.ImageButton) back).getDrawable() != null);
        assertTrue(AppStart.onScreen(forget.passwordToggle1) && forget.passwordToggle1.getDrawable() != null);
        assertTrue(AppStart.onScreen(forget.passwordToggle2) && forget.passwordToggle2.getDrawable() != null);
        AppStart.tap(forget.passwordToggle2);
        assertTrue((forget.passwordEt.getInputType() & android.text.InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) != 0);

        forget.verifyEdit.setText(code);
        forget.passwordEt.setText("remember9");
        forget.confirmPasswordEt.setText("remember9");
        AppStart.tap(forget.confirmButton);
        assertTrue(AppStart.await(() -> "remember9".equals(user.password) && screen.isFinishing()));
        assertEquals("remember9", user.password);
        assertEquals(application.getString(R.string.talvavan_login_hint_forgot_succ), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void longPasswordWithSymbolsKeepsItsLettersAndDigits() throws Exception {
        ForgetFragment forget = (ForgetFragment) openForget().fragment;
        // 19 characters typed; the symbols are stripped, leaving 10, under the 18 character cap
        AppStart.type(forget.passwordEt, "a!b!c!d!e!f!g!h!i!j");
        assertEquals("abcdefghij", forget.passwordEt.getText().toString());
        AppStart.type(forget.confirmPasswordEt, "a!b!c!d!e!f!g!h!i!j");
        assertEquals("abcdefghij", forget.confirmPasswordEt.getText().toString());
    }

    @After
    public void tearDown() {
        AppStart.close();
        MsgHandler.getMsgHandler().quit(application);
    }
}
