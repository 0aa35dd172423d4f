// Stand-in for the Tencent GDT ad SDK (not served): init; it succeeds, but no ads are served.
package com.qq.e.ads.cfg;

import android.content.Context;

public class GDTAD {

    public interface InitListener {
        void onSuccess();
    }

    private static String appId;

    public static void initSDK(Context context, String id, InitListener listener) {
        appId = id;
        if (listener != null) {
            listener.onSuccess();
        }
    }

    public static String getAppId() {
        return appId;
    }
}
