// Stand-in for the AdView (kuaiyou) ad SDK (not served): there is no ad server here, so the splash
// reports "no fill" through onAdFailedReceived once its listener is set.
package com.kuaiyou.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.kuaiyou.loader.loaderInterface.AdViewSpreadListener;

public class AdViewSpreadManager {

    public AdViewSpreadManager(Context context, String appKey, ViewGroup container) {
    }

    public void setSpreadNotifyType(int type) {
    }

    public void setOnAdViewListener(final AdViewSpreadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedReceived("no fill"));
    }
}
