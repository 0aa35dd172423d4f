package bazi;

import android.content.Context;
import android.icu.util.ChineseCalendar;

import java.util.Calendar;
import java.util.TimeZone;

import oms.mmc.R;
import oms.mmc.numerology.Lunar;

/**
 * 公历与农历互换。农历月份 1–12 为平月，13–24 为闰月（闰 month-12 月），与 {@link Lunar} 一致。
 * 朔望与置闰按 ICU 的中国历（北京时间）计算。
 */
public class LunarCalendarConverter {

    /** ICU 中国历的扩展年与公历年之差 */
    private static final int EXTENDED_YEAR_OFFSET = 2637;

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    public static Lunar solarToLundar(Calendar solar) {
        return solarToLundar(solar, true);
    }

    public static Lunar solarToLundar(Calendar solar, boolean enableZiShi) {
        ChineseCalendar cc = new ChineseCalendar(android.icu.util.TimeZone.getTimeZone("GMT"));
        cc.setTimeInMillis(utcMillisOfDate(solar.get(Calendar.YEAR), solar.get(Calendar.MONTH), solar.get(Calendar.DATE)));
        int lunarYear = cc.get(ChineseCalendar.EXTENDED_YEAR) - EXTENDED_YEAR_OFFSET;
        int lunarMonth = cc.get(ChineseCalendar.MONTH) + 1;
        if (cc.get(ChineseCalendar.IS_LEAP_MONTH) == 1) {
            lunarMonth += 12;
        }
        int lunarDay = cc.get(ChineseCalendar.DAY_OF_MONTH);
        Lunar lunar = new Lunar();
        lunar.set(solar, lunarYear, lunarMonth, lunarDay, Lunar.getLunarTime(solar.get(Calendar.HOUR_OF_DAY)), enableZiShi);
        return lunar;
    }

    /** 公历日期串，如 1990年1月2日3时；时辰不详时以“未知时辰”结尾 */
    public static String getGongliStr(Context context, Calendar solar, boolean noKnowHour) {
        String date = solar.get(Calendar.YEAR) + context.getString(R.string.oms_mmc_year)
                + (solar.get(Calendar.MONTH) + 1) + context.getString(R.string.oms_mmc_month)
                + solar.get(Calendar.DATE) + context.getString(R.string.oms_mmc_day);
        return date + (noKnowHour ? "未知时辰" : solar.get(Calendar.HOUR_OF_DAY) + context.getString(R.string.oms_mmc_hour));
    }

    /** 农历日期串，如 庚午年腊月初七寅时；时辰不详时以“未知时辰”结尾 */
    public static String getNongliStr(Context context, Calendar solar, boolean noKnowHour) {
        Lunar lunar = solarToLundar(solar);
        return Lunar.getLunarDateString(context, lunar) + (noKnowHour ? "未知时辰" : Lunar.getLunarTimeString(context, lunar.getLunarTime()));
    }

    /** month 为公历月 1–12 */
    public static Lunar solarToLundar(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, 0, 0, 0);
        return solarToLundar(calendar);
    }

    /**
     * 农历转公历（当日零点）。month 13–24 为闰月；月份按年内顺序累加天数（平月之后紧接其闰月）。
     */
    public static Calendar lundarToSolar(int year, int month, int day) {
        int leapMonth = getLunarLeapMonth(year);
        boolean isLeap = month > 12;
        int target = isLeap ? month - 12 : month;
        long offset = 0;
        for (int i = 1; i < target; i++) {
            offset += getLunarMonthDays(year, i);
            if (i == leapMonth) {
                offset += getLunarLeapDays(year);
            }
        }
        if (isLeap && target == leapMonth) {
            offset += getLunarMonthDays(year, target);
        }
        offset += day - 1;
        long utc = firstDayUtcMillis(year) + offset * DAY_MILLIS;
        Calendar utcCal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        utcCal.setTimeInMillis(utc);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(utcCal.get(Calendar.YEAR), utcCal.get(Calendar.MONTH), utcCal.get(Calendar.DATE), 0, 0, 0);
        return calendar;
    }

    /** 闰几月，没有闰月为 0 */
    public static int getLunarLeapMonth(int year) {
        ChineseCalendar cc = firstDay(year);
        int extendedYear = cc.get(ChineseCalendar.EXTENDED_YEAR);
        while (cc.get(ChineseCalendar.EXTENDED_YEAR) == extendedYear) {
            if (cc.get(ChineseCalendar.IS_LEAP_MONTH) == 1) {
                return cc.get(ChineseCalendar.MONTH) + 1;
            }
            cc.add(ChineseCalendar.MONTH, 1);
        }
        return 0;
    }

    /** 闰月的天数，没有闰月为 0 */
    public static int getLunarLeapDays(int year) {
        int leap = getLunarLeapMonth(year);
        if (leap == 0) {
            return 0;
        }
        ChineseCalendar cc = firstDay(year);
        cc.set(ChineseCalendar.MONTH, leap - 1);
        cc.set(ChineseCalendar.IS_LEAP_MONTH, 1);
        cc.set(ChineseCalendar.DAY_OF_MONTH, 1);
        return cc.getActualMaximum(ChineseCalendar.DAY_OF_MONTH);
    }

    /** 平月 month（1–12）的天数 */
    public static int getLunarMonthDays(int year, int month) {
        ChineseCalendar cc = firstDay(year);
        cc.set(ChineseCalendar.MONTH, month - 1);
        cc.set(ChineseCalendar.IS_LEAP_MONTH, 0);
        cc.set(ChineseCalendar.DAY_OF_MONTH, 1);
        return cc.getActualMaximum(ChineseCalendar.DAY_OF_MONTH);
    }

    /** 两个日期相差的天数（只看年月日，end 在后为正） */
    public static long daysBetween(Calendar start, Calendar end) {
        long s = utcMillisOfDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DATE));
        long e = utcMillisOfDate(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DATE));
        return (e - s) / DAY_MILLIS;
    }

    /** 同一天的零点 */
    public static Calendar getDatePart(Calendar calendar) {
        Calendar date = Calendar.getInstance(calendar.getTimeZone());
        date.clear();
        date.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), 0, 0, 0);
        return date;
    }

    private static ChineseCalendar firstDay(int year) {
        ChineseCalendar cc = new ChineseCalendar(android.icu.util.TimeZone.getTimeZone("GMT"));
        cc.clear();
        cc.set(ChineseCalendar.EXTENDED_YEAR, year + EXTENDED_YEAR_OFFSET);
        cc.set(ChineseCalendar.MONTH, 0);
        cc.set(ChineseCalendar.IS_LEAP_MONTH, 0);
        cc.set(ChineseCalendar.DAY_OF_MONTH, 1);
        cc.getTimeInMillis();
        return cc;
    }

    private static long firstDayUtcMillis(int year) {
        return firstDay(year).getTimeInMillis();
    }

    private static long utcMillisOfDate(int year, int month, int day) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        utc.clear();
        utc.set(year, month, day, 12, 0, 0);
        return utc.getTimeInMillis() - 12 * 60 * 60 * 1000L;
    }
}
