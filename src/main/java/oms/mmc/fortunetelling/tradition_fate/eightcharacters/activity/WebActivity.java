/*
 * Shows a URL inside an in-app WebView screen. goBrowser builds the launch intent with the URL as
 * data and an optional Title extra, and falls back to the system browser if the activity cannot
 * start. initData reads the title, initTitle shows it, and createMainView inflates the layout
 * before initViews configures the WebView, routes navigation and loads the intent URL. Back steps
 * through WebView history before closing the screen.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import oms.mmc.dramevex.plug.R;

import lib.core.module.eightcharacters.common.activity.BaseActivity;
import oms.mmc.util.MMCUtil;
import oms.mmc.util.LogUtil;
import oms.mmc.util.PackageUtil;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;

/**
 * 网页浏览
 */
@TargetApi(Build.VERSION_CODES.ECLAIR_MR1)
public class WebActivity extends BaseActivity {

    public WebView webView;
    public String title;
    public ProgressBar progressBar;

    /**
     * 通过浏览器打开Url
     *
     * @param context
     * @param url
     */
    public static void goBrowser(Context context, String url) {
        // An empty title means no Title extra is added, so the header keeps its default text.
        goBrowser(context, url, "");
    }

    /**
     * 通过浏览器打开Url
     *
     * @param context
     * @param url
     */
    public static void goBrowser(Context context, String url, String title) {
        goBrowser(context, url, null, title);
    }

    /**
     * 通过浏览器打开Url
     *
     * @param context
     * @param url
     * @param intent
     * @param title
     */
    public static void goBrowser(Context context, String url, Intent intent, String title) {
        Intent i = null;
        if (intent != null) {
            // Copying the caller's intent keeps its extras while retargeting it at this activity.
            i = new Intent(intent);
            i.setClass(context, WebActivity.class);
        } else {
            i = new Intent(context, WebActivity.class);
        }

        // NEW_TASK lets callers start the screen from a context that is not an Activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setAction(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        if (!TextUtils.isEmpty(title)) {
            i.putExtra("Title", title);
        }
        // If the start throws, for example because the activity is not declared, the URL opens in
        // the system browser instead.
        try {
            context.startActivity(i);
        } catch (Exception e) {
            LogUtil.w("是否忘记在manifest里声明 <activity name=\"oms.mmc.app.baziyunshi.activity.WebActivity\" />", e);
            MMCUtil.goSystemBrowser(context, url); // 如果没在项目里添加WebActivity，那么直接调用系统的浏览器打开
        }
    }

    /**
     * 在重载{@link BaseActivity#initData()}中获取Title
     */
    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        String title = intent.getStringExtra("Title");
        // A missing or empty extra leaves this.title null, so initTitle leaves the header
        // untouched.
        if (!TextUtils.isEmpty(title)) {
            this.title = title;
        }
    }

    @Override
    public void initTitle(TextView title) {
        if (!TextUtils.isEmpty(this.title)) {
            title.setText(this.title);
        }
    }

    @Override
    public View createMainView() {
        View root = getLayoutInflater().inflate(R.layout.oms_mmc_webbrowser, null);
        initViews(root);
        return root;
    }

    public final void initViews(View root) {
        progressBar = root.findViewById(R.id.web_progressbar);
        webView = root.findViewById(R.id.layout_webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        // The overview-mode setting is applied only on API levels at or above ECLAIR_MR1, matching
        // the class's TargetApi.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR_MR1) {
            new Object() {
                public void setLoadWithOverviewMode(boolean overview) {
                    settings.setLoadWithOverviewMode(overview);
                }
            }.setLoadWithOverviewMode(true);
        }
        // -1 is WebSettings.LOAD_DEFAULT.
        settings.setCacheMode(-1);

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The window progress scale runs from 0 to 10000, so page progress 45 becomes
                // 4500. The bar hides at 100.
                setProgress(newProgress * 100);

                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            // Always returns true, so the WebView never navigates by itself and pages load only
            // through view.loadUrl. The WeChat-prefix and ".apk" checks come before the general
            // http branch, and if their handler declines, the URL falls through to loadUrl. Other
            // non-http schemes go to an external ACTION_VIEW. A failure there sets consumed to
            // true, so nothing is loaded.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean consumed = false;
                if (url.startsWith("http://weixin.qq.com/r/")) {
                    consumed = MMCUtil.openWeixin(WebActivity.this, url, false);// 微信扫一扫的直接调用系统协议打开
                    if (consumed) {
                        return true;
                    }
                } else if (url.endsWith(".apk")) {
                    consumed = MMCUtil.goSystemBrowser(WebActivity.this, url);// apk的以浏览器的方式打开
                    if (consumed) {
                        return true;
                    }
                } else if (url.startsWith("wtai:")) {
                    url = url.replace("wtai://wp/mc;", "tel:");
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        LogUtil.w(e.getMessage(), e);
                        consumed = false;
                    }
                } else if (url.startsWith("http")) {

                    // Takes the package name between "id=" and the next & or #, so
                    // "...details?id=com.example.app&hl=en" gives "com.example.app". The store
                    // opens only when that package is not installed, and the link is consumed
                    // either way.
                    if (url.contains("https://play.google.com") && url.contains("id=")) {
                        String[] pakages = url.split("id=");
                        String packageName = pakages[1].split("[&#]")[0];
                        if (PackageUtil.getPackageInfo(WebActivity.this, packageName) == null) {
                            MMCUtil.goGooglePlay(WebActivity.this, packageName);
                        }
                        return true;
                    }
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        LogUtil.w(e.getMessage(), e);
                        consumed = true;
                    }
                }

                if (!consumed) {
                    view.loadUrl(url);
                }
                return true;
            }
        });

        // The URL comes from the intent data, which goBrowser always sets.
        Uri data = getIntent().getData();
        String url = data.toString();
        if (!StringUtils.isEmpty(url)) {
            webView.loadUrl(url);
            onEvent("browser", url);
        }
    }

    @Override
    public void onBackPressed() {
        // Walks back through the WebView history first and leaves the screen only when there is no
        // earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates an empty menu resource and returns true so the options menu is still created.
        getMenuInflater().inflate(R.menu.eightcharacters_empty_menu, menu);
        return true;
    }
}
