package com.velviria.talvavan.login.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.ui.LoginDisplayActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.login.LoginHostImpl;
import app.login.MsgHandler;
import lingji.backend.BackendServer;
import oms.mmc.fortunetelling.app.AppStart;
import lingji.backend.BackendStore;

/**
 * Profile editing as the login SDK's host opens it (LoginHostImpl.goProfile: LoginDisplayActivity with ProfileFragment)
 * for a signed-in user: it shows the user's nickname; a blank nickname is refused with the code's
 * own message, and a new one is saved on the back end.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {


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
        AppStart.home();
        // the login SDK's own host (the app's host opens the app's own login and profile)
        LoginHostImpl host = new LoginHostImpl();
        AppStart.signIn("13800138441");
        BackendStore.User user = store.findUser("13800138441");
        String nickname = user.nickname;

        host.goProfile(application, false);
        Intent started = shadowOf(application).getNextStartedActivity();
        assertEquals(LoginDisplayActivity.class.getName(), started.getComponent().getClassName());
        LoginDisplayActivity screen = AppStart.open(Robolectric.buildActivity(LoginDisplayActivity.class, started));
        settle();
        ProfileFragment profile = (ProfileFragment) screen.fragment;
        assertEquals(nickname, profile.nickNameTv.getText().toString());

        AppStart.tap(profile.nickNameLayout);
        AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
        ((android.widget.EditText) edit.findViewById(R.id.talvavan_profile_nick_name_et)).setText("  ");
        AppStart.tap(edit.getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast(application.getString(R.string.talvavan_profile_nick_name_hint3)));
        assertEquals(nickname, user.nickname);

        // the dialog closed with its button: the nickname row opens it again
        AppStart.tap(profile.nickNameLayout);
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        ((android.widget.EditText) again.findViewById(R.id.talvavan_profile_nick_name_et)).setText("Lin");
        AppStart.tap(again.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(AppStart.await(() -> "Lin".equals(user.nickname)));
        assertEquals("Lin", user.nickname);
    }

    @After
    public void tearDown() {
        AppStart.close();
        MsgHandler.getMsgHandler().quit(application);
    }
}
