package com.velviria.talvavan.login.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.tencent.mmkv.MMKV;
import com.velviria.talvavan.login.ui.LoginDisplayActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import analytics2.OnlineParamManager;
import app.login.LoginHostImpl;
import app.login.MsgHandler;
import oms.mmc.util.MmkvStore;

/**
 * The one-tap login as the login host opens it (goLogin: LoginDisplayActivity with QuickLoginFragment):
 * it asks the one-tap service for the phone number at once; when the service can't give it (the
 * one-tap SDK stand-in never can), the screen says so, opens the phone login in its place and closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QuickLoginFragmentTest {

    private Application app;

    @Test
    public void failedOneTapFallsBackToThePhoneLogin() {
        app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        MmkvStore.getInstance();
        OnlineParamManager.getInstance().setAppId("2000");
        MsgHandler.getMsgHandler().init(app, new LoginHostImpl());
        MsgHandler.getMsgHandler().quit(app);

        MsgHandler.getMsgHandler().getMsgClick().goLogin(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(QuickLoginFragment.class, started.getSerializableExtra(LoginDisplayActivity.FRAGMENT_CLASS));
        LoginDisplayActivity screen = Robolectric.buildActivity(LoginDisplayActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals("手机号获取失败，请用其他方式登录", ShadowToast.getTextOfLatestToast());
        Intent fallback = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginFragment.class, fallback.getSerializableExtra(LoginDisplayActivity.FRAGMENT_CLASS));
        assertTrue(screen.isFinishing());
    }

    @After
    public void tearDown() {
        MsgHandler.getMsgHandler().quit(app);
    }
}
