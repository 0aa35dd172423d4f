// Stand-in for the MMC share library's entry (com.velviria.core.share, not served): init hands the
// application to the ShareSDK stand-in (MobSDK), through which every share ends in an error.
package com.velviria.core.share;

import android.content.Context;

import com.mob.MobSDK;

public class ShareHelper {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        MobSDK.init(appContext);
    }

    public static Context getContext() {
        return appContext;
    }
}
