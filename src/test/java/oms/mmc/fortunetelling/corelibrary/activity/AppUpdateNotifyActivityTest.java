package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The update notice opened with its extras (version, url, content): it shows them; "open" opens
 * the update's address and leaves, "close" only leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateNotifyActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    private AppUpdateNotifyActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, AppUpdateNotifyActivity.class);
        intent.putExtra("version", 812);
        intent.putExtra("url", "http://127.0.0.1:18600/app/update");
        intent.putExtra("content", "修复问题");
        return AppStart.open(Robolectric.buildActivity(AppUpdateNotifyActivity.class, intent));
    }

    @Test
    public void showsTheUpdateAndOpenLeadsToItsAddress() {
        AppUpdateNotifyActivity screen = open();
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(app.getString(R.string.dramevex_update_notify_content) + " : 812",
                ((TextView) screen.findViewById(R.id.dramevex_notify_date_text)).getText().toString());
        assertEquals("修复问题", ((TextView) screen.findViewById(R.id.dramevex_notify_content)).getText().toString());

        AppStart.tap(screen.findViewById(R.id.dramevex_notify_open_button));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(Uri.parse("http://127.0.0.1:18600/app/update"), next.getData());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void closeOnlyLeaves() {
        AppUpdateNotifyActivity screen = open();
        AppStart.tap(screen.findViewById(R.id.dramevex_notify_cancel_button));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(screen.isFinishing());
    }
}
