package calendar;

import com.velviria.alg.lunar.Lunar;

import java.util.Calendar;

import bazi.LunarCalendarConverter;
import calendar.lunar.LunarCache;

/**
 * 公历与农历互换，得到 {@link com.velviria.alg.lunar.Lunar}。换算交给 {@link LunarCalendarConverter}（ICU 中国历），
 * 结果按“年月日时”缓存在 {@link LunarCache}。
 */
public class CalendarConverter {

    public static Lunar solarToLundar(Calendar solar) {
        long key = solar.get(Calendar.YEAR) * 1000000L + solar.get(Calendar.MONTH) * 10000L
                + solar.get(Calendar.DATE) * 100L + solar.get(Calendar.HOUR_OF_DAY);
        synchronized (LunarCache.class) {
            Lunar cached = LunarCache.lunarCache.get(key);
            if (cached != null) {
                return cached;
            }
        }
        Calendar copy = Calendar.getInstance();
        copy.setTimeInMillis(solar.getTimeInMillis());
        oms.mmc.numerology.Lunar base = LunarCalendarConverter.solarToLundar(copy);
        Lunar lunar = new Lunar();
        lunar.set(copy, base.getLunarYear(), base.getLunarMonth(), base.getLunarDay(), base.getLunarTime());
        synchronized (LunarCache.class) {
            LunarCache.lunarCache.put(key, lunar);
        }
        return lunar;
    }

    /** month 为公历月 1–12 */
    public static Lunar solarToLundar(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, 0, 0, 0);
        return solarToLundar(calendar);
    }

    /** 农历转公历（当日零点），month 13–24 为闰月 */
    public static Calendar lundarToSolar(int year, int month, int day) {
        return LunarCalendarConverter.lundarToSolar(year, month, day);
    }

    /** 农历转公历，取当日 hour 时 */
    public static Calendar lundarToSolar(int year, int month, int day, int hour) {
        Calendar solar = lundarToSolar(year, month, day);
        solar.set(Calendar.HOUR_OF_DAY, hour);
        return solar;
    }

    /** 闰几月，没有闰月为 0 */
    public static int getLunarLeapMonth(int year) {
        return LunarCalendarConverter.getLunarLeapMonth(year);
    }

    /** 平月 month（1–12）的天数 */
    public static int getLunarMonthDays(int year, int month) {
        return LunarCalendarConverter.getLunarMonthDays(year, month);
    }

    /** 闰月的天数，没有闰月为 0 */
    public static int getLunarLeapDays(int year) {
        return LunarCalendarConverter.getLunarLeapDays(year);
    }
}
