package oms.mmc.aldalor.power.wishcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.elvevex.cache.WishNavigator;
import lingji.backend.BackendServer;
import oms.mmc.aldalor.ui.activity.WtMyWishActivityTest;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * Everyone's wishes (WishNavigator.showWishCenterActivity, from the wish tree): the first page, which
 * the list's refresh loads, holds the wishes hung on the tree, newest first, with who made them.
 */
@RunWith(RobolectricTestRunner.class)
public class WishCenterActivityTest {

    @After
    public void tearDown() {
        AppStart.close();
        BackendServer.ensureStarted().prayer().store().plates.clear();
    }

    @Test
    public void theFirstPageHoldsTheWishesHungOnTheTree() {
        Activity home = AppStart.home();
        AppStart.signIn("13800420071");
        WtMyWishActivityTest.hangOnAFreePlate(home, "王五", "学业进步");

        shadowOf(home).clearNextStartedActivities();
        WishNavigator.showWishCenterActivity(home);
        WishCenterActivity centre = AppStart.open(Robolectric.buildActivity(WishCenterActivity.class, shadowOf(home).getNextStartedActivity()));
        // the wish's row, its wisher's name masked down to the last character, and its content
        android.view.View page = centre.getWindow().getDecorView();
        assertTrue(AppStart.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the refresh layout's animation
            return AppStart.shown(page, "学业进步") != null;
        }));
        android.view.View row = AppStart.shown(page, "学业进步");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (android.view.View) row.getParent();
        assertNotNull(AppStart.shown(row, "**五"));
    }
}
