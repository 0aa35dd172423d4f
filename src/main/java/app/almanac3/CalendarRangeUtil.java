/*
 * Converts a solar date into the lunar month that contains, precedes or follows it, and renders
 * that lunar month's solar span as a "start~end" string. getNextMonthRange and
 * getPreviousMonthRange wrap the lunar month across the year boundary. getGongliByNongli then
 * converts lunar day 1 and the day after the month's end into Calendars and formats them.
 * getMonthMingPanDate parses the start of that range back into a Calendar, so it depends on the
 * dash-separated year-month-day form produced when isOneLine is false.
 */
package app.almanac3;

import java.util.Calendar;

import bazi.LunarCalendarConverter;
import oms.mmc.numerology.Lunar;

public class CalendarRangeUtil {

    /**
     * 获取所给日期下一个农历月对应的阳历日期范围
     */
    public static StringBuilder getNextMonthRange(Calendar calendar) {
        Lunar solar2Lundar = LunarCalendarConverter.solarToLundar(calendar);
        // Month 12 of lunar year Y wraps to month 1 of year Y+1.
        if (solar2Lundar.getLunarMonth() == 12) {
            return getGongliByNongli(1, solar2Lundar.getLunarYear() + 1, false);
        } else {
            return getGongliByNongli(solar2Lundar.getLunarMonth() + 1, solar2Lundar.getLunarYear(), false);
        }
    }

    public static StringBuilder getPreviousMonthRange(Calendar calendar) {
        Lunar solar2Lundar = LunarCalendarConverter.solarToLundar(calendar);
        // Month 1 of lunar year Y wraps back to month 12 of year Y-1.
        if (solar2Lundar.getLunarMonth() == 1) {
            return getGongliByNongli(12, solar2Lundar.getLunarYear() - 1, false);
        } else {
            return getGongliByNongli(solar2Lundar.getLunarMonth() - 1, solar2Lundar.getLunarYear(), false);
        }
    }

    /**
     * Formats the date as "month.day" with a 1-based month. When isEnd is set, it first steps back
     * one day, which changes the caller's Calendar.
     */
    public static String getGongLIYueriStr(Calendar calendar, boolean isEnd) {
        if (isEnd) {
            calendar.add(Calendar.DATE, -1);
        }
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        return String.format("%d.%d", month, day);
    }


    /**
     * 农历的月份和年 获取对应阳历的时间
     */
    public static StringBuilder getGongliByNongli(int lunar_month, int lunar_year, boolean isOneLine) {
        StringBuilder range = new StringBuilder();
        // The month is folded only once and the year is left unchanged, so 13 becomes 1 in the
        // same year, while 25 stays above 12.
        if (lunar_month > 12) {
            lunar_month -= 12;
        }
        Calendar startTime = LunarCalendarConverter.lundarToSolar(lunar_year, lunar_month, 1);
        Calendar endTime = LunarCalendarConverter.lundarToSolar(lunar_year, lunar_month, 1);
        // Adding the month's day count lands on the first solar day after the month. For a 29-day
        // month starting on day X this gives X+29, and the isEnd formatting then steps back to
        // X+28, the month's last day.
        endTime.add(Calendar.DATE, LunarCalendarConverter.getLunarMonthDays(lunar_year, lunar_month));
        // When false, the range reads "year-month-day~year-month-day"; when true, it reads
        // "month.day~month.day". getMonthMingPanDate can only parse the first form.
        if (!isOneLine) {
            String beginTimeStr = getGongliYueriStr(startTime, false);
            String endTimeStr = getGongliYueriStr(endTime, true);
            range.append(beginTimeStr).append("~").append(endTimeStr);
        } else {
            String beginTimeStr = getGongLIYueriStr(startTime, false);
            String endTimeStr = getGongLIYueriStr(endTime, true);
            range.append(beginTimeStr).append("~").append(endTimeStr);
        }
        return range;
    }

    /**
     * Works like getGongLIYueriStr, including the one-day step back that changes the passed
     * Calendar, but it prints the year as well, separated by dashes.
     */
    public static String getGongliYueriStr(Calendar time, boolean isEnd) {
        if (isEnd) {
            time.add(Calendar.DATE, -1);
        }
        int month = time.get(Calendar.MONTH) + 1;
        int day = time.get(Calendar.DATE);
        return String.format("%d-%d-%d", time.get(Calendar.YEAR), month, day);
    }

    /**
     * -1：所给日期前一个农历月，0：今天所在的农历月，1：所给日期后一个农历月，2：所给日期所在的农历月
     */
    public static Calendar getMonthMingPanDate(int position, Calendar mTimeHandlerCalendar) {
        StringBuilder range = null;
        // The current time is used for position 0 and as the fallback result. Its time of day is
        // also kept in the parsed result.
        Calendar now = Calendar.getInstance();
        switch (position) {
            case -1:
                range = getPreviousMonthRange(mTimeHandlerCalendar);
                break;
            case 0:
                Lunar lunar = LunarCalendarConverter.solarToLundar(now);
                range = CalendarRangeUtil.getGongliByNongli(lunar.getLunarMonth(), lunar.getLunarYear(), false);
                break;
            case 1:
                range = CalendarRangeUtil.getNextMonthRange(mTimeHandlerCalendar);
                break;
            case 2:
                lunar = LunarCalendarConverter.solarToLundar(mTimeHandlerCalendar);
                range = CalendarRangeUtil.getGongliByNongli(lunar.getLunarMonth(), lunar.getLunarYear(), false);
                break;
        }
        // Any position other than -1, 0, 1 or 2 leaves range null, so the current date is returned
        // unchanged.
        if (range == null) {
            return now;
        }
        // Takes the start half of the range and splits it into year, month and day. The month is
        // then turned back into Calendar's 0-based month.
        String[] rangeSplit = range.toString().split("~");
        String[] date = rangeSplit[0].split("-");
        now.set(Calendar.MONTH, Integer.parseInt(date[1]) - 1);
        now.set(Calendar.DATE, Integer.parseInt(date[2]));
        now.set(Calendar.YEAR, Integer.parseInt(date[0]));
        return now;
    }
}
