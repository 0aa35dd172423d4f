// Stand-in for Umeng Update (discontinued, not served): there is no update server behind it, so a
// check finds nothing; the app's own check is oms.mmc.version.update.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

    public static void update(Context context) {
    }

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
    }
}
