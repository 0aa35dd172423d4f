package oms.mmc.liba_young.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.manager.YoungPatternManager;
import oms.mmc.util.MmkvStore;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * Youth mode's use timer as YoungPatternManager starts it: it counts foreground time in 10-second
 * ticks, not background time, and at the single-use limit it clears the count, keeps the moment
 * the limit was hit and stops.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeServiceTest {

    private static int total(Application app) {
        return (Integer) MmkvStore.get(app, "youth_total_time", 0);
    }

    @Test
    public void countsForegroundTimeAndStopsAtTheLimit() {
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity activity = AppStart.open(Robolectric.buildActivity(FragmentActivity.class));
        // the services the app's own start began (its push SDKs) are not the timer's
        while (shadowOf(app).getNextStartedService() != null) ;
        YoungPatternManager.INSTANCE.startTimerService(activity);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(TimeService.class.getName(), started.getComponent().getClassName());
        YoungPatternManager.INSTANCE.setMYoungPatternSingleMinutes(1f); // a one-minute limit
        YoungPatternManager.INSTANCE.setForeground(true);
        TimeService service = Robolectric.buildService(TimeService.class, started).create().startCommand(0, 1).get();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(22)); // ticks at 2, 12 and 22 s
        assertEquals(30, total(app));
        YoungPatternManager.INSTANCE.setForeground(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20)); // background: not counted
        assertEquals(30, total(app));
        YoungPatternManager.INSTANCE.setForeground(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40)); // 60 s counted, then the limit
        assertEquals(0, total(app));
        assertTrue((Long) MmkvStore.get(app, "youth_over_time", 0L) > 0);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @After
    public void tearDown() {
        AppStart.close();
        YoungPatternManager.INSTANCE.setMYoungPatternSingleMinutes(40f);
        YoungPatternManager.INSTANCE.resetTimeRecords(); // the pause this test ran into stays in the app's store
    }
}
