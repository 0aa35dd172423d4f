package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import lingji.backend.BackendServer;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.newest.SuperMainActivity;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The first-run guide as a caller opens it for a result (startActivityForResult): the pager gets
 * its adapter; the finish button, which the last page shows, shows at once since the app lists no
 * guide pictures, and a tap on its words (立即体验) ends the guide with result 888 and an intent naming the home shell.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void finishButtonEndsTheGuideWithResult888ForTheHomeShell() {
        BackendServer.ensureStarted();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        caller.startActivityForResult(new Intent(caller, GuideActivity.class), 10086);
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertNotNull(started);

        GuideActivity guide = AppStart.open(Robolectric.buildActivity(GuideActivity.class, started));
        ViewPager pager = guide.findViewById(R.id.guide_viewpager);
        assertTrue(pager.getAdapter() == guide.guideAdapter);
        // the start control shows its words; a finger on them taps the control
        android.widget.TextView words = AppStart.shown(guide.getWindow().getDecorView(), guide.getString(R.string.dramevex_guide_btn_action));
        assertNotNull(words);
        assertTrue(AppStart.onScreen(guide.startButton));

        AppStart.tap(words);
        ShadowActivity shadow = shadowOf(guide);
        assertTrue(guide.isFinishing());
        assertEquals(888, shadow.getResultCode());
        assertEquals(SuperMainActivity.class.getName(),
                shadow.getResultIntent().getComponent().getClassName());
    }
}
