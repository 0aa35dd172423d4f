package oms.mmc.liba_md;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import oms.mmc.centerservice.ARouteServices;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;

/**
 * The lamp hall as the router opens it (ACTION_QIFUMINGDENG, through the lamp module's
 * /lj_md/MainService): "1###n" opens it on tab n, any other data is handed to the lamp list.
 */
@RunWith(RobolectricTestRunner.class)
public class MDMainActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    private MDMainActivity open(String data) {
        FragmentActivity caller = AppStart.open(Robolectric.buildActivity(FragmentActivity.class));
        SuperIntentManage.INSTANCE.openModule(caller, ActionConstants.ACTION_QIFUMINGDENG, data);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(MDMainActivity.class.getName(), intent.getComponent().getClassName());
        return AppStart.open(Robolectric.buildActivity(MDMainActivity.class, intent));
    }

    @Test
    public void routerOpensTheLampHallOnTheGivenTab() {
        AppStart.home();
        assertTrue(ARouteServices.INSTANCE.getARouteServiceForMDMain() instanceof ARouterMDMainImpl);

        MDMainActivity myLamps = open("1###1");
        assertEquals(1, myLamps.viewPager.getCurrentItem()); // my lamps
        assertEquals("", myLamps.data);

        MDMainActivity lamps = open("lamp_5");
        assertEquals(0, lamps.viewPager.getCurrentItem()); // the lamps to light
        assertEquals("lamp_5", lamps.data);
    }
}
