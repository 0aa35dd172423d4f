package oms.mmc.aldalor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.elvevex.cache.WishNavigator;
import oms.mmc.WishingTree.wrapper.pay.WishReturnPayWrapper;
import oms.mmc.aldalor.R;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.centerservice.manage.pay.PayActivity;

/**
 * 还愿 of a granted wish, opened as my wishes open it (WishNavigator.showBackWishActivity): one merit
 * amount is chosen at a time, the first by default; 随喜功德 hands the chosen amount to the pay
 * screen, and a payment that does not complete leaves the wish unreturned and the screen open.
 */
@RunWith(RobolectricTestRunner.class)
public class WtBackWishActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void theChosenAmountGoesToPayAndAnUnpaidReturnKeepsTheScreen() {
        WishReturnPayWrapper wish = new WishReturnPayWrapper();
        wish.setListId(81L);
        wish.setWishId(3L);
        Activity mine = AppStart.home();
        shadowOf(mine).clearNextStartedActivities(); // what the home shell opened at start
        WishNavigator.showBackWishActivity(mine, wish);
        Intent intent = shadowOf(mine).getNextStartedActivity();
        assertNotNull(intent);
        WtBackWishActivity back = AppStart.open(Robolectric.buildActivity(WtBackWishActivity.class, intent));

        Button six = back.findViewById(R.id.aldalor_backwish_6);
        Button sixtyEight = back.findViewById(R.id.aldalor_backwish_68);
        assertTrue(six.isSelected());
        assertEquals(6, back.selectedPrice);

        AppStart.tap(sixtyEight);
        assertFalse(six.isSelected());
        assertTrue(sixtyEight.isSelected());
        assertEquals(68, back.selectedPrice);

        AppStart.tap(back.findViewById(R.id.aldalor_backwish_xisui));
        assertEquals(68f, back.wrapper.getPrice(), 0f);
        assertEquals(back.selectedServiceId, back.wrapper.getServiceId());
        org.robolectric.shadows.ShadowActivity.IntentForResult pay = shadowOf(back).getNextStartedActivityForResult();
        assertEquals(PayActivity.class.getName(), pay.intent.getComponent().getClassName());
        assertEquals(567, pay.requestCode);

        shadowOf(back).receiveResult(pay.intent, Activity.RESULT_OK, new Intent().putExtra("pay_status", 0));
        assertFalse(back.isFinishing());
    }
}
