package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebViewClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The older BaZi plugin's browser: opened as goBrowser opens it, it shows the title it was given and
 * loads the address; a wtai call link becomes a phone call intent instead of a page.
 */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    private static final String PAGE = "https://tools.site-one.example/zhugecezi/index.html";

    private static WebActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(PAGE));
        intent.putExtra("Title", "咨询大师");
        return AppStart.open(Robolectric.buildActivity(WebActivity.class, intent));
    }

    @Test
    public void itShowsItsTitleAndLoadsTheAddress() {
        WebActivity activity = open();
        assertEquals("咨询大师", activity.getTopBarView().getTopTextView().getText().toString());
        assertEquals(PAGE, shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void aWtaiLinkBecomesAPhoneCall() {
        WebActivity activity = open();
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "wtai://wp/mc;10086"));
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, call.getAction());
        assertEquals("tel:10086", call.getDataString());
    }
}
