package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import oms.mmc.fortunetelling.app.AppStart;


/**
 * The 一起问 entry opened by its intent: it has no screen of its own; it hands on to the online
 * list page (the app's web browser) and finishes.
 */
@RunWith(RobolectricTestRunner.class)
public class YiQiWenWebActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void handsOnToTheOnlineListAndFinishes() {
        Application app = RuntimeEnvironment.getApplication();
        YiQiWenWebActivity screen = AppStart.open(Robolectric.buildActivity(YiQiWenWebActivity.class,
                new Intent(app, YiQiWenWebActivity.class)));
        assertTrue(screen.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(screen).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(WebBrowserActivity.class.getName(), next.getComponent().getClassName());
    }
}
