package com.velviria.talvavan.login.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.tencent.mmkv.MMKV;
import com.velviria.talvavan.login.http.LoginJsonConverter;
import com.velviria.talvavan.login.ui.LoginDisplayActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.login.LoginHostImpl;
import app.login.MsgHandler;

/**
 * The user centre as the login host opens it (goUserCenter: LoginDisplayActivity with UserCenterFragment):
 * signed out it shows the sign-in tips and its row leads to the login; after a sign-in made elsewhere it
 * shows the user on coming back (a user without a nickname gets the code's own prompt), and the row leads
 * to the profile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserCenterFragmentTest {

    private Application app;

    @Test
    public void showsTipsSignedOutAndTheUserAfterASignIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        MsgHandler.getMsgHandler().init(app, new LoginHostImpl());
        MsgHandler.getMsgHandler().quit(app);

        MsgHandler.getMsgHandler().getMsgClick().goUserCenter(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginDisplayActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<LoginDisplayActivity> controller = Robolectric.buildActivity(LoginDisplayActivity.class, started).setup();
        ShadowLooper.idleMainLooper();
        UserCenterFragment centre = (UserCenterFragment) controller.get().fragment;
        assertEquals(View.VISIBLE, centre.tipText.getVisibility());
        assertEquals(View.GONE, centre.nameText.getVisibility());

        centre.loginLayout.performClick();
        Intent login = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(QuickLoginFragment.class, login.getSerializableExtra(LoginDisplayActivity.FRAGMENT_CLASS));

        String tokenJson = new JSONObject().put("access_token", "tok-7").put("expire_in", 7 * 24 * 3600)
                .put("refresh_token", "ref-7").put("login_time", System.currentTimeMillis()).toString();
        MsgHandler.getMsgHandler().saveTokenModel(app, tokenJson, LoginJsonConverter.convertToToken(tokenJson));
        String userJson = new JSONObject().put("id", "u-7").put("user_center_id", "u-7").put("nickname", "").toString();
        MsgHandler.getMsgHandler().saveUserInFo(app, userJson, LoginJsonConverter.convertToTalvavanUser(userJson));

        controller.pause().stop().restart().start().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, centre.nameText.getVisibility());
        assertEquals(View.GONE, centre.tipText.getVisibility());
        assertEquals("暂未设置昵称", centre.nameText.getText().toString());

        centre.loginLayout.performClick();
        Intent profile = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ProfileFragment.class, profile.getSerializableExtra(LoginDisplayActivity.FRAGMENT_CLASS));
        assertTrue(MsgHandler.getMsgHandler().isLogin());
    }

    @After
    public void tearDown() {
        MsgHandler.getMsgHandler().quit(app);
    }
}
