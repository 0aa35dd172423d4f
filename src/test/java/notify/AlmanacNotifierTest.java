package notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.newest.SuperMainActivity;

/** The almanac reminder: today's date as its title, and a tap opens the home shell. */
@RunWith(RobolectricTestRunner.class)
public class AlmanacNotifierTest {


    @Test
    public void todaysAlmanacIsShownAndOpensTheHomeShell() {
        Context app = RuntimeEnvironment.getApplication();
        AlmanacNotifier notifier = new AlmanacNotifier();
        assertTrue(notifier.isEnableShowNotify(app));
        assertTrue(notifier.showNotify(app, 516888));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(516888);
        assertNotNull(shown);
        String today = new SimpleDateFormat(app.getString(R.string.dramevex_yunshi_date_format)).format(new Date());
        assertTrue(shadowOf(shown).getContentTitle().toString().startsWith(today));
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(SuperMainActivity.class.getName(), tap.getComponent().getClassName());
    }
}
