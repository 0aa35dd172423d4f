// Stand-in for Umeng's vendor-channel bridge (not served): this device has no OPPO push service.
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {

    public static void register(Context context, String appKey, String appSecret) {
    }
}
