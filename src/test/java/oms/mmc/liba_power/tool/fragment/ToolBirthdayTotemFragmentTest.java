package oms.mmc.liba_power.tool.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.databinding2.BirthdayTotemTitleBinding;

import oms.mmc.fortunetelling.app.AppStart;
import lingji.backend.BackendServer;
import oms.mmc.centerservice.manage.LJUserManage;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.liba_power.tool.activity.ToolFunGatherActivity;

/**
 * The birthday totem (Maya) as the router opens it (ACTION_TOOL_BIRTHDAY_TOTEM: the fun-test hub on
 * its totem tab): the record's birthday is sent to the maya reading, whose totem the page lists
 * (its title and texts empty: the tree holds no totem texts), laid out as wide as the page.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolBirthdayTotemFragmentTest {

    @Before
    public void setUp() {
        BackendServer.ensureStarted();
        LJUserManage.INSTANCE.setDefaultRecordPersonId(null);
    }

    /** The screen a test opens; closed after the test, which cancels the requests it started. */
    private ActivityController<ToolFunGatherActivity> screen;

    @After
    public void tearDown() {
        if (screen != null) screen.pause().stop().destroy();
        AppStart.close();
    }

    @Test
    public void theBirthdaysTotemIsListed() {
        Activity host = AppStart.home();
        shadowOf(host).clearNextStartedActivities();
        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_TOOL_BIRTHDAY_TOTEM, null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ToolFunGatherActivity.class.getName(), intent.getComponent().getClassName());
        screen = Robolectric.buildActivity(ToolFunGatherActivity.class, intent).setup();
        ToolFunGatherActivity activity = screen.get();
        shadowOf(Looper.getMainLooper()).idle();
        ToolBirthdayTotemFragment page = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ToolBirthdayTotemFragment) page = (ToolBirthdayTotemFragment) f;
        }
        BaseLoadView load = page.getViewBinding().vBaseLoadView;
        long end = System.currentTimeMillis() + 10_000;
        while (load.getCurrentType() != BaseLoadView.Status.CONTENT && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(BaseLoadView.Status.CONTENT, load.getCurrentType());
        // the totem's row is shown, its title empty
        View root = page.requireView();
        androidx.recyclerview.widget.RecyclerView list = findList(root);
        assertNotNull(list);
        BirthdayTotemTitleBinding[] totem = {null};
        assertTrue("no totem shown", AppStart.await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (DataBindingUtil.getBinding(row) instanceof BirthdayTotemTitleBinding && AppStart.onScreen(row)) totem[0] = DataBindingUtil.getBinding(row);
            }
            return totem[0] != null;
        }));
        assertEquals("", totem[0].vATvTitle.getText().toString());
        // the reading's list is laid out as wide as the page, its rows shown in the window
        assertTrue(AppStart.await(() -> {
            boolean shown = false;
            for (int i = 0; i < list.getChildCount(); i++) shown |= AppStart.onScreen(list.getChildAt(i));
            return list.getWidth() == root.getWidth() && shown;
        }));
    }

    private static androidx.recyclerview.widget.RecyclerView findList(android.view.View view) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView) return (androidx.recyclerview.widget.RecyclerView) view;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            androidx.recyclerview.widget.RecyclerView found = findList(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
