package oms.mmc.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import oms.mmc.web.WebIntentParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import oms.mmc.fortunetelling.app.AppStart;

@RunWith(RobolectricTestRunner.class)
public class WebBrowserActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void goBrowserOpensThePageWithItsParams() {
        Application app = RuntimeEnvironment.getApplication();
        WebBrowserActivity.goBrowser(app, "http://127.0.0.1:18600/h5/agreement", "lingji", "Title");

        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(WebBrowserActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        WebIntentParams params = started.getParcelableExtra("com_velviria_web_intent_params");
        assertEquals("http://127.0.0.1:18600/h5/agreement", params.getUrl());

        WebBrowserActivity activity = AppStart.open(Robolectric.buildActivity(WebBrowserActivity.class, started));
        assertFalse(activity.isFinishing());
        assertTrue(activity.hasWebFragment());
    }

    @Test
    public void emptyUrlStartsNothingAndMissingParamsFinish() {
        Application app = RuntimeEnvironment.getApplication();
        WebBrowserActivity.goBrowser(app, "");
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());

        Intent bare = new Intent(app, WebBrowserActivity.class);
        WebBrowserActivity activity = AppStart.keep(Robolectric.buildActivity(WebBrowserActivity.class, bare).create()).get();
        assertTrue(activity.isFinishing());
    }
}
