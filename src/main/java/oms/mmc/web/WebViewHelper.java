package oms.mmc.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView 的统一设置：脚本、存储、缩放、UA、js 交互对象，以及文件选择结果的转交。
 */
public class WebViewHelper {

    public final WebView webView;
    public WebChromeClient chromeClient;

    public WebViewHelper(WebView webView) {
        this.webView = webView;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void setupWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    /** 在系统 UA 后面追加 ua */
    public void setUserAgent(String ua) {
        WebSettings settings = webView.getSettings();
        String base = settings.getUserAgentString();
        settings.setUserAgentString(base == null ? ua : base + " " + ua);
    }

    @SuppressLint("JavascriptInterface")
    public void addJavascriptInterface(Object object, String name) {
        webView.addJavascriptInterface(object, name);
    }

    public void setWebViewClient(WebViewClient client) {
        webView.setWebViewClient(client);
    }

    public void setWebChromeClient(WebChromeClient client) {
        chromeClient = client;
        webView.setWebChromeClient(client);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (chromeClient instanceof ChooserChromeClient) {
            ((ChooserChromeClient) chromeClient).onActivityResult(requestCode, resultCode, data);
        }
    }
}
