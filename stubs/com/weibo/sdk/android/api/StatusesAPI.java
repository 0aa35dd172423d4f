// Stand-in for the legacy Sina Weibo SDK (not served): posting fails with WeiboException, since
// the Weibo API can't be reached here.
package com.weibo.sdk.android.api;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

public class StatusesAPI {

    private final Oauth2AccessToken token;

    public StatusesAPI(Oauth2AccessToken token) {
        this.token = token;
    }

    public void upload(String content, String file, String lat, String lon, RequestListener listener) {
        if (listener != null) {
            listener.onError(new WeiboException("Weibo API not available"));
        }
    }
}
