package com.velviria.talvavan.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.fragment.LoginFragment;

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
import lingji.backend.BackendServer;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The login screen as the app's login host opens it: LoginDisplayActivity showing LoginFragment.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginDisplayActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void oldLoginOpensLoginFragmentAndRefusesWithoutAgreement() {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer.ensureStarted();
        // the login SDK's own host, as the modules' applications give it (the app's host opens its NewLoginActivity)
        new LoginHostImpl().goOldLogin(app);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(LoginDisplayActivity.class.getName(), started.getComponent().getClassName());

        LoginDisplayActivity activity = AppStart.open(Robolectric.buildActivity(LoginDisplayActivity.class, started));
        ShadowLooper.idleMainLooper();
        assertTrue(activity.fragment instanceof LoginFragment);
        assertFalse(activity.isFinishing());

        ((LoginFragment) activity.fragment).confirmBtnClick();
        ShadowLooper.idleMainLooper();

        assertEquals(app.getString(R.string.dramevex_login_fragment_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(MsgHandler.getMsgHandler().isLogin());
    }
}
