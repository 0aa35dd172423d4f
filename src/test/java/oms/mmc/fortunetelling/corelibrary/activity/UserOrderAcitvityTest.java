package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The order screen as the router opens it (ACTION_USER_ORDER: UserOrderAcitvity with the "tab"
 * extra): three pages, normal, calravio and goods orders, opened on the asked tab.
 */
@RunWith(RobolectricTestRunner.class)
public class UserOrderAcitvityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void opensOnTheAskedTab() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_USER_ORDER, "2");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(UserOrderAcitvity.class.getName(), intent.getComponent().getClassName());
        UserOrderAcitvity screen = AppStart.open(Robolectric.buildActivity(UserOrderAcitvity.class, intent));

        assertEquals(3, screen.viewPager.getAdapter().getCount());
        assertEquals(2, screen.viewPager.getCurrentItem());
        assertEquals("商品订单", screen.viewPager.getAdapter().getPageTitle(2).toString());
    }
}
