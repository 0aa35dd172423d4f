package oms.mmc.liba_power.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import oms.mmc.fortunetelling.app.AppStart;
import lingji.backend.BackendServer;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.liba_power.R;

/**
 * The constellation hub as the router opens it (ACTION_XINGZUOPAIPAN with a category, through the
 * power module's service): category 8 opens the astro dice, the fourth of the four tabs, in the
 * dice page's colours.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolXzGatherActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Before
    public void setUp() {
        BackendServer.ensureStarted();
    }

    @Test
    public void categoryEightOpensTheDiceTab() {
        Activity host = AppStart.home();
        shadowOf(host).clearNextStartedActivities();
        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_XINGZUOPAIPAN, "8");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ToolXzGatherActivity.class.getName(), intent.getComponent().getClassName());

        ToolXzGatherActivity activity = AppStart.open(Robolectric.buildActivity(ToolXzGatherActivity.class, intent));
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager2 pages = activity.findViewById(R.id.vVp2Set);
        TabLayout tabs = activity.findViewById(R.id.vTabLayout);
        assertEquals(4, tabs.getTabCount());
        assertEquals(3, pages.getCurrentItem());
        assertEquals(activity.getString(R.string.lj_service_xingzuoshaizi), tabs.getTabAt(3).getText().toString());
        assertEquals(activity.getColor(R.color.lj_service_color_eee9ff),
                ((ColorDrawable) activity.getViewBinding().vClParent.getBackground()).getColor());
    }
}
