package oms.mmc.aldalor.power.ranking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import java.util.List;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.login.MsgHandler;
import lingji.backend.BackendServer;
import lingji.backend.PrayerStore;
import oms.mmc.aldalor.R;
import oms.mmc.aldalor.ui.activity.WtMyWishActivityTest;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;

/**
 * The wish ranking as the router opens it ("103" on the wish action): the month and the
 * all-time list as two tabs; a signed-out user has no user row. A hung wish is a row of the month's
 * list, and a tap on its heart praises it: the heart shows it liked and the back end holds the praise.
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
        BackendServer.ensureStarted().prayer().store().plates.clear();
        BackendServer.ensureStarted().prayer().store().treeWishes.clear();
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

    @Test
    public void aTapOnAHungWishsHeartPraisesIt() {
        Activity home = AppStart.home();
        AppStart.signIn("13800640066");
        WtMyWishActivityTest.hangOnAFreePlate(home, "王五", "阖家安康");
        shadowOf(home).clearNextStartedActivities();
        SuperIntentManage.INSTANCE.openModule(home, ActionConstants.ACTION_XUYUANSHU, "103");
        WishRankingActivity ranking = openScreen(WishRankingActivity.class, shadowOf(home).getNextStartedActivity());
        RecyclerView rows = ranking.getSupportFragmentManager().findFragmentByTag("f0").requireView().findViewById(R.id.vRv);
        android.widget.TextView[] wish = {null};
        assertTrue(AppStart.await(() -> { // the list scrolled down until the row shows: earlier wishes may rank above it
            if ((wish[0] = AppStart.shown(rows, "阖家安康")) == null) rows.scrollBy(0, rows.getHeight() / 2);
            return wish[0] != null;
        }));
        // the row lays out the wish, and its heart at its end
        View row = rows.findContainingItemView(wish[0]);
        android.widget.ImageView like = row.findViewById(R.id.vIvLike);
        assertEquals(R.drawable.lj_service_xin_red_nor, shadowOf(like.getDrawable()).getCreatedFromResId());
        int[] heart = new int[2], words = new int[2];
        like.getLocationOnScreen(heart);
        wish[0].getLocationOnScreen(words);
        assertTrue(heart[0] > words[0] + wish[0].getWidth() - 1);

        AppStart.tap(like);
        PrayerStore.TreeWish hung = BackendServer.ensureStarted().prayer().store().treeWishes.values().stream()
                .filter(w -> "阖家安康".equals(w.content)).findFirst().get();
        assertTrue(AppStart.await(() -> shadowOf(like.getDrawable()).getCreatedFromResId() == R.drawable.lj_service_xin_red));
        assertTrue(hung.praisedBy.contains(MsgHandler.getMsgHandler().getUserId()));
    }
}
