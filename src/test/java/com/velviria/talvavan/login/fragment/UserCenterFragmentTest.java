package com.velviria.talvavan.login.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.velviria.talvavan.login.ui.LoginDisplayActivity;

import oms.mmc.fortunetelling.corelibrary.activity.NewLoginActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.login.LoginHostImpl;
import app.login.MsgHandler;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The user centre as the app's login host opens it (goUserCenter: LoginDisplayActivity with
 * UserCenterFragment), under the app's start: signed out it shows the sign-in tips and its row leads to
 * the app's login; after a sign-in through the app it shows the user on coming back, and the row goes to
 * the app's profile step, which opens no screen of the SDK's.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterFragmentTest {

    private Application app;

    @Test
    public void showsTipsSignedOutAndTheUserAfterASignIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppStart.home();

        MsgHandler.getMsgHandler().getMsgClick().goUserCenter(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginDisplayActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<LoginDisplayActivity> controller = Robolectric.buildActivity(LoginDisplayActivity.class, started).setup();
        ShadowLooper.idleMainLooper();
        UserCenterFragment centre = (UserCenterFragment) controller.get().fragment;
        assertEquals(View.VISIBLE, centre.tipText.getVisibility());
        assertEquals(View.GONE, centre.nameText.getVisibility());

        AppStart.tap(centre.loginLayout);
        // the app's login host opens the app's own login
        Intent login = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), login.getComponent().getClassName());

        AppStart.signIn("13800138444");

        controller.pause().stop().restart().start().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, centre.nameText.getVisibility());
        assertEquals(View.GONE, centre.tipText.getVisibility());
        assertEquals(MsgHandler.getMsgHandler().getUserInFo().getNickName(), centre.nameText.getText().toString());

        AppStart.tap(centre.loginLayout);
        // signed in, the tap goes to the app's profile step, which opens no screen of the SDK's
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertTrue(next == null || !ProfileFragment.class.equals(next.getSerializableExtra(LoginDisplayActivity.FRAGMENT_CLASS)));
        assertTrue(MsgHandler.getMsgHandler().isLogin());
    }

    @After
    public void tearDown() {
        AppStart.close();
        MsgHandler.getMsgHandler().quit(app);
    }
}
