// Stand-in for the Baidu Mobads SDK (not served): a native ad (never produced here: no fill).
package com.baidu.mobad.feeds;

import android.view.View;

public interface NativeResponse {
    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImageUrl();

    String getBrandName();

    String getAdLogoUrl();

    String getBaiduLogoUrl();

    void recordImpression(View view);

    void handleClick(View view);
}
