// Stand-in for the Baidu Mobads SDK (not served): there is no ad server here, so the request reports
// "no fill" through onAdFailed.
package com.baidu.mobads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class SplashAd {

    public SplashAd(Context context, ViewGroup container, final SplashAdListener listener, String adPlaceId) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailed("no fill"));
    }
}
