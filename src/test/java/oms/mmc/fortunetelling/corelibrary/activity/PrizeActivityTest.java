package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.util.MmkvStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The prize screen as the router opens it (new Intent(context, PrizeActivity.class), "type" from the
 * icon): it clears the red-dot flag and shows one page, the coupons; with no user logged in the list
 * is empty and says so.
 */
@RunWith(RobolectricTestRunner.class)
public class PrizeActivityTest {

    @Test
    public void showsTheCouponPageAndClearsTheRedDot() {
        Application app = RuntimeEnvironment.getApplication();
        MmkvStore.put(app, PrizeActivity.PRIZE, true);

        Intent intent = new Intent(app, PrizeActivity.class);
        intent.putExtra("type", "icon");
        PrizeActivity screen = Robolectric.buildActivity(PrizeActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals(Boolean.FALSE, MmkvStore.get(app, PrizeActivity.PRIZE, true));
        ViewPager pager = screen.viewPager;
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("优惠券", pager.getAdapter().getPageTitle(0).toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.dramevex_coupon_empty).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.dramevex_coupon_list).getVisibility());
    }
}
