package oms.mmc.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Ids of this device as the app's requests carry them: the ANDROID_ID, and a unique id that is the
 * ANDROID_ID or, where none can be read, a random id made once and kept in preferences.
 */
public class DeviceIdUtils {

    private static final String PREFS = "mmc_device_id";
    private static final String KEY_UNIQUE_ID = "unique_id";

    /** ANDROID_ID, "" when it can't be read. */
    public static String getAndroidId(Context context) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    /** The id that stays the same for this install. */
    public static synchronized String getUniqueId(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = sp.getString(KEY_UNIQUE_ID, null);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        id = getAndroidId(context);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
        }
        sp.edit().putString(KEY_UNIQUE_ID, id).apply();
        return id;
    }

    public static String getDeviceId(Context context) {
        return getUniqueId(context);
    }
}
