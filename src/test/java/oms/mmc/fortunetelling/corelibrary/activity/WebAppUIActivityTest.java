package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import app.endpoints2.ApiConfig;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.fragment.web.WebAppFragment;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The web screen opened with an address: its page loads in the web view under the given title,
 * with the page bridge; links to other pages open in a new web screen, other links go to the
 * apps that take them, and the page can close its window.
 */
@RunWith(RobolectricTestRunner.class)
public class WebAppUIActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    private static final String PAGE = ApiConfig.SERVER + "/pages/fortune.html";

    private WebAppUIActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, WebAppUIActivity.class).setData(Uri.parse(PAGE)).putExtra("title", "今日运势");
        WebAppUIActivity screen = AppStart.open(Robolectric.buildActivity(WebAppUIActivity.class, intent));
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static WebView webView(WebAppUIActivity screen) {
        return screen.findViewById(R.id.talvavan_webview);
    }

    @Test
    public void loadsTheAddressUnderItsTitle() {
        WebAppUIActivity screen = open();
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof WebAppFragment);
        WebAppFragment fragment = (WebAppFragment) screen.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertEquals("今日运势", fragment.getTopBarView().getTopTextView().getText().toString());
        assertEquals(View.VISIBLE, fragment.getTopBarView().getRightButton().getVisibility());
        ShadowWebView web = shadowOf(webView(screen));
        assertEquals(PAGE, web.getLastLoadedUrl());
        assertTrue(webView(screen).getSettings().getJavaScriptEnabled());
        assertNotNull(web.getJavascriptInterface("dramevexWebApp"));
    }

    @Test
    public void pageLinksOpenANewWebScreenAndOtherLinksTheirApps() {
        WebAppUIActivity screen = open();
        WebView view = webView(screen);
        ShadowWebView web = shadowOf(view);
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view, ApiConfig.SERVER + "/pages/next.html"));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebAppUIActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ApiConfig.SERVER + "/pages/next.html", next.getDataString());

        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view, "wtai://wp/mc;10086"));
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());
    }

    @Test
    public void thePageCanCloseItsWindow() throws Exception {
        WebAppUIActivity screen = open();
        Object bridge = shadowOf(webView(screen)).getJavascriptInterface("dramevexWebApp");
        java.lang.reflect.Method close = bridge.getClass().getMethod("MMCCloseWindow");
        close.setAccessible(true);
        close.invoke(bridge);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
