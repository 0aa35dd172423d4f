package oms.mmc.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import app.endpoints2.ApiConfig;
import oms.mmc.R;
import oms.mmc.web.WebIntentParams;
import oms.mmc.widget.MMCTopBarView;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The support web screen as goBrowser opens it: it shows the page's title in its top bar and loads
 * the page in its web fragment, with the channel added to the address; without an address it
 * closes at once.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBrowserSupportActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    private static Intent intentOf(WebIntentParams params) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebBrowserSupportActivity.class);
        intent.putExtra("com_velviria_web_intent_params", params);
        return intent;
    }

    @Test
    public void loadsThePageWithItsChannelUnderItsTitle() {
        WebIntentParams params = new WebIntentParams();
        params.setUrl(ApiConfig.SERVER + "/yqw/answerIndex");
        params.setTitle("一起问");
        params.setChannel("app_az_test");
        WebBrowserSupportActivity screen = AppStart.open(Robolectric.buildActivity(WebBrowserSupportActivity.class, intentOf(params)));
        ShadowLooper.idleMainLooper();

        MMCTopBarView topBar = screen.findViewById(R.id.oms_mmc_bottom_mmtopbarview);
        assertEquals("一起问", topBar.getTopTextView().getText().toString());
        assertNotNull("the web fragment is shown", screen.webFragment.webView);
        assertEquals(ApiConfig.SERVER + "/yqw/answerIndex?channel=app_az_test",
                Shadows.shadowOf(screen.webFragment.webView).getLastLoadedUrl());
    }

    @Test
    public void closesWithoutAnAddress() {
        WebBrowserSupportActivity screen = AppStart.open(Robolectric.buildActivity(WebBrowserSupportActivity.class,
                intentOf(new WebIntentParams())));
        assertTrue(screen.isFinishing());
    }
}
