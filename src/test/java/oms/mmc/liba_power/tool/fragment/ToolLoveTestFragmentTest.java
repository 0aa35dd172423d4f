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
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.databinding.DataBindingUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.databinding2.LoveTestContentBinding;

import oms.mmc.fortunetelling.app.AppStart;
import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import oms.mmc.centerservice.manage.LJUserManage;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.liba_power.tool.activity.ToolFunGatherActivity;

/**
 * The love test as the router opens it (ACTION_TOOL_LOVE_TEST: the fun-test hub on its love-test
 * tab), for the user's own record: a saved "luen" report opens its reading at once and is saved
 * again as the user's record; with none, a new report is made for the user, whose readings (not in
 * the tree) are empty.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolLoveTestFragmentTest {

    private BackendStore store;
    private String key;

    @Before
    public void setUp() {
        store = BackendServer.ensureStarted().store();
        LJUserManage.INSTANCE.setDefaultRecordPersonId("tool-love-1");
        key = PlusNetManager.INSTANCE.getUserId() + ":luen:0";
        store.toolRecords.remove(key);
    }

    /** The screen a test opens; closed after the test, which cancels the requests it started. */
    private ActivityController<ToolFunGatherActivity> screen;

    @After
    public void tearDown() {
        if (screen != null) screen.pause().stop().destroy();
        AppStart.close();
        store.toolRecords.remove(key);
        BackendServer.ensureStarted().power().store().loveTests.remove("love-7");
        LJUserManage.INSTANCE.setDefaultRecordPersonId(null);
    }

    private ToolLoveTestFragment openLoveTest() {
        Activity host = AppStart.home();
        shadowOf(host).clearNextStartedActivities();
        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_TOOL_LOVE_TEST, null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ToolFunGatherActivity.class.getName(), intent.getComponent().getClassName());
        screen = Robolectric.buildActivity(ToolFunGatherActivity.class, intent).setup();
        ToolFunGatherActivity activity = screen.get();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ToolLoveTestFragment) return (ToolLoveTestFragment) f;
        }
        throw new AssertionError("the love-test page is not shown");
    }

    private static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static ToolLoveTestDetailFragment detailOf(ToolLoveTestFragment page) {
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if (f instanceof ToolLoveTestDetailFragment) return (ToolLoveTestDetailFragment) f;
        }
        return null;
    }

    @Test
    public void aSavedReportOpensItsReading() {
        store.toolRecords.put(key, "{\"id\": \"love-7\"}");
        Map<String, String> reports = BackendServer.ensureStarted().power().store().loveTests;
        reports.put("love-7", ""); // the report the app made before, held by the back end
        int held = reports.size();
        ToolLoveTestFragment page = openLoveTest();

        // the reading of love-7 shows: the back end answers that report (any other id is none), and no new one is made
        waitUntil(() -> detailOf(page) != null);
        ToolLoveTestDetailFragment detail = detailOf(page);
        assertNotNull(detail);
        assertEquals(View.VISIBLE, page.getViewBinding().vFlDetail.getVisibility());
        BaseLoadView reading = detail.getViewBinding().vBaseLoadView;
        assertTrue(AppStart.await(() -> reading.getCurrentType() == BaseLoadView.Status.CONTENT));
        assertTrue(AppStart.onScreen(detail.requireView()));
        assertEquals(held, reports.size());
        // The opened report is kept as the user's love-test record again (as the app writes it).
        waitUntil(() -> "{\"id\":\"love-7\"}".equals(store.toolRecords.get(key)));
        assertEquals("{\"id\":\"love-7\"}", store.toolRecords.get(key));
    }

    @Test
    public void withoutAReportANewOneIsMadeWithAnEmptyReading() {
        Map<String, String> reports = BackendServer.ensureStarted().power().store().loveTests;
        int held = reports.size();
        ToolLoveTestFragment page = openLoveTest();
        BaseLoadView load = page.getViewBinding().vBaseLoadView;

        waitUntil(() -> load.getCurrentType() == BaseLoadView.Status.CONTENT);
        assertEquals(BaseLoadView.Status.CONTENT, load.getCurrentType());
        // the back end holds the one report made for the user
        assertTrue(AppStart.await(() -> reports.size() == held + 1));
        // the user's 查看结果 opens that report (the back end answers no other id), its readings empty: no reading card
        TextView[] see = {null};
        assertTrue("the page offers no 查看结果", AppStart.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the intro's animations run on the looper's clock
            return (see[0] = AppStart.shown(page.requireView(), "查看结果")) != null;
        }));
        AppStart.tap(see[0]);
        assertTrue(AppStart.await(() -> detailOf(page) != null && detailOf(page).getView() != null));
        BaseLoadView reading = detailOf(page).getViewBinding().vBaseLoadView;
        assertTrue(AppStart.await(() -> reading.getCurrentType() == BaseLoadView.Status.CONTENT && AppStart.onScreen(detailOf(page).requireView())));
        assertFalse(shows(detailOf(page).requireView(), LoveTestContentBinding.class));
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
