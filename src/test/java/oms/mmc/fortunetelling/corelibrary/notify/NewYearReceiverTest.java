package oms.mmc.fortunetelling.corelibrary.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPendingIntent;


/**
 * The new-year reminder receiver fed its broadcast as NewYearReceiver.remind sends it: outside the
 * new-year window (February 2016, 8:59 and 19:59) it posts nothing; when it shows, the notice's tap
 * sends the app's NEWYEAR action, which the manifest hands to UIControllerActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class NewYearReceiverTest {

    @Test
    public void outsideTheNewYearWindowNothingIsPosted() {
        Application app = RuntimeEnvironment.getApplication();
        NewYearReceiver.remind(app);
        Intent sent = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(NewYearReceiver.class.getName(), sent.getComponent().getClassName());
        new NewYearReceiver().onReceive(app, sent);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(nm).size());
    }

    @Test
    public void theShownNoticeOpensTheNewYearEntry() {
        Application app = RuntimeEnvironment.getApplication();
        new NewYearReceiver().showNotify(app);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(nm).getNotification(50020);
        assertNotNull(shown);
        ShadowPendingIntent tap = shadowOf(shown.contentIntent);
        Intent open = tap.getSavedIntent();
        assertEquals("oms.mmc.fortunetelling.NEWYEAR", open.getAction());
        ResolveInfo target = app.getPackageManager().resolveActivity(open, 0);
        assertNotNull(target);
        assertEquals("oms.mmc.fortunetelling.corelibrary.activity.UIControllerActivity", target.activityInfo.name);
    }
}
