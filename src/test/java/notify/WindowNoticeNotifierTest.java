package notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.data.WindowEntity;
import oms.mmc.fortunetelling.baselibrary.util.DaoUtils;
import oms.mmc.fortunetelling.baselibrary.util.PreferenceUtils;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.WindowNotifyActivity;
import oms.mmc.fortunetelling.app.AppStart;

/** The window notice reminder: a stored notice that falls due opens its window once. */
@RunWith(RobolectricTestRunner.class)
public class WindowNoticeNotifierTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }


    @Test
    public void dueNoticeOpensItsWindowOnce() {
        Application app = RuntimeEnvironment.getApplication();
        // Checked a moment ago, so the notices are not fetched again from the remote config.
        PreferenceUtils.put(app, WindowNoticeNotifier.LAST_CHECK_NOTICE_WINDOW_TIME, System.currentTimeMillis());
        String firedate = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        DaoUtils.insertOrUpdateWindow(new WindowEntity("0", "", firedate, 600, "Lamp day", false,
                "", "", "line one", "line two", "First of the month"));

        new WindowNoticeNotifier().showNotify(app, 1);
        Intent opened = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(WindowNotifyActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(firedate, opened.getStringExtra(WindowNoticeNotifier.WINDOW_NOTITY_KEY));
        assertTrue(DaoUtils.queryByWindowkey(firedate).getFlag());

        new WindowNoticeNotifier().showNotify(app, 1);
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());

        WindowNotifyActivity window = AppStart.open(Robolectric.buildActivity(WindowNotifyActivity.class, opened));
        assertEquals("First of the month", ((TextView) window.findViewById(R.id.dramevex_notify_date_text)).getText().toString());
        assertEquals("Lamp day", ((TextView) window.findViewById(R.id.dramevex_notify_content)).getText().toString());
    }
}
