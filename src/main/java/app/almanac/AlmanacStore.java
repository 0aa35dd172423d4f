/*
 * Computes today's almanac values with AlmanacCalendar and caches them in a private
 * SharedPreferences file: the yi and ji content strings, the solar day, a lunar-date-and-weekday
 * string and a year-month-day stamp. initBelneTorData does the computing and writes only when the
 * cached day or stamp differs from today. The getters read the cache back, returning an empty
 * string or 0 for a null context or a missing key, so they give defaults until initBelneTorData
 * has run once. All state is static: prefs is created on first use, and initBelneTorData
 * overwrites calendar and today on every call.
 */
package app.almanac;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.Date;

import almanac2.AlmanacCalendar;
import almanac2.AlmanacData2;
import almanac2.AlmanacUtils;
import almanac2.BelneTor2;
import oms.mmc.fortunetelling.baselibrary.util.DateUtil;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.numerology.Lunar;

public class AlmanacStore {

    public static final String PREFS_APP_DATA = "dramevex_belnetor_data";

    public static final String KEY_BELNETOR_YI = "belnetor_yi";

    public static final String KEY_BELNETOR_JI = "belnetor_ji";

    /**
     * Holds the solar day of the month from getSolarDay, not a time.
     */
    public static final String KEY_BELNETOR_TIME = "belnetor_day";

    /**
     * Holds the year*10000 + month*100 + day stamp, which initBelneTorData writes last.
     */
    private static final String KEY_BELNETOR_DATE = "belnetor_date";

    public static SharedPreferences prefs;

    public static Calendar today;

    /**
     * Zero-length array used only as the monitor for creating prefs.
     */
    public static final byte[] lock = new byte[0];

    /**
     * Set only when initBelneTorData recomputes; a call that finds the cache current leaves the
     * earlier value, which stays null if no recompute has happened in this process.
     */
    public static AlmanacData2 currentEntry;

    public   static AlmanacCalendar calendar ;

    static { today = Calendar.getInstance();}

    /**
     * Checks prefs once outside the lock and again inside it, so threads racing here open the file
     * once; once prefs exists, later contexts are ignored.
     */
    public static void initPrefs(Context paramContext) {
        if (prefs == null) {
            synchronized (lock) {
                if (prefs == null) {
                    prefs = paramContext.getSharedPreferences(PREFS_APP_DATA, Context.MODE_PRIVATE);
                }
            }
        }
    }

    public static String getCalendarStr(Context paramContext) {
        if (paramContext == null) {
            return "";
        } else {
            AlmanacStore.initPrefs(paramContext);
                return prefs.getString("calendar_str", "");

        }
    }

    public static int getBelneTorDay(Context paramContext) {
        if (paramContext == null) {
            return 0;
        } else {
            AlmanacStore.initPrefs(paramContext);
                return prefs.getInt(KEY_BELNETOR_TIME, 0);

        }
    }

    public static String getJiContent(Context paramContext) {
        if (paramContext == null) {
            return "";
        } else {
            AlmanacStore.initPrefs(paramContext);
                return prefs.getString(KEY_BELNETOR_JI, "");

        }
    }

    public static String getYiContent(Context paramContext) {
        if (paramContext == null) {
            return "";
        } else {
            AlmanacStore.initPrefs(paramContext);
                return prefs.getString(KEY_BELNETOR_YI, "");

        }
    }

    /**
     * 计算今天的黄历宜忌与农历日期并缓存，缓存日与今天相同时不再更新
     */
    public static void initBelneTorData (Context context) {
        calendar = new AlmanacCalendar(context);
        calendar.init();
        calendar.setYiJi(true);
        today = Calendar.getInstance();

        // getBelneTor is called three times for the same date; the results are used for the day,
        // the lunar date and the yi/ji entry.
        BelneTor2 belneTor = calendar.getBelneTor(today);
        int day = calendar.getBelneTor(today).getSolarDay();
        new StringBuilder().append("DAY:-----------").append(day);
        // The solar day of the month and the full year-month-day stamp are both compared, so the
        // same day number in a new month recomputes.
        int dateKey = today.get(Calendar.YEAR) * 10000 + (today.get(Calendar.MONTH) + 1) * 100 + today.get(Calendar.DAY_OF_MONTH);
        // prefs is read directly on the right; getBelneTorDay on the left runs first and calls
        // initPrefs, so prefs is already set.
        if (day != getBelneTorDay(context) || dateKey != prefs.getInt(KEY_BELNETOR_DATE, 0)) {
            String week = DateUtil.getWeek(new Date());
            currentEntry = new AlmanacData2(calendar.getBelneTor(today));
            String todayYi = AlmanacUtils.optContentStr(context, currentEntry.getYiStr());
            String todayJi = AlmanacUtils.optContentStr(context, currentEntry.getJiStr());
            // Built from the localized lunar label, a colon, the lunar year, month and day
            // strings, four spaces and the weekday from DateUtil.getWeek.
            String todayStr = context.getString(R.string.dramevex_yunshi_lunar) + ":" + Lunar.getLunarYearString(context, belneTor.getLunarYear()) + Lunar.getLunarMonthString(context, belneTor.getLunarMonth()) + Lunar.getLunarDayString(context, belneTor.lunarDay) + "    " + week;
            setYiContent(context, todayYi);
            setJiContent(context, todayJi);
            setBelneTorDay(context, day);
            setCalendarStr(context,todayStr);
            // The stamp is committed after the four setters, each of which commits on its own;
            // commit writes synchronously.
            prefs.edit().putInt(KEY_BELNETOR_DATE, dateKey).commit();
        }
    }

    /**
     * Like every setter here, it returns without writing for a null context and commits its value
     * synchronously.
     */
    public static void setCalendarStr(Context paramContext, String paramString) {
        if (paramContext == null) {
            return;
        }

        initPrefs(paramContext);
        prefs.edit().putString("calendar_str", paramString).commit();

    }

    public static void setBelneTorDay(Context paramContext, int paramInt) {
        if (paramContext == null) {
            return;
        }

        initPrefs(paramContext);
        prefs.edit().putInt(KEY_BELNETOR_TIME, paramInt).commit();
    }

    public static void setJiContent(Context paramContext, String paramString) {
        if (paramContext == null) {
            return;
        }

        initPrefs(paramContext);
        prefs.edit().putString(KEY_BELNETOR_JI, paramString).commit();

    }

    public static void setYiContent(Context paramContext, String paramString) {
        if (paramContext == null) {
            return;
        }

        initPrefs(paramContext);
        prefs.edit().putString(KEY_BELNETOR_YI, paramString).commit();

    }
}
