package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;

import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.web.WebIntentParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The app's web screen as the router opens it (WebBrowserActivity.goBrowser with the common web
 * params): the page's url and the app's web fragment (with its JS bridge) are in place.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBrowserActivityTest {

    @Test
    public void routerOpensThePageInTheAppsWebFragment() {
        Application app = RuntimeEnvironment.getApplication();
        String url = "http://127.0.0.1:18600/h5/agreement";
        WebBrowserActivity.goBrowser(app, SuperIntentManage.INSTANCE.getCommonWebIntentParams(url, "协议"));

        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(WebBrowserActivity.class.getName(), started.getComponent().getClassName());
        WebIntentParams params = started.getParcelableExtra("com_velviria_web_intent_params");
        assertEquals("ljms", params.getAppSpell());

        WebBrowserActivity screen = Robolectric.buildActivity(WebBrowserActivity.class, started).setup().get();
        assertFalse(screen.isFinishing());
        assertEquals(url, screen.url);
        assertNotNull(screen.fragment);
        assertEquals(url, screen.fragment.intentParams.getUrl());
    }
}
