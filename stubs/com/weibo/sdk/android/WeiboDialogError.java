// Stand-in for the legacy Sina Weibo SDK (not served): an error of the web sign-in dialog.
package com.weibo.sdk.android;

public class WeiboDialogError extends Throwable {
    public WeiboDialogError(String message) {
        super(message);
    }
}
