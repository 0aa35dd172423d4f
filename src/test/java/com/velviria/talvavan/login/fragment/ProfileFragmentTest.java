package com.velviria.talvavan.login.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.config2.SdkSettings;
import app.dramevex.ModuleRouter;
import app.login.LoginHostImpl;
import app.login.MsgHandler;
import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;

/**
 * Profile editing as the login SDK's host opens it (LoginHostImpl.goProfile: LoginDisplayActivity with ProfileFragment)
 * for a signed-in user: it shows the user's nickname; a blank nickname is refused with the code's
 * own message, and a new one is saved on the back end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ProfileFragmentTest.App.class)
public class ProfileFragmentTest {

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
    public void showsTheNicknameRefusesABlankOneAndSavesANewOne() throws Exception {
        application = RuntimeEnvironment.getApplication();
        BackendStore store = BackendServer.ensureStarted().store();
        PayManager2.setUpPay(false, "lingji_android", "lingji-local-secret", null);
        MMKV.initialize(application);
        SdkSettings.getSetting().first(application);
        boolean[] hostsLoaded = {false};
        MMCHostManage.getInstance().refreshLocalHostData((ok, data, msg) -> hostsLoaded[0] = true);
        settle();
        LoginHostImpl host = new LoginHostImpl();
        MsgHandler.getMsgHandler().init(application, host);
        BackendStore.User user = store.newUser();
        user.nickname = "Mei";
        BackendStore.Token token = store.issueToken(user);
        String tokenJson = new JSONObject().put("access_token", token.accessToken)
                .put("expire_in", token.expireIn).put("refresh_token", token.refreshToken)
                .put("login_time", token.loginTime).toString();
        MsgHandler.getMsgHandler().saveTokenModel(application, tokenJson, LoginJsonConverter.convertToToken(tokenJson));
        String userJson = new JSONObject().put("id", user.id).put("user_center_id", user.id).put("nickname", "Mei").toString();
        MsgHandler.getMsgHandler().saveUserInFo(application, userJson, LoginJsonConverter.convertToTalvavanUser(userJson));

        host.goProfile(application, false);
        Intent started = shadowOf(application).getNextStartedActivity();
        assertEquals(LoginDisplayActivity.class.getName(), started.getComponent().getClassName());
        LoginDisplayActivity screen = Robolectric.buildActivity(LoginDisplayActivity.class, started).setup().get();
        settle();
        ProfileFragment profile = (ProfileFragment) screen.fragment;
        assertEquals("Mei", profile.nickNameTv.getText().toString());

        profile.showEditNickNameDialog();
        AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
        ((android.widget.EditText) edit.findViewById(R.id.talvavan_profile_nick_name_et)).setText("  ");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast(application.getString(R.string.talvavan_profile_nick_name_hint3)));
        assertEquals("Mei", user.nickname);

        ((android.widget.EditText) edit.findViewById(R.id.talvavan_profile_nick_name_et)).setText("Lin");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("Lin", user.nickname);
    }

    @After
    public void tearDown() {
        MsgHandler.getMsgHandler().quit(application);
    }
}
