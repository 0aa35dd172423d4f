package com.velviria.talvavan.login.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.lzy.okgo.utils.MMCHostManage;
import com.talvavan.pay.PayManager2;
import com.tencent.mmkv.MMKV;
import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.http.LoginJsonConverter;
import com.velviria.talvavan.login.ui.LoginDisplayActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.config2.SdkSettings;
import app.dramevex.ModuleRouter;
import app.login.LoginHostImpl;
import app.login.MsgHandler;
import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;

/**
 * Binding a phone from the profile (a user without a phone taps the phone row: the login host's
 * goPhoneModified opens LoginDisplayActivity with PhoneFragment for a result): a number that is already
 * registered gets no code and the code's own message; a free number gets the code, and the code binds
 * it to the account on the back end, and the profile shows the new number.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneFragmentTest.App.class)
public class PhoneFragmentTest {

    public static class App extends BaseLingJiApplication {
        @Override public ModuleRouter getPluginService() { return app.bridge.ModuleRouter.getInstance(); }
        @Override public boolean isDebug() { return false; }
    }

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
        PayManager2.setUpPay(false, "lingji_android", "lingji-local-secret", null);
        MMKV.initialize(application);
        SdkSettings.getSetting().first(application);
        MMCHostManage.getInstance().refreshLocalHostData((ok, data, msg) -> { });
        settle();
        LoginHostImpl host = new LoginHostImpl();
        MsgHandler.getMsgHandler().init(application, host);
        BackendStore.User user = store.newUser();
        user.nickname = "Mei";
        BackendStore.User other = store.newUser();
        other.phone = "13966667777";
        BackendStore.Token token = store.issueToken(user);
        String tokenJson = new JSONObject().put("access_token", token.accessToken)
                .put("expire_in", token.expireIn).put("refresh_token", token.refreshToken)
                .put("login_time", token.loginTime).toString();
        MsgHandler.getMsgHandler().saveTokenModel(application, tokenJson, LoginJsonConverter.convertToToken(tokenJson));
        String userJson = new JSONObject().put("id", user.id).put("user_center_id", user.id)
                .put("nickname", "Mei").put("phone", "").toString();
        MsgHandler.getMsgHandler().saveUserInFo(application, userJson, LoginJsonConverter.convertToTalvavanUser(userJson));

        host.goProfile(application, false);
        LoginDisplayActivity profileScreen = Robolectric.buildActivity(LoginDisplayActivity.class,
                shadowOf(application).getNextStartedActivity()).setup().get();
        settle();
        ProfileFragment profile = (ProfileFragment) profileScreen.fragment;
        profile.phoneLayout.performClick();
        ShadowActivity.IntentForResult bind = shadowOf(profileScreen).getNextStartedActivityForResult();
        assertEquals(PhoneFragment.class, bind.intent.getSerializableExtra(LoginDisplayActivity.FRAGMENT_CLASS));

        LoginDisplayActivity screen = Robolectric.buildActivity(LoginDisplayActivity.class, bind.intent).setup().get();
        settle();
        PhoneFragment phone = (PhoneFragment) screen.fragment;
        phone.phoneEdit.setText(other.phone);
        phone.verifyButton.performClick();
        settle();
        assertEquals(application.getString(R.string.talvavan_login_hint_register_fail3), ShadowToast.getTextOfLatestToast());
        assertFalse(store.smsCodes.containsKey(other.phone));

        String number = "13977778888";
        phone.phoneEdit.setText(number);
        phone.verifyButton.performClick();
        settle();
        String code = store.smsCodes.get(number);
        assertNotNull(code);
        phone.verifyEdit.setText(code);
        phone.confirmButton.performClick();
        settle();
        assertEquals(number, user.phone);
        assertEquals(application.getString(R.string.talvavan_login_hint_binding_succ), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        shadowOf(profileScreen).receiveResult(bind.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        assertEquals(number, profile.phoneValueTv.getText().toString());
    }

    @After
    public void tearDown() {
        MsgHandler.getMsgHandler().quit(application);
    }
}
