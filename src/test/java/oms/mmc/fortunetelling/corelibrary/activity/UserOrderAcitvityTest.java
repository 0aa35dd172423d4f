package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The order screen as the router opens it (ACTION_USER_ORDER: UserOrderAcitvity with the "tab"
 * extra): three pages, normal, calravio and goods orders, opened on the asked tab.
 */
@RunWith(RobolectricTestRunner.class)
public class UserOrderAcitvityTest {

    @Test
    public void opensOnTheAskedTab() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, UserOrderAcitvity.class);
        intent.putExtra("tab", 2);
        UserOrderAcitvity screen = Robolectric.buildActivity(UserOrderAcitvity.class, intent).setup().get();

        assertEquals(3, screen.viewPager.getAdapter().getCount());
        assertEquals(2, screen.viewPager.getCurrentItem());
        assertEquals("商品订单", screen.viewPager.getAdapter().getPageTitle(2).toString());
    }
}
