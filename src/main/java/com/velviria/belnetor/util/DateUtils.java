package com.velviria.belnetor.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 黄历模块的日期小工具。
 */
public class DateUtils {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /** a 比 b 晚几天（只看年月日，a 在前为负） */
    public static long getInterval(Calendar a, Calendar b) {
        return (dayUtcMillis(a) - dayUtcMillis(b)) / DAY_MILLIS;
    }

    /** 补足两位：5 → "05" */
    public static String getNumberInTwo(int n) {
        return n < 10 ? "0" + n : String.valueOf(n);
    }

    public static boolean isSameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** 时刻是否落在今天 */
    public static boolean isSameDay(long timeMillis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeMillis);
        return isSameDay(c, Calendar.getInstance());
    }

    /** 从现在到 timeMillis 经过的整天数（不足一天为 0，过去为负） */
    public static long offsetDays(long timeMillis) {
        return (timeMillis - System.currentTimeMillis()) / DAY_MILLIS;
    }

    /** 今天按 pattern 格式化，如 "yyyyMMdd" */
    public static String todayFormatStr(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    private static long dayUtcMillis(Calendar c) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        utc.clear();
        utc.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
        return utc.getTimeInMillis();
    }
}
