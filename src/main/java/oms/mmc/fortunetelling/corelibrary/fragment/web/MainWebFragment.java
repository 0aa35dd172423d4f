/*
 * Hosts the same web page as WebWithLoadFragment, with two changes. initWebView also builds and
 * initialises a WebHelper around the new WebView, and that helper then receives permission
 * results. The JS bridge uses a callback whose MMCGoto shows a notice dialog. The setup order from
 * the parent is kept: controller, clients, bridge, then loadUrl.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.web;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import oms.mmc.R;
import oms.mmc.fortunetelling.corelibrary.dialog.NoticeDialog;
import oms.mmc.fortunetelling.corelibrary.util.WebHelper;
import oms.mmc.pay.MMCPayActivity;
import oms.mmc.web.JsCallHandler;
import oms.mmc.web.MMCJsCallJava;
import oms.mmc.web.PayActivityProvider;
import oms.mmc.web.WebIntentParams;

public class MainWebFragment extends WebWithLoadFragment {
    @Override
    protected final void initWebView(View rootView) {
        progressBar = (ProgressBar) rootView.findViewById(R.id.web_progressbar);
        reloadLayout = rootView.findViewById(R.id.web_reload_layout);
        FrameLayout webContainer = (FrameLayout) rootView.findViewById(R.id.web_container);
        webView = new WebView(getActivity());
        // The helper is created only when none exists, so it is built on the first call and reused
        // after that.
        if (webHelper == null) {
            webHelper = new WebHelper(getActivity(), webView);
        }
        // Runs before the controller and clients are set up and before the first page load.
        webHelper.init();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webContainer.addView(webView, 0, params);
        reloadLayout.setVisibility(View.GONE);
        reloadLayout.setOnClickListener(new MainReloadListener(this));
        initWebController();
        setupWebViewClient();
        setupChromeClient();
        setupJsBridge();
        loadUrl();
    }

    @Override
    protected final void setupJsBridge() {
        Class<?> targetActivity;
        // The host activity can supply its own pay activity class; otherwise the default pay
        // activity is passed to the bridge callback.
        if (getActivity() instanceof PayActivityProvider) {
            targetActivity = ((PayActivityProvider) getActivity()).getPayActivityClass();
        } else {
            targetActivity = MMCPayActivity.class;
        }
        WebJsCallback jsCallback = new WebJsCallback(getActivity(), targetActivity, webView, intentParams);
        MMCJsCallJava jsBridge = new MMCJsCallJava(jsCallback);
        // Page script reaches the bridge under the name dramevexWebApp.
        webController.addJsInterface(jsBridge, "dramevexWebApp");
    }

    private WebHelper webHelper;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Null until initWebView has run, so permission results that arrive earlier only reach
        // super.
        if (webHelper != null) {
            webHelper.handlePermissionResult(requestCode, permissions, grantResults);
        }
    }

    private final class WebJsCallback extends JsCallHandler {

        public WebJsCallback(Activity mContext, Class<?> targetActivity,
                             WebView webView, WebIntentParams intentParams) {
            super(mContext, targetActivity, webView, intentParams);
        }

        @Override
        public final void MMCGoto(final String title, final String callback) {
            // Shows the title in a notice dialog, then calls the page's JavaScript function named
            // by callback with no arguments; for callback "done" the page runs done(). It does not
            // wait for the dialog to close.
            NoticeDialog dialog = new NoticeDialog(MainWebFragment.this.getActivity(), null);
            dialog.show(title);
            webView.loadUrl("javascript:" + callback + "()");
        }
    }
}
