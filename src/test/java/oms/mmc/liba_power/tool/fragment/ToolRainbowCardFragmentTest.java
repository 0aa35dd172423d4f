package oms.mmc.liba_power.tool.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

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
import loading.PullState;
import oms.mmc.centerservice.manage.LJUserManage;
import oms.mmc.centerservice.manage.LoginManage;
import oms.mmc.centerservice.status.LoadingState;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.activity.ToolFunGatherActivity;
import oms.mmc.liba_power.tool.vm.ToolRainbowCardVM;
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
        shadowOf(Looper.getMainLooper()).idle();
        ToolRainbowCardFragment page = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ToolRainbowCardFragment) page = (ToolRainbowCardFragment) f;
        }
        ToolRainbowCardVM vm = new ViewModelProvider(page).get(ToolRainbowCardVM.class);
        assertEquals(Integer.valueOf(0), vm.getLiveCurStep().getValue());

        // the user starts the draw, taps a card of the eleven, and once it has flown to its place taps 查看报告
        ToolRainbowCardFragment shown = page;
        AppStart.tap(page.getViewBinding().startCardBtn);
        app.databinding2.ToolRainbowCardBinding2 cards = (app.databinding2.ToolRainbowCardBinding2) page.getViewBinding();
        assertTrue(AppStart.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the guide's animations run on the looper's clock
            return AppStart.onScreen(cards.ivPrev);
        }));
        AppStart.tap(cards.ivPrev);
        assertTrue(AppStart.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return Integer.valueOf(2).equals(vm.getLiveCurStep().getValue()) && AppStart.onScreen(shown.getViewBinding().endCardBtn);
        }));
        assertEquals(shown.getViewBinding().endCardBtn, AppStart.shown(page.requireView(), activity.getString(R.string.lj_service_chakanbaogao)));
        AppStart.tap(page.getViewBinding().endCardBtn);
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            PullState state = vm.getPullState().getValue();
            if (state != null && state.getLoadingState() == LoadingState.SUCCESS) break;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        String orderId = vm.getLiveOrderId().getValue();
        assertNotNull(orderId);
        assertTrue(orderId, orderId.matches("\\d{1,7}"));
        assertEquals(orderId, MmkvStore.INSTANCE.getStringData(key, ""));
        assertEquals(Integer.valueOf(3), vm.getLiveCurStep().getValue());
        assertEquals(LoadingState.SUCCESS, vm.getPullState().getValue().getLoadingState());
        assertNotNull(vm.getLiveItemList().getValue());
    }
}
