// Stand-in for the Baidu Mobads SDK (not served): there is no ad server here, so a request reports
// "no fill" through onNativeFail.
package com.baidu.mobad.feeds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class BaiduNative {

    public interface BaiduNativeNetworkListener {
        void onNativeLoad(List<NativeResponse> list);

        void onNativeFail(NativeErrorCode code);
    }

    public interface BaiduNativeEventListener {
        void onImpressionSended();

        void onClicked();
    }

    private final BaiduNativeNetworkListener listener;
    private BaiduNativeEventListener eventListener;

    public BaiduNative(Context context, String adPlaceId, BaiduNativeNetworkListener listener) {
        this.listener = listener;
    }

    public void setNativeEventListener(BaiduNativeEventListener listener) {
        eventListener = listener;
    }

    public void makeRequest(RequestParameters parameters) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNativeFail(NativeErrorCode.LOAD_AD_FAILED));
    }
}
