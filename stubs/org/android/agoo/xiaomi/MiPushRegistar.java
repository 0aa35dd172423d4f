// Stand-in for Umeng's vendor-channel bridge (not served): this device has no Xiaomi push service.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {

    public static void register(Context context, String appId, String appKey) {
    }
}
