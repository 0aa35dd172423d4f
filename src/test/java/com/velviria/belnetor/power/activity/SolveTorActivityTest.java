package com.velviria.belnetor.power.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.belnetor.ARouterHLMainImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import oms.mmc.centerservice.ARouteServices;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The festival helper as the router opens it (ACTION_FESTIVAL_HELPER, through the almanac module's
 * IARouteHLService.goToSolveTorUi): one tab a kind of day, each tab's page asking for its own kind and listing
 * the coming days of that kind, which the almanac computes.
 */
@RunWith(RobolectricTestRunner.class)
public class SolveTorActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
    }

    @Test
    public void routerOpensTheHelperWithComingDays() throws Exception {
        assertTrue(ARouteServices.INSTANCE.getARouteServiceForHL() instanceof ARouterHLMainImpl);
        FragmentActivity caller = AppStart.home();
        shadowOf(caller).clearNextStartedActivities();
        SuperIntentManage.INSTANCE.openModule(caller, ActionConstants.ACTION_FESTIVAL_HELPER, "");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(SolveTorActivity.class.getName(), intent.getComponent().getClassName());

        SolveTorActivity helper = AppStart.open(Robolectric.buildActivity(SolveTorActivity.class, intent));
        settle();
        // one tab a kind of day, titled as the kinds' list names them, each a page of its own
        String[] kinds = helper.getResources().getStringArray(com.velviria.belnetor.R.array.lj_hl_festival_type);
        assertEquals(kinds.length, helper.viewBinding.vTl.getTabCount());
        for (int i = 0; i < kinds.length; i++) {
            assertEquals(kinds[i], helper.viewBinding.vTl.getTabAt(i).getText().toString());
        }
        AppStart.tap(helper.viewBinding.vTl.getTabAt(3).view);
        settle();
        Fragment page = helper.getSupportFragmentManager().findFragmentByTag("f3");
        assertEquals("3", page.getArguments().getString("type"));
        // the lunar 1sts and 15ths from today on: a page of them, each a row shown
        RecyclerView days = ((SolveTorFragment) page).getViewBinding().vRv;
        assertTrue("the list shows no days", AppStart.await(() -> days.getChildCount() > 0));
        assertEquals(20, days.getAdapter().getItemCount());
    }
}
