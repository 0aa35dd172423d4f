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

import com.velviria.talvavan.login.ui.LoginDisplayActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.login.LoginHostImpl;
import app.login.MsgHandler;
import lingji.backend.BackendServer;
import oms.mmc.fortunetelling.app.AppStart;
import lingji.backend.BackendStore;

/**
 * Binding an e-mail as the account screen asks the login host for it (goBindEmail: LoginDisplayActivity
 * with BindEmailFragment, for a result): an address without "@" gets no code; a proper one gets the
 * code, and the code binds the address to the signed-in account; the screen then closes with RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
public class BindEmailFragmentTest {


    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Application application;

    /** Binds an address as the account screen asks for it, up to the success notice; the screen still open. */
    private ActivityController<LoginDisplayActivity> bindUntilSuccess() throws Exception {
        application = RuntimeEnvironment.getApplication();
        BackendStore store = BackendServer.ensureStarted().store();
        AppStart.home();
        // the login SDK's own host (the app's host opens the app's own login and profile)
        LoginHostImpl host = new LoginHostImpl();
        AppStart.signIn("13988889999");
        BackendStore.User user = store.findUser("13988889999");

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        host.goBindEmail(caller);
        ShadowActivity.IntentForResult bind = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(BindEmailFragment.class, bind.intent.getSerializableExtra(LoginDisplayActivity.FRAGMENT_CLASS));
        ActivityController<LoginDisplayActivity> screen = Robolectric.buildActivity(LoginDisplayActivity.class, bind.intent);
        AppStart.open(screen);
        settle();
        BindEmailFragment form = (BindEmailFragment) screen.get().fragment;

        form.phoneEt.setText("lin.lingji.test");
        AppStart.tap(form.verifyButton);
        settle();
        assertFalse(store.smsCodes.containsKey("lin.lingji.test"));

        String email = "lin@lingji.test";
        form.phoneEt.setText(email);
        AppStart.tap(form.verifyButton);
        assertTrue(AppStart.await(() -> store.smsCodes.get(email) != null && !form.verifyButton.isEnabled()));
        String code = store.smsCodes.get(email);
        assertNotNull(code);

        form.verifyCodeEt.setText(code);
        AppStart.tap(form.confirmButton);
        assertTrue(AppStart.await(() -> email.equals(user.email) && "邮箱绑定成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(email, user.email);
        assertEquals("邮箱绑定成功", ShadowToast.getTextOfLatestToast());
        return screen;
    }

    @Test
    public void codeBindsTheAddress() throws Exception {
        LoginDisplayActivity screen = bindUntilSuccess().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void backRightAfterTheSuccessClosesTheScreen() throws Exception {
        ActivityController<LoginDisplayActivity> screen = bindUntilSuccess();
        screen.get().onBackPressed();
        screen.pause().stop().destroy(); // Android ends the finished screen before the notice's second is up
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the delayed close runs: no crash
        assertTrue(screen.get().isFinishing());
    }

    @After
    public void tearDown() {
        AppStart.close();
        MsgHandler.getMsgHandler().quit(application);
    }
}
