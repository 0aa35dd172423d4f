package oms.mmc.liba_bzpp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.util.List;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import oms.mmc.centerservice.ARouteServices;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.fragment.BzFortuneYearFragment;

/**
 * The fortune centre as the router opens it (ACTION_BAZIPAIPAN "7" ten-year luck, "8" the year,
 * "9" the month), and a year's detail as an order opens it through /lj_bzpp/MainService
 * (goToYearDetail): the year travels to the year page, a year that is no number opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class FortuneCenterActivityTest {

    private static Intent open(FragmentActivity caller, String data) {
        SuperIntentManage.INSTANCE.openModule(caller, ActionConstants.ACTION_BAZIPAIPAN, data);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertNotNull("nothing opened for " + data, intent);
        assertEquals(FortuneCenterActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The screens a test opens; closed after the test, which cancels the requests they started. */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    private <T extends Activity> T openScreen(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
        AppStart.close();
    }

    @Test
    public void fortuneCentreOpensOnTheLuckYearOrMonthPage() {
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity caller = AppStart.home();
        assertEquals(0, open(caller, "7").getIntExtra("type", -1));
        assertEquals(1, open(caller, "8").getIntExtra("type", -1));
        Intent month = open(caller, "9");
        assertEquals(2, month.getIntExtra("type", -1));

        FortuneCenterActivity centre = openScreen(FortuneCenterActivity.class, month);
        ShadowLooper.idleMainLooper();
        TabLayout tabs = centre.findViewById(R.id.vTl);
        ViewPager2 pages = centre.findViewById(R.id.vVp2);
        assertEquals(3, tabs.getTabCount());
        assertEquals(app.getString(R.string.lj_bzpp_dayunmingpan), tabs.getTabAt(0).getText());
        assertEquals(app.getString(R.string.lj_bzpp_liunianyunshi), tabs.getTabAt(1).getText());
        assertEquals(app.getString(R.string.lj_bzpp_liuyueyunshi), tabs.getTabAt(2).getText());
        assertEquals(2, pages.getCurrentItem());
    }

    @Test
    public void yearDetailFromAnOrderShowsThatYear() {
        FragmentActivity caller = AppStart.home();

        shadowOf(caller).clearNextStartedActivities(); // the home shell's own guide
        ARouteServices.INSTANCE.getARouteServiceForBZPPMain().goToYearDetail(caller, "year", true);
        assertNull(shadowOf(caller).getNextStartedActivity());

        ARouteServices.INSTANCE.getARouteServiceForBZPPMain().goToYearDetail(caller, "2026", true);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(FortuneYearActivity.class.getName(), intent.getComponent().getClassName());

        FortuneYearActivity year = openScreen(FortuneYearActivity.class, intent);
        ShadowLooper.idleMainLooper();
        assertFalse(year.isFinishing());
        BzFortuneYearFragment page = null;
        for (Fragment f : year.getSupportFragmentManager().getFragments()) {
            if (f instanceof BzFortuneYearFragment) page = (BzFortuneYearFragment) f;
        }
        assertNotNull("the year page is shown", page);
        assertEquals(2026, page.requireArguments().getInt("extra_key_year"));
        assertTrue(page.requireArguments().getBoolean("extra_key_is_from_order"));
    }
}
