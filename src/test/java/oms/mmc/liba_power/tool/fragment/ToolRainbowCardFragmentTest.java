package oms.mmc.liba_power.tool.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.junit.After;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import oms.mmc.fortunetelling.app.AppStart;
import lingji.backend.BackendServer;
import oms.mmc.centerservice.manage.LJUserManage;
import oms.mmc.centerservice.manage.LoginManage;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.activity.ToolFunGatherActivity;
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore;

/**
 * The rainbow cards as the router opens them (ACTION_CAIHONGKA: the fun-test hub on its
 * rainbow-card tab) for the user's own record: with no earlier draw the page starts at the
 * drawing; a card drawn and tapped on the screen, its 查看报告 makes an order id, keeps it as the last draw and asks for its
 * reading (/platform/algorithm/other/caihongka), which the back end answers with its three sections, their cards and
 * texts empty (the tree holds none): the page loads its report.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolRainbowCardFragmentTest {

    private String key;

    @Before
    public void setUp() {
        BackendServer.ensureStarted();
        LJUserManage.INSTANCE.setDefaultRecordPersonId("tool-rainbow-1");
        String userId = LoginManage.INSTANCE.getUserId();
        key = "key_rainbow_card_last_record_id" + (userId == null ? "" : userId);
        MmkvStore.INSTANCE.removeKey(key);
    }

    /** The screen a test opens; closed after the test, which cancels the requests it started. */
    private ActivityController<ToolFunGatherActivity> screen;

    @After
    public void tearDown() {
        if (screen != null) screen.pause().stop().destroy();
        AppStart.close();
        MmkvStore.INSTANCE.removeKey(key);
        LJUserManage.INSTANCE.setDefaultRecordPersonId(null);
    }

    @Test
    public void seeingTheReportKeepsTheDrawAndLoadsTheReading() {
        Activity host = AppStart.home();
        shadowOf(host).clearNextStartedActivities();
        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_CAIHONGKA, null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ToolFunGatherActivity.class.getName(), intent.getComponent().getClassName());
        screen = Robolectric.buildActivity(ToolFunGatherActivity.class, intent).setup();
        ToolFunGatherActivity activity = screen.get();
        ToolRainbowCardFragment page = rainbowPage(activity);
        // with no earlier draw the page starts at the drawing
        assertEquals(page.getViewBinding().startCardBtn, AppStart.shown(page.requireView(), "开始抽卡"));

        // the user starts the draw, taps a card of the eleven, and once it has flown to its place taps 查看报告
        AppStart.tap(page.getViewBinding().startCardBtn);
        app.databinding2.ToolRainbowCardBinding2 cards = (app.databinding2.ToolRainbowCardBinding2) page.getViewBinding();
        assertTrue(AppStart.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the guide's animations run on the looper's clock
            return AppStart.onScreen(cards.ivPrev);
        }));
        AppStart.tap(cards.ivPrev);
        assertTrue(AppStart.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return AppStart.onScreen(cards.endCardBtn);
        }));
        assertEquals(cards.endCardBtn, AppStart.shown(page.requireView(), activity.getString(R.string.lj_service_chakanbaogao)));
        AppStart.tap(page.getViewBinding().endCardBtn);

        // the report loads: its first section, the card chosen
        ToolRainbowCardFragment report = page;
        assertTrue("no report shown", AppStart.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return AppStart.shown(report.requireView(), "你选择的彩虹卡为") != null;
        }));
        // the draw's order id (at most seven digits) is kept as the last draw
        String orderId = MmkvStore.INSTANCE.getStringData(key, "");
        assertTrue(orderId, orderId.matches("\\d{1,7}"));

        // opened again, the page shows the kept draw's report at once
        screen.pause().stop().destroy();
        screen = Robolectric.buildActivity(ToolFunGatherActivity.class, intent).setup();
        ToolRainbowCardFragment again = rainbowPage(screen.get());
        assertTrue("the kept draw's report is not shown", AppStart.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return AppStart.shown(again.requireView(), "你选择的彩虹卡为") != null;
        }));
        assertNull(AppStart.shown(again.requireView(), "开始抽卡"));
    }

    private static ToolRainbowCardFragment rainbowPage(ToolFunGatherActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ToolRainbowCardFragment) return (ToolRainbowCardFragment) f;
        }
        throw new AssertionError("the rainbow-card page is not shown");
    }
}
