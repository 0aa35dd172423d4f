// Stand-in for the legacy Sina Weibo SDK (not served): an error of a Weibo call.
package com.weibo.sdk.android;

public class WeiboException extends Exception {
    public WeiboException(String message) {
        super(message);
    }
}
