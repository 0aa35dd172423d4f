// Stand-in for the Tencent GDT ad SDK (not served): a native ad (never produced here: no fill).
package com.qq.e.ads.nativ;

import android.view.View;

public interface NativeADDataRef {
    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImgUrl();

    void onExposured(View view);

    void onClicked(View view);
}
