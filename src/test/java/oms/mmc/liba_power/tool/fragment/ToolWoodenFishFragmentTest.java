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

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.databinding2.WoodenFishBinding3;
import lingji.backend.BackendServer;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.centerservice.manage.LoginManage;
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore;
import oms.mmc.liba_power.tool.activity.ToolRelaxActivity;

/**
 * The wooden fish as the router opens it (ACTION_TOOL_WOODEN_FISH: the relaxation hub on its
 * third page). Signed out, each knock adds one to today's and the overall count on screen, and
 * leaving the page keeps today's count and the knocks still to upload on the device. Signed in,
 * leaving sends them to the user's count on the back end, which the page shows on its next open.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolWoodenFishFragmentTest {

    private static final String PENDING = "kv_key_tool_wooden_fish_local_num";

    @After
    public void tearDown() {
        AppStart.close();
    }

    private static ToolWoodenFishFragment open(Activity host, ActivityController<ToolRelaxActivity>[] kept) {
        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_TOOL_WOODEN_FISH, null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        kept[0] = AppStart.keep(Robolectric.buildActivity(ToolRelaxActivity.class, intent)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : kept[0].get().getSupportFragmentManager().getFragments()) {
            if (f instanceof ToolWoodenFishFragment) return (ToolWoodenFishFragment) f;
        }
        throw new AssertionError("the wooden fish is not shown");
    }

    @Test
    public void aSignedInUsersKnocksAreSentAndReadBack() {
        Activity home = AppStart.home();
        AppStart.signIn("13900000052");
        BackendServer backend = BackendServer.ensureStarted();
        String key = backend.store().findUser("13900000052").id + ":1";
        long pending = MmkvStore.INSTANCE.getLongData(PENDING, 0L);
        shadowOf(home).clearNextStartedActivities();
        @SuppressWarnings("unchecked")
        ActivityController<ToolRelaxActivity>[] screen = new ActivityController[1];
        WoodenFishBinding3 binding = open(home, screen).getViewBinding();
        assertTrue(AppStart.await(() -> ("过往累计\n" + pending).equals(binding.totalNumView.getText().toString())));
        for (int i = 0; i < 2; i++) {
            AppStart.tap(binding.woodenFishView);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        }
        screen[0].pause();
        assertTrue(AppStart.await(() -> Long.valueOf(pending + 2).equals(backend.power().store().knocks.get(key))));
        assertTrue(AppStart.await(() -> MmkvStore.INSTANCE.getLongData(PENDING, -1L) == 0L));
        screen[0].stop().destroy();

        WoodenFishBinding3 again = open(home, screen).getViewBinding();
        assertTrue(AppStart.await(() -> ("过往累计\n" + (pending + 2)).equals(again.totalNumView.getText().toString())));
    }

    @Test
    public void knocksAreCountedAndKeptWhenThePageIsLeft() {
        assertFalse(LoginManage.INSTANCE.isLogin());
        String today = PENDING + SuperDateManage.INSTANCE.getNowDateStr(SuperDateManage.INSTANCE.getDATE_FORMAT_TYPE_4());
        long todayBefore = MmkvStore.INSTANCE.getLongData(today, 0L);
        long pendingBefore = MmkvStore.INSTANCE.getLongData(PENDING, 0L);

        Activity host = AppStart.home();
        shadowOf(host).clearNextStartedActivities();
        @SuppressWarnings("unchecked")
        ActivityController<ToolRelaxActivity>[] screen = new ActivityController[1];
        WoodenFishBinding3 binding = open(host, screen).getViewBinding();
        View page = binding.getRoot();
        // the counts show on the screen, and the wooden fish is there to knock
        assertNotNull(AppStart.shown(page, "今天\n" + todayBefore));
        assertNotNull(AppStart.shown(page, "过往累计\n" + pendingBefore));
        assertTrue(AppStart.onScreen(binding.woodenFishView));

        for (int i = 0; i < 3; i++) {
            AppStart.tap(binding.woodenFishView);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        }
        assertNotNull(AppStart.shown(page, "今天\n" + (todayBefore + 3)));
        assertNotNull(AppStart.shown(page, "过往累计\n" + (pendingBefore + 3)));

        screen[0].pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(todayBefore + 3, MmkvStore.INSTANCE.getLongData(today, 0L));
        assertEquals(pendingBefore + 3, MmkvStore.INSTANCE.getLongData(PENDING, 0L));
    }
}
