/*
 * Returns a device identifier from one of two loaders, replacing a null value, or one for which
 * f_2.a_5 returns true, with a fixed 24-character fallback string; both public entry points are
 * deprecated wrappers.
 */
package com.ta.utdid2.device;

import android.content.Context;

import com.ta.utdid2.a.a.f_2;

public class UTDevice {
    private static String loadUtdid(Context context) {
        a loadD = b.b(context);
        return (loadD == null || f_2.a_5(loadD.f())) ? "ffffffffffffffffffffffff" : loadD.f();
    }

    private static String loadUtdidForUpdate(Context context) {
        String utdid = c.a(context).h();
        if (utdid == null || f_2.a_5(utdid)) {
            return "ffffffffffffffffffffffff";
        }
        return utdid;
    }

    @Deprecated
    public static String getUtdid(Context context) {
        return loadUtdid(context);
    }

    @Deprecated
    public static String getUtdidForUpdate(Context context) {
        return loadUtdidForUpdate(context);
    }
}
