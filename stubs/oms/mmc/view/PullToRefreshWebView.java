// Stand-in for PullToRefreshWebView of the pull-to-refresh library (Chris Banes' Android-PullToRefresh, not served):
// a frame holding the WebView that getRefreshableView returns; it never shows a pull header.
package oms.mmc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class PullToRefreshWebView extends FrameLayout {
    private final WebView webView;

    public PullToRefreshWebView(Context context) {
        this(context, null);
    }

    public PullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context, attrs);
        webView.setId(NO_ID);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public WebView getRefreshableView() {
        return webView;
    }
}
