// Stand-in for OPPO/HeyTap push (not served): this device has no HeyTap push service, so push is
// not supported and registering reports an error.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {

    /** The code the SDK reports when the system push service is missing. */
    public static final int ERROR_NOT_SUPPORTED = -2;

    public static void init(Context context, boolean debug) {
    }

    public static boolean isSupportPush(Context context) {
        return false;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        if (callback != null) {
            callback.onError(ERROR_NOT_SUPPORTED, "push not supported", context.getPackageName(), null);
        }
    }

    public static void requestNotificationPermission() {
    }

    public static String getRegisterID() {
        return null;
    }
}
