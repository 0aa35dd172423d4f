/*
 * Stand-in for the Alibaba UTDID SDK (com.ta.utdid2, obfuscated, not served): loads the device
 * record (the id kept by c), or null without a context.
 */
package com.ta.utdid2.device;

import android.content.Context;

public class b {
    public static a b(Context context) {
        if (context == null) {
            return null;
        }
        return new a(c.a(context).h());
    }
}
