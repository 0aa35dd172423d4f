/*
 * Hosts a WebView that is built in code and driven by the WebIntentParams passed in through
 * newInstance. onCreate reads those params and finishes the host activity if they are absent or
 * have no URL; it may also create a pay helper. onViewCreated then runs initView, which adds the
 * WebView, sets its user agent, page and chrome clients, registers the JS bridge, loads the start
 * URL and attaches the photo handler, in that order. PageClient and ChromeClient switch which of
 * the progress bar, WebView and reload layout is visible, sharing the per-load error flag. Back
 * presses go first to the JS bridge, then to WebView history, then to the base class.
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.activity.ActivityCallbacks;
import app.jsbridge.JsBridgeManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;

import version.BackPressHandler;

import oms.mmc.R;
import oms.mmc.app.WebBrowserSupportActivity;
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
import oms.mmc.web.jscall.BaseSimJsCallJavaImpl;
import oms.mmc.widget.BaseDrameVexWebView;

/**
 * 显示网页的WebBrowserFragment-支持库
 */

public class WebBrowserSupportFragment extends BaseSupportFragment implements BackPressHandler, ActivityCallbacks {

    public static final String TAG = "WebBrowserSupportFragment";
    /**
     * Key that newInstance writes the params under and onCreate reads them back from.
     */
    private static final String PARAMS_KEY = "com_velviria_web_intent_params";
    /**
     * Created in setupWebView3; setPageClient, setChromeClient and setupJsInterfaces all use it,
     * so they must run after that method.
     */
    public WebViewHelper webHelper;
    /**
     * Created in initView and set to null in onDestroy; most methods here check for null before
     * using it.
     */
    public WebView webView;
    public ProgressBar progressBar;
    /**
     * Shown in place of the WebView after a failed load; initView makes a click on it reload the
     * page.
     */
    public View reloadLayout;
    /**
     * Non-null only when the params carry a non-empty product id (see initVersionPayHelper).
     */
    public PayWebActivity versionPayHelper;
    public WebIntentParams intentParams;
    public DrameVexWebPhotoHandler photoHelper;
    //JS调用java的中间人
    public WebJsBridge jsCallJava;

    /**
     * Built lazily on the first SSL error and reused for every later one.
     */
    public AlertDialog sslDialog;

    /**
     * Holds the handler of the latest SSL error. The dialog buttons read this field when clicked,
     * so the reused dialog answers the most recent error rather than the one it was built for.
     */
    private SslErrorHandler sslHandler;

    /**
     * Starts activities through the host activity, so their results reach the activity's
     * onActivityResult.
     */
    public class ActivityStarter implements ChooserChromeClient.ActivityLauncher {
        @Override
        public void startActivityForResult(Intent intent, int code) {
            getActivity().startActivityForResult(intent, code);
        }
    }

    /**
     * Tracks the outcome of each page load and switches the visible views to match.
     */
    public class PageClient extends UrlOverrideClient {

        /**
         * Set by onReceivedError and cleared by onPageStarted; onPageFinished reads it to choose
         * between showing the page and showing the reload layout.
         */
        public boolean loadError = false;
        /**
         * Set when an intercepted URL has one specific prefix. It is never cleared, so the next
         * onPageFinished finishes the activity whether or not that load failed.
         */
        public boolean closeOnFinish = false;

        public PageClient(Context context) {
            super(context);
        }

        public boolean getLoadState() {
            return !loadError;
        }

        /**
         * 页面开始加载
         *
         * @param view  WebView
         * @param url   url
         * @param favor favor
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favor) {
            super.onPageStarted(view, url, favor);
            // Cleared here so that a reload after a failure can show the page again.
            loadError = false;
            progressBar.setVisibility(View.VISIBLE);
            webView.setVisibility(View.VISIBLE);
            reloadLayout.setVisibility(View.GONE);
        }

        /**
         * 页面加载完成
         *
         * @param view WebView
         * @param url  url
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
            // The error callback arrives before the finish callback for the same load, so the flag
            // carries the result. For example, a failed load sets it in onReceivedError, and here
            // the reload layout is shown.
            if (loadError) {
                webView.setVisibility(View.GONE);
                reloadLayout.setVisibility(View.VISIBLE);
            } else {
                webView.setVisibility(View.VISIBLE);
                reloadLayout.setVisibility(View.GONE);
                // On success, calls the page's global MMCReady function to tell the page that the
                // native side is ready.
                webView.loadUrl("javascript:MMCReady()");
            }

            if(closeOnFinish){
                Activity activity = getActivity();
                if(activity!=null)
                    activity.finish();
            }
        }

        /**
         * 捕获加载错误
         *
         * @param view        WebView
         * @param errorCode   错误码
         * @param description 错误描述
         * @param failingUrl  失败URL
         */
        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Hides the WebView and shows the reload layout at once, without waiting for
            // onPageFinished.
            loadError = true;
            webView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            reloadLayout.setVisibility(View.VISIBLE);
        }

        /**
         * 处理sslError
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The base class is not called, so the decision to proceed or cancel waits for the
            // user's choice in the dialog.
            showSslWarning(handler);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only a URL starting with exactly this prefix sets the flag; every URL, this one
            // included, is still passed to the base class.
            if (url.startsWith("weixin://biz/ww/profile/https%3A%2F%2Fwork.weixin.qq.com")) {
                closeOnFinish = true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    public class ChromeClient extends ChooserChromeClient {

        public ChromeClient(Activity activity, ActivityLauncher activityLauncher) {
            super(activity, activityLauncher);
        }

        @Override
        public boolean onJsAlert(WebView webView, String s, String s1,
                                 JsResult jsResult) {
            // In debug builds only, also shows a native dialog with the page URL and the alert
            // text; the alert is still passed to the base class.
            if (LogUtil.Debug) {
                WebBrowserSupportFragment.this.showAlert("WebView Alert消息",
                        "地址 : " + s + "\n消息 : " + s1);
            }

            return super.onJsAlert(webView, s, s1, jsResult);
        }

        @Override
        public boolean onJsConfirm(WebView webView, String s, String s1,
                                   JsResult jsResult) {
            return super.onJsConfirm(webView, s, s1, jsResult);
        }

        @Override
        public boolean onJsPrompt(WebView webView, String s, String s1,
                                  String s2, JsPromptResult jsPromptResult) {
            return super.onJsPrompt(webView, s, s1, s2, jsPromptResult);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the onPageLoaded hook runs and the bar is hidden; any lower value shows the
            // bar with that progress. The base class is not called.
            if(newProgress == 100) {
                onPageLoaded();
                progressBar.setVisibility(View.GONE);
            }
            else {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // A non-empty title from the params replaces the page's title, and the replacement
            // goes through the same URL check.
            String intentTitle = intentParams.getTitle();
            if (!TextUtils.isEmpty(intentTitle))
                title = intentTitle;
            // The title is passed on only when it does not look like a URL and the host is a
            // WebBrowserSupportActivity.
            if (!isUrlTitle(title)) {
                FragmentActivity activity = getActivity();
                if (activity instanceof WebBrowserSupportActivity) {
                    ((WebBrowserSupportActivity) activity).jsCallbackTitle(title);
                }
            }
        }

        public final Boolean isUrlTitle(String title) {
            Pattern pattern = Pattern.compile("https?://\\S+\\.\\S+\\.?\\S*");
            Matcher matcher = pattern.matcher(title.trim());
            if (matcher.matches() || title.contains("/")) {
                return Boolean.TRUE;
            }
            return false;
        }
    }

    /**
     * Empty hook for subclasses, called by ChromeClient each time progress reaches 100.
     */
    public void onPageLoaded()
    {

    }

    /**
     * When params is null no arguments are set, and onCreate then finishes the host activity.
     */
    public static WebBrowserSupportFragment newInstance(WebIntentParams params) {
        WebBrowserSupportFragment have = new WebBrowserSupportFragment();
        Bundle parges = new Bundle();
        if (params != null) {
            parges.putParcelable(PARAMS_KEY, params);
            have.setArguments(parges);
        }
        return have;
    }

    /**
     * Reuses the bridge held by the JsBridgeManager singleton, rebinding it to this activity,
     * WebView and params; otherwise creates a new bridge. Either way the bridge keeps the current
     * webView, so this must run after the WebView exists.
     */
    public WebJsBridge createJsCallJava(Class<?> payClass)
    {
        if(JsBridgeManager.getInstance().getJsCallJava() == null) {
            jsCallJava = new WebJsBridge(getActivity(), payClass, webView, intentParams);
        }
        else {
            jsCallJava = JsBridgeManager.getInstance().getJsCallJava();
            jsCallJava.setData(getActivity(), payClass, webView, intentParams);
        }
        return jsCallJava;
    }

    public boolean canGoBack()
    {
      if(webView!=null)
          return webView.canGoBack();
      return false;
    }

    /**
     * The host activity must implement PayActClassProvider, otherwise an IllegalArgumentException
     * is thrown. The same bridge is exposed to JavaScript under two names, through the first and
     * second wrapper classes.
     */
    public void setupJsInterfaces()
    {

        if(!(getActivity() instanceof PayActClassProvider))
            throw new IllegalArgumentException("当前Fragment对应的Activity必须实现IGetPayActivity接口");
        Class payClass = ((PayActClassProvider) getActivity()).getPayActClass();
        jsCallJava = createJsCallJava(payClass);
        MMCJsCallJava jsJava=new MMCJsCallJava(jsCallJava);
        webHelper.addJavascriptInterface(jsJava, "dramevexWebApp");

        MMCJsCallJavaV2 jsJavaV2 = new MMCJsCallJavaV2(jsCallJava);
        webHelper.addJavascriptInterface(jsJavaV2, "MMCWKEventClient");
    }

    public void loadStartUrl()
    {
        String url = intentParams.getUrl();
        String channel = intentParams.getChannel();
        if(!TextUtils.isEmpty(channel) && (!url.contains("channel"))){
            if(url.contains("?")){
                url +="&";
            }else{
                url +="?";
            }
            url = url + "channel="+channel;
        }

        if(LogUtil.Debug)
            new StringBuilder().append("WebView 加载的链接：").append(url);
        webView.loadUrl(url);
    }

    /**
     * Registers this fragment as the pay listener; the pay callbacks further down do nothing.
     */
    public void initVersionPayHelper(Bundle savedInstanceState)
    {
        //如果有pid，初始化内购辅助类
        if (intentParams != null && !TextUtils.isEmpty(intentParams.getProductId())) {
            versionPayHelper = new PayWebActivity();
            versionPayHelper.onCreate(savedInstanceState);
            versionPayHelper.setVersionPayListener(this);
        }
    }

    public void setChromeClient()
    {
        ChooserChromeClient.ActivityLauncher activityStarter = new WebBrowserSupportFragment.ActivityStarter();
        ChromeClient browserChromeClient = new WebBrowserSupportFragment.ChromeClient(getActivity(), activityStarter);
        webHelper.setWebChromeClient(browserChromeClient);
    }

    public void goBack()
    {
        if(webView!=null)
            webView.goBack();
    }

    /**
     * Must run first among the setup steps because it creates webHelper. The online pay version
     * goes into the user agent only when a product id is present.
     */
    public void setupWebView3()
    {
        webHelper = new WebViewHelper(webView);
        webHelper.setupWebView();
        String onlinePayVersion = intentParams.getOnlinePayVersion();
        //pid为空就不传支付版本
        onlinePayVersion = TextUtils.isEmpty(intentParams.getProductId()) ? null : onlinePayVersion;
        String versionName = PackageUtils.getVersionName(getActivity());
        String ua = AppUtil.getWebViewUa(getActivity(), intentParams.getAppSpell(),intentParams.isgm(),  onlinePayVersion, versionName, intentParams.getNwVersion());
        webHelper.setUserAgent(ua);
    }

    public void setPageClient()
    {
        PageClient pageClient = new PageClient(getActivity());
        webHelper.setWebViewClient(pageClient);
    }

    /**
     * Runs the steps in order: build the views, create the helper, set the clients, add the JS
     * interfaces, then load the URL. The interfaces are added before the first load so the start
     * page can use them.
     */
    public void initView() {
        progressBar = findViewById(R.id.web_progressbar);
        reloadLayout = findViewById(R.id.web_reload_layout);
        FrameLayout webContainer = findViewById(R.id.web_container);
        webView = new BaseDrameVexWebView(getActivity());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        // Inserted at index 0, so any other children of the container draw above the WebView.
        webContainer.addView(webView, 0, params);
        reloadLayout.setVisibility(View.GONE);
        reloadLayout.setOnClickListener(v -> webView.reload());
        setupWebView3();
        setPageClient();
        setChromeClient();
        //初始化JS与java交互
        setupJsInterfaces();
        loadStartUrl();
        // An existing photo handler is kept; only a missing one is created for this WebView.
        if (photoHelper == null)
            photoHelper = new DrameVexWebPhotoHandler(getActivity(), webView);
        photoHelper.setWebPhoto();
    }

    @Override
    public void reloadUrl()
    {
        if(webView!=null) {
            webView.reload();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (versionPayHelper != null) {
            versionPayHelper.onActivityResult(requestCode, resultCode, data);
        }
        if (webHelper != null) {
            webHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Callback given to the bridge's goBack; returns Unit to fit the Kotlin function type. It
     * finishes the activity only when the page reports that it did not handle the back press.
     */
    public final Unit finishIfNotHandled(Boolean handled) {
        if (!handled && getActivity() != null) {
            getActivity().finish();
        }
        return Unit.INSTANCE;
    }

    @Override
    public boolean onBackPressedSupport() {
        if (jsCallJava!=null &&  jsCallJava instanceof BaseSimJsCallJavaImpl) {
            if (((BaseSimJsCallJavaImpl)jsCallJava).canGoBack()) {
                ((BaseSimJsCallJavaImpl)jsCallJava).goBack(this::finishIfNotHandled);
                return true;
            } else {
                // 未拦截，正常执行父类方法
                if (canGoBack()) {
                    goBack();
                    return true;
                } else {
                    return super.onBackPressedSupport();
                }
            }
        } else {
            if (canGoBack()) {
                goBack();
                return true;
            } else {
                return super.onBackPressedSupport();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle argu;

        if((argu = getArguments())==null)
        {
            getActivity().finish();
            return;
        }

        intentParams = argu.getParcelable(PARAMS_KEY);
        if(intentParams==null) {
            getActivity().finish();
            return;
        }

        if(TextUtils.isEmpty(intentParams.getUrl()))
        {
            getActivity().finish();
            return;
        }


        initVersionPayHelper(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.setVisibility(View.GONE);
            webView.removeAllViews();
        }

        super.onDestroy();
        if (jsCallJava != null && jsCallJava instanceof BaseSimJsCallJavaImpl) {
            ((BaseSimJsCallJavaImpl) jsCallJava).onDestroy();
        }

        if (webView != null) {
            try {
                webView.destroy();
            } catch (Throwable ignored) {
            }

            if (webView != null) {
                webView = null;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout-params attributes on the layout's root view
        // are not applied.
        View view = inflater.inflate(R.layout.oms_mmc_webbrowser_no_webview, null);
        return view;
    }

    /**
     * Pay result callbacks are empty here; subclasses can override them.
     */
    @Override
    public void onPaySuccess(String orderId) {
    }

    @Override
    public void onPayCancel() {
    }

    @Override
    public void onPayFailture() {
    }

    @Override
    public void onRestoreInstanceState(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (intentParams == null)
            return;
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (jsCallJava != null && jsCallJava instanceof BaseSimJsCallJavaImpl && !TextUtils.isEmpty(((BaseSimJsCallJavaImpl) jsCallJava).getShareCallback()) && webView != null) {
            StringBuffer callback = new StringBuffer();
            callback.append("javascript:");
            callback.append(((BaseSimJsCallJavaImpl) jsCallJava).getShareCallback())
            .append("('{\"status\":1}')");
            webView.loadUrl(callback.toString());
            ((BaseSimJsCallJavaImpl) jsCallJava).setShareCallback("");
            Toast.makeText(getActivity(),"分享成功",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Simple dialog with one confirm button that only dismisses it; used for debug JS alerts.
     */
    public final void showAlert(String title, String message) {
        AlertDialog.Builder ab = new AlertDialog.Builder(getActivity());
        ab.setTitle(title);
        ab.setMessage(message);
        ab.setPositiveButton(R.string.com_velviria_pay_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        ab.create().show();
    }

    /**
     * The dialog cannot be cancelled, so the user must press continue or cancel. While it is
     * showing, a new error only replaces the stored handler.
     */
    public void showSslWarning(SslErrorHandler handler) {

        sslHandler = handler;
        if (sslDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

            builder.setTitle(getString(R.string.oms_mmc_webView_ssl_warming_title));
            builder.setMessage(getString(R.string.oms_mmc_webView_ssl_warming));

            builder.setPositiveButton(getString(R.string.oms_mmc_webView_ssl_continue), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    sslHandler.proceed();
                }
            });

            builder.setNegativeButton(getString(R.string.oms_mmc_webView_ssl_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    sslHandler.cancel();
                }
            });

            builder.setCancelable(false);
            sslDialog = builder.create();
        }

        if (sslDialog != null && !sslDialog.isShowing()) {
            sslDialog.show();
        }
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if(photoHelper!=null)
            photoHelper.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    @Override
    public void onRestart() {
    }
}
