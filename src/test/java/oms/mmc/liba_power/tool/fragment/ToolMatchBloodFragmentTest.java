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
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import app.databinding2.ToolBinderMatchBloodTitleBinding;
import app.databinding2.ToolNormalTitleContentBinding;

import oms.mmc.fortunetelling.app.AppStart;
import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import oms.mmc.centerservice.manage.LJUserManage;
import oms.mmc.centerservice.manage.pay.LJSuperPayResultManage;
import oms.mmc.fortunetelling.baselibrary.manage.AppManager;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.activity.ToolFunGatherActivity;

/**
 * The blood-type match as the router opens it (ACTION_TOOL_MATCH_BLOOD: the fun-test hub on its
 * blood tab). Submitting without both types is refused with the page's tip; with both, the reading
 * of the pair shows its score, the last two sections stay locked until the tools module holds the
 * paid match-blood service, and the chosen pair is saved as the user's "blood" record.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolMatchBloodFragmentTest {

    private BackendStore store;

    @Before
    public void setUp() {
        store = BackendServer.ensureStarted().store();
        LJSuperPayResultManage.INSTANCE.resetResultPay();
        // The user's own record, not the example (whose reading is shown whole).
        LJUserManage.INSTANCE.setDefaultRecordPersonId("tool-blood-1");
        // No pair saved yet, so the page opens on the chooser.
        store.toolRecords.keySet().removeIf(key -> key.endsWith(":blood:0"));
        // The operator's readings of the pairs chosen here: score, summary, four sections.
        store.bloodMatches.put("a:o", new String[]{"85", "s", "t1", "d1", "t2", "d2", "t3", "d3", "t4", "d4"});
        store.bloodMatches.put("b:ab", new String[]{"62", "s", "t1", "d1", "t2", "d2", "t3", "d3", "t4", "d4"});
    }

    /** The screen a test opens; closed after the test, which cancels the requests it started. */
    private ActivityController<ToolFunGatherActivity> screen;

    @After
    public void tearDown() {
        if (screen != null) screen.pause().stop().destroy();
        AppStart.close();
        LJSuperPayResultManage.INSTANCE.resetResultPay();
        LJUserManage.INSTANCE.setDefaultRecordPersonId(null);
        store.bloodMatches.clear();
    }

    private ToolFunGatherActivity openBloodTab() {
        Activity host = AppStart.home();
        shadowOf(host).clearNextStartedActivities();
        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_TOOL_MATCH_BLOOD, null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ToolFunGatherActivity.class.getName(), intent.getComponent().getClassName());
        screen = Robolectric.buildActivity(ToolFunGatherActivity.class, intent).setup();
        ToolFunGatherActivity activity = screen.get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static ToolMatchBloodFragment bloodPage(ToolFunGatherActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ToolMatchBloodFragment) return (ToolMatchBloodFragment) f;
        }
        throw new AssertionError("the blood page is not shown");
    }

    /** The pair's reading as the page lays it out: its title row, then each section, open (its text) or locked (its unlock words). */
    private static List<String> readingShown(View page) {
        RecyclerView list = AppStart.listIn(page.findViewById(R.id.vFlDetail));
        assertNotNull(list);
        assertTrue(AppStart.await(() -> list.getLayoutManager() != null && list.getLayoutManager().getItemCount() > 0));
        List<String> shown = AppStart.rowsShown(list, ToolBinderMatchBloodTitleBinding.class, t -> t.vATvMan.getText() + "+" + t.vATvWoman.getText() + "=" + t.vATvScore.getText());
        shown.addAll(AppStart.rowsShown(list, ToolNormalTitleContentBinding.class, row ->
                (AppStart.onScreen(row.vLlPay) ? "locked:" : AppStart.onScreen(row.vATvContent) ? "open:" : "?:") + row.vATvTitle.getText()));
        return shown;
    }

    private static void choose(View page, int man, int woman) {
        AppStart.tap(page.findViewById(man));
        AppStart.tap(page.findViewById(woman));
        AppStart.tap(page.findViewById(R.id.vATvDetail));
    }

    @Test
    public void submittingWithoutBothBloodTypesIsRefused() {
        ToolFunGatherActivity activity = openBloodTab();
        View page = bloodPage(activity).requireView();

        // each side's four types show their names, and the button its words
        android.widget.RadioGroup men = page.findViewById(R.id.vRgBloodMan);
        assertEquals(page.findViewById(R.id.vRbBloodMan3), AppStart.shown(men, "AB型"));
        assertEquals(page.findViewById(R.id.vRbBloodWoman4), AppStart.shown(page.findViewById(R.id.vRgBloodWoman), "O型"));
        assertEquals(page.findViewById(R.id.vATvDetail), AppStart.shown(page, activity.getString(R.string.lj_service_chakanjieguo)));
        AppStart.tap(AppStart.shown(men, "B型"));
        AppStart.tap(page.findViewById(R.id.vATvDetail));

        assertEquals(activity.getString(R.string.lj_tool_tip_check_blood), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, page.findViewById(R.id.vFlDetail).getVisibility());
    }

    @Test
    public void thePairIsScoredWithItsPaidSectionsLockedAndSaved() {
        ToolFunGatherActivity activity = openBloodTab();
        View page = bloodPage(activity).requireView();
        choose(page, R.id.vRbBloodMan1, R.id.vRbBloodWoman4);
        assertEquals(View.VISIBLE, page.findViewById(R.id.vFlDetail).getVisibility());

        // the pair and its score head the reading; the first two sections are open, the last two locked
        assertTrue(AppStart.await(() -> readingShown(page).equals(List.of("A型+O型=85%", "open:t1", "open:t2", "locked:t3", "locked:t4"))));
        assertEquals(List.of("A型+O型=85%", "open:t1", "open:t2", "locked:t3", "locked:t4"), readingShown(page));

        assertEquals("{\"boy\":\"a\",\"girl\":\"o\"}", savedPair());
    }

    /** The pair the page saved as the user's "blood" record, once the save has arrived. */
    private String savedPair() {
        String saved = null;
        long end = System.currentTimeMillis() + 10_000;
        while (saved == null && System.currentTimeMillis() < end) {
            for (Map.Entry<String, String> e : store.toolRecords.entrySet()) {
                if (e.getKey().endsWith(":blood:0")) saved = e.getValue();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return saved;
    }

    @Test
    public void aPaidMatchBloodServiceUnlocksEverySection() {
        // The test's own purchase: a record of the device holds the paid match-blood service (pay module "tools").
        BackendStore.Record paid;
        synchronized (store) {
            paid = store.newRecord();
            paid.deviceSn = AppManager.INSTANCE.getDeviceID();
            paid.entityName = "user";
            paid.attributes = "{\"services\":{\"list\":[{\"name\":\"tool_match_blood\"}]}}";
        }
        try {
            ToolFunGatherActivity activity = openBloodTab();
            View page = bloodPage(activity).requireView();
            choose(page, R.id.vRbBloodMan2, R.id.vRbBloodWoman3);

            // the paid service opens every section of the reading
            List<String> open = List.of("B型+AB型=62%", "open:t1", "open:t2", "open:t3", "open:t4");
            assertTrue(AppStart.await(() -> readingShown(page).equals(open)));
            assertEquals(open, readingShown(page));
            assertEquals("{\"boy\":\"b\",\"girl\":\"ab\"}", savedPair());
        } finally {
            synchronized (store) {
                store.records.remove(paid.id);
            }
        }
    }

}
