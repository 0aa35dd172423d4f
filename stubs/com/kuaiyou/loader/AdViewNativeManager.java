// Stand-in for the AdView (kuaiyou) ad SDK (not served): there is no ad server here, so a request
// reports "no fill" through onNativeAdReceiveFailed.
package com.kuaiyou.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kuaiyou.loader.loaderInterface.AdViewNativeListener;

public class AdViewNativeManager {

    private final AdViewNativeListener listener;

    public AdViewNativeManager(Context context, String appKey, String posId, AdViewNativeListener listener) {
        this.listener = listener;
    }

    public void setAdSize(int width, int height) {
    }

    public void requestAd() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNativeAdReceiveFailed("no fill"));
    }

    public void reportImpression(String adId) {
    }

    public void reportClick(String adId) {
    }
}
