package oms.mmc.lib_im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import lingji.backend.BackendServer;
import oms.mmc.lib_im.R;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * Changing the master of a chat order, opened as the chat's change-teacher prompt opens it
 * (startUI with the order id): signed out, the back end refuses the list of masters to change to,
 * and the page shows its message; closing it without a pick answers OK with no master, so the chat's
 * callback gets none and shows no follow-up.
 */
@RunWith(RobolectricTestRunner.class)
public class UserChangeTeacherActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    private static void idle() {
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            try { Thread.sleep(250); } catch (InterruptedException ignored) { }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void failedListAndCloseWithoutAPickAnswersNoMaster() {
        BackendServer.ensureStarted();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UserChangeTeacherActivity.Companion.startUI(host, "order_7", null, null);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(UserChangeTeacherActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("order_7", opened.getStringExtra("extra_key_id"));

        UserChangeTeacherActivity change = AppStart.open(Robolectric.buildActivity(UserChangeTeacherActivity.class, opened));
        idle();
        assertTrue(AppStart.await(() -> "登录已过期，请重新登录".equals(((TextView) change.findViewById(R.id.vTvBaseErrorMsg)).getText().toString())));
        assertEquals("order_7", change.getViewModel().getMId());
        assertEquals(View.VISIBLE, change.findViewById(R.id.vLlBaseError).getVisibility());
        // signed out, the back end refuses the list: the page shows its message
        assertEquals("登录已过期，请重新登录", ((TextView) change.findViewById(R.id.vTvBaseErrorMsg)).getText().toString());

        change.finish();
        assertTrue(change.isFinishing());
        ShadowActivity shadow = shadowOf(change);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertFalse(shadow.getResultIntent().hasExtra("extra_key_bean"));
    }
}
