package oms.mmc.liba_power.tool.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import oms.mmc.fortunetelling.app.AppStart;

import app.databinding2.BeadBinding;
import oms.mmc.centerservice.manage.LoginManage;
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore;
import oms.mmc.liba_power.tool.activity.ToolRelaxActivity;

/**
 * The prayer beads as the router opens them (ACTION_TOOL_BEAD: the relaxation hub on its fourth
 * page). Signed out, a stroke of the finger along the laid-out beads, come to rest, counts one bead today and overall, and leaving
 * the page keeps today's count and the beads still to upload on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolBeadFragmentTest {

    private static final String PENDING = "kv_key_tool_bead_local_num";

    @After
    public void closeScreens() {
        AppStart.close();
    }

    /** A finger on the middle of the view, drawn up by 200 px and let go. */
    private static void stroke(Activity activity, View view) {
        View window = activity.getWindow().getDecorView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long down = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                    android.view.MotionEvent.ACTION_MOVE, x, y - 20 * i, 0));
        }
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                android.view.MotionEvent.ACTION_UP, x, y - 200, 0));
    }

    /** A finger on the middle of the view, drawn up by 30 px, held still and let go: the beads settle back. */
    private static void nudge(Activity activity, View view) {
        View window = activity.getWindow().getDecorView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long down = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                    android.view.MotionEvent.ACTION_MOVE, x, y - Math.min(10 * i, 30), 0));
        }
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                android.view.MotionEvent.ACTION_UP, x, y - 30, 0));
    }

    @Test
    public void aStrokeCountsOneBeadAndIsKeptWhenThePageIsLeft() {
        assertFalse(LoginManage.INSTANCE.isLogin());
        String today = PENDING + SuperDateManage.INSTANCE.getNowDateStr(SuperDateManage.INSTANCE.getDATE_FORMAT_TYPE_4());
        long todayBefore = MmkvStore.INSTANCE.getLongData(today, 0L);
        long pendingBefore = MmkvStore.INSTANCE.getLongData(PENDING, 0L);

        Activity host = AppStart.home();
        shadowOf(host).clearNextStartedActivities();
        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_TOOL_BEAD, null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        ActivityController<ToolRelaxActivity> controller = AppStart.keep(Robolectric.buildActivity(ToolRelaxActivity.class, intent)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ToolBeadFragment page = null;
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof ToolBeadFragment) page = (ToolBeadFragment) f;
        }
        BeadBinding binding = page.getViewBinding();
        View root = binding.getRoot();
        assertNotNull(AppStart.shown(root, "今天\n" + todayBefore));

        // the beads are laid out on the page, and the user's finger draws one stroke up along them
        RecyclerView beads = binding.beadView;
        assertTrue(AppStart.await(() -> beads.getChildCount() > 0 && beads.getChildAt(0).getHeight() > 0 && AppStart.onScreen(beads)));
        stroke(controller.get(), beads);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertNotNull(AppStart.shown(root, "今天\n" + (todayBefore + 1)));
        assertNotNull(AppStart.shown(root, "过往累计\n" + (pendingBefore + 1)));

        controller.pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(todayBefore + 1, MmkvStore.INSTANCE.getLongData(today, 0L));
        assertEquals(pendingBefore + 1, MmkvStore.INSTANCE.getLongData(PENDING, 0L));
    }

    @Test
    public void aNudgeThatSettlesBackOnTheSameBeadCountsNone() {
        String today = PENDING + SuperDateManage.INSTANCE.getNowDateStr(SuperDateManage.INSTANCE.getDATE_FORMAT_TYPE_4());
        long counted = MmkvStore.INSTANCE.getLongData(today, 0L) + 1;
        Activity host = AppStart.home();
        shadowOf(host).clearNextStartedActivities();
        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_TOOL_BEAD, null);
        ActivityController<ToolRelaxActivity> controller = AppStart.keep(Robolectric.buildActivity(ToolRelaxActivity.class,
                shadowOf(host).getNextStartedActivity())).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ToolBeadFragment page = null;
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof ToolBeadFragment) page = (ToolBeadFragment) f;
        }
        RecyclerView beads = page.getViewBinding().beadView;
        View root = page.getViewBinding().getRoot();
        assertTrue(AppStart.await(() -> beads.getChildCount() > 0 && beads.getChildAt(0).getHeight() > 0 && AppStart.onScreen(beads)));
        stroke(controller.get(), beads);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNotNull(AppStart.shown(root, "今天\n" + counted));

        // a slight pull, let go: the string settles back on the same bead, and no bead is counted
        nudge(controller.get(), beads);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNotNull(AppStart.shown(root, "今天\n" + counted));
    }
}
