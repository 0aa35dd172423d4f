// Stand-in for the AdView (kuaiyou) ad SDK (not served): init; there is no ad platform here, so it fails.
package com.kuaiyou.loader;

import android.content.Context;

import com.kuaiyou.loader.loaderInterface.InitSDKInterface;

public class InitSDKManager {

    private static final InitSDKManager INSTANCE = new InitSDKManager();

    public static InitSDKManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appKey, InitSDKInterface listener) {
        if (listener != null) {
            listener.initFailed("ad platform not available");
        }
    }
}
