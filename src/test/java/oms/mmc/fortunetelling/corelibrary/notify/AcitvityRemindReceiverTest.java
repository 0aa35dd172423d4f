package oms.mmc.fortunetelling.corelibrary.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import notify.ActivityNotifier;

/**
 * The activity (event) reminder fed its broadcast: outside the event's days it shows nothing,
 * sets no alarm and stores nothing; the ActivityNotifier of RemindReceiver hands on to it only on
 * those days.
 */
@RunWith(RobolectricTestRunner.class)
public class AcitvityRemindReceiverTest {

    @Test
    public void outsideTheEventDaysNothingIsShownOrScheduled() {
        Application app = RuntimeEnvironment.getApplication();
        AcitvityRemindReceiver.remindReceiver(app);
        Intent sent = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(AcitvityRemindReceiver.class.getName(), sent.getComponent().getClassName());

        new AcitvityRemindReceiver().onReceive(app, sent);

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(nm).size());
        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertNull(shadowOf(am).getNextScheduledAlarm());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).contains("activity_Fisrt_Time"));

        assertFalse(new ActivityNotifier().showNotify(app, RemindReceiver.NOTIFY_ID + 2));
        assertEquals(1, shadowOf(app).getBroadcastIntents().size());
    }
}
