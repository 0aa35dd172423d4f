package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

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
 * with the common web params): the page's url and the app's web fragment (with its JS bridge) are in place; a store
 * link that the page opens opens the store on the app's package, without the link's other parameters.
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

    @Test
    public void aStoreLinkWithMoreParametersOpensTheStoreOnItsPackage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SuperIntentManage.INSTANCE.openUrl(host, ApiConfig.SERVER + "/h5/agreement");
        WebBrowserActivity screen = AppStart.open(Robolectric.buildActivity(WebBrowserActivity.class,
                Shadows.shadowOf(host).getNextStartedActivity()));
        while (Shadows.shadowOf(screen).getNextStartedActivity() != null) {
            // what opened before is not the link's
        }
        // the page opens a store link with a language after the app's id, as the web view hands it on
        WebView page = screen.fragment.webView;
        assertTrue(Shadows.shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                "https://play.google.com/store/apps/details?id=com.example.game&hl=zh"));
        Intent store = Shadows.shadowOf(screen).getNextStartedActivity();
        assertNotNull("the store link opened nothing", store);
        assertEquals("com.android.vending", store.getPackage());
        assertEquals("market://details?id=com.example.game", store.getDataString());
    }
}
