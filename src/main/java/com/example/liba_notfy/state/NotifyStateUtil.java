package com.example.liba_notfy.state;

import android.app.NotificationManager;
import android.content.Context;

/**
 * 本地通知是否可用：系统通知开关为开时可用。
 */
public class NotifyStateUtil {

    private static boolean initialized;

    public static void init() {
        initialized = true;
    }

    public static boolean isEnabled(Context context) {
        if (!initialized || context == null) {
            return false;
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return nm != null && nm.areNotificationsEnabled();
    }
}
