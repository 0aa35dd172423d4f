package oms.mmc.fortunetelling.corelibrary.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The web screens' common set-up of their web view: cookies (the pages' sign-in), script and page
 * storage. A page that needed a permission the screen asked for (request code
 * {@link #REQUEST_PERMISSION}) is reloaded once it is granted.
 */
public class WebHelper {
    public static final int REQUEST_PERMISSION = 0x5701;

    private final Activity activity;
    private final WebView webView;

    public WebHelper(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    public void init() {
        CookieManager cookies = CookieManager.getInstance();
        cookies.setAcceptCookie(true);
        cookies.setAcceptThirdPartyCookies(webView, true);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    public void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_PERMISSION || activity.isFinishing()) {
            return;
        }
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_GRANTED) {
                webView.reload();
                return;
            }
        }
    }
}
