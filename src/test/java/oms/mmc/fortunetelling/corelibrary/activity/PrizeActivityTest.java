package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.newest.SuperMainActivity;
import oms.mmc.util.MmkvStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import lingji.backend.BackendServer;
import lingji.backend.BackendStore;

/**
 * The prize screen as the router opens it for a signed-in user (ACTION_MY_PRIZE): it clears the red-dot flag
 * and shows one page, the coupons; a user who holds none sees the empty list say so. A coupon claimed through the
 * router (ACTION_COUPON, the operator's campaign) is given once: the second claim is told 您已领过该优惠券.
 */
@RunWith(RobolectricTestRunner.class)
public class PrizeActivityTest {

    private final BackendStore store = BackendServer.ensureStarted().store();

    @After
    public void closeScreens() {
        AppStart.close();
        store.couponCampaigns.remove("prize_test");
    }

    @Test
    public void aCouponIsClaimedOnceAndASecondClaimIsRefused() {
        BackendStore.CouponCampaign campaign = new BackendStore.CouponCampaign();
        campaign.name = "新人红包";
        campaign.type = "hongbao";
        campaign.save = 10f;
        campaign.days = 7;
        store.couponCampaigns.put("prize_test", campaign); // the operator's campaign
        SuperMainActivity home = AppStart.home();
        AppStart.signIn("13812038706");
        SuperIntentManage.INSTANCE.openModule(home, ActionConstants.ACTION_COUPON, "prize_test");
        assertTrue(AppStart.await(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(PrizeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        SuperIntentManage.INSTANCE.openModule(home, ActionConstants.ACTION_COUPON, "prize_test");
        assertTrue(AppStart.await(() -> "您已领过该优惠券".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        String userId = store.findUser("13812038706").id;
        assertEquals(1, store.coupons.values().stream().filter(c -> userId.equals(c.userId)).count());
    }

    @Test
    public void showsTheCouponPageAndClearsTheRedDot() {
        Application app = RuntimeEnvironment.getApplication();
        SuperMainActivity home = AppStart.home();
        AppStart.signIn("13800138308");
        MmkvStore.put(app, PrizeActivity.PRIZE, true);

        SuperIntentManage.INSTANCE.openModule(home, ActionConstants.ACTION_MY_PRIZE, null);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(PrizeActivity.class.getName(), intent.getComponent().getClassName());
        PrizeActivity screen = AppStart.open(Robolectric.buildActivity(PrizeActivity.class, intent));

        assertEquals(Boolean.FALSE, MmkvStore.get(app, PrizeActivity.PRIZE, true));
        ViewPager pager = screen.viewPager;
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("优惠券", pager.getAdapter().getPageTitle(0).toString());
        assertTrue(AppStart.await(() -> screen.findViewById(R.id.dramevex_coupon_empty).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, screen.findViewById(R.id.dramevex_coupon_list).getVisibility());
    }
}
