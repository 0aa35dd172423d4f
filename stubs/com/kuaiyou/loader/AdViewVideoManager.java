// Stand-in for the AdView (kuaiyou) ad SDK (not served): there is no ad server here, so a request
// reports "no fill" through onFailedReceivedVideo.
package com.kuaiyou.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kuaiyou.loader.loaderInterface.AdViewVideoListener;

public class AdViewVideoManager {

    public AdViewVideoManager(Context context, String appKey, String posId, final AdViewVideoListener listener,
                              boolean landscape) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailedReceivedVideo("no fill"));
    }

    public void setVideoBackgroungColor(String color) {
    }

    public void setVideoOrientation(int orientation) {
    }

    public void playVideo(Context context) {
    }

    public void destroy() {
    }
}
