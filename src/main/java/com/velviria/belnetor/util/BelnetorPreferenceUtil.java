/*
 * Static accessors for app settings and bookkeeping flags, kept in three SharedPreferences stores:
 * the private "alc_preference" file, the default preference file and the "app_fisrt" file. The
 * generic getBoolean, getString and getInt over the "alc_preference" store take their fallback
 * from an XML resource through getDefaultValue. An unset key therefore returns the value shipped
 * in that resource before any caller default. Most named getter and setter pairs wrap one fixed
 * key, while a few take the key, or part of it, from the caller. The class holds no fields; all
 * state lives in the stores, and writes go out either by commit, which blocks until saved, or by
 * apply, which saves in the background.
 */
package com.velviria.belnetor.util;

import android.content.Context;

import app.util2.AppHolder;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.preference.PreferenceManager;

import com.velviria.belnetor.R;

import org.xmlpull.v1.XmlPullParser;

import oms.mmc.util.PackageUtils;

public class BelnetorPreferenceUtil {

    /**
     * Store named "alc_preference" in private mode; the generic get/set helpers, the version
     * record, isToday, isNewDay and the joke page all read and write here.
     */
    public static SharedPreferences getAlcPreferences(Context context) {
        return context.getSharedPreferences("alc_preference", Context.MODE_PRIVATE);
    }

    public static SharedPreferences getdefaultSharePre(Context context) {
        // A null context falls back to the application context (AppHolder). The methods that read
        // getAlcPreferences have no such fallback and need a non-null context.
        return PreferenceManager.getDefaultSharedPreferences(context == null ? AppHolder.context() : context);
    }

    /**
     * Opens any named private store; a null context is replaced by the application context, so
     * getFisrtSharedPreferences also works when handed null.
     */
    public static SharedPreferences getSharedPreferences(Context context, String name) {
        if (context == null) {
            context = AppHolder.context();
        }
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key) {
        // The default argument is evaluated before the store is read, so every call parses the XML
        // defaults resource even when the key is already stored. An unset key with no matching
        // item in the resource gives false.
        return getAlcPreferences(context).getBoolean(key, getDefaultBoolean(context, key));

    }

    public static boolean getDefaultBoolean(Context context, String key) {
        // Null means no item in the defaults resource matched the key or the parse failed; both
        // cases map to false.
        Boolean b = getDefaultValue(context, key, Boolean.class);
        if (b != null) {
            return b;
        }
        return false;
    }

    /**
     * The resource value wins over defValue, which applies only when no item matches. Example:
     * getWeekHead passes 1, so with no stored value and no "week_head" item it returns 1.
     */
    public static int getDefaultInt(Context context, String key, int defValue) {
        Integer i = getDefaultValue(context, key, Integer.class);
        if (i != null) {
            return i;
        }
        return defValue;
    }

    /**
     * No matching item gives null, which getString then hands back for an unset key.
     */
    public static String getDefaultString(Context context, String key) {
        String s = getDefaultValue(context, key, String.class);
        if (s != null) {
            return s;
        }
        return null;
    }

    /**
     * 从默认配置 xml 中获取值
     *
     * @param context
     * @param key
     * @param c
     * @param <T>
     * @return 空表示没有
     */
    public static <T> T getDefaultValue(Context context, String key, Class<T> c) {
        // The resource is parsed afresh on every call and nothing is cached, so each lookup costs
        // a scan of the document.
        XmlResourceParser xml = context.getResources().getXml(R.xml.alc_default_preference);
        try {
            int eventType = xml.getEventType();
            // Linear scan of pull events; the first START_TAG named "item" whose "key" attribute
            // equals the key decides the result, so a later item with the same key is never
            // reached.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (xml.getName().equals("item") && (xml.getAttributeValue(null, "key").equals(key))) {
                            // Boolean and Integer values are read from attribute index 1, the
                            // item's second attribute, not by name, so for these two types the
                            // value must sit in that position; String instead reads the attribute
                            // named "value".
                            if (c == Boolean.class) {
                                return (T) Boolean.valueOf(xml.getAttributeBooleanValue(1, false));
                            } else if (c == Integer.class) {
                                return (T) Integer.valueOf(xml.getAttributeIntValue(1, 0));
                            } else if (c == String.class) {
                                return (T) String.valueOf(xml.getAttributeValue(null, "value"));
                            }
                        }
                        // A match requested with a class other than Boolean, Integer or String
                        // falls through here, and the scan carries on to end in null.
                        break;
                }
                eventType = xml.next();
            }
        } catch (Exception e) {
            // Any parse or attribute error is printed, and the method then returns null as if no
            // item had matched.
            e.printStackTrace();
        } finally {
            // Runs on the early returns too, so the parser is closed whether or not a match was
            // found.
            xml.close();
        }
        return null;
    }

    public static String getString(Context context, String key) {
        // An unset key falls back to the "value" attribute of the matching item in the defaults
        // resource, else null.
        return getAlcPreferences(context).getString(key, getDefaultString(context, key));
    }

    public static long getLong(Context context, String key) {
        // Long reads never consult the defaults resource; an unset key gives 0.
        return getLong(context, key, 0);
    }

    public static long getLong(Context context, String key, int defValue) {
        // The int default widens to long; only the stored value or defValue can come back.
        return getAlcPreferences(context).getLong(key, defValue);
    }

    public static int getInt(Context context, String key) {
        // With a caller default of 0, an unset key yields the resource value if one exists, else
        // 0.
        return getInt(context, key, 0);
    }

    public static int getInt(Context context, String key, int defValue) {
        return getAlcPreferences(context).getInt(key, getDefaultInt(context, key, defValue));
    }

    public static void setBoolean(Context context, String key, boolean v) {
        // commit writes to disk before returning; its boolean success result is not passed on to
        // the caller.
        getAlcPreferences(context).edit().putBoolean(key, v).commit();
    }

    public static void setString(Context context, String key, String v) {
        getAlcPreferences(context).edit().putString(key, v).commit();
    }

    public static void setLong(Context context, String key, long v) {
        // apply updates the in-memory map at once and saves in the background, so a read right
        // after this in the same process already sees the new value.
        getAlcPreferences(context).edit().putLong(key, v).apply();
    }

    public static void setInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = getAlcPreferences(context).edit();
        editor.putInt(key, value);
        editor.apply();
    }


    public static boolean isShowGanzhi(Context context) {
        return getBoolean(context, "show_ganzhi");
    }

    public static void setShowGanzhi(Context context, boolean b) {
        setBoolean(context, "show_ganzhi", b);
    }

    public static int getWeekHead(Context context) {
        // Default chain: stored value, then the "week_head" resource item, then 1.
        return getInt(context, "week_head", 1);
    }

    public static void setWeekHead(Context context, int position) {
        setInt(context, "week_head", position);
    }

    // 语言模式
    public static int getLanguage(Context context) {
        // An unset language falls back to the resource item, else 0.
        return getInt(context, "language");
    }

    public static void setLanguage(Context context, int lanId) {
        setInt(context, "language", lanId);
    }

    // 地区
    public static int getRegion(Context context) {
        return getInt(context, "region");
    }

    public static int getRegion(Context context, int defaultRegion) {
        // Same key as the one-argument form; defaultRegion applies only when neither the store nor
        // the resource holds a value.
        return getInt(context, "region", defaultRegion);
    }

    public static void setRegion(Context context, int id) {
        setInt(context, "region", id);
    }

    public static boolean getAutoUpdate(Context context) {
        // The notification and update switches read through getBoolean, so each falls back to its
        // resource item before false.
        return getBoolean(context, "enable_auto_update");
    }

    public static void setAutoUpdate(Context context, boolean b) {
        setBoolean(context, "enable_auto_update", b);
    }

    public static int getAnimation(Context context) {
        return getInt(context, "animation");
    }

    public static void setAnimation(Context context, int index) {
        setInt(context, "animation", index);
    }

    public static boolean getNotifyWeather(Context context) {
        return getBoolean(context, "enable_show_local_weth");
    }

    public static void setNotifyWeather(Context context, boolean b) {
        setBoolean(context, "enable_show_local_weth", b);
    }

    public static boolean getNotifyCalendar(Context context) {
        return getBoolean(context, "enable_show_local_notify");
    }

    public static void setNotiftyCalendar(Context context, boolean b) {
        setBoolean(context, "enable_show_local_notify", b);
    }

    public static boolean getNotifyDaily(Context context) {
        return getBoolean(context, "enable_show_local_push");
    }

    public static void setNotifyDaily(Context context, boolean b) {
        setBoolean(context, "enable_show_local_push", b);
    }

    public static int getWeaTextColor(Context context, int defvalue) {
        return getInt(context, "enable_show_local_weth_text_color", defvalue);
    }

    public static int getWeaTextColor(Context context) {
        // Without a caller default, the colour for an unset key is the resource value or 0.
        return getInt(context, "enable_show_local_weth_text_color");
    }

    public static void setWeaTextColor(Context context, int color) {
        setInt(context, "enable_show_local_weth_text_color", color);
    }

    public static boolean getJrTraditional(Context context) {
        // These switches, like the other getBoolean readers, resolve in order: stored flag,
        // resource item, then false.
        return getBoolean(context, "belnetor_setting_traditional");
    }

    public static void setJrTraditional(Context context, boolean b) {
        setBoolean(context, "belnetor_setting_traditional", b);
    }

    public static boolean getJrFojiao(Context context) {
        return getBoolean(context, "belnetor_setting_fo");
    }

    public static void setJrFojiao(Context context, boolean b) {
        setBoolean(context, "belnetor_setting_fo", b);
    }

    public static boolean getJrDaoJiao(Context context) {
        return getBoolean(context, "belnetor_setting_dao");
    }

    public static void setJrDaoJiao(Context context, boolean b) {
        setBoolean(context, "belnetor_setting_dao", b);
    }

    public static boolean getJrNative(Context context) {
        return getBoolean(context, "belnetor_setting_native");
    }

    public static void setJrNative(Context context, boolean b) {
        setBoolean(context, "belnetor_setting_native", b);
    }

    public static boolean getJrInternational(Context context) {
        return getBoolean(context, "belnetor_setting_internation");
    }

    public static void setJrInternational(Context context, boolean b) {
        setBoolean(context, "belnetor_setting_internation", b);
    }

    public static boolean getJrJieqi(Context context) {
        return getBoolean(context, "belnetor_setting_jieqi");
    }

    public static void setJrJieqi(Context context, boolean b) {
        setBoolean(context, "belnetor_setting_jieqi", b);
    }

    public static int getVersion(Context context) {
        SharedPreferences preferences = getAlcPreferences(context);
        // The key is the literal string "1.0"; the stored int is whatever setVersion last wrote,
        // and 0 until then.
        return preferences.getInt("1.0", 0);
    }

    public static void setVersion(Context context, int version) {
        SharedPreferences preferences = getAlcPreferences(context);
        SharedPreferences.Editor edit = preferences.edit();
        // Writes under the same literal key that getVersion reads.
        edit.putInt("1.0", version).commit();
    }

    public static boolean isToday(Context context, String key) {
        SharedPreferences sp = getAlcPreferences(context);
        // Reads and writes the date under the caller's key, so a repeated call the same day with
        // the same key gets true.
        String daystr = sp.getString(key, null);
        // Day comparison is an exact match on the yyyyMMdd text, not a time difference.
        String today = DateUtils.todayFormatStr("yyyyMMdd");
        if (today.equals(daystr)) {
            return true;
        }
        // The first call on a new day, or with nothing stored, records today and reports false;
        // later calls that day with the same key return true.
        sp.edit().putString(key, today).commit();
        return false;
    }

    public static boolean isNewDay(Context context) {
        SharedPreferences sp = getAlcPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        // Seconds since the epoch, unlike the lock-screen and request timestamps further down,
        // which store milliseconds; 0 when never set.
        long value = sp.getLong("alc_is_new_day", 0L);
        long cur = System.currentTimeMillis() / 1000;
        // A rolling 24-hour window around the stored time, not a calendar day, checked in both
        // directions so a clock moved back by less than a day still counts as inside. Example:
        // stored 1000 and now 87399 give a gap of 86399, so false; now 87400 gives 86400, so true
        // and now is stored. With nothing stored the gap is the whole epoch offset, so the first
        // call returns true.
        if ((cur - value < 24 * 60 * 60) && (value - cur < 24 * 60 * 60)) {
            return false;
        }
        // Only a true result moves the window start; false results leave it untouched, so the next
        // true comes 24 hours after the last recorded start.
        editor.putLong("alc_is_new_day", System.currentTimeMillis() / 1000).apply();
        return true;
    }


    // 历史上的今天缓存
    public static void setTodayHistoryCache(Context context, String s) {
        // Kept in the default store with no resource default; the getter returns an empty string
        // when nothing is cached.
        getdefaultSharePre(context).edit().putString("todayhistory_cache", s).commit();
    }

    public static String getTodayHistoryCache(Context context) {
        return getdefaultSharePre(context).getString("todayhistory_cache", "");
    }

    public static String getHunJiaShuMaleName(Context context, String key) {
        // The male and female name helpers both use the caller's key with an empty-string default,
        // so passing the same key to both makes them share one value.
        return getdefaultSharePre(context).getString(key, "");
    }

    public static void setHunJiaShuMaleName(Context context, String key, String male) {
        getdefaultSharePre(context).edit().putString(key, male).commit();
    }

    public static String getHunJiaShuFemaleName(Context context, String key) {
        return getdefaultSharePre(context).getString(key, "");
    }

    public static void setHunJiaShuFemaleName(Context context, String key, String female) {
        getdefaultSharePre(context).edit().putString(key, female).commit();
    }

    // 信息推送
    public static boolean getPushInfoEnable(Context context) {
        // Defaults to true, so push info counts as enabled until it is explicitly turned off.
        return getdefaultSharePre(context).getBoolean("notify_push_info_enable", true);
    }

    public static void setPushInfoEnable(Context context, boolean b) {
        getdefaultSharePre(context).edit().putBoolean("notify_push_info_enable", b).commit();
    }


    // 今日语音设置
    public static boolean getTodayVoiceEnable(Context context) {
        return getdefaultSharePre(context).getBoolean("today_voice_enalbe", true);
    }

    public static void setTodayVoiceEnable(Context context, boolean b) {
        getdefaultSharePre(context).edit().putBoolean("today_voice_enalbe", b).commit();
    }

    // 黄历顶部广告
    public static String getBelnetorTopAd(Context context) {
        // Null when no ad text has been saved.
        return getdefaultSharePre(context).getString("alc_top_ad_local", null);
    }

    public static void setBelneTorTopAd(Context context, String ad) {
        getdefaultSharePre(context).edit().putString("alc_top_ad_local", ad).apply();
    }

    // 黄历新用户显示
    public static boolean isShowNewUser(Context context) {
        return getdefaultSharePre(context).getBoolean("almanac_newuser_show", false);
    }

    public static void setShowNewUser(Context context, boolean b) {
        getdefaultSharePre(context).edit().putBoolean("almanac_newuser_show", b).apply();
    }

    public static boolean getIsNewUserShow(Context context, int id) {
        // Per-id key built by appending the id; for example, id 3 reads
        // "almanac_newuser_show_id3". It stays false until setNewUserShowId marks it.
        return getdefaultSharePre(context).getBoolean("almanac_newuser_show_id" + id, false);
    }

    public static void setNewUserShowId(Context context, int id) {
        // This setter takes no flag value and can only store true for the given id.
        getdefaultSharePre(context).edit().putBoolean("almanac_newuser_show_id" + id, true).apply();
    }


    public static int getNewUserShowNormalTime(Context context) {
        // Defaults to 2 when never set.
        return getdefaultSharePre(context).getInt("almanac_newuser_show_time", 2);
    }

    public static void setNewUserShowNormalTime(Context context, int time) {
        getdefaultSharePre(context).edit().putInt("almanac_newuser_show_time", time).apply();
    }

    public static boolean getZiXunChangeTip(Context context) {
        return getdefaultSharePre(context).getBoolean("almanac_zixun_change_show", false);
    }

    public static void setZiXunChangeTip(Context context, boolean b) {
        getdefaultSharePre(context).edit().putBoolean("almanac_zixun_change_show", b).commit();
    }

    public static boolean getLuckyItemType(Context context) {
        return getdefaultSharePre(context).getBoolean("almanac_lucky_item_type", false);
    }

    public static void setLuckyItemType(Context context, boolean b) {
        getdefaultSharePre(context).edit().putBoolean("almanac_lucky_item_type", b).commit();
    }

    public static boolean isNotiTipShown(Context context) {
        return getdefaultSharePre(context).getBoolean("almanac_noti_tip_shown", false);
    }

    public static void setNotiTipShown(Context context) {
        // One-way flag: the setter takes no argument and stores true each time.
        getdefaultSharePre(context).edit().putBoolean("almanac_noti_tip_shown", true).commit();
    }

    public static boolean getUserRewardRedPoint(Context context) {
        return getdefaultSharePre(context).getBoolean("almanac_user_reward_red_show", false);
    }

    public static void setUserRewardRedPoint(Context context, boolean b) {
        getdefaultSharePre(context).edit().putBoolean("almanac_user_reward_red_show", b).commit();
    }

    public static boolean getVoiceEnable(Context context) {
        return getdefaultSharePre(context).getBoolean("notify_voice_enable", true);
    }

    public static void setVoiceEnable(Context context, boolean b) {
        getdefaultSharePre(context).edit().putBoolean("notify_voice_enable", b).commit();
    }

    public static boolean isFisrtShortCut(Context context) {
        return getdefaultSharePre(context).getBoolean("alc_install_shortcut", false);
    }

    public static void setFisrtShortCut(Context context, boolean shortCut) {
        getdefaultSharePre(context).edit().putBoolean("alc_install_shortcut", shortCut).commit();
    }

    public static boolean isBelnetorTopLeftAdShow(Context context) {
        return getdefaultSharePre(context).getBoolean("alc_top_left_ad_show", false);
    }

    public static void setBelneTorTopLeftAdShow(Context context, boolean is) {
        getdefaultSharePre(context).edit().putBoolean("alc_top_left_ad_show", is).apply();
    }

    public static boolean zeriIsFirst(Context context) {
        // Defaults to true; setZeriIsFirst only ever stores false, so once it has run this reads
        // false.
        return getdefaultSharePre(context).getBoolean("alc_zeri_first", true);
    }

    public static boolean isZeriWithBirth(Context context, String key) {
        // The caller supplies the whole key; an unset key reads as false.
        return getdefaultSharePre(context).getBoolean(key, false);
    }

    public static void setZeriIsFirst(Context context) {
        getdefaultSharePre(context).edit().putBoolean("alc_zeri_first", false).commit();
    }

    public static void setZeriWithBirth(Context context, String key, boolean hassolar) {
        getdefaultSharePre(context).edit().putBoolean(key, hassolar).commit();
    }

    public static long getZeriHunYintime(Context context, String key) {
        // The default of -1 marks a key that has never been written, distinct from a stored time
        // of 0.
        return getdefaultSharePre(context).getLong(key, -1L);
    }

    public static void setZeriHunYinTime(Context context, String key, long value) {
        getdefaultSharePre(context).edit().putLong(key, value).commit();
    }

    public static boolean isNewUser(Context context) {
        return getdefaultSharePre(context).getBoolean("alc_new_user", false);
    }

    public static void setIsNewUser(Context context, boolean newUser) {
        getdefaultSharePre(context).edit().putBoolean("alc_new_user", newUser).apply();
    }

    public static boolean isAlreadyShowLockScreenToday(Context context) {
        return getdefaultSharePre(context).getBoolean("tag_today_is_show_lock_screen", false);
    }

    public static void setShowLockScreenToday(Context context, boolean is) {
        getdefaultSharePre(context).edit().putBoolean("tag_today_is_show_lock_screen", is).apply();
    }


    // 锁屏
    public static long getLastShowLockScreenTime(Context context) {
        // Milliseconds from System.currentTimeMillis, 0 when never shown; setShowLockScreenLast
        // stamps the current time rather than taking one.
        return getdefaultSharePre(context).getLong("tag_last_show_lock_screen_time", 0L);
    }

    public static void setShowLockScreenLast(Context context) {
        getdefaultSharePre(context).edit().putLong("tag_last_show_lock_screen_time", System.currentTimeMillis()).apply();
    }

    public static long getLastReqMultiChannelTime(Context context) {
        // The request timestamps follow the same pattern: each getter defaults to 0, and each
        // setter records now in milliseconds with apply.
        return getdefaultSharePre(context).getLong("tag_last_req_mc_time", 0L);
    }

    public static void setReqMultiChannelLast(Context context) {
        getdefaultSharePre(context).edit().putLong("tag_last_req_mc_time", System.currentTimeMillis()).apply();
    }

    public static long getLastReqDailyTime(Context context) {
        return getdefaultSharePre(context).getLong("tag_last_req_daily_time", 0L);
    }

    public static void setReqDailyLast(Context context) {
        getdefaultSharePre(context).edit().putLong("tag_last_req_daily_time", System.currentTimeMillis()).apply();
    }

    public static long getLastReqLockScreenTime(Context context) {
        return getdefaultSharePre(context).getLong("tag_last_req_lock_screen_time", 0L);
    }

    public static void setReqLockScreenLast(Context context) {
        getdefaultSharePre(context).edit().putLong("tag_last_req_lock_screen_time", System.currentTimeMillis()).apply();
    }

    public static long getAutoReqLockScreenTime(Context context) {
        return getdefaultSharePre(context).getLong("tag_auto_req_lock_screen_time", 0L);
    }

    public static void setAutoReqLockScreen(Context context) {
        getdefaultSharePre(context).edit().putLong("tag_auto_req_lock_screen_time", System.currentTimeMillis()).apply();
    }

    public static boolean getIsFirst(Context context) {
        // Separate "app_fisrt" store; false until setIsFirst writes true, and no setter in this
        // class writes false there.
        SharedPreferences sp = getFisrtSharedPreferences(context);
        return sp.getBoolean("first_install", false);
    }

    public static SharedPreferences getFisrtSharedPreferences(Context context) {
        return getSharedPreferences(context, "app_fisrt");
    }

    public static void setIsFirst(Context context) {
        SharedPreferences sp = getFisrtSharedPreferences(context);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean("first_install", true).commit();
    }


    public static long getYGGYShowTime(Context context) {
        return getdefaultSharePre(context).getLong("almanac_yggy_show_time", 0L);
    }

    /**
     * Unlike the lock-screen stamps, the caller passes the time, so its unit is whatever the
     * caller uses.
     */
    public static void setYGGYShowTime(Context context, long time) {
        getdefaultSharePre(context).edit().putLong("almanac_yggy_show_time", time).commit();
    }

    public static boolean isDailyIntuoductionShow(Context context) {
        return getdefaultSharePre(context).getBoolean("alc_daily_introduction_show", false);
    }

    public static void setDailyIntuoductionShow(Context context, boolean isFirst) {
        getdefaultSharePre(context).edit().putBoolean("alc_daily_introduction_show", isFirst).apply();
    }

    public static long getLastVisit(Context context) {
        return getdefaultSharePre(context).getLong("almanac_newguide_last_visit_guide", 0L);
    }

    public static void setLastVisit(Context context) {
        // Stores now in milliseconds; getLastVisit returns 0 before the first call.
        getdefaultSharePre(context).edit().putLong("almanac_newguide_last_visit_guide", System.currentTimeMillis()).apply();
    }

    public static boolean isOpenLiteAlmanac(Context context) {
        return getdefaultSharePre(context).getBoolean("key_lite_version_is_open", false);
    }

    public static void setOpenLiteAlamanac(Context context, boolean isOpen) {
    }

    public static boolean isOpenShakeVoice(Context context) {
        // Shake voice defaults to on, while shake itself defaults to off.
        return getdefaultSharePre(context).getBoolean("key_lite_shake_voice_open", true);
    }

    public static void setOpenShakeVoice(Context context, boolean isOpen) {
        getdefaultSharePre(context).edit().putBoolean("key_lite_shake_voice_open", isOpen).apply();
    }

    public static boolean isOpenShake(Context context) {
        return getdefaultSharePre(context).getBoolean("key_lite_shake_is_open", false);
    }

    public static void setOpenShake(Context context, boolean isOpen) {
        getdefaultSharePre(context).edit().putBoolean("key_lite_shake_is_open", isOpen).apply();
    }


    public static void setJokePage(Context context, int page) {
        // Stored in the "alc_preference" store but read directly, so no resource default applies;
        // the page starts at 0.
        getAlcPreferences(context).edit().putInt("alc_joke_page", page).commit();
    }

    public static int getJokePage(Context context) {
        return getAlcPreferences(context).getInt("alc_joke_page", 0);
    }

    public static long getLastupCommentDataTime(Context context) {
        try {
            // Any exception from the read, such as the ClassCastException SharedPreferences throws
            // when the key holds a non-long value, is swallowed and reported as 0.
            return getdefaultSharePre(context)
                    .getLong("alc_update_comment_state_record", 0);
        } catch (Exception e) {
        }
        return 0;
    }

    public static void setLastupCommentDataTime(Context context, long time) {
        getdefaultSharePre(context).edit()
                .putLong("alc_update_comment_state_record", time).commit();
    }

    public static boolean isNeedSyncSubscribeData(Context context) {
        // Defaults to true, so a store that has never been written reads as needing a sync until
        // false is set.
        return getdefaultSharePre(context).getBoolean("alc_update_subscribe_state_record", true);
    }

    public static void setNeedSyncSubscribeData(Context context, boolean need) {
        getdefaultSharePre(context).edit().putBoolean("alc_update_subscribe_state_record", need).commit();
    }

    public static int getHomeMode(Context context) {
        // Goes through getInt, so a "home_mode" resource item supplies the default before 0.
        return getInt(context, "home_mode");
    }

    public static void setHomeMode(Context context, int index) {
        setInt(context, "home_mode", index);
    }

    public static int getLastHomeMode(Context context) {
        // -1 is returned only when neither the store nor the resource holds "last_home_mode".
        return getInt(context, "last_home_mode", -1);
    }

    public static void setLastHomeMode(Context context, int index) {
        setInt(context, "last_home_mode", index);
    }

    public static void setHasGetMessage(Context context, boolean has) {
        getdefaultSharePre(context).edit().putBoolean("key_get_alc_message_success", has).apply();
    }

    public static boolean hasSuccessGetMessage(Context context) {
        return getdefaultSharePre(context).getBoolean("key_get_alc_message_success", false);
    }

    public static void setMessageCache(Context context, String cache) {
        // Opens the default store directly rather than through getdefaultSharePre, so the context
        // must be non-null; for a given context it is the same store getdefaultSharePre returns.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("Message_cache", cache).commit();
    }

    public static String getMessageCache(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("Message_cache", "");
    }

    public static void setMessageReaded(Context context, String version) {
        // The key is "message_" plus the given version text; for example, version "5" stores 1
        // under "message_5".
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("message_" + version, 1).commit();
    }

    public static void setMessageUnreadCount(Context context, int count) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("Message_count", count).commit();
    }

    public static int getMessageUnreadCount(Context context) {
        // Reads the count written by setMessageUnreadCount; default 0.
        return getdefaultSharePre(context).getInt("Message_count", 0);
    }

    public static void setMingsuCalravioCache(Context context, String cache) {
        getdefaultSharePre(context).edit().putString("mingsu_cache", cache).commit();
    }

    public static String getMingsuCalravioCache(Context context) {
        // Null, not empty, when nothing is cached.
        return getdefaultSharePre(context).getString("mingsu_cache", null);
    }

    public static void setUpdateCardVersion(Context context) {
        // The key is the app's version code as text, so each version gets its own flag; after an
        // update the new code's key is unset, and isUpdateCardVersion reads false again.
        String cur = String.valueOf(PackageUtils.getVersionCode(context));
        getdefaultSharePre(context).edit().putBoolean(cur, true).commit();
    }

    public static boolean isUpdateCardVersion(Context context) {
        long t = System.currentTimeMillis();
        String cur = String.valueOf(PackageUtils.getVersionCode(context));
        new StringBuilder().append("耗时:").append(System.currentTimeMillis() - t);
        // True only if setUpdateCardVersion has run under the current version code.
        return getdefaultSharePre(context).getBoolean(cur, false);
    }

    public static long getZeriGetTime(Context context, int type) {
        // Type 0 selects "zeri_get_time"; any other value, including negatives, selects
        // "zeshi_get_time".
        String key = type == 0 ? "zeri" : "zeshi";
        return getdefaultSharePre(context).getLong(key + "_get_time", 0);
    }

    public static void setZeriGetTime(Context context, long time, int type) {
        String key = type == 0 ? "zeri" : "zeshi";
        getdefaultSharePre(context).edit()
                .putLong(key + "_get_time", time)
                .apply();
    }

    public static long getDiscoveryGetTime(Context context) {
        return getdefaultSharePre(context).getLong("discovery_get_time", 0L);
    }

    public static void setDiscoveryGetTime(Context context, long time) {
        getdefaultSharePre(context).edit()
                .putLong("discovery_get_time", time)
                .apply();
    }

    public static int getZhenYanPos(Context context) {
        // Default position 0 when never stored.
        return getdefaultSharePre(context).getInt("zhenyan_pos", 0);
    }


    public static void setZhenYanPos(Context context, int pos) {
        getdefaultSharePre(context).edit().putInt("zhenyan_pos", pos).commit();
    }

    public static long getNewsServerLastUpdateTime(Context context) {
        // Server and local news update times are kept under separate keys, each 0 until set.
        return getdefaultSharePre(context).getLong("news_module_server_last_update_time", 0L);
    }

    public static void setNewsServerLastUpdateTime(Context context, long time) {
        getdefaultSharePre(context).edit()
                .putLong("news_module_server_last_update_time", time)
                .apply();
    }

    public static long getNewsLastUpdateTime(Context context) {
        return getdefaultSharePre(context).getLong("news_module_last_update_time", 0L);
    }

    public static void setNewsLastUpdateTime(Context context, long time) {
        getdefaultSharePre(context).edit()
                .putLong("news_module_last_update_time", time)
                .apply();
    }

    public static boolean getIsUpateNote(Context context) {
        return getdefaultSharePre(context).getBoolean("alc_update_note", false);
    }

    public static void setUpdateNote(Context context, boolean showed) {
        getdefaultSharePre(context).edit()
                .putBoolean("alc_update_note", showed)
                .commit();
    }

    public static void setWidgetAlpha(Context context, String key, int value) {
        getdefaultSharePre(context).edit()
                .putInt(key, value)
                .commit();
    }

    public static int getWidgetAlpha(Context context, String key) {
        // Alpha is stored under the caller's key; an unset key gives 20.
        return getdefaultSharePre(context).getInt(key, 20);
    }

    public static boolean isShowHomeAd(Context context) {
        // Defaults to false until setShowHomeAd stores a value.
        return getdefaultSharePre(context).getBoolean("home_ad_ishow", false);
    }

    public static void setShowHomeAd(Context context, boolean b) {
        getdefaultSharePre(context).edit().putBoolean("home_ad_ishow", b).commit();
    }
}
