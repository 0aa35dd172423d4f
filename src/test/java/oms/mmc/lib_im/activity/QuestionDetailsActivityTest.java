package oms.mmc.lib_im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import lingji.backend.BackendServer;
import oms.mmc.centerservice.ARouteServices;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * A question's detail, opened as the IM module's router service opens it (goToQuickDetails with
 * the question id): signed out, the back end refuses the detail, so the page tells the failure in a toast
 * and holds no question; with no question being answered, back leaves the page at once.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionDetailsActivityTest {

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
    public void failedDetailIsToldAndBackLeaves() {
        BackendServer.ensureStarted();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouteServices.INSTANCE.getARouteServiceForIM().goToQuickDetails(host, "q_9");
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(QuestionDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("q_9", opened.getStringExtra("ID"));

        ShadowToast.reset();
        QuestionDetailsActivity details = AppStart.open(Robolectric.buildActivity(QuestionDetailsActivity.class, opened));
        idle();
        assertTrue(AppStart.await(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(details.getViewModel().getQuestionData().getValue());

        details.onBackPressed();
        idle();
        assertTrue(details.isFinishing());
    }
}
