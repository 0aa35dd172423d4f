package oms.mmc.liba_power.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import oms.mmc.fortunetelling.app.AppStart;
import lingji.backend.BackendServer;
import oms.mmc.centerservice.ARouteServices;
import oms.mmc.centerservice.manage.LJUserManage;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.liba_power.tool.fragment.ToolLoveTestDetailFragment;
import oms.mmc.liba_power.tool.fragment.ToolLoveTestFragment;
import oms.mmc.liba_power.R;

/**
 * The five-test hub as the power module's service opens it (goToolIpActivity with a type): the
 * type picks the page (3 is the blood match, the fifth tab) and the page's colours are applied;
 * the service opens the hub only for types 0 to 3. Type 2, the love test, lays out its pictures and the button
 * that leads to its reading, which a tap opens in the page.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolIpGatherActivityTest {

    @Before
    public void setUp() {
        BackendServer.ensureStarted();
    }

    /** The screen a test opens; closed after the test, which cancels the requests it started. */
    private ActivityController<ToolIpGatherActivity> screen;

    @After
    public void tearDown() {
        if (screen != null) screen.pause().stop().destroy();
        AppStart.close();
        LJUserManage.INSTANCE.setDefaultRecordPersonId(null);
    }

    @Test
    public void typeThreeOpensTheBloodMatchPageInItsColours() {
        Activity host = AppStart.home();
        shadowOf(host).clearNextStartedActivities();
        ARouteServices.INSTANCE.getARouteServiceForPower().goToolIpActivity(host, 3);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ToolIpGatherActivity.class.getName(), intent.getComponent().getClassName());

        screen = Robolectric.buildActivity(ToolIpGatherActivity.class, intent).setup();
        ToolIpGatherActivity activity = screen.get();
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager2 pages = activity.findViewById(R.id.vVp2Set);
        TabLayout tabs = activity.findViewById(R.id.vTabLayout);
        assertEquals(5, tabs.getTabCount());
        assertEquals(4, pages.getCurrentItem());
        assertEquals(activity.getString(R.string.lj_service_juepeixuexing), tabs.getTabAt(4).getText().toString());
        assertEquals(activity.getColor(R.color.lj_service_color_feeae8),
                ((ColorDrawable) activity.getViewBinding().vClParent.getBackground()).getColor());
    }

    @Test
    public void typeTwoShowsTheLoveTestWhoseButtonOpensItsReading() {
        LJUserManage.INSTANCE.setDefaultRecordPersonId("tool-ip-love-1"); // the user's own record, with no report yet
        Activity host = AppStart.home();
        shadowOf(host).clearNextStartedActivities();
        ARouteServices.INSTANCE.getARouteServiceForPower().goToolIpActivity(host, 2);
        screen = Robolectric.buildActivity(ToolIpGatherActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        ToolIpGatherActivity activity = screen.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((ViewPager2) activity.findViewById(R.id.vVp2Set)).getCurrentItem());
        ToolLoveTestFragment page = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ToolLoveTestFragment) page = (ToolLoveTestFragment) f;
        }
        View root = page.requireView();
        String toReading = activity.getString(R.string.lj_service_chakanjieguo);
        // once its intro has played, the test's pictures and the button to its reading show
        assertTrue(AppStart.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the pager's scroll and the intro's fades run on the looper's clock
            return AppStart.shown(root, toReading) != null;
        }));
        assertTrue(AppStart.onScreen(page.getViewBinding().vClData));

        AppStart.tap(AppStart.shown(root, toReading));
        ToolLoveTestFragment shown = page;
        assertTrue(AppStart.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return AppStart.onScreen(shown.getViewBinding().vFlDetail);
        }));
        ToolLoveTestDetailFragment[] reading = {null};
        assertTrue(AppStart.await(() -> {
            for (Fragment f : shown.getChildFragmentManager().getFragments()) {
                if (f instanceof ToolLoveTestDetailFragment) reading[0] = (ToolLoveTestDetailFragment) f;
            }
            return reading[0] != null && reading[0].getViewBinding().vBaseLoadView.getCurrentType() == BaseLoadView.Status.CONTENT;
        }));
        assertTrue(AppStart.onScreen(reading[0].getViewBinding().vBaseLoadView));
    }

    @Test
    public void theServiceOpensNothingForTypeFour() {
        Activity host = AppStart.home();
        shadowOf(host).clearNextStartedActivities();
        ARouteServices.INSTANCE.getARouteServiceForPower().goToolIpActivity(host, 4);
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
