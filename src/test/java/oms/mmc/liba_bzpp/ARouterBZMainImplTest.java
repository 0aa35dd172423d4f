package oms.mmc.liba_bzpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import oms.mmc.centerservice.ARouteServices;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.liba_bzpp.activity.BzZwSetActivity;

/**
 * The BaZi module's ARouter service (/lj_bzpp/MainService) as the running app finds it: the
 * router's BaZi actions go through it to the BaZi/ZiWei reading screen, each topic on its own page
 * (cause is page 4, the marriage match page 3).
 */
@RunWith(RobolectricTestRunner.class)
public class ARouterBZMainImplTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void routerOpensTheBaziTopicsThroughTheBzppService() {
        assertTrue(ARouteServices.INSTANCE.getARouteServiceForBZPPMain() instanceof ARouterBZMainImpl);
        Activity host = AppStart.home();

        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_BAZIPAIPAN, "2");
        Intent cause = shadowOf(host).getNextStartedActivity();
        assertNotNull(cause);
        assertEquals(BzZwSetActivity.class.getName(), cause.getComponent().getClassName());
        assertEquals(0, cause.getIntExtra("firstType", -1));
        assertEquals(4, cause.getIntExtra("secondType", -1));

        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_BAZIHEHUN, null);
        Intent match = shadowOf(host).getNextStartedActivity();
        assertNotNull(match);
        assertEquals(BzZwSetActivity.class.getName(), match.getComponent().getClassName());
        assertEquals(3, match.getIntExtra("secondType", -1));
    }
}
