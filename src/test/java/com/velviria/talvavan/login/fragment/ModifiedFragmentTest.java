package com.velviria.talvavan.login.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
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
import org.robolectric.shadows.ShadowToast;

import app.login.MsgHandler;
import lingji.backend.BackendServer;
import oms.mmc.centerservice.manage.LoginManage;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.corelibrary.activity.NewLoginActivity;
import oms.mmc.fortunetelling.corelibrary.activity.UserInfoActivity;
import oms.mmc.fortunetelling.corelibrary.vm.NewLoginVM;
import oms.mmc.fortunetelling.app.AppStart;
import lingji.backend.BackendStore;

/**
 * Changing the password from the profile's row (the router's ACTION_USER_DATA, then the login host's
 * goModified: LoginDisplayActivity with ModifiedFragment) for a signed-in user: the phone is the user's
 * own and can't be edited; an eye, tapped, shows the passwords typed; two new passwords that differ are
 * refused with the form's message and nothing is sent; the SMS code sent to the phone, with the new
 * password twice, sets the new password on the back end and closes the screen; signed out, the new
 * password signs in.
 */
@RunWith(RobolectricTestRunner.class)
public class ModifiedFragmentTest {


    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Application application;

    @Test
    public void smsCodeAndMatchingPasswordsSetTheNewPassword() throws Exception {
        application = RuntimeEnvironment.getApplication();
        BackendStore store = BackendServer.ensureStarted().store();
        Activity home = AppStart.home();
        AppStart.signIn("13812345678");
        BackendStore.User user = store.findUser("13812345678");
        user.password = "oldpass1"; // the account's password, as the back end holds it

        SuperIntentManage.INSTANCE.openModule(home, ActionConstants.ACTION_USER_DATA, "");
        UserInfoActivity profile = AppStart.open(Robolectric.buildActivity(UserInfoActivity.class, shadowOf(home).getNextStartedActivity()));
        AppStart.tap(profile.findViewById(oms.mmc.fortunetelling.corelibrary.R.id.dramevex_userinfo_modifyPW));
        Intent started = shadowOf(profile).getNextStartedActivity();
        assertEquals(LoginDisplayActivity.class.getName(), started.getComponent().getClassName());
        LoginDisplayActivity screen = AppStart.open(Robolectric.buildActivity(LoginDisplayActivity.class, started));
        settle();
        ModifiedFragment form = (ModifiedFragment) screen.fragment;
        assertEquals("13812345678", form.phoneEdit.getText().toString());
        assertFalse(form.phoneEdit.isEnabled());

        AppStart.tap(form.verifyButton);
        settle();
        String code = store.smsCodes.get("13812345678");
        assertNotNull(code);
        assertEquals(application.getString(R.string.talvavan_login_hint_password_7), ShadowToast.getTextOfLatestToast());

        form.verifyEdit.setText(code);
        form.newPasswordEt.setText("newpass1");
        form.confirmPasswordEt.setText("newpass2");
        // the two password eyes show their art; an eye, tapped, shows the passwords typed
        assertTrue(AppStart.onScreen(form.newPasswordIv) && form.newPasswordIv.getDrawable() != null);
        assertTrue(AppStart.onScreen(form.confirmPasswordIv) && form.confirmPasswordIv.getDrawable() != null);
        AppStart.tap(form.confirmPasswordIv);
        assertTrue((form.newPasswordEt.getInputType() & android.text.InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) != 0);
        assertTrue((form.confirmPasswordEt.getInputType() & android.text.InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) != 0);
        AppStart.tap(form.confirmBtn);
        settle();
        assertEquals(application.getString(R.string.talvavan_login_hint_password_10), ShadowToast.getTextOfLatestToast());
        assertEquals("oldpass1", user.password);
        assertFalse(screen.isFinishing());

        form.confirmPasswordEt.setText("newpass1");
        AppStart.tap(form.confirmBtn);
        assertTrue(AppStart.await(() -> "newpass1".equals(user.password) && screen.isFinishing()));
        assertEquals(application.getString(R.string.talvavan_login_hint_forgot_succ), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());

        // signed out, the new password signs in through the app's login
        LoginManage.INSTANCE.exitLogin(profile, false, null);
        assertTrue(AppStart.await(() -> !MsgHandler.getMsgHandler().isLogin()));
        NewLoginActivity login = AppStart.open(Robolectric.buildActivity(NewLoginActivity.class));
        NewLoginVM vm = login.getViewModel();
        vm.getPasswordLoginAccountData().setValue("13812345678");
        vm.getPasswordData().setValue("newpass1");
        vm.getAgreementData().setValue(true);
        vm.passwordLogin(login.getViewBinding().getRoot());
        assertTrue(AppStart.await(() -> MsgHandler.getMsgHandler().isLogin()));
        assertEquals(user.id, MsgHandler.getMsgHandler().getUserId());
    }

    @After
    public void tearDown() {
        AppStart.close();
        MsgHandler.getMsgHandler().quit(application);
    }
}
