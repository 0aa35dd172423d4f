package oms.mmc.fortunetelling;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lingji.backend.BackendServer;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The old "my immortal" page: its points-ranking button opens the score ranking (TopActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class MyImmortal2Test {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void thePointsRankingButtonOpensTheRanking() {
        BackendServer.ensureStarted();
        MyImmortal2 page = AppStart.open(Robolectric.buildActivity(MyImmortal2.class));

        AppStart.tap(page.findViewById(R.id.jf_top));

        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(TopActivity.class.getName(), next.getComponent().getClassName());
    }
}
