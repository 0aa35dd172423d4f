package oms.mmc.fortunetelling;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The news tab of the old home screen (FortuneTelling's "ling_hit_tab"): a web page.
 * FortuneTelling.goTalvaVan(url) sends it message 0 with the address to show.
 */
public class WonderfulNews extends Activity {

    private WebView webView;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0 && msg.obj != null && webView != null) {
                webView.loadUrl(String.valueOf(msg.obj));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
    }

    public Handler getHandler() {
        return handler;
    }
}
