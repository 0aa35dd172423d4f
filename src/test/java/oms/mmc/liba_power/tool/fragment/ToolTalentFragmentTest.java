package oms.mmc.liba_power.tool.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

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

import app.databinding2.ToolTalentBinding;
import oms.mmc.fortunetelling.app.AppStart;
import lingji.backend.BackendServer;
import oms.mmc.centerservice.manage.LJUserManage;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.liba_power.tool.activity.ToolFunGatherActivity;

/**
 * The talent test as the router opens it (ACTION_TOOL_TIANFU: the fun-test hub on its talent tab):
 * the default record's birthday is sent, and the reading is the one of its birth year's element
 * (the example record is born in 1990, a metal year); with no reading stored, the element shows
 * with empty texts.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolTalentFragmentTest {

    /** The screen a test opens; closed after the test, which cancels the requests it started. */
    private ActivityController<ToolFunGatherActivity> screen;

    @Before
    public void setUp() {
        BackendServer.ensureStarted();
        LJUserManage.INSTANCE.setDefaultRecordPersonId(null);
    }

    @After
    public void closeScreen() {
        if (screen != null) screen.pause().stop().destroy();
        AppStart.close();
        BackendServer.ensureStarted().store().talents.clear();
    }

    @Test
    public void theBirthYearsElementGivesTheTalent() {
        // The operator's reading of metal, the element of the years ending 0 and 1.
        BackendServer.ensureStarted().store().talents.put("金", new String[]{"决断之才", "果断利落。"});
        ToolTalentBinding talent = talentShown();
        assertEquals(talent.titleText, AppStart.shown(talent.getRoot(), "决断之才"));
        assertEquals(talent.valueText, AppStart.shown(talent.getRoot(), "金"));
    }

    @Test
    public void withNoReadingStoredTheElementShowsWithEmptyTexts() {
        ToolTalentBinding talent = talentShown();
        assertEquals("", talent.titleText.getText().toString());
        assertEquals(talent.valueText, AppStart.shown(talent.getRoot(), "金"));
    }

    /** The talent card as the page lays it out in the window. */
    private ToolTalentBinding talentShown() {
        assertEquals("19900701210000", LJUserManage.INSTANCE.getDefaultUserRecord(false).getBirthday());
        Activity host = AppStart.home();
        shadowOf(host).clearNextStartedActivities();
        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_TOOL_TIANFU, null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ToolFunGatherActivity.class.getName(), intent.getComponent().getClassName());
        screen = Robolectric.buildActivity(ToolFunGatherActivity.class, intent).setup();
        ToolFunGatherActivity activity = screen.get();
        shadowOf(Looper.getMainLooper()).idle();
        ToolTalentFragment page = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ToolTalentFragment) page = (ToolTalentFragment) f;
        }
        BaseLoadView load = page.getViewBinding().loadView;
        long end = System.currentTimeMillis() + 10_000;
        while (load.getCurrentType() != BaseLoadView.Status.CONTENT && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(BaseLoadView.Status.CONTENT, load.getCurrentType());

        return shownRow(page.requireView(), ToolTalentBinding.class);
    }

    /** The row under view whose binding is of type, once a user sees it in the window. */
    private static <T> T shownRow(View view, Class<T> type) {
        Object[] row = {null};
        assertTrue("no " + type.getSimpleName() + " shown", AppStart.await(() -> (row[0] = rowIn(view, type)) != null));
        return type.cast(row[0]);
    }

    private static <T> T rowIn(View view, Class<T> type) {
        if (type.isInstance(DataBindingUtil.getBinding(view)) && AppStart.onScreen(view)) return type.cast(DataBindingUtil.getBinding(view));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = rowIn(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
