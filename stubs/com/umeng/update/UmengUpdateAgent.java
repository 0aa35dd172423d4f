// Stand-in for the old Umeng auto-update SDK (not served): the update check finds nothing to install.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
    public static void update(Context context) {
    }
}
