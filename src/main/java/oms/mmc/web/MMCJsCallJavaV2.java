/*
 * Single-method bridge for JavaScript. Each postMessage call from a page is posted to the main
 * looper and then handed to the JsMessageCallBack given at construction.
 */
package oms.mmc.web;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import java.io.Serializable;

/**
 * 请尽量不要传递带有Activity、或者Dialog等大容量的引用过去
 * 以免造成Activity被引用，而不能被Gc回收
 * 造成资源的大量消耗
 */
public class MMCJsCallJavaV2 implements Serializable, JsMessageCallBack {
    /**
     * 请尽量不要传递带有Activity、或者Dialog等大容量的引用过去
     * 以免造成Activity被引用，而不能被Gc回收
     * 造成资源的大量消耗
     */
    protected JsMessageCallBack mCallBack;
    protected Handler mHandler;

    public MMCJsCallJavaV2(JsMessageCallBack callBack) {
        mCallBack = callBack;
        mHandler = new Handler(Looper.getMainLooper());
    }

    @JavascriptInterface
    @Override
    public void postMessage(final String returnMsg) {
        // The post lets the JavaScript call return at once. The callback then runs on the UI
        // thread, in the order the messages arrived.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mCallBack.postMessage(returnMsg);
            }
        });
    }

    public void runOnUiThread(Runnable runnable) {
        mHandler.post(runnable);
    }
}
