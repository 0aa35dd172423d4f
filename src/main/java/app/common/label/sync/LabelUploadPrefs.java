package app.common.label.sync;

import android.content.Context;

import oms.mmc.fortunetelling.baselibrary.util.PreferenceUtils;

/**
 * When the user's talisman (DaDe) labels were last uploaded; 0 means never, and the main screen then
 * syncs and uploads them.
 */
public final class LabelUploadPrefs {
    static final String KEY_UPLOAD_DADE_TIME = "label_upload_dade_time";

    private LabelUploadPrefs() {
    }

    public static long getUploadDadeTime(Context context) {
        return (Long) PreferenceUtils.get(context, KEY_UPLOAD_DADE_TIME, 0L);
    }

    public static void setUploadDadeTime(Context context, long time) {
        PreferenceUtils.put(context, KEY_UPLOAD_DADE_TIME, time);
    }
}
