package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.databinding5.LoginCodeBinding;
import app.login.MsgHandler;
import lingji.backend.BackendServer;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.corelibrary.activity.newest.SuperMainActivity;
import oms.mmc.fortunetelling.corelibrary.fragment.login.CodeLoginFragment;

/**
 * Signing in by SMS code, from the app's start: signed out, the router sends the profile's action to the login
 * screen (AppCallbackDefaults.goLogin), which asks the back end for a code and signs in with it.
 */
@RunWith(RobolectricTestRunner.class)
public class NewLoginActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    /** The home shell's profile action while signed out opens the login on its SMS tab. */
    private static NewLoginActivity openFromHome() {
        SuperMainActivity home = AppStart.home();
        SuperIntentManage.INSTANCE.openModule(home, ActionConstants.ACTION_USER_DATA, null);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), next.getComponent().getClassName());
        NewLoginActivity a = AppStart.open(Robolectric.buildActivity(NewLoginActivity.class, next));
        assertEquals(1, a.getViewBinding().viewPager2.getCurrentItem());
        return a;
    }

    /** The SMS page the login shows. */
    private static LoginCodeBinding codePage(NewLoginActivity a) {
        LoginCodeBinding[] page = {null};
        assertTrue(AppStart.await(() -> {
            for (Fragment shown : a.getSupportFragmentManager().getFragments()) {
                if (shown instanceof CodeLoginFragment && shown.getView() != null) page[0] = ((CodeLoginFragment) shown).getViewBinding();
            }
            return page[0] != null && AppStart.onScreen(page[0].btnLogin);
        }));
        return page[0];
    }

    /** The code the back end sent to the phone signs the user in, with the back end's token and user. */
    @Test
    public void smsCodeSignsIn() {
        LoginCodeBinding page = codePage(openFromHome());
        String phone = "13800138000";
        AppStart.type(page.etAccount, phone);
        assertEquals("获取验证码", page.btnGetVerifyCode.getText().toString());
        AppStart.tap(page.btnGetVerifyCode);
        assertTrue(AppStart.await(() -> BackendServer.ensureStarted().store().smsCodes.get(phone) != null));
        AppStart.type(page.etVerifyCode, BackendServer.ensureStarted().store().smsCodes.get(phone));
        AppStart.tap(page.tvAgreement);
        AppStart.tap(page.btnLogin);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()),
                AppStart.await(() -> MsgHandler.getMsgHandler().isLogin()));
        assertNotNull(BackendServer.ensureStarted().store().userOfToken(MsgHandler.getMsgHandler().getToken()));
    }

    /** 微信 fails (the ShareSDK stand-in ends each login in an error): the login shows the failure and stays open. */
    @Test
    public void weChatFailureShowsItsMessage() {
        NewLoginActivity a = openFromHome();
        LoginCodeBinding page = codePage(a);
        AppStart.tap(page.tvAgreement);
        ShadowToast.reset();
        shadowOf(a).clearNextStartedActivities();
        AppStart.tap(page.btnWeChat);
        assertTrue(AppStart.await(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("第三方登录失败", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity()); // no crash screen
        assertFalse(MsgHandler.getMsgHandler().isLogin());
    }

    /** A wrong code shows the back end's failure and leaves the user signed out. */
    @Test
    public void wrongCodeShowsTheFailure() {
        LoginCodeBinding page = codePage(openFromHome());
        AppStart.type(page.etAccount, "13800138001");
        AppStart.type(page.etVerifyCode, "000000");
        AppStart.tap(page.tvAgreement);
        ShadowToast.reset();
        AppStart.tap(page.btnLogin);
        assertTrue(AppStart.await(() -> ShadowToast.getTextOfLatestToast() != null));
        assertFalse(MsgHandler.getMsgHandler().isLogin());
    }
}
