/*
 * Shows one web page in a WebView built in code, with a progress bar, a tap-to-reload panel for
 * failed loads, JavaScript bridges and optional payment handling. onCreate reads WebIntentParams
 * from the arguments and finishes the activity if they or their URL are missing. onViewCreated
 * then builds the WebView, sets its user agent, page client, chrome client and JS interfaces, and
 * loads the URL with the channel appended. The inner clients switch between progress bar, WebView
 * and reload panel as loading starts, progresses, fails or ends. Activity results and permission
 * results go to the pay, web and photo helpers.
 */
package oms.mmc.app.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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

import app.activity.ActivityCallbacks;
import app.jsbridge.JsBridgeHolder;

import oms.mmc.R;
import oms.mmc.util.AppUtil;
import oms.mmc.util.LogUtil;
import oms.mmc.util.PackageUtils;
import oms.mmc.web.ChooserChromeClient;
import oms.mmc.web.DrameVexWebPhotoHandler;
import oms.mmc.web.MMCJsCallJava;
import oms.mmc.web.MMCJsCallJavaV2;
import oms.mmc.web.PayActClassProvider;
import oms.mmc.web.PayWebActivity;
import oms.mmc.web.UrlOverrideClient;
import oms.mmc.web.WebIntentParams;
import oms.mmc.web.WebJsBridge;
import oms.mmc.web.WebViewHelper;
import oms.mmc.widget.BaseDrameVexWebView;

import version.BackPressHandler;

/**
 * 描述：浏览网页fragment
 */
public class WebBrowserFragment extends BaseFragment implements BackPressHandler, ActivityCallbacks {
    public static final String TAG = "WebBrowserFragment";
    /**
     * Created in setupWebView2; setWebClient, setChromeClient and addJsInterfaces all use it, so
     * it must exist before they run.
     */
    public WebViewHelper webHelper;
    public DrameVexWebPhotoHandler photoHelper;// 选择图片
    /**
     * 支付相关
     */
    public PayWebActivity versionPayHelper;
    /**
     * Created in initView and added to web_container; set to null in onDestroy after it is
     * destroyed, which is why callers check it for null.
     */
    public WebView webView;
    public ProgressBar progressBar;
    public View reloadLayout;
    /**
     * Kept so that an SSL error arriving while the warning is already showing does not open a
     * second dialog.
     */
    public AlertDialog sslDialog;
    /**
     * Read from the arguments in onCreate; the view setup assumes it is non-null and has a
     * non-empty URL.
     */
    public WebIntentParams intentParams;

    /**
     * 展示对话框
     */
    private void showDialog(String title, String message) {
        // Informational dialog with one confirm button that only dismisses it; used to show JS
        // alerts in debug builds.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.com_velviria_pay_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Arguments are set only when params is non-null; otherwise onCreate finds no bundle and
     * finishes the activity.
     */
    public static WebBrowserFragment newInstance(WebIntentParams params) {
        WebBrowserFragment fragment = new WebBrowserFragment();
        Bundle bundle = new Bundle();
        if (params != null) {
            bundle.putParcelable("com_velviria_web_intent_params", params);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    /**
     * 添加js交互层
     */
    public void addJsInterfaces() {
        // The host activity must provide the pay activity class, or this throws. Because initView
        // calls this, the failure appears when the view is created.
        if (!(getActivity() instanceof PayActClassProvider)) {
            throw new IllegalArgumentException("当前Fragment对应的Activity必须实现IGetPayActivity接口");
        }
        Class payClass = ((PayActClassProvider) getActivity()).getPayActClass();
        // 添加lingjiWebApp js交互
        WebJsBridge jsBridge;
        // If JsBridgeHolder already holds a bridge, it is reused and rebound to this activity,
        // WebView and params. Otherwise a new bridge is created and is not stored in the holder.
        if (JsBridgeHolder.getInstance().getJsCallJava() == null) {
            jsBridge = new WebJsBridge(getActivity(), payClass, webView, intentParams);
        } else {
            jsBridge = JsBridgeHolder.getInstance().getJsCallJava();
            jsBridge.setData(getActivity(), payClass, webView, intentParams);
        }
        // Both interface objects wrap the same bridge and are exposed under two names, so pages
        // can call either one.
        webHelper.addJavascriptInterface(new MMCJsCallJava(jsBridge), "dramevexWebApp");
        webHelper.addJavascriptInterface(new MMCJsCallJavaV2(jsBridge), "MMCWKEventClient");
    }

    public void loadPageUrl() {
        // The channel is appended only when one is set and the URL does not contain the text
        // channel anywhere. Example: page?a=1 with channel c1 becomes page?a=1&channel=c1, and
        // page alone becomes page?channel=c1.
        String url = intentParams.getUrl();
        String channel = intentParams.getChannel();
        if (!TextUtils.isEmpty(channel) && !url.contains("channel")) {
            url += url.contains("?") ? "&" : "?";
            url += "channel=" + channel;
        }
        if (LogUtil.Debug) {
            new StringBuilder().append("WebView 加载的链接：").append(url);
        }
        webView.loadUrl(url);
    }

    public void initPay(Bundle savedInstanceState) {
        // Payment support is created only when a product id is present; otherwise versionPayHelper
        // stays null, which onActivityResult checks.
        if (intentParams != null && !TextUtils.isEmpty(intentParams.getProductId())) {
            versionPayHelper = new PayWebActivity();
            versionPayHelper.onCreate(savedInstanceState);
            versionPayHelper.setVersionPayListener(this);
        }
    }

    public void setChromeClient() {
        // The chrome client launches activities through ActivityStarter, so those results are
        // delivered to the host activity's onActivityResult.
        ActivityStarter starter = new ActivityStarter();
        ChromeClient chromeClient = new ChromeClient(getActivity(), starter);
        webHelper.setWebChromeClient(chromeClient);
    }

    public void setupWebView2() {
        // Must run before the client setters and JS interfaces in initView, because it creates
        // webHelper.
        webHelper = new WebViewHelper(webView);
        webHelper.setupWebView();

        String onlineVersion = intentParams.getOnlinePayVersion();
        String productId = intentParams.getProductId();
        // The online pay version is put into the user agent only when a product id is present;
        // otherwise null is passed in its place.
        boolean isVipVersion = !TextUtils.isEmpty(productId);
        if (!isVipVersion) {
            onlineVersion = null;
        }

        // 生成ua
        String ua = AppUtil.getWebViewUa(getActivity(), intentParams.getAppSpell(), intentParams.isgm(), onlineVersion,
                PackageUtils.getVersionName(getActivity()), intentParams.getNwVersion());
        webHelper.setUserAgent(ua);
    }

    public void setWebClient() {
        // BaseWebViewClient is an inner class, so it directly switches this fragment's progress
        // bar, WebView and reload panel.
        UrlOverrideClient webViewClient = new BaseWebViewClient(getActivity());
        webHelper.setWebViewClient(webViewClient);
    }

    public void showSslWarning(final SslErrorHandler handler) {
        // A new dialog bound to this handler is built unless one is already showing; a dialog that
        // is showing is left as it is.
        if (sslDialog == null || !sslDialog.isShowing()) {
            AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
            b.setTitle(getString(R.string.oms_mmc_webView_ssl_warming_title));
            b.setMessage(getString(R.string.oms_mmc_webView_ssl_warming));
            b.setPositiveButton(getString(R.string.oms_mmc_webView_ssl_continue), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    handler.proceed();
                }
            });
            b.setNegativeButton(getString(R.string.oms_mmc_webView_ssl_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    handler.cancel();
                }
            });
            // Not cancelable, so back or outside taps cannot close it without choosing continue or
            // cancel for the handler.
            b.setCancelable(false);
            sslDialog = b.create();
        }
        if (sslDialog != null && !sslDialog.isShowing()) {
            sslDialog.show();
        }
    }

    public void initView() {
        // These views come from the layout inflated in onCreateView, which has no WebView; the
        // WebView is created here instead.
        progressBar = findViewById(R.id.web_progressbar);
        reloadLayout = findViewById(R.id.web_reload_layout);
        FrameLayout container = findViewById(R.id.web_container);

        webView = new BaseDrameVexWebView(getActivity());
        // 设置宽高属性
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Index 0 adds the WebView as the first, bottom-most child of the container, filling it in
        // both directions.
        container.addView(webView, 0, params);

        // The reload panel starts hidden, and tapping it reloads the current page.
        reloadLayout.setVisibility(View.GONE);
        reloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.reload();
            }
        });
        // Order matters: setupWebView2 creates webHelper for the next three calls, and the URL
        // loads only after the clients and JS interfaces are in place.
        setupWebView2();
        setWebClient();
        setChromeClient();
        addJsInterfaces();
        loadPageUrl();

        // 注册照相功能
        if (photoHelper == null) {
            photoHelper = new DrameVexWebPhotoHandler(getActivity(), webView);
        }
        photoHelper.setWebPhoto();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each existing helper receives every result in turn; a null helper means payment or the
        // WebView was not set up.
        if (versionPayHelper != null) {
            versionPayHelper.onActivityResult(requestCode, resultCode, data);
        }
        if (webHelper != null) {
            webHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back first walks the WebView's history. Returning false lets the caller handle back when
        // there is no earlier page.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Missing arguments, missing params or an empty URL each finish the host activity and skip
        // payment setup; onViewCreated repeats the check so that no WebView is built.
        if (bundle == null) {
            getActivity().finish();
            return;
        }
        intentParams = bundle.getParcelable("com_velviria_web_intent_params");
        if (intentParams == null) {
            getActivity().finish();
            return;
        }
        if (TextUtils.isEmpty(intentParams.getUrl())) {
            getActivity().finish();
            return;
        }
        initPay(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the WebView is added later in initView.
        return inflater.inflate(R.layout.oms_mmc_webbrowser_no_webview, null);
    }

    @Override
    public void onDestroy() {
        // Hide the WebView and remove its children before teardown. It is destroyed only after
        // super.onDestroy, and any error from destroy is ignored so the teardown finishes.
        if (webView != null) {
            webView.setVisibility(View.GONE);
            webView.removeAllViews();
        }
        super.onDestroy();
        // 在super.onDestroy()之后再销毁WebView
        if (webView != null) {
            try {
                webView.destroy();
            } catch (Throwable ex) {
            }

            if (webView != null) {
                webView = null;
            }
        }
    }

    /**
     * Pay outcomes arrive here and are ignored; subclasses can override them.
     */
    @Override
    public void onPayCancel() {
        // 支付取消
    }

    @Override
    public void onPayFailture() {
        // 支付失败
    }

    @Override
    public void onPaySuccess(String transactionId) {
        // 支付成功
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results are passed only to the photo helper, when it exists.
        if (photoHelper != null) {
            photoHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onRestoreInstanceState(Bundle state) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Covers the case where onCreate finished the activity; without params or a URL, the
        // inflated layout stays empty.
        if (intentParams == null || TextUtils.isEmpty(intentParams.getUrl())) {
            return;
        }
        initView();
    }

    @Override
    public void reloadUrl() {
        if (webView != null) {
            webView.reload();
        }
    }

    /**
     * Page client that records whether the current load failed, clears that flag at each page
     * start, and shows either the WebView or the reload panel when the page finishes.
     */
    public class BaseWebViewClient extends UrlOverrideClient {
        /**
         * 加载失败是否有错
         */
        public boolean hasError = false;

        public BaseWebViewClient(Context context) {
            super(context);
        }

        /**
         * 得到加载状态,默认是成功的状态
         */
        public boolean getLoadState() {
            return !hasError;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
            // onReceivedError sets the flag before the page finishes, so a failed page stays
            // hidden behind the reload panel instead of being shown.
            if (hasError) {
                webView.setVisibility(View.GONE);
                reloadLayout.setVisibility(View.VISIBLE);
            }
            else {
                webView.setVisibility(View.VISIBLE);
                reloadLayout.setVisibility(View.GONE);
                // Calls the page's global MMCReady function once the page has finished without an
                // error.
                webView.loadUrl("javascript:MMCReady()"); // 执行完成
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each page start clears the previous error, so a successful reload shows the WebView
            // again.
            hasError = false;
            progressBar.setVisibility(View.VISIBLE);
            webView.setVisibility(View.VISIBLE);
            reloadLayout.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            hasError = true;
            webView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            reloadLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // When isgm is set, the user is asked whether to continue; otherwise the load is
            // cancelled without asking.
            if (intentParams.isgm()) {
                showSslWarning(handler);
            }
            else {
                // 证书错误时不继续加载
                handler.cancel();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

    }

    public class ChromeClient extends ChooserChromeClient {

        public ChromeClient(Activity activity, ChooserChromeClient.ActivityLauncher launcher) {
            super(activity, launcher);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Debug builds also show the URL and message in a native dialog; the default alert
            // handling still runs either way.
            if (LogUtil.Debug) {
                showDialog("WebView Alert消息", "地址 : " + url + "\n消息 : " + message);
            }
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden; any lower value shows it at that value, so 40 shows the
            // bar at 40.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            }
            else {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
        }
    }

    public class ActivityStarter implements ChooserChromeClient.ActivityLauncher {

        @Override
        public void startActivityForResult(Intent intent, int request_code) {
            // Started from the activity rather than the fragment, so the result goes to the
            // activity's onActivityResult with the request code unchanged.
            getActivity().startActivityForResult(intent, request_code);
        }
    }
}
