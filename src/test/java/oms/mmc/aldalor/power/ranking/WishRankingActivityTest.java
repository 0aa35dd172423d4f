package oms.mmc.aldalor.power.ranking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;


import java.util.List;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import oms.mmc.aldalor.R;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;

/**
 * The wish ranking as the router opens it ("103" on the wish action): the month and the
 * all-time list as two tabs; a signed-out user has no user row.
 */
@RunWith(RobolectricTestRunner.class)
public class WishRankingActivityTest {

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
    public void theRankingHasTheMonthAndTheAllTimeTab() {
        Activity home = AppStart.home();
        SuperIntentManage.INSTANCE.openModule(home, ActionConstants.ACTION_XUYUANSHU, "103");
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertNotNull(intent);
        WishRankingActivity ranking = openScreen(WishRankingActivity.class, intent);
        ShadowLooper.idleMainLooper();

        assertEquals(2, ranking.getViewBinding().vVpWish.getAdapter().getItemCount());
        assertEquals(2, ranking.getViewBinding().vTlUser.getTabCount());
        assertEquals(ranking.getString(R.string.lj_wish_ranking_month), ranking.getViewBinding().vTlUser.getTabAt(0).getText().toString());
        assertEquals(ranking.getString(R.string.lj_wish_ranking_all), ranking.getViewBinding().vTlUser.getTabAt(1).getText().toString());
    }
}
