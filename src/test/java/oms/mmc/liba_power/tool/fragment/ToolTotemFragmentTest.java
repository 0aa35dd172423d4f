package oms.mmc.liba_power.tool.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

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

import app.databinding2.FragmentToolTotemBinding;
import app.databinding2.TotemDetailTitleBinding;
import oms.mmc.fortunetelling.app.AppStart;
import lingji.backend.BackendServer;
import oms.mmc.centerservice.manage.LJUserManage;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.liba_power.tool.activity.ToolFunGatherActivity;
import oms.mmc.liba_power.tool.vm.ToolTotemVM;

/**
 * The totem reading as the router opens it (ACTION_TOOL_TOTEM_EXPLAIN: the fun-test hub on its
 * totem tab): the laid-out cards are tapped as a user taps them; the go button (查看结果) shows only
 * once four are chosen, and tapped it opens the reading for the chosen cards in the order they were
 * picked and lists the maya reading of the record's birthday (its texts empty).
 */
@RunWith(RobolectricTestRunner.class)
public class ToolTotemFragmentTest {

    @Before
    public void setUp() {
        BackendServer.ensureStarted().store().toolRecords.keySet().removeIf(key -> key.startsWith(":maya:")); // the device's saved choice (no one signed in)
        LJUserManage.INSTANCE.setDefaultRecordPersonId("tool-totem-1");
    }

    /** The screen a test opens; closed after the test, which cancels the requests it started. */
    private ActivityController<ToolFunGatherActivity> screen;

    @After
    public void tearDown() {
        if (screen != null) screen.pause().stop().destroy();
        AppStart.close();
        BackendServer.ensureStarted().store().toolRecords.keySet().removeIf(key -> key.startsWith(":maya:")); // the device's saved choice (no one signed in)
        LJUserManage.INSTANCE.setDefaultRecordPersonId(null);
    }

    private static ToolTotemDetailFragment detailOf(ToolTotemFragment page) {
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if (f instanceof ToolTotemDetailFragment) return (ToolTotemDetailFragment) f;
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Test
    public void theReadingOpensOnlyWithFourCardsChosen() throws InterruptedException {
        Activity host = AppStart.home();
        shadowOf(host).clearNextStartedActivities();
        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_TOOL_TOTEM_EXPLAIN, null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ToolFunGatherActivity.class.getName(), intent.getComponent().getClassName());
        screen = Robolectric.buildActivity(ToolFunGatherActivity.class, intent).setup();
        ToolFunGatherActivity activity = screen.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ToolTotemFragment page = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ToolTotemFragment) page = (ToolTotemFragment) f;
        }
        // The saved choice is asked first; with none, the cards are cleared and shuffled.
        ToolTotemVM vm = new ViewModelProvider(page).get(ToolTotemVM.class);
        long end = System.currentTimeMillis() + 10_000;
        while (vm.getLiveChooseList().getValue() == null && System.currentTimeMillis() < end) idle();
        FragmentToolTotemBinding cards = page.getViewBinding();

        AppStart.tap(cards.vTotemChooseView5);
        idle();
        AppStart.tap(cards.vTotemChooseView1);
        idle();
        AppStart.tap(cards.vTotemChooseView3);
        idle();
        // with three cards chosen the page offers no way to the reading yet
        assertFalse(AppStart.onScreen(cards.vTvGo));
        assertNull(detailOf(page));

        AppStart.tap(cards.vTotemChooseView7);
        idle();
        Thread.sleep(350); // "go" ignores a second tap within 300 ms
        AppStart.tap(cards.vTvGo);
        idle();
        ToolTotemDetailFragment detail = detailOf(page);
        assertNotNull(detail);
        // the reading shows the maya totem's card, and the back end keeps the cards in the order they were picked
        assertTrue("no totem reading shown", AppStart.await(() -> shows(detail.requireView(), TotemDetailTitleBinding.class)));
        assertTrue(AppStart.await(() -> BackendServer.ensureStarted().store().toolRecords.entrySet().stream()
                .anyMatch(e -> e.getKey().startsWith(":maya:") && e.getValue().contains("\"indexList\":[4,0,2,6]"))));
    }

    /** Whether a row of the binding type is shown under view. */
    private static boolean shows(View view, Class<?> type) {
        if (type.isInstance(DataBindingUtil.getBinding(view)) && AppStart.onScreen(view)) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), type)) return true;
        }
        return false;
    }
}
