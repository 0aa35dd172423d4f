package oms.mmc.liba_power.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;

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
import oms.mmc.liba_power.R;

/**
 * The five-test hub as the power module's service opens it (goToolIpActivity with a type): the
 * type picks the page (3 is the blood match, the fifth tab) and the page's colours are applied;
 * the service opens the hub only for types 0 to 3.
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
    public void theServiceOpensNothingForTypeFour() {
        Activity host = AppStart.home();
        shadowOf(host).clearNextStartedActivities();
        ARouteServices.INSTANCE.getARouteServiceForPower().goToolIpActivity(host, 4);
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
