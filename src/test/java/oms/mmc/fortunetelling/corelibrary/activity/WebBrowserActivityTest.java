package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import app.endpoints2.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.web.WebIntentParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The app's web screen as the router opens an address (SuperIntentManage.openUrl: WebBrowserActivity.goBrowser
 * with the common web params): the page's url and the app's web fragment (with its JS bridge) are in place.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBrowserActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void routerOpensThePageInTheAppsWebFragment() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String url = ApiConfig.SERVER + "/h5/agreement";
        SuperIntentManage.INSTANCE.openUrl(host, url);

        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(WebBrowserActivity.class.getName(), started.getComponent().getClassName());
        WebIntentParams params = started.getParcelableExtra("com_velviria_web_intent_params");
        assertEquals("ljms", params.getAppSpell());

        WebBrowserActivity screen = AppStart.open(Robolectric.buildActivity(WebBrowserActivity.class, started));
        assertFalse(screen.isFinishing());
        assertEquals(url, screen.url);
        assertNotNull(screen.fragment);
        assertEquals(url, screen.fragment.intentParams.getUrl());
    }
}
