/*
 * Static key-value store for login, account, channel, data-version and display flags, kept in one
 * private SharedPreferences file. Accessors first open the file lazily through initPreferences, so
 * callers need no setup step. A null context makes a getter return its default and a setter do
 * nothing. Getters fall back to a fixed default when a key is absent: an empty string, zero, true
 * for the show and first-install flags, "normal" for the status, or the caller's value for the
 * login flag. Most setters persist with apply, while saveShowShengPinName uses commit.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

    /**
     * Shared by all accessors and null until the first initPreferences call, so code reading this
     * public field directly must call that first.
     */
    public static SharedPreferences preferences;

    /**
     * Keys into the preferences file; renaming one orphans data already stored under the old key.
     */
    public static final String ACCESS_TOKEN = "user_accesstoken";
    public static final String LOGIN_USER_ID = "loginUserId";
    public static final String SHOP_CHANNEL = "shop_channel";
    public static final String USER_NAME = "user_name";
    public static final String SECRET = "secret";
    public static final String HTTP_VERSION = "http_version";
    public static final String IS_SHOW_HIGHLIGHT = "is_show_highlight";
    public static final String IS_SHOW_HIGHLIGHT_1 = "is_show_highlight1";

    public static final String LAST_REQUEST_TIME = "last_request_time";
    public static final String GOODS_TYPE_DATA_VERSION = "goods_type_data_version";
    public static final String IS_LOGIN = "isLogin";
    public static final String LAST_REQUEST_SHENGPING_BASE_INFO = "last_request_shengpingbaseinfo";
    public static final String GOODS_DATA_VERSION = "goods_data_version";

    public static final String QIFUTAI_SHENGPIN_DATA = "qifutai_shengpin_data";
    public static final String QIFUTAI_SHENGPIN_IMG = "qifutai_shengpin_img";
    public static final String QIFUTAI_SHENGPIN_STATUS = "qifutai_shengpin_status";

    /**
     * Private, so the first-install flag is read and written only through isFirstInstall and
     * setFirstInstall.
     */
    private static final String FIRST_INSTALL = "isFirstInstall";


    /**
     * Empty array used only as a monitor for the lazy open in initPreferences.
     */
    public static final byte[] lock = new byte[]{};

    /**
     * Opens the file once with double-checked locking: the outer null test skips locking after the
     * first call, and the inner one stops two racing threads from both opening it. Only the
     * context from the first call is used; later ones are ignored.
     */
    public static void initPreferences(Context context) {
        if (preferences == null) {
            synchronized (lock) {
                if (preferences == null) {
                    preferences = context.getSharedPreferences(
                            "callerel_app_data", Context.MODE_PRIVATE);
                }
            }
        }
    }

    public static boolean isFirstInstall(Context context) {
        // Returns true for a null context and until setFirstInstall stores a value, so a fresh
        // install reads as a first install.
        if (context == null) return true;
        initPreferences(context);
        if (!preferences.contains(FIRST_INSTALL)) {
            return true;
        }
        return preferences.getBoolean(FIRST_INSTALL, true);
    }

    public static void setHostUserName(Context context, String pUserName) {
        if (context == null) return;
        initPreferences(context);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getter called right after already sees the new value.
        preferences.edit().putString(USER_NAME, pUserName).apply();
    }

    public static String getHostUsername(Context context) {
        // A null context and an absent key both yield an empty string, so callers cannot tell an
        // unset name from an empty one.
        if (context == null) return "";
        initPreferences(context);
        if (!preferences.contains(USER_NAME)) {
            return "";
        }
        return preferences.getString(USER_NAME, "");
    }

    public static void setHostSecret(Context context, String pSecret) {
        if (context == null) return;
        initPreferences(context);
        preferences.edit().putString(SECRET, pSecret).apply();
    }

    public static String getHostSecret(Context context) {
        if (context == null) return "";
        initPreferences(context);
        if (!preferences.contains(SECRET)) {
            return "";
        }
        return preferences.getString(SECRET, "");
    }

    public static void setShopChannel(Context context, String pChannel) {
        if (context == null) return;
        initPreferences(context);
        preferences.edit().putString(SHOP_CHANNEL, pChannel).apply();
    }

    public static String getShopChannel(Context context) {
        if (context == null) return "";
        initPreferences(context);
        if (!preferences.contains(SHOP_CHANNEL)) {
            return "";
        }
        return preferences.getString(SHOP_CHANNEL, "");
    }


    public static void setAccessToken(Context context, String token) {
        if (context == null) return;
        initPreferences(context);
        preferences.edit().putString(ACCESS_TOKEN, token).apply();
    }

    public static String getAccessToken(Context context) {
        if (context == null) return "";
        initPreferences(context);
        if (!preferences.contains(ACCESS_TOKEN)) {
            return "";
        }
        return preferences.getString(ACCESS_TOKEN, "");
    }

    public static void setLoginUserId(Context context, String userId) {
        if (context == null) return;
        initPreferences(context);
        preferences.edit().putString(LOGIN_USER_ID, userId).apply();
    }

    /**
     * Unlike the other string getters, it skips the contains check; getString's default already
     * gives an empty string for a missing key.
     */
    public static String getLoginUserId(Context context) {
        if (context == null) return "";
        initPreferences(context);
        return preferences.getString(LOGIN_USER_ID, "");
    }

    public static void cleanLoginUserId(Context context) {
        if (context == null) return;
        initPreferences(context);
        // Stores an empty string instead of removing the key, so getLoginUserId then returns the
        // same value as when no user was ever saved.
        preferences.edit().putString(LOGIN_USER_ID, "").apply();
    }

    public static void setHttpVersion(Context context, String version) {
        if (context == null) return;
        initPreferences(context);
        preferences.edit().putString(HTTP_VERSION, version).apply();
    }

    public static String getHttpVersion(Context context) {
        if (context == null) return "";
        initPreferences(context);
        if (!preferences.contains(HTTP_VERSION)) {
            return "";
        }
        return preferences.getString(HTTP_VERSION, "");
    }

    public static void setFirstInstall(Context context, boolean isFirst) {
        if (context == null) return;
        initPreferences(context);
        preferences.edit().putBoolean(FIRST_INSTALL, isFirst).apply();
    }

    /**
     * Defaults to true, so the highlight shows until setShowHighLight stores false;
     * isShowHighLight1 follows the same rule with its own key.
     */
    public static boolean isShowHighLight(Context context) {
        if (context == null) return true;
        initPreferences(context);
        if (!preferences.contains(IS_SHOW_HIGHLIGHT)) {
            return true;
        }
        return preferences.getBoolean(IS_SHOW_HIGHLIGHT, true);
    }

    public static void setShowHighLight(Context context, boolean isFirst) {
        if (context == null) return;
        initPreferences(context);
        preferences.edit().putBoolean(IS_SHOW_HIGHLIGHT, isFirst).apply();
    }

    public static boolean isShowHighLight1(Context context) {
        if (context == null) return true;
        initPreferences(context);
        if (!preferences.contains(IS_SHOW_HIGHLIGHT_1)) {
            return true;
        }
        return preferences.getBoolean(IS_SHOW_HIGHLIGHT_1, true);
    }

    public static void setShowHighLight1(Context context, boolean isFirst) {
        if (context == null) return;
        initPreferences(context);
        preferences.edit().putBoolean(IS_SHOW_HIGHLIGHT_1, isFirst).apply();
    }

    public static long getLastRequestShengPinBaseTypeTime(Context context) {
        return 0;
    }

    public static void setLastRequestShengPinBaseTypeTime(Context context, long lastRequestTime) {
        if (context == null) return;
        initPreferences(context);
        preferences.edit().putLong(LAST_REQUEST_TIME, lastRequestTime).apply();
    }

    public static void setGoodTypeDataVersion(Context context, int version) {
        if (context == null) return;
        initPreferences(context);
        preferences.edit().putInt(GOODS_TYPE_DATA_VERSION, version).apply();
    }

    /**
     * Zero means no version has been saved yet, and is also returned for a null context.
     */
    public static int getGoodsTypeDataVersion(Context context) {
        if (context == null) return 0;
        initPreferences(context);
        if (!preferences.contains(GOODS_TYPE_DATA_VERSION)) {
            return 0;
        }
        return preferences.getInt(GOODS_TYPE_DATA_VERSION, 0);
    }

    /**
     * The caller's isLogin comes back for a null context and while neither setIsLogin nor
     * setIsLogout has written IS_LOGIN. For example, passing false before any login yields false,
     * and passing true yields true.
     */
    public static boolean getIsLoginStatus(Context context, boolean isLogin) {
        if (context == null) return isLogin;
        initPreferences(context);
        return preferences.getBoolean(IS_LOGIN, isLogin);
    }

    /**
     * Falls back to "normal" until saveShowShengPinName stores a status.
     */
    public static String getShowShengPinStatus(Context context) {
        if (context == null) return "normal";
        initPreferences(context);
        if (!preferences.contains(QIFUTAI_SHENGPIN_STATUS)) {
            return "normal";
        }
        return preferences.getString(QIFUTAI_SHENGPIN_STATUS, "normal");
    }

    /**
     * Writes false rather than removing the key, so from then on getIsLoginStatus ignores the
     * caller's default.
     */
    public static void setIsLogout(Context context) {
        if (context == null) return;
        initPreferences(context);
        preferences.edit().putBoolean(IS_LOGIN, false).apply();
    }

    public static void setIsLogin(Context context) {
        if (context == null) return;
        initPreferences(context);
        preferences.edit().putBoolean(IS_LOGIN, true).apply();
    }

    public static long getLastRequestShengPinBaseInfoTime(Context context) {
        return 0;
    }

    public static void setLastRequestShengPinBaseInfoTime(Context context, long lastRequestTime) {
        if (context == null) return;
        initPreferences(context);
        preferences.edit().putLong(LAST_REQUEST_SHENGPING_BASE_INFO, lastRequestTime).apply();
    }

    /**
     * Goods id, image and status are saved together by saveShowShengPinName and read back by this
     * getter and the two getters beside it.
     */
    public static int getShowShengPinGoodsId(Context context) {
        if (context == null) return 0;
        initPreferences(context);
        if (!preferences.contains(QIFUTAI_SHENGPIN_DATA)) {
            return 0;
        }
        return preferences.getInt(QIFUTAI_SHENGPIN_DATA, 0);
    }

    public static String getShowShengPinGoodImg(Context context) {
        if (context == null) return "";
        initPreferences(context);
        if (!preferences.contains(QIFUTAI_SHENGPIN_IMG)) {
            return "";
        }
        return preferences.getString(QIFUTAI_SHENGPIN_IMG, "");
    }

    public static void saveShowShengPinName(Context context, int goodsId, String img, String status) {
        if (context == null) return;
        initPreferences(context);
        // Each value goes through its own editor and a blocking commit, so this call makes three
        // synchronous disk writes on the calling thread, unlike the apply-based setters.
        preferences.edit().putInt(QIFUTAI_SHENGPIN_DATA, goodsId).commit();
        preferences.edit().putString(QIFUTAI_SHENGPIN_IMG, img).commit();
        preferences.edit().putString(QIFUTAI_SHENGPIN_STATUS, status).commit();
    }

    public static int getGoodsDataVersion(Context context) {
        if (context == null) return 0;
        initPreferences(context);
        if (!preferences.contains(GOODS_DATA_VERSION)) {
            return 0;
        }
        return preferences.getInt(GOODS_DATA_VERSION, 0);
    }

    /**
     * Stores the version as an int, so getGoodsDataVersion returns it instead of its default 0.
     */
    public static void setGoodsDataVersion(Context context, int dataVersion) {
        if (context == null) return;
        initPreferences(context);
        preferences.edit().putInt(GOODS_DATA_VERSION, dataVersion).apply();
    }
}
