// Stand-in for Honor push (not served): this device has no Honor push service.
package com.hihonor.push.sdk;

import android.content.Context;

public class HonorPushClient {

    public static final int ERROR_NOT_SUPPORTED = 8002008;

    private static final HonorPushClient INSTANCE = new HonorPushClient();

    public static HonorPushClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, boolean autoInitEnabled) {
    }

    public boolean checkSupportHonorPush(Context context) {
        return false;
    }

    public void getPushToken(HonorPushCallback<String> callback) {
        if (callback != null) {
            callback.onFailure(ERROR_NOT_SUPPORTED, "honor push not supported");
        }
    }
}
