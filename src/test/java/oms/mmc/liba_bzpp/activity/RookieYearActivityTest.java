package oms.mmc.liba_bzpp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

import app.endpoints2.ApiConfig;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.liba_bzpp.R;

/**
 * The newcomer guides as the router opens them: the year guide (ACTION_ROOKIE_NIANDUZHINAN) holds
 * this year and the nine after it and opens on the year the app reads for (the next one from
 * November on); the month guide (ACTION_ROOKIE_YUEDUZHINAN) holds this year and the next and opens
 * on this one.
 */
@RunWith(RobolectricTestRunner.class)
public class RookieYearActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    private static Intent open(FragmentActivity caller, String action) {
        SuperIntentManage.INSTANCE.openModule(caller, action, null);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertNotNull("nothing opened for " + action, intent);
        return intent;
    }

    @Test
    public void yearAndMonthGuidesOpenOnTheYearsTheyRead() {
        FragmentActivity caller = AppStart.home();
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);

        Intent yearIntent = open(caller, ActionConstants.ACTION_ROOKIE_NIANDUZHINAN);
        assertEquals(RookieYearActivity.class.getName(), yearIntent.getComponent().getClassName());
        RookieYearActivity year = AppStart.open(Robolectric.buildActivity(RookieYearActivity.class, yearIntent));
        ShadowLooper.idleMainLooper();
        TabLayout yearTabs = year.findViewById(R.id.vTl);
        ViewPager2 yearPages = year.findViewById(R.id.vVp2);
        assertEquals(10, yearTabs.getTabCount());
        String suffix = year.getString(R.string.lj_bzpp_liunianyunshi);
        assertEquals(thisYear + suffix, yearTabs.getTabAt(0).getText());
        assertEquals((thisYear + 9) + suffix, yearTabs.getTabAt(9).getText());
        assertEquals(ApiConfig.getTargetNewYear() - thisYear, yearPages.getCurrentItem());

        Intent monthIntent = open(caller, ActionConstants.ACTION_ROOKIE_YUEDUZHINAN);
        assertEquals(RookieMonthActivity.class.getName(), monthIntent.getComponent().getClassName());
        RookieMonthActivity month = AppStart.open(Robolectric.buildActivity(RookieMonthActivity.class, monthIntent));
        ShadowLooper.idleMainLooper();
        TabLayout monthTabs = month.findViewById(R.id.vTl);
        assertEquals(2, monthTabs.getTabCount());
        assertEquals(String.valueOf(thisYear), monthTabs.getTabAt(0).getText());
        assertEquals(String.valueOf(thisYear + 1), monthTabs.getTabAt(1).getText());
        assertEquals(0, ((ViewPager2) month.findViewById(R.id.vVp2)).getCurrentItem());
    }
}
