// Stand-in for Umeng's vendor-channel bridge (not served): this device has no such vendor service.
package org.android.agoo.honor;

import android.content.Context;

public class HonorRegister {

    public static void register(Context context) {
    }
}
