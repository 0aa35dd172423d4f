package com.velviria.talvavan.login.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.velviria.talvavan.login.ui.LoginDisplayActivity;

import oms.mmc.fortunetelling.corelibrary.activity.NewLoginActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.login.LoginHostImpl;
import app.login.MsgHandler;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The one-tap login as the login SDK's own host opens it (goLogin: LoginDisplayActivity with
 * QuickLoginFragment): it asks the one-tap service for the phone number at once; when the service
 * can't give it (the one-tap SDK stand-in never can), the screen says so, opens the phone login in its
 * place through the app's login host (the app's own login screen) and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickLoginFragmentTest {

    private Application app;

    @Test
    public void failedOneTapFallsBackToThePhoneLogin() {
        app = RuntimeEnvironment.getApplication();
        // the login SDK's own host, as the modules' applications give it (the app's host opens its NewLoginActivity)
        new LoginHostImpl().goLogin(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(QuickLoginFragment.class, started.getSerializableExtra(LoginDisplayActivity.FRAGMENT_CLASS));
        LoginDisplayActivity screen = AppStart.open(Robolectric.buildActivity(LoginDisplayActivity.class, started));
        ShadowLooper.idleMainLooper();

        assertEquals("手机号获取失败，请用其他方式登录", ShadowToast.getTextOfLatestToast());
        // the fallback goes through the app's login host, which opens the app's own login
        Intent fallback = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), fallback.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @After
    public void tearDown() {
        AppStart.close();
        MsgHandler.getMsgHandler().quit(app);
    }
}
