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
import oms.mmc.centerservice.manage.LJUserManage;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.liba_power.tool.activity.ToolFunGatherActivity;
import oms.mmc.liba_power.tool.adapter.BirthdayTotemTitleBinder.BirthdayTotemItem;
import oms.mmc.liba_power.tool.vm.ToolBirthdayTotemVM;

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
        ToolBirthdayTotemVM vm = new ViewModelProvider(page).get(ToolBirthdayTotemVM.class);
        BaseLoadView load = page.getViewBinding().vBaseLoadView;
        long end = System.currentTimeMillis() + 10_000;
        while (load.getCurrentType() != BaseLoadView.Status.CONTENT && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(BaseLoadView.Status.CONTENT, load.getCurrentType());
        BirthdayTotemItem totem = null;
        for (Object o : vm.getMItemList().getValue()) {
            if (o instanceof BirthdayTotemItem) totem = (BirthdayTotemItem) o;
        }
        assertNotNull(totem);
        assertEquals("", totem.getTitle());
        // the reading's list is laid out as wide as the page, its rows shown in the window
        android.view.View root = page.requireView();
        androidx.recyclerview.widget.RecyclerView list = findList(root);
        assertNotNull(list);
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
