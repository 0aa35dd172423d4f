// Stand-in for the legacy Sina Weibo SDK (not served): no Weibo client or server here, so
// sign-in reports cancel.
package com.weibo.sdk.android;

import android.content.Context;

public class Weibo {

    public static boolean isWifi = false;
    private static Weibo instance;

    private String appKey;
    private String redirectUrl;

    public Weibo() {
    }

    public static synchronized Weibo getInstance(String appKey, String redirectUrl) {
        if (instance == null) {
            instance = new Weibo();
        }
        instance.setupConsumerConfig(appKey, redirectUrl);
        return instance;
    }

    public void setupConsumerConfig(String appKey, String redirectUrl) {
        this.appKey = appKey;
        this.redirectUrl = redirectUrl;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void authorize(Context context, WeiboAuthListener listener) {
        if (listener != null) {
            listener.onCancel();
        }
    }
}
