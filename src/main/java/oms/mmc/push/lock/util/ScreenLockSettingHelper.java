/*
 * Keeps screen-lock state and settings: a stored flag telling whether the app was opened from the
 * lock screen, the time the local-notify cache was last refreshed, and remote JSON settings per
 * import type read from OnlineParamManager. localNotifyScreenLockUpdateTimeIsMoreThanCacheTime
 * combines the stored time with the remote settings to decide whether a refresh is due, and
 * setLocalNotifyScreenLockLastUpdateTime restarts the interval after a refresh. Each settings
 * reader returns a fixed fallback when no settings key applies or the JSON lacks the field or
 * cannot be parsed.
 */
package oms.mmc.push.lock.util;

import android.content.Context;

import oms.mmc.push.lock.constants.ScreenLockConstants;

import org.json.JSONException;
import org.json.JSONObject;

import analytics2.OnlineParamManager;

public class ScreenLockSettingHelper {

    /**
     * Overwritten from remote settings on each refresh check; the initial 518400000 ms is 6 ×
     * 86,400,000, six days.
     */
    private static long mLocalNotifyScreenLockCacheTime = 518400000L; //默认每6天会更新一次

    private static final long DEFAULT_UPDATE_LIMIT_TIME = 518400000L; //默认每6天会更新一次
    /**
     * 86,400,000 ms; the int product fits, and it is widened to long before scaling.
     */
    private static final long ONE_DAY_UPDATE_LIMIT_TIME = 24 * 60 * 60 * 1000; //更新时间倍数（1天）

    private static final String PROPERTY_KEY_LOCAL_NOTIFY_SCREEN_LOCK_LAST_UPDATE_TIME = "property_local_notify_screen_lock_update_time"; //本地提醒缓存更新时间
    private static final String PROPERTY_KEY_IS_SCREEN_LOCK_OPEN_APP = "property_is_screen_lock_open_app";

    /**
     * 此次打开应用是否是因为锁屏界面点击了通知，启动, 该返回值为true。否则，返回为false
     *
     * @return 此次打开应用是否是因为锁屏界面点击了通知，启动, 该返回值为true。否则，返回为false
     */
    public static boolean isScreenLockOpenApp() {

        // Defaults to false when the flag was never written.
        boolean isScreenLockOpenApp = ScreenLockPropertyUtil.getProperty(PROPERTY_KEY_IS_SCREEN_LOCK_OPEN_APP, false);

        return isScreenLockOpenApp;
    }

    /**
     * Paired with restoreAppIsScreenLockOpenFlag, which clears the flag back to false.
     */
    public static void setAppIsScreenLockOpenFlag() {
        ScreenLockPropertyUtil.setProperty(PROPERTY_KEY_IS_SCREEN_LOCK_OPEN_APP, true);
    }

    public static void restoreAppIsScreenLockOpenFlag() {
        ScreenLockPropertyUtil.setProperty(PROPERTY_KEY_IS_SCREEN_LOCK_OPEN_APP, false);
    }

    public static boolean localNotifyScreenLockUpdateTimeIsMoreThanCacheTime(Context context) {
        long currentTime = System.currentTimeMillis();

        long lastUpdateTime = ScreenLockPropertyUtil.getProperty(PROPERTY_KEY_LOCAL_NOTIFY_SCREEN_LOCK_LAST_UPDATE_TIME, 0L);
        // Zero means no refresh was ever recorded, so a refresh is due at once.
        if (lastUpdateTime == 0) {
            return true;
        }

        // The remote ignore flag overrides the interval entirely.
        if (obtainIsIgnoreUpdateTime(ScreenLockConstants.ImportType.LocalNotify, context)) {
            return true;
        } else {
            //获取缓存更新间隔时间
            mLocalNotifyScreenLockCacheTime = obtainUpdateTime(ScreenLockConstants.ImportType.LocalNotify, context);

            // Example: update_limit_time 3 gives 259,200,000 ms; a last update two days ago is
            // 172,800,000 ms old, so this returns false.
            return currentTime - lastUpdateTime >= mLocalNotifyScreenLockCacheTime;
        }
    }

    public static void setLocalNotifyScreenLockLastUpdateTime() {
        long currentTime = System.currentTimeMillis();

        ScreenLockPropertyUtil.setProperty(PROPERTY_KEY_LOCAL_NOTIFY_SCREEN_LOCK_LAST_UPDATE_TIME, currentTime);
    }

    public static void requestScreenLockSetting(Context context, String screenKey) {
    }

    /**
     * 获取更新设置
     */
    public static String obtainScreenLockSetting(ScreenLockConstants.ImportType type, Context context) {
        // Stays null for a type that is neither push nor local, making the method return null,
        // which each reader below treats as no settings.
        String key = null;
        if (ScreenLockConstants.ImportType.isPushType(type.getType())) {
            key = "push_screen_lock_setting";
        } else if (ScreenLockConstants.ImportType.isLocalType(type.getType())) {
            key = "local_notify_screen_lock_setting";
        }

        if (key != null) {
            // An absent parameter returns the empty default, which is not valid JSON, so the
            // readers below take their fallback through the JSONException path.
            return OnlineParamManager.getInstance().getKey(context, key, "");
        } else {
            return null;
        }
    }

    public static boolean obtainIsIgnoreUpdateTime(ScreenLockConstants.ImportType type, Context context) {
        String settingJsonStr = obtainScreenLockSetting(type, context);
        if (settingJsonStr == null) {
            return false;
        }

        try {
            JSONObject settingJsonObj = new JSONObject(settingJsonStr);
            // A missing key or non-boolean value throws JSONException, giving false.
            return settingJsonObj.getBoolean("is_ignore_update_limit");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static long obtainUpdateTime(ScreenLockConstants.ImportType type, Context context) {
        String settingJsonStr = obtainScreenLockSetting(type, context);
        if (settingJsonStr == null) {
            return DEFAULT_UPDATE_LIMIT_TIME;
        }

        try {
            JSONObject settingJsonObj = new JSONObject(settingJsonStr);
            int updateTimeDc = settingJsonObj.getInt("update_limit_time");
            // Widening before multiplying avoids int overflow: 30 days is 2,592,000,000 ms, above
            // Integer.MAX_VALUE.
            long updateTime = (long) updateTimeDc * ONE_DAY_UPDATE_LIMIT_TIME;
            return updateTime;
        } catch (JSONException e) {
            e.printStackTrace();
            return DEFAULT_UPDATE_LIMIT_TIME;
        }

    }

    public static boolean obtainIsDisableBackKeySetting(ScreenLockConstants.ImportType type, Context context) {
        String settingJsonStr = obtainScreenLockSetting(type, context);
        if (settingJsonStr == null) {
            // Unlike the other readers, the fallback here is true, so the back key stays disabled
            // unless settings say otherwise.
            return true;
        }

        try {
            JSONObject settingJsonObj = new JSONObject(settingJsonStr);
            return settingJsonObj.getBoolean("back_key_disable");
        } catch (JSONException e) {
            e.printStackTrace();
            return true;
        }
    }
}
