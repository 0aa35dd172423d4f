package com.velviria.talvavan.login.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Activity;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.login.LoginHostImpl;
import app.login.MsgHandler;
import lingji.backend.BackendServer;
import oms.mmc.fortunetelling.app.AppStart;
import lingji.backend.BackendStore;

/**
 * Binding a phone from the profile (for a user without a phone the phone row calls the login host's
 * goPhoneModified, which opens LoginDisplayActivity with PhoneFragment for a result; a user signed in by
 * SMS has one, so the test opens it as the row would): a number that is already
 * registered gets no code and the code's own message; a free number gets the code, and the code binds
 * it to the account on the back end, and the profile shows the new number. In its change mode the old number
 * leads to the new one's code, which moves the account to it.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneFragmentTest {


    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Application application;

    @Test
    public void profileBindsAFreePhone() throws Exception {
        application = RuntimeEnvironment.getApplication();
        BackendStore store = BackendServer.ensureStarted().store();
        AppStart.home();
        // the login SDK's own host (the app's host opens the app's own login and profile)
        LoginHostImpl host = new LoginHostImpl();
        AppStart.signIn("13800138443");
        BackendStore.User user = store.findUser("13800138443");
        BackendStore.User other = store.newUser();
        other.phone = "13966667777";

        host.goProfile(application, false);
        LoginDisplayActivity profileScreen = AppStart.open(Robolectric.buildActivity(LoginDisplayActivity.class,
                shadowOf(application).getNextStartedActivity()));
        settle();
        ProfileFragment profile = (ProfileFragment) profileScreen.fragment;
        // a user signed in by SMS has a phone, so the profile's phone row offers no binding: the form as the
        // profile opens it for a user without one
        host.goPhoneModified(profileScreen, true, ProfileFragment.REQUEST_PHOTO_MODIFIED);
        ShadowActivity.IntentForResult bind = shadowOf(profileScreen).getNextStartedActivityForResult();
        assertEquals(PhoneFragment.class, bind.intent.getSerializableExtra(LoginDisplayActivity.FRAGMENT_CLASS));

        LoginDisplayActivity screen = AppStart.open(Robolectric.buildActivity(LoginDisplayActivity.class, bind.intent));
        settle();
        PhoneFragment phone = (PhoneFragment) screen.fragment;
        phone.phoneEdit.setText(other.phone);
        AppStart.tap(phone.verifyButton);
        assertTrue(AppStart.await(() -> application.getString(R.string.talvavan_login_hint_register_fail3).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(application.getString(R.string.talvavan_login_hint_register_fail3), ShadowToast.getTextOfLatestToast());
        assertFalse(store.smsCodes.containsKey(other.phone));

        String number = "13977778888";
        phone.phoneEdit.setText(number);
        AppStart.tap(phone.verifyButton);
        assertTrue(AppStart.await(() -> store.smsCodes.get(number) != null && !phone.verifyButton.isEnabled()));
        String code = store.smsCodes.get(number);
        assertNotNull(code);
        phone.verifyEdit.setText(code);
        AppStart.tap(phone.confirmButton);
        assertTrue(AppStart.await(() -> number.equals(user.phone) && screen.isFinishing()));
        assertEquals(number, user.phone);
        assertEquals(application.getString(R.string.talvavan_login_hint_binding_succ), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        shadowOf(profileScreen).receiveResult(bind.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        assertEquals(number, profile.phoneValueTv.getText().toString());
    }

    /** Changing the phone: the old number, then the new one's code; the tip tells where the code went only once sent. */
    @Test
    public void changeModeMovesTheAccountToTheNewPhone() throws Exception {
        application = RuntimeEnvironment.getApplication();
        BackendStore store = BackendServer.ensureStarted().store();
        AppStart.home();
        AppStart.signIn("13800138445");
        BackendStore.User user = store.findUser("13800138445");
        new LoginHostImpl().goPhoneModified(application, false, 0);
        LoginDisplayActivity screen = AppStart.open(Robolectric.buildActivity(LoginDisplayActivity.class,
                shadowOf(application).getNextStartedActivity()));
        settle();
        PhoneFragment phone = (PhoneFragment) screen.fragment;
        AppStart.type(phone.phoneEditText, "13800138445");
        AppStart.tap(phone.confirmButton3);
        String number = "13977778899";
        assertNotNull(AppStart.shown(phone.getView(), "确认修改")); // the submit says what it does
        assertNull(AppStart.shown(phone.getView(), "验证码已发送至" + number));
        AppStart.type(phone.phoneEdit, number);
        AppStart.tap(phone.verifyButton);
        assertTrue(AppStart.await(() -> store.smsCodes.get(number) != null && !phone.verifyButton.isEnabled()));
        assertNotNull(AppStart.shown(phone.getView(), "验证码已发送至" + number));
        AppStart.type(phone.verifyEdit, store.smsCodes.get(number));
        AppStart.tap(phone.confirmButton);
        assertTrue(AppStart.await(() -> number.equals(user.phone) && screen.isFinishing()));
        assertEquals(application.getString(R.string.talvavan_login_hint_change_succ), ShadowToast.getTextOfLatestToast());
    }

    @After
    public void tearDown() {
        AppStart.close();
        MsgHandler.getMsgHandler().quit(application);
    }
}
