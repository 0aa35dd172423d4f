/*
 * Exposes its @JavascriptInterface methods to JavaScript once it is added to a WebView, and
 * forwards every call to the JsCallJavaCallBack supplied at construction. Methods that return
 * nothing wrap the call in a Runnable and post it to the main looper through the shared Handler.
 * The callback then runs on the UI thread after the JavaScript call has already returned. Methods
 * that return a String cannot wait for a post, so they call the callback directly on the thread
 * the WebView uses for JavaScript calls. Implementations must therefore tolerate those getters
 * running off the main thread.
 */
package oms.mmc.web;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import java.io.Serializable;

public class MMCJsCallJava implements JsCallJavaCallBack, Serializable {

    /**
     * 请尽量不要传递带有Activity、或者Dialog等大容量的引用过去
     * 以免造成Activity被引用，而不能被Gc回收
     * 造成资源的大量消耗
     */
    protected JsCallJavaCallBack mJsCallJavaCallBack;
    /**
     * Handler bound to the main looper. It is the only route by which this class moves work onto
     * the UI thread, and posts made through it run in the order they were queued.
     */
    protected Handler mHandler;

    public MMCJsCallJava(JsCallJavaCallBack mJsCallJavaCallBack) {
        this.mJsCallJavaCallBack = mJsCallJavaCallBack;
        // Uses the main looper rather than the current thread's looper, so the bridge can be built
        // on any thread and its posts still land on the UI thread. A null callback is not rejected
        // here; it fails later, when a forwarded call dereferences it.
        this.mHandler = new Handler(Looper.getMainLooper());
    }

    @JavascriptInterface
    @Override
    public void showAd() {
        // Posting gives control back to the JavaScript caller at once, and the caller cannot learn
        // whether the ad was shown. An exception inside the callback surfaces on the main thread,
        // not in the page.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mJsCallJavaCallBack.showAd();
            }
        });
    }

    @JavascriptInterface
    @Override
    public String getAppInfo() {
        // Called synchronously because JavaScript needs the returned string. The implementation
        // therefore runs on the WebView's JavaScript thread, not the UI thread, and must not touch
        // views directly.
        return mJsCallJavaCallBack.getAppInfo();
    }

    @JavascriptInterface
    @Override
    public String getDeviceInfo() {
        // Same synchronous path as getAppInfo: whatever the callback returns, null included, goes
        // straight back to the script.
        return mJsCallJavaCallBack.getDeviceInfo();
    }

    @JavascriptInterface
    @Override
    public String getUserInfo() {
        // Any slow work in the implementation blocks the calling script until it returns.
        return mJsCallJavaCallBack.getUserInfo();
    }

    /**
     * 关闭网页回到原生页
     */
    @JavascriptInterface
    @Override
    public void MMCCloseWindow() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Closing the page is UI work, so it runs inside the posted Runnable. Without the
                // post the callback would run on the JavaScript thread.
                mJsCallJavaCallBack.MMCCloseWindow();
            }
        });
    }

    @JavascriptInterface
    @Override
    public void MMCCloseWindow(final String method) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The final parameter is captured by the anonymous Runnable and handed over
                // unchanged when the post runs.
                mJsCallJavaCallBack.MMCCloseWindow(method);
            }
        });
    }

    /**
     * 启动其它业务的页面
     *
     * @param pageId
     */
    @JavascriptInterface
    @Override
    public void MMCGoto(final String pageId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The argument named pageId fills the interface's single params argument of
                // MMCGoto.
                mJsCallJavaCallBack.MMCGoto(pageId);
            }
        });
    }

    @JavascriptInterface
    @Override
    public void MMCGoto(final String method, final String pageId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Both strings reach the callback in the order the page supplied them.
                mJsCallJavaCallBack.MMCGoto(method, pageId);
            }
        });
    }

    @JavascriptInterface
    @Override
    public String getAppInfo(final String method) {
        // The overloads that take a method argument follow the same synchronous rule as the
        // no-argument queries and return whatever the callback yields.
        return mJsCallJavaCallBack.getAppInfo(method);
    }

    @JavascriptInterface
    @Override
    public String getDeviceInfo(final String method) {
        return mJsCallJavaCallBack.getDeviceInfo(method);
    }

    @JavascriptInterface
    @Override
    public String getUserInfo(final String method) {
        return mJsCallJavaCallBack.getUserInfo(method);
    }

    /**
     * 获取用户信息
     */
    @JavascriptInterface
    @Override
    public String MMCOnlineGetUserInfo(final String method) {
        // The method argument is passed through untouched; nothing in this class inspects it.
        return mJsCallJavaCallBack.MMCOnlineGetUserInfo(method);
    }

    @JavascriptInterface
    @Override
    public String MMCOnlineGetUserInfo(final String method, final String args) {
        return mJsCallJavaCallBack.MMCOnlineGetUserInfo(method, args);
    }

    @JavascriptInterface
    @Override
    public String getLastUserInfoFromApp() {
        // Synchronous query like the other String-returning calls.
        return mJsCallJavaCallBack.getLastUserInfoFromApp();
    }

    @JavascriptInterface
    @Override
    public String getLastUserInfoFromApp(final String method) {
        return mJsCallJavaCallBack.getLastUserInfoFromApp(method);
    }

    /**
     * 购买接口
     */
    @JavascriptInterface
    @Override
    public void MMCOnlinePay(final String params) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The purchase request is deferred to the UI thread and gives the page no result.
                // Whatever the callback does with the outcome happens after JavaScript has moved
                // on.
                mJsCallJavaCallBack.MMCOnlinePay(params);
            }
        });
    }

    @JavascriptInterface
    @Override
    public void MMCOnlinePay(final String method, final String args) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mJsCallJavaCallBack.MMCOnlinePay(method, args);
            }
        });
    }

    /**
     * 获取Common参数
     */
    @JavascriptInterface
    @Override
    public String MMCGetCommonParams() {
        // Returned to JavaScript on the calling thread, like every String-returning method here.
        return mJsCallJavaCallBack.MMCGetCommonParams();
    }

    @JavascriptInterface
    @Override
    public String MMCGetCommonParams(final String method) {
        return mJsCallJavaCallBack.MMCGetCommonParams(method);
    }

    @JavascriptInterface
    @Override
    public void MMCRegist() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Registration, login and logout all use the post-then-forward pattern, so calls
                // the page makes in quick succession run in the order it made them.
                mJsCallJavaCallBack.MMCRegist();
            }
        });
    }

    @JavascriptInterface
    @Override
    public void MMCRegist(final String method) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mJsCallJavaCallBack.MMCRegist(method);
            }
        });
    }

    @JavascriptInterface
    @Override
    public void MMCLogin() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mJsCallJavaCallBack.MMCLogin();
            }
        });
    }

    @JavascriptInterface
    @Override
    public void MMCLogin(final String method) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mJsCallJavaCallBack.MMCLogin(method);
            }
        });
    }

    @JavascriptInterface
    @Override
    public void MMCLogout() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mJsCallJavaCallBack.MMCLogout();
            }
        });
    }

    @JavascriptInterface
    @Override
    public void MMCLocalNotification(final String notify) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The argument named notify fills the interface's inParams argument.
                mJsCallJavaCallBack.MMCLocalNotification(notify);
            }
        });
    }

    @JavascriptInterface
    @Override
    public void MMCLocalNotification(final String method, final String notify) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mJsCallJavaCallBack.MMCLocalNotification(method, notify);
            }
        });
    }

    @JavascriptInterface
    @Override
    public void MMCShare(final String method) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The single argument is named method here, but it fills the one-argument
                // MMCShare, whose interface parameter is named content.
                mJsCallJavaCallBack.MMCShare(method);
            }
        });
    }

    @JavascriptInterface
    @Override
    public void MMCShare(final String method, final String shareContent) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mJsCallJavaCallBack.MMCShare(method, shareContent);
            }
        });
    }

    @JavascriptInterface
    @Override
    public void MMCDownLoadApp(final String appId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // appId reaches the callback exactly as the page sent it; no checks happen here.
                mJsCallJavaCallBack.MMCDownLoadApp(appId);
            }
        });
    }

    @JavascriptInterface
    @Override
    public void MMCComment() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mJsCallJavaCallBack.MMCComment();
            }
        });
    }

    @JavascriptInterface
    @Override
    public void MMCComment(final String method) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mJsCallJavaCallBack.MMCComment(method);
            }
        });
    }

    @JavascriptInterface
    @Override
    public void MMCDailySign(final String method) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Both MMCDailySign overloads take method first; the one-argument form carries no
                // refer value.
                mJsCallJavaCallBack.MMCDailySign(method);
            }
        });
    }

    @JavascriptInterface
    @Override
    public void MMCDailySign(final String method, final String refer) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mJsCallJavaCallBack.MMCDailySign(method, refer);
            }
        });
    }

    @JavascriptInterface
    @Override
    public void MMCOnlineUserInfo(final String url) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The argument named url fills the interface's inParams argument of
                // MMCOnlineUserInfo.
                mJsCallJavaCallBack.MMCOnlineUserInfo(url);
            }
        });
    }

    @JavascriptInterface
    @Override
    public void MMCOnlineUserInfo(final String method, final String url) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mJsCallJavaCallBack.MMCOnlineUserInfo(method, url);
            }
        });
    }

    @JavascriptInterface
    @Override
    public void MMCOpenWindow(final String url) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // url reaches the callback exactly as the page sent it, on the UI thread.
                mJsCallJavaCallBack.MMCOpenWindow(url);
            }
        });
    }

    @JavascriptInterface
    @Override
    public void MMCOpenWindow(final String method, final String url) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mJsCallJavaCallBack.MMCOpenWindow(method, url);
            }
        });
    }

    @JavascriptInterface
    @Override
    public void QimingShowPaidTipsDialog(final String content) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The Qiming calls share the same deferral and pass content, or method and
                // content, through unchanged.
                mJsCallJavaCallBack.QimingShowPaidTipsDialog(content);
            }
        });

    }

    @JavascriptInterface
    @Override
    public void QimingShowPaidTipsDialog(final String method, final String content) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mJsCallJavaCallBack.QimingShowPaidTipsDialog(method, content);
            }
        });
    }

    @JavascriptInterface
    @Override
    public void QimingAskForWechat(final String content) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mJsCallJavaCallBack.QimingAskForWechat(content);
            }
        });
    }

    @JavascriptInterface
    @Override
    public void QimingAskForWechat(final String method, final String content) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mJsCallJavaCallBack.QimingAskForWechat(method, content);
            }
        });
    }

    @JavascriptInterface
    @Override
    public void QimingDashiMsg(final String content) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mJsCallJavaCallBack.QimingDashiMsg(content);
            }
        });
    }

    @JavascriptInterface
    @Override
    public void QimingDashiMsg(final String method, final String content) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mJsCallJavaCallBack.QimingDashiMsg(method, content);
            }
        });
    }

    public void runOnUiThread(Runnable runnable) {
        mHandler.post(runnable);
    }
}
