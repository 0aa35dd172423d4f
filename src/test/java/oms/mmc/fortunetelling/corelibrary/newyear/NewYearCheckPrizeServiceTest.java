package oms.mmc.fortunetelling.corelibrary.newyear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;


/**
 * The prize-check service started: it sets one repeating alarm, every five minutes from ten seconds
 * on, that starts NewYearUpdatePrizeService; a new start replaces it, and stopping cancels it.
 */
@RunWith(RobolectricTestRunner.class)
public class NewYearCheckPrizeServiceTest {

    @Test
    public void startingSchedulesTheUpdateEveryFiveMinutesAndStoppingCancelsIt() {
        Application app = RuntimeEnvironment.getApplication();
        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        long before = System.currentTimeMillis();

        ServiceController<NewYearCheckPrizeService> service = Robolectric.buildService(NewYearCheckPrizeService.class,
                new Intent(app, NewYearCheckPrizeService.class)).create().startCommand(0, 1);

        assertEquals(1, shadowOf(am).getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(am).getNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(5 * 60 * 1000L, alarm.getIntervalMs());
        long delay = alarm.getTriggerAtMs() - before;
        assertEquals(10_000L, delay, 2_000L);
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(NewYearUpdatePrizeService.class.getName(), fired.getComponent().getClassName());

        service.destroy();
        assertNull(shadowOf(am).getNextScheduledAlarm());
    }
}
