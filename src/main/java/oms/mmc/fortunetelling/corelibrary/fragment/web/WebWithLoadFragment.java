/*
 * Base fragment that hosts a web page described by WebIntentParams, with a progress bar, a reload
 * layout and payment callbacks. onCreate checks the arguments, finishes the activity when the
 * params or url are missing, and sets up a pay version manager when pay info is present. initView
 * calls initWebView, which creates the WebView, configures the controller, the web and chrome
 * clients and the JS bridge in that order, and loads the url last. WebViewClientHandler and
 * WebChromeHandler switch the progress bar, page and reload layout as loading proceeds, and
 * onDestroy tears the WebView down.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.web;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import oms.mmc.R;
import oms.mmc.app.MMCApplication;
import oms.mmc.app.fragment.FragmentContract;
import oms.mmc.util.AppConfig;
import oms.mmc.util.IntentHelper;
import oms.mmc.listener.PayResultListener;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.LoadFragment;
import oms.mmc.pay.MMCPayActivity;
import oms.mmc.pay.util.PayLogger;
import oms.mmc.web.BaseWebChromeClient;
import oms.mmc.app.fragment.BaseWebViewClient;
import oms.mmc.web.JsCallHandler;
import oms.mmc.web.MMCJsCallJava;
import oms.mmc.web.PayActivityProvider;
import oms.mmc.web.PayVersionManager;
import oms.mmc.web.WebController;
import oms.mmc.web.WebIntentParams;

public class WebWithLoadFragment extends LoadFragment implements FragmentContract, PayResultListener {

    public static final String TAG = WebWithLoadFragment.class.getSimpleName();

    protected ProgressBar progressBar;

    /**
     * Kept across SSL errors so that at most one warning dialog is on screen at a time.
     */
    AlertDialog sslDialog;

    protected View reloadLayout;
    protected WebView webView;
    /**
     * Read from the arguments in onCreate; the setup methods use it without null checks, so they
     * depend on onCreate having accepted it.
     */
    protected WebIntentParams intentParams;

    protected WebController webController;

    /**
     * Non-null only when the params carry pay info; it then reports payment results to this
     * fragment.
     */
    protected PayVersionManager versionManager;

    @Override
    protected final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // The layout holds the progress bar, the reload layout and an empty container; initWebView
        // creates the WebView in code.
        return inflater.inflate(R.layout.oms_mmc_webbrowser_no_webview, null);
    }

    @Override
    protected final void loadData() {

    }


    @Override
    protected final void initView(View rootView) {
        initWebView(rootView);
    }


    @Override
    public final void onPaySuccess(String productId) {
        // Toasts appear only in debug builds; otherwise these payment outcome callbacks do nothing
        // here.
        if (AppConfig.debug) {
            Toast.makeText(getActivity(), "支付成功", Toast.LENGTH_SHORT).show();
        }
    }

    protected void initWebView(View rootView) {
        progressBar = (ProgressBar) rootView.findViewById(R.id.web_progressbar);
        reloadLayout = rootView.findViewById(R.id.web_reload_layout);
        FrameLayout webContainer = (FrameLayout) rootView.findViewById(R.id.web_container);
        // Created in code with the activity context and inserted at index 0, so it lies under any
        // other children of the container.
        webView = new WebView(getActivity());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webContainer.addView(webView, 0, params);
        reloadLayout.setVisibility(View.GONE);
        reloadLayout.setOnClickListener(new ReloadListener(this));
        // initWebController must run first because the three setup calls use webController;
        // loadUrl comes last so the clients and bridge are in place for the first page.
        initWebController();
        setupWebViewClient();
        setupChromeClient();
        setupJsBridge();
        loadUrl();
    }

    protected void setupJsBridge() {
        Class<?> targetActivity;
        if (getActivity() instanceof PayActivityProvider) {
            targetActivity = ((PayActivityProvider) getActivity()).getPayActivityClass();
        } else {
            targetActivity = MMCPayActivity.class;
        }
        JsCallHandler jsCallback = new JsCallHandler(getActivity(), targetActivity, webView, intentParams);
        MMCJsCallJava jsBridge = new MMCJsCallJava(jsCallback);
        // Page script reaches the bridge under the name dramevexWebApp.
        webController.addJsInterface(jsBridge, "dramevexWebApp");
    }

    protected final void loadUrl() {
        String url = intentParams.url;
        String channel = intentParams.channel;
        // Append the channel parameter unless the url already carries one
        if (!TextUtils.isEmpty(channel) && !url.contains("channel")) {
            String linkSign;
            if (url.contains("?")) {
                linkSign = "&";
            } else {
                linkSign = "?";
            }
            url += linkSign + "channel=" + channel;
        }
        boolean debug = AppConfig.debug;
        webView.loadUrl(url);
    }

    protected final void setupChromeClient() {
        // Intents that the chrome client launches go through the host activity with request code
        // 132.
        ActivityIntentLauncher intentLauncher = new ActivityIntentLauncher();
        WebChromeHandler chromeHandler = new WebChromeHandler(getActivity(), intentLauncher);
        webController.setChromeClient(chromeHandler);
    }

    protected final void setupWebViewClient() {
        WebViewClientHandler client = new WebViewClientHandler(getActivity());
        webController.setWebViewClient(client);
    }

    protected final void initWebController() {
        webController = new WebController(webView);
        webController.init();
        // statFrom is passed on only when pay info is present; otherwise buildUrl gets null.
        String statfrom = intentParams.statFrom;
        if (TextUtils.isEmpty(intentParams.payInfo)) {
            statfrom = null;
        }
        String url = IntentHelper.buildUrl(getActivity(), intentParams.appName, intentParams.checkSsl, statfrom);
        // The string built from the app name, the SSL flag and statfrom goes to the controller's
        // configuration before any clients are set.
        webController.applyConfig(url);
    }

    @Override
    public final void onPayFailed() {
        if (AppConfig.debug) {
            Toast.makeText(getActivity(), "支付或者验证结果失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onPayCancel() {
        if (AppConfig.debug) {
            Toast.makeText(getActivity(), "支付取消", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both forwards are null-checked because the manager exists only for pay pages and the
        // controller only after initWebView.
        if (versionManager != null) {
            versionManager.onActivityResult(resultCode, data);
        }
        if (webController != null) {
            webController.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments == null) {
            PayLogger.log(TAG, "getArguments 参数不能为空");
            getActivity().finish();
        } else {
            intentParams = (WebIntentParams) arguments.getParcelable("com_velviria_web_intent_params");
            if (intentParams == null) {
                PayLogger.log(TAG, "WebIntentParams 必须不能为空");
                getActivity().finish();
            } else if (TextUtils.isEmpty(intentParams.url)) {
                PayLogger.log(TAG, "Url不能为空");
                getActivity().finish();
            } else if (intentParams != null && !TextUtils.isEmpty(intentParams.payInfo)) {
                versionManager = (PayVersionManager) MMCApplication.from(getActivity())
                        .getManager(getActivity(), "pay_version_manager_key_web");
                versionManager.onCreate(savedInstanceState);
                versionManager.setPayListener(this);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is hidden and stripped of child views before super.onDestroy and destroyed
        // after it; any error from destroy is ignored, and the field is cleared so nothing uses
        // the destroyed view.
        if (webView != null) {
            webView.setVisibility(View.GONE);
            webView.removeAllViews();
        }
        super.onDestroy();
        if (webView != null) {
            try {
                webView.destroy();
            } catch (Throwable e) {
            }
            if (webView != null) {
                webView = null;
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    public final class WebViewClientHandler extends BaseWebViewClient {

        /**
         * Reset at each page start and set by onReceivedError; onPageFinished reads it to show
         * either the page or the reload layout.
         */
        private boolean pageError = false;

        public WebViewClientHandler(Context context) {
            super(context);
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
            if (pageError) {
                webView.setVisibility(View.GONE);
                reloadLayout.setVisibility(View.VISIBLE);
            } else {
                webView.setVisibility(View.VISIBLE);
                reloadLayout.setVisibility(View.GONE);
                webView.loadUrl("javascript:MMCReady()");
            }
        }

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Unlike the flag in WebAppFragment, this reset applies to every url, and the WebView
            // stays visible while the progress bar shows.
            pageError = false;
            progressBar.setVisibility(View.VISIBLE);
            webView.setVisibility(View.VISIBLE);
            reloadLayout.setVisibility(View.GONE);
        }

        @Override
        public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            pageError = true;
            webView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            reloadLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Ask the user whether to continue, otherwise cancel the load
            if (intentParams.checkSsl) {
                WebWithLoadFragment fragment = WebWithLoadFragment.this;
                // A new dialog is built only when none exists or the old one is not showing, and
                // it is shown only if it is not already on screen.
                if (fragment.sslDialog == null || !fragment.sslDialog.isShowing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                    builder.setTitle(fragment.getString(R.string.oms_mmc_webView_ssl_warming_title));
                    builder.setMessage(fragment.getString(R.string.oms_mmc_webView_ssl_warming));
                    builder.setPositiveButton(fragment.getString(R.string.oms_mmc_webView_ssl_continue),
                            new SslContinueListener(fragment, handler));
                    builder.setNegativeButton(fragment.getString(R.string.oms_mmc_webView_ssl_cancel),
                            new SslCancelListener(fragment, handler));
                    // Not cancelable, so the dialog closes only through one of its two buttons.
                    builder.setCancelable(false);
                    fragment.sslDialog = builder.create();
                }
                if (fragment.sslDialog != null && !fragment.sslDialog.isShowing()) {
                    fragment.sslDialog.show();
                }
            } else {
                // With checking off, the load is cancelled without asking the user.
                handler.cancel();
            }
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    public final class WebChromeHandler extends BaseWebChromeClient {

        public WebChromeHandler(Activity activity, BaseWebChromeClient.IntentLauncher launcher) {
            super(activity, launcher);
        }

        @Override
        public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // In debug builds an extra dialog shows the page url and message; the parent client
            // still handles the alert.
            if (AppConfig.debug) {
                AlertDialog.Builder b = new AlertDialog.Builder(WebWithLoadFragment.this.getActivity());
                b.setTitle("WebView Alert消息");
                StringBuilder sb = new StringBuilder();
                sb.append("地址 : ").append(url).append("\n");
                sb.append("消息 : ").append(message);
                b.setMessage(sb.toString());
                b.setPositiveButton(R.string.com_velviria_pay_confirm, new AlertConfirmListener(WebWithLoadFragment.this));
                b.create().show();
            }
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public final boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public final boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
                                        JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public final void onProgressChanged(WebView view, int newProgress) {
            // The bar is hidden at 100 and otherwise shown with the current value; onPageFinished
            // and onReceivedError also hide it.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
        }

    }

    public final class ActivityIntentLauncher implements BaseWebChromeClient.IntentLauncher {

        @Override
        public final void launchActivity(Intent intent) {
            // Started from the host activity, so the result arrives at the activity's
            // onActivityResult with request code 132.
            getActivity().startActivityForResult(intent, 132);
        }

    }
}
