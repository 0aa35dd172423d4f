package oms.mmc.fortunetelling.corelibrary.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.util.ScorePrefs;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.newest.SuperMainActivity;

/**
 * The reminder receiver fed the broadcast that the home shell sends at start (RemindReceiver.remind) for a
 * signed-in user:
 * a user who has not signed in today gets the sign-in reminder (once a day), whose tap opens the
 * home shell; a user who has signed in today gets none.
 */
@RunWith(RobolectricTestRunner.class)
public class RemindReceiverTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    private static final int SIGN_ID = RemindReceiver.NOTIFY_ID + 1;
    private final Application app = RuntimeEnvironment.getApplication();

    /** The reminder broadcasts sent so far (RemindReceiver.remind). */
    private List<Intent> remindBroadcasts() {
        return shadowOf(app).getBroadcastIntents().stream().filter(i -> i.getComponent() != null
                && RemindReceiver.class.getName().equals(i.getComponent().getClassName())).collect(Collectors.toList());
    }

    /** A user signed in through the app's login starts the app again: the home shell sends the reminder. */
    private Intent remindBroadcastOfTheHome() {
        AppStart.home();
        AppStart.signIn("13800138304");
        AppStart.home();
        List<Intent> sent = remindBroadcasts();
        assertEquals(1, sent.size());
        return sent.get(0);
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void aUserNotYetSignedInTodayIsRemindedOnceAndTheTapOpensTheHome() {
        Intent broadcast = remindBroadcastOfTheHome();
        new RemindReceiver().onReceive(app, broadcast);

        Notification shown = shadowOf(notifications()).getNotification(SIGN_ID);
        assertNotNull(shown);
        assertEquals(app.getString(R.string.daily_sign_notify_title), shadowOf(shown).getContentTitle().toString());
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(SuperMainActivity.class.getName(), tap.getComponent().getClassName());

        // the same day again: not a second time
        notifications().cancelAll();
        new RemindReceiver().onReceive(app, broadcast);
        assertNull(shadowOf(notifications()).getNotification(SIGN_ID));
    }

    @Test
    public void aUserSignedInTodayIsNotReminded() {
        ScorePrefs.setSignInDay(app);
        new RemindReceiver().onReceive(app, remindBroadcastOfTheHome());
        assertNull(shadowOf(notifications()).getNotification(SIGN_ID));
    }

    @Test
    public void nobodySignedInNoBroadcastIsSent() {
        AppStart.home();
        assertTrue(remindBroadcasts().isEmpty());
    }
}
