package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.login.MsgHandler;
import lingji.backend.BackendServer;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.corelibrary.activity.newest.SuperMainActivity;
import oms.mmc.fortunetelling.corelibrary.vm.NewLoginVM;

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

    /** The code the back end sent to the phone signs the user in, with the back end's token and user. */
    @Test
    public void smsCodeSignsIn() {
        NewLoginActivity a = openFromHome();
        NewLoginVM vm = a.getViewModel();
        String phone = "13800138000";
        vm.getPhoneLoginAccountData().setValue(phone);
        vm.getVerifyCode(a.getViewBinding().getRoot(), 2);
        assertTrue(AppStart.await(() -> BackendServer.ensureStarted().store().smsCodes.get(phone) != null));
        vm.getLoginVerifyCodeData().setValue(BackendServer.ensureStarted().store().smsCodes.get(phone));
        vm.getAgreementData().setValue(true);
        vm.verifyCodeLogin(a.getViewBinding().getRoot());
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()),
                AppStart.await(() -> MsgHandler.getMsgHandler().isLogin()));
        assertNotNull(BackendServer.ensureStarted().store().userOfToken(MsgHandler.getMsgHandler().getToken()));
    }

    /** A wrong code shows the back end's failure and leaves the user signed out. */
    @Test
    public void wrongCodeShowsTheFailure() {
        NewLoginActivity a = openFromHome();
        NewLoginVM vm = a.getViewModel();
        vm.getPhoneLoginAccountData().setValue("13800138001");
        vm.getLoginVerifyCodeData().setValue("000000");
        vm.getAgreementData().setValue(true);
        ShadowToast.reset();
        vm.verifyCodeLogin(a.getViewBinding().getRoot());
        assertTrue(AppStart.await(() -> ShadowToast.getTextOfLatestToast() != null));
        assertFalse(MsgHandler.getMsgHandler().isLogin());
    }
}
