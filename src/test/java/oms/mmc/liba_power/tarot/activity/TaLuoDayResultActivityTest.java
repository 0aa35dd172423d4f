package oms.mmc.liba_power.tarot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import oms.mmc.centerservice.ARouteServices;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.liba_power.ARouterPowerMainImpl;
import oms.mmc.liba_power.R;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The daily luck card (tarot code "3") as the app reaches it under its own Application: the
 * router's tarot action goes to the power module's ARouter service (/lj_power/MainService), which
 * opens the card screen. Asking for the day's card ends in the request's failure branch (the back
 * end names no path for it), so the card keeps its back and no reading rows appear.
 */
@RunWith(RobolectricTestRunner.class)
public class TaLuoDayResultActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void routerOpensTheDailyCardAndAFailedRequestShowsNoReading() {
        assertTrue(ARouteServices.INSTANCE.getARouteServiceForPower() instanceof ARouterPowerMainImpl);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_TALUOZHANBU, "3");

        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(TaLuoDayResultActivity.class.getName(), intent.getComponent().getClassName());
        TaLuoDayResultActivity activity =
                AppStart.open(Robolectric.buildActivity(TaLuoDayResultActivity.class, intent));
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.vTvGo).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView rows = activity.findViewById(R.id.recycleView);
        assertNull(rows.getAdapter());
    }

    @Test
    public void anEmptyTarotCodeOpensTheTarotMain() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_TALUOZHANBU, null);

        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(TarotMainActivity.class.getName(), intent.getComponent().getClassName());
    }
}
