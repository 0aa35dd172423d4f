package com.velviria.belnetor.util;

/**
 * The Chinese day name for Calendar.DAY_OF_WEEK given as a string ("1" is Sunday), as shown after
 * "星期".
 */
public class WeekUtil {

    private static final String[] DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    public static String getWeek(String dayOfWeek) {
        int d = Integer.parseInt(dayOfWeek);
        return DAYS[(d - 1) % 7];
    }
}
