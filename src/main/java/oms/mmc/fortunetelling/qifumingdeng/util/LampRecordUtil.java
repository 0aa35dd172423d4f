package oms.mmc.fortunetelling.qifumingdeng.util;

import android.content.Context;

/**
 * Whether the user's lamp records have been synced ("1") or not ("0", as after a sign-out).
 */
public final class LampRecordUtil {
    private LampRecordUtil() {
    }

    public static void setRecordFlag(Context context, String flag) {
        context.getSharedPreferences("qifu_lamp_record", Context.MODE_PRIVATE).edit()
                .putString("record_flag", flag).apply();
    }
}
