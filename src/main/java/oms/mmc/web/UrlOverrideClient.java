package oms.mmc.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页链接：http(s) 留在 WebView 里；电话、短信、邮件、应用协议等交给系统打开。
 */
public class UrlOverrideClient extends WebViewClient {

    public final Context context;

    public UrlOverrideClient(Context context) {
        this.context = context;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        if (url.startsWith("wtai:")) {
            url = url.replace("wtai://wp/mc;", "tel:");
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // 没有能打开该协议的应用
        }
        return true;
    }
}
