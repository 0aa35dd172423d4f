// Stand-in for the AdView (kuaiyou) ad SDK (not served): native callbacks.
package com.kuaiyou.loader.loaderInterface;

import android.view.View;

import java.util.List;

public interface AdViewNativeListener {
    void onNativeAdReceived(List<Object> list);

    void onNativeAdReceiveFailed(String errMsg);

    void onNativeAdClosed(View view);

    void onDownloadStatusChange(int status);
}
