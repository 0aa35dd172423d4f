// Stand-in for the Pangle/CSJ ad SDK (not served): the loader. There is no ad server here, so every
// load reports "no fill" through the listener's onError.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class TTAdNative {

    /** The SDK's "no ad" code. */
    public static final int ERROR_NO_FILL = 20001;
    public static final String MSG_NO_FILL = "no fill";

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void loadSplashAd(AdSlot slot, final SplashAdListener listener, int timeout) {
        handler.post(() -> listener.onError(ERROR_NO_FILL, MSG_NO_FILL));
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener listener) {
        loadSplashAd(slot, listener, 3000);
    }

    public void loadFeedAd(AdSlot slot, final FeedAdListener listener) {
        handler.post(() -> listener.onError(ERROR_NO_FILL, MSG_NO_FILL));
    }
}
