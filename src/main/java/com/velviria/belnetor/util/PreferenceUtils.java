/*
 * Stores one-time flags, per-day "already shown" markers and throttling timestamps in several
 * SharedPreferences files. A day marker holds today's date as yyyyMMdd from
 * DateUtils.todayFormatStr: an is… check compares the stored value with today, and the matching
 * set… call writes it. Calling the check and then the set therefore limits an item to once per
 * calendar day. The needChecke… methods read and update in one step. They return true and record
 * the time only when their interval has passed, so a true result uses up that interval. Most
 * markers share the "PublicNotifyReceiver" file, while first-run flags live either in the default
 * preferences or in "alc_init_first".
 */
package com.velviria.belnetor.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import oms.mmc.util.PackageUtils;

public class PreferenceUtils {

    /**
     * Holds the flags used by getIsFirst and isFirst; they are kept apart from the
     * default-preference flags read by getFirst and cleared by setFirst.
     */
    private static final String PREFERENCE_FILE_INIT_FIRST_NAME = "alc_init_first";

    /**
     * 判断是否是第一次
     *
     * @param context context
     * @param key     键
     * @return false, 如果不是第一次
     * true, 如果是第一次
     */
    public static boolean getFirst(Context context, String key) {
        return getFirst(context, key, true);
    }

    /**
     * Only reads the default preferences; setFirst stores false under the same key.
     */
    public static boolean getFirst(Context context, String key, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
    }

    /**
     * Reads the same file as isFirst but never writes, so calling it does not use up the
     * first-time flag.
     */
    public static boolean getIsFirst(Context mContext, String key) {
        return getSp(mContext, PREFERENCE_FILE_INIT_FIRST_NAME).getBoolean(key, true);
    }

    public static SharedPreferences getSp(Context pContext, String pSPName) {
        return pContext.getSharedPreferences(pSPName, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getUserGuide(Context pContext) {
        return getSp(pContext, "alc_userguide");
    }

    public static boolean isAvailableTime(Context pContext, int pHour, int pMinute) {
        // Example: 9:30 and 10:00 pass if nothing was shown today; 9:25 fails on the hour rule and
        // 9:32 fails because it is not a multiple of five.
        return !isTodayShowed(pContext) && pMinute % 5 == 0 && (9 < pHour || (9 == pHour && 30 <= pMinute));
    }

    /**
     * 九点半至十点的随机推送，十点以后每五分钟一次
     */
    public static synchronized boolean isAvailableTimeInRandom(Context pContext, int pHour, int pMinute) {
        if (isTodayShowed(pContext)) return false;
        //随机30~60的分钟
        int randomInMinute = new Random().nextInt(30) + 30;

        if (pHour == 9) {
            return pMinute > randomInMinute;
        } else {
            // Hours before 9 always fail; from 10 on, only minutes that are a multiple of five
            // pass.
            return pHour > 9 && pMinute % 5 == 0;
        }
    }

    /**
     * 空白通知：检查今天是不是已经显示过
     */
    public static synchronized boolean isEmptyNotifyShowed(Context pContext, int id) {
        SharedPreferences mSharedPreferences = pContext.getSharedPreferences("PublicNotifyReceiver", Context.MODE_PRIVATE);
        // The key carries the id, so each id is tracked separately; an absent key gives null, and
        // equals(null) makes the result false.
        String showedDate = mSharedPreferences.getString("onepx_desktop_notity" + id, null);
        String currentDate = DateUtils.todayFormatStr("yyyyMMdd");
        return currentDate.equals(showedDate);
    }

    public static boolean isFirst(Context pContext, String key) {
        return isFirst(pContext, key, true);
    }

    /**
     * Reads and flips in one step. When the stored value equals defaultFlag (including an absent
     * key), it commits the opposite value. With default true, the first call returns true and
     * stores false, and later calls return false. With default false, the first call returns false
     * and stores true, and later calls return true with no further write.
     */
    public static boolean isFirst(Context pContext, String key, boolean defaultFlag) {
        SharedPreferences sp = pContext.getSharedPreferences(PREFERENCE_FILE_INIT_FIRST_NAME, Context.MODE_PRIVATE);
        boolean isFirst = sp.getBoolean(key, defaultFlag);
        if (isFirst == defaultFlag) {
            sp.edit().putBoolean(key, !isFirst).commit();
        }
        return isFirst;
    }

    /**
     * Writes the current version on every call. Stored 0 on first run makes the result true for
     * any nonzero version code, and a second call with the same version returns false.
     */
    public static boolean isFirstInVersion(Context pContext, String key) {
        int versionCode = PackageUtils.getVersionCode(pContext);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(pContext);
        boolean result = sp.getInt(key, 0) != versionCode;
        sp.edit().putInt(key, versionCode).commit();
        return result;
    }

    /**
     * 检查今天登录引导是否显示过
     */
    public static synchronized boolean isLoginGuide(Context pContext) {
        SharedPreferences mSharedPreferences = pContext.getSharedPreferences("PublicNotifyReceiver", Context.MODE_PRIVATE);
        String showedDate = mSharedPreferences.getString("dialog_login_guide", null);
        String currentDate = DateUtils.todayFormatStr("yyyyMMdd");
        return currentDate.equals(showedDate);
    }

    /**
     * 本地定时黄历通知：检查今天是不是已经显示过
     */
    public static synchronized boolean isLunarShowed(Context pContext) {
        SharedPreferences mSharedPreferences = pContext.getSharedPreferences("PublicNotifyReceiver", Context.MODE_PRIVATE);
        String showedDate = mSharedPreferences.getString("local_lunar_notity", null);
        String currentDate = DateUtils.todayFormatStr("yyyyMMdd");
        return currentDate.equals(showedDate);
    }

    public static boolean isPaoMaDengViewShow(Context pContext) {
        // Returns the stored "isClose" flag, which is true when it was never written;
        // setPaoMaDengViewVisibility writes the same key.
        return pContext.getSharedPreferences("alc_paomadeng", Context.MODE_PRIVATE).getBoolean("isClose", true);
    }

    /**
     * 检查今天桌面通知是不是已经显示过
     */
    public static synchronized boolean isTodayShowed(Context pContext) {
        SharedPreferences mSharedPreferences = pContext.getSharedPreferences("PublicNotifyReceiver", Context.MODE_PRIVATE);
        String showedDate = mSharedPreferences.getString("dialog_desktop_notity", null);
        String currentDate = DateUtils.todayFormatStr("yyyyMMdd");
        return currentDate.equals(showedDate);
    }

    public static boolean isUpdate(SharedPreferences sharedPreferences, int versionCode) {
        // An unset value reads as 0, so this is false for any nonzero code until setUpdate stores
        // it.
        return sharedPreferences.getInt("alc_version", 0) == versionCode;
    }

    /**
     * 检查黄历解释广告数据是否需要刷新（间隔一小时）
     */
    public static boolean needCheckBelnetorJieAdData(Context pContext) {
        SharedPreferences mSharedPreferences = pContext.getSharedPreferences("BelnetorJieShiAdData",
                Context.MODE_PRIVATE);
        long currentTime = new Date().getTime();
        long lastTime = mSharedPreferences
                .getLong("alc_belnetor_jieshi_ad__time_record", 0);
        // One hour is 3,600,000 ms; with no record the stored 0 makes the first call true. The
        // test is strict, so exactly one hour later still returns false.
        if (currentTime - lastTime > 1000 * 60 * 60) {
            mSharedPreferences.edit().putLong("alc_belnetor_jieshi_ad__time_record", currentTime)
                    .commit();
            return true;
        }
        return false;
    }

    public static synchronized boolean needCheckeEmptyData(Context pContext) {
        SharedPreferences mSharedPreferences = pContext.getSharedPreferences("PublicNotifyReceiver",
                Context.MODE_PRIVATE);
        long currentTime = System.currentTimeMillis();
        long lastTime = mSharedPreferences
                .getLong("alc_origin_empty_notify_time_record", 0);
        // 30 minutes is 1,800,000 ms. The key differs from needCheckeOriginData's, so the two
        // throttles run independently.
        if (currentTime - lastTime > 1000 * 60 * 30) {
            mSharedPreferences.edit()
                    .putLong("alc_origin_empty_notify_time_record", currentTime).commit();
            return true;
        }
        return false;
    }

    public static synchronized boolean needCheckeJieRiWindow(Context pContext) {
        SharedPreferences mSharedPreferences = pContext.getSharedPreferences("PublicNotifyReceiver",
                Context.MODE_PRIVATE);
        long currentTime = System.currentTimeMillis();
        long lastTime = mSharedPreferences
                .getLong("alc_jieri_window_time_record", 0);
        // Math.abs also lets a clock moved back by more than a minute trigger and reset the
        // record. apply writes to disk asynchronously, unlike the commit used by the neighbouring
        // methods.
        if (Math.abs(currentTime - lastTime) > 1000 * 60) {
            mSharedPreferences.edit()
                    .putLong("alc_jieri_window_time_record", currentTime).apply();
            return true;
        }
        return false;
    }

    public static synchronized boolean needCheckeLockScreen(Context pContext) {
        SharedPreferences mSharedPreferences = pContext.getSharedPreferences("PublicNotifyReceiver",
                Context.MODE_PRIVATE);
        long currentTime = System.currentTimeMillis();
        long lastTime = mSharedPreferences
                .getLong("alc_lock_screen_time_record", 0);
        // Same one-minute rule with Math.abs as needCheckeJieRiWindow, but persisted synchronously
        // with commit.
        if (Math.abs(currentTime - lastTime) > 1000 * 60) {
            mSharedPreferences.edit()
                    .putLong("alc_lock_screen_time_record", currentTime).commit();
            return true;
        }
        return false;
    }

    public static synchronized boolean needCheckeOriginData(Context pContext) {
        SharedPreferences mSharedPreferences = pContext.getSharedPreferences("PublicNotifyReceiver",
                Context.MODE_PRIVATE);
        long currentTime = System.currentTimeMillis();
        long lastTime = mSharedPreferences
                .getLong("alc_origin_notify_time_record", 0);
        if (currentTime - lastTime > 1000 * 60 * 30) {
            mSharedPreferences.edit().putLong("alc_origin_notify_time_record", currentTime).commit();
            return true;
        }
        return false;
    }

    public static synchronized boolean needCheckeSubscribeData(Context pContext) {
        SharedPreferences mSharedPreferences = pContext.getSharedPreferences("PublicNotifyReceiver",
                Context.MODE_PRIVATE);
        long currentTime = new Date().getTime();
        long lastTime = mSharedPreferences.getLong("alc_new_subscribe_time_record",
                0);
        // Without Math.abs, a clock moved back makes the difference negative, so this stays false
        // until the time passes the stored record again.
        if (currentTime - lastTime > 1000 * 60) {
            mSharedPreferences.edit()
                    .putLong("alc_new_subscribe_time_record", currentTime).commit();
            return true;
        }
        return false;
    }

    public static synchronized boolean needCheckeWeatherData(Context pContext, Calendar calendar) {
        SharedPreferences mSharedPreferences = pContext.getSharedPreferences("PublicNotifyReceiver",
                Context.MODE_PRIVATE);
        long lastTime = mSharedPreferences
                .getLong("alc_bad_wea_push_time_record", 0);
        // Both the comparison and the stored record use the caller's calendar rather than the
        // clock, so passing a time earlier than the record returns false.
        if (calendar.getTimeInMillis() - lastTime > 1000 * 60 * 30) {
            mSharedPreferences.edit()
                    .putLong("alc_bad_wea_push_time_record", calendar.getTimeInMillis()).commit();
            return true;
        }
        return false;
    }

    /**
     * 标记空白通知今天已经显示过
     */
    public static void setEmptyNotifyShow(Context pContext, int id) {
        SharedPreferences mSharedPreferences = pContext.getSharedPreferences("PublicNotifyReceiver", Context.MODE_PRIVATE);
        String currentDate = DateUtils.todayFormatStr("yyyyMMdd");
        // The id must match the one later passed to isEmptyNotifyShowed. apply updates the
        // in-memory values at once, so a check made right after already sees today's date.
        mSharedPreferences.edit().putString("onepx_desktop_notity" + id, currentDate).apply();
    }

    public static void setFirst(Context pContext, String key) {
        // Marks the key as done for getFirst, which then returns false.
        PreferenceManager.getDefaultSharedPreferences(pContext).edit().putBoolean(key, false).commit();
    }

    /**
     * 标记登录引导已经显示过
     */
    public static void setLoginGuide(Context pContext) {
        SharedPreferences mSharedPreferences = pContext.getSharedPreferences("PublicNotifyReceiver", Context.MODE_PRIVATE);
        String currentDate = DateUtils.todayFormatStr("yyyyMMdd");
        mSharedPreferences.edit().putString("dialog_login_guide", currentDate).apply();
    }

    /**
     * 标记今日推送黄历已经显示过
     */
    public static void setLunarShow(Context pContext) {
        SharedPreferences mSharedPreferences = pContext.getSharedPreferences("PublicNotifyReceiver", Context.MODE_PRIVATE);
        String currentDate = DateUtils.todayFormatStr("yyyyMMdd");
        mSharedPreferences.edit().putString("local_lunar_notity", currentDate).apply();
    }

    public static void setPaoMaDengViewVisibility(Context pContext, boolean isClose) {
        pContext.getSharedPreferences("alc_paomadeng", Context.MODE_PRIVATE).edit().putBoolean("isClose", isClose).apply();
    }

    /**
     * 标记今日的通知已经显示过
     */
    public static void setTodayShow(Context pContext) {
        SharedPreferences mSharedPreferences = pContext.getSharedPreferences("PublicNotifyReceiver", Context.MODE_PRIVATE);
        String currentDate = DateUtils.todayFormatStr("yyyyMMdd");
        mSharedPreferences.edit().putString("dialog_desktop_notity", currentDate).apply();
    }

    public static void setUpdate(SharedPreferences sharedPreferences, int versionCode) {
        // Makes isUpdate return true for this same versionCode.
        sharedPreferences.edit().putInt("alc_version", versionCode).commit();
    }

    public static void updateAllOld(SharedPreferences oldSp, SharedPreferences newSp) {
        SharedPreferences.Editor newEdit = newSp.edit();
        SharedPreferences.Editor oldEdit = oldSp.edit();

        // Only flags stored as true are moved. Absent or false flags are left untouched in oldSp,
        // and nothing is written to newSp for them.
        if (oldSp.getBoolean("key_show_type_guide_0", false)) {
            oldEdit.remove("key_show_type_guide_0");
            newEdit.putBoolean("key_show_type_guide_0", true);
        }

        if (oldSp.getBoolean("key_show_type_guide_1", false)) {
            oldEdit.remove("key_show_type_guide_1");
            newEdit.putBoolean("key_show_type_guide_1", true);
        }

        if (oldSp.getBoolean("key_show_type_guide_2", false)) {
            oldEdit.remove("key_show_type_guide_2");
            newEdit.putBoolean("key_show_type_guide_2", true);
        }

        if (oldSp.getBoolean("key_show_type_guide_3", false)) {
            oldEdit.remove("key_show_type_guide_3");
            newEdit.putBoolean("key_show_type_guide_3", true);
        }

        // Both editors apply asynchronously; the new file is queued before the old one is cleared.
        newEdit.apply();
        oldEdit.apply();
    }
}
