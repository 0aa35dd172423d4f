/*
 * Static helpers that keep the login and user profile strings, a location code with its timestamp
 * and a use counter in the private SharedPreferences store "talvavan_login_db_we_new", each write
 * committed synchronously. A separate older store, "talvavan_login_db_we", is only checked for a
 * saved login and blanked by clearLogin.
 */
package app.login2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 描述：登录配置文件
 */
public class LoginPrefs {

    public static void saveLoginProfile(Context context, String profile) {
        // commit writes to disk synchronously on the calling thread; its success result is
        // ignored.
        context.getSharedPreferences("talvavan_login_db_we_new", Context.MODE_PRIVATE).edit().putString("talvavan_login_login_key", profile).commit();
    }

    public static String getLoginProfile(Context context) {
        // Returns an empty string when nothing has been saved.
        return context.getSharedPreferences("talvavan_login_db_we_new", Context.MODE_PRIVATE).getString("talvavan_login_login_key", "");
    }

    public static void saveUserProfile(Context context, String profile) {
        context.getSharedPreferences("talvavan_login_db_we_new", Context.MODE_PRIVATE).edit().putString("talvavan_login_login_user_key", profile).commit();
    }

    public static String getUserProfile(Context context) {
        return context.getSharedPreferences("talvavan_login_db_we_new", Context.MODE_PRIVATE).getString("talvavan_login_login_user_key", "");
    }

    public static void saveLocation(Context context, String locationCode, long lastTime) {
        // Code and time go in one edit, so they are committed together.
        SharedPreferences.Editor editor = context.getSharedPreferences("talvavan_login_db_we_new", Context.MODE_PRIVATE).edit();
        editor.putString("talvavan_login_user_location_key", locationCode);
        editor.putLong("talvavan_login_user_location_time_key", lastTime);
        editor.commit();
    }

    public static String getLoginUserLocation(Context context) {
        // Defaults to "CN" when no location has been saved.
        return context.getSharedPreferences("talvavan_login_db_we_new", Context.MODE_PRIVATE).getString("talvavan_login_user_location_key", "CN");
    }

    public static long getLoginUserLocationTime(Context context) {
        // 0 means no location time has been saved.
        return context.getSharedPreferences("talvavan_login_db_we_new", Context.MODE_PRIVATE).getLong("talvavan_login_user_location_time_key", 0L);
    }

    public static void saveUseCount(Context context,int count) {
        context.getSharedPreferences("talvavan_login_db_we_new", Context.MODE_PRIVATE).edit().putInt("talvavan_login_user_use_count_key",count).commit();
    }

    public static int getUseCount(Context context) {
        // Defaults to 1 before the first saveUseCount.
        return context.getSharedPreferences("talvavan_login_db_we_new", Context.MODE_PRIVATE).getInt("talvavan_login_user_use_count_key",1);
    }

    /**
     * Wipes only the new store; the old "talvavan_login_db_we" store is kept apart.
     */
    public static void clear(Context context) {
        context.getSharedPreferences("talvavan_login_db_we_new", Context.MODE_PRIVATE).edit().clear().commit();
    }

    public static boolean hasOldInfo(Context context) {
        // True only when the old store holds a non-empty login string.
        return !TextUtils.isEmpty(context.getSharedPreferences("talvavan_login_db_we", Context.MODE_PRIVATE).getString("talvavan_login_login_key", ""));
    }

    public static void clearLogin(Context content) {
        // Writes an empty string instead of removing the key, which is enough for hasOldInfo to
        // return false.
        content.getSharedPreferences("talvavan_login_db_we", Context.MODE_PRIVATE).edit().putString("talvavan_login_login_key", "").commit();
    }

}
