// Stand-in for the legacy Sina Weibo SDK (not served): the Weibo API can't be reached here, so
// every call fails with WeiboException.
package com.weibo.sdk.android.net;

import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.WeiboParameters;

public class HttpManager {
    public static String openUrl(String url, String method, WeiboParameters params, String file) throws WeiboException {
        throw new WeiboException("Weibo API not available: " + url);
    }
}
