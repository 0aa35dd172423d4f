package oms.mmc.fortunetelling.baselibrary.util;

import android.content.Context;
import android.icu.util.ChineseCalendar;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import oms.mmc.numerology.Lunar;

/**
 * Date helpers of the app: formatting and parsing with patterns, day and hour differences,
 * countdown texts and today's lunar date. Lunar months follow the app's rule: a leap month is
 * written as month + 12.
 */
public class DateUtil {

    private static final long HOUR = 60L * 60 * 1000;
    private static final long DAY = 24 * HOUR;

    private static SimpleDateFormat formatter(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    // ---- formatting ----

    public static String getFormatString(String pattern, Date date) {
        if (date == null) {
            return "";
        }
        return formatter(pattern).format(date);
    }

    /** Parses the text with the pattern; null when it doesn't parse. */
    public static Date getDate(String pattern, String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return formatter(pattern).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Re-writes a date text from one pattern into another; the text itself when it doesn't parse. */
    public static String getFormatType(String text, String fromPattern, String toPattern) {
        Date date = getDate(fromPattern, text);
        return date == null ? (text == null ? "" : text) : getFormatString(toPattern, date);
    }

    public static String getSuperFormatDateString(String text, String fromPattern, String toPattern) {
        return getFormatType(text, fromPattern, toPattern);
    }

    public static Calendar strToCalendar(String text, String pattern) {
        Calendar calendar = Calendar.getInstance();
        Date date = getDate(pattern, text);
        if (date != null) {
            calendar.setTime(date);
        }
        return calendar;
    }

    /** Milliseconds of the date text, 0 when it doesn't parse. */
    public static long dateToStamp(String text, String pattern) {
        Date date = getDate(pattern, text);
        return date == null ? 0L : date.getTime();
    }

    /** Formats a time given in seconds. */
    public static String times(long seconds, String pattern) {
        return getFormatString(pattern, new Date(seconds * 1000));
    }

    public static String dateToStr(Date date) {
        return getFormatString("yyyy-MM-dd", date);
    }

    public static String format(Date date) {
        return getFormatString("yyyy-MM-dd HH:mm", date);
    }

    public static String getyyyyMMddHHmmss(long millis) {
        return getFormatString("yyyyMMddHHmmss", new Date(millis));
    }

    public static String getYYYYMMDD_EEE(Date date) {
        return getFormatString("yyyy-MM-dd EEE", date);
    }

    public static String getWeek(Date date) {
        return getFormatString("EEEE", date);
    }

    /** A birthday of the form yyyyMMddHHmmss as a date text. */
    public static String getFormatBirthdayStr(String birthday) {
        return getFormatType(birthday, "yyyyMMddHHmmss", "yyyy-MM-dd");
    }

    /** A birthday as date and hour; without the hour when the hour is unknown (defaultHour). */
    public static String getDateHours(String birthday, boolean defaultHour) {
        return getFormatType(birthday, "yyyyMMddHHmmss", defaultHour ? "yyyy-MM-dd" : "yyyy-MM-dd HH:00");
    }

    /** defaultHour as the records keep it: "yes" when the hour is unknown. */
    public static String getDateHours(String birthday, String defaultHour) {
        return getDateHours(birthday, "yes".equals(defaultHour));
    }

    /** A birthday chosen in the picker, shown in the solar or the lunar calendar. */
    public static String getFormatBirthdayTimeStr(long millis, boolean isLunar) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        if (!isLunar) {
            return getFormatString("yyyy-MM-dd HH:00", calendar.getTime());
        }
        int[] lunar = toLunar(calendar);
        int month = lunar[1] > 12 ? lunar[1] - 12 : lunar[1];
        return String.format(Locale.CHINA, "农历%d年%s%d月%d日 %02d:00", lunar[0], lunar[1] > 12 ? "闰" : "",
                month, lunar[2], calendar.get(Calendar.HOUR_OF_DAY));
    }

    // ---- today ----

    public static String getStringDate() {
        return getFormatString("yyyy-MM-dd HH:mm:ss", new Date());
    }

    /** Date and time (yyyy-MM-dd HH:mm) of a server timestamp given in seconds. */
    public static String getStringDate(Context context, long seconds) {
        return getFormatString("yyyy-MM-dd HH:mm", new Date(seconds * 1000));
    }

    public static String getStringDateShort() {
        return dateToStr(new Date());
    }

    public static String getNowDateShort() {
        return getFormatString("yyyyMMdd", new Date());
    }

    public static String getYYYYMMDD() {
        return getFormatString("yyyyMMdd", new Date());
    }

    public static String getYYYYMMDate() {
        return getStringDateShort();
    }

    public static String curDate() {
        return getStringDateShort();
    }

    /** Today in the given pattern. */
    public static String getUserDate(String pattern) {
        return getFormatString(pattern, new Date());
    }

    /** Tomorrow in the given pattern. */
    public static String getUserNextDate(String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return getFormatString(pattern, calendar.getTime());
    }

    public static int getCurYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** The month, 1 to 12. */
    public static int getCurMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurDate() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /** Whether the yyyy-MM-dd text is today. */
    public static boolean isToday(String date) {
        return getStringDateShort().equals(date);
    }

    // ---- differences ----

    /** Days from the second yyyy-MM-dd date to the first, as text; "0" when either doesn't parse. */
    public static String getTwoDay(String first, String second) {
        Date firstDate = getDate("yyyy-MM-dd", first);
        Date secondDate = getDate("yyyy-MM-dd", second);
        if (firstDate == null || secondDate == null) {
            return "0";
        }
        return String.valueOf(Math.round((firstDate.getTime() - secondDate.getTime()) / (double) DAY));
    }

    /** Hours from the second to the first yyyy-MM-dd HH:mm:ss time; -1 when either doesn't parse. */
    public static long getTwoDateHour(String end, String now) {
        Date endDate = getDate("yyyy-MM-dd HH:mm:ss", end);
        Date nowDate = getDate("yyyy-MM-dd HH:mm:ss", now);
        if (endDate == null || nowDate == null) {
            return -1;
        }
        return (endDate.getTime() - nowDate.getTime()) / HOUR;
    }

    /** A remaining time in hours as days, or as hours below one day. */
    public static String getStringOutDateForHour(long hours) {
        if (hours >= 24) {
            return (hours / 24) + "天";
        }
        return Math.max(hours, 0) + "小时";
    }

    /** Calendar days from the second date to the first. */
    public static int offsetDays(Calendar date, Calendar from) {
        return (int) Math.round((startOfDay(date) - startOfDay(from)) / (double) DAY);
    }

    public static int absOffsetDays(Calendar date, Calendar from) {
        return Math.abs(offsetDays(date, from));
    }

    /** Whole days left until the yyyy-MM-dd HH:mm:ss expiry, 0 when past or unknown. */
    public static int validityDay(String expiredAt, String pattern) {
        Date end = getDate(TextUtils.isEmpty(pattern) ? "yyyy-MM-dd HH:mm:ss" : pattern, expiredAt);
        if (end == null) {
            return 0;
        }
        long left = end.getTime() - System.currentTimeMillis();
        return left <= 0 ? 0 : (int) ((left + DAY - 1) / DAY);
    }

    /** Countdown text from now to the end time (ms): "d天HH:mm:ss", or "HH:mm:ss" under a day. */
    public static String getEndTimeForNow(long endTime) {
        long left = Math.max(endTime - System.currentTimeMillis(), 0);
        long days = left / DAY;
        long hours = left % DAY / HOUR;
        long minutes = left % HOUR / 60000;
        long seconds = left % 60000 / 1000;
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        return days > 0 ? days + "天" + time : time;
    }

    private static long startOfDay(Calendar calendar) {
        Calendar c = (Calendar) calendar.clone();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    // ---- lunar ----

    /** Lunar year, month (leap month + 12) and day of the solar date. */
    static int[] toLunar(Calendar solar) {
        ChineseCalendar chinese = new ChineseCalendar(solar.getTime());
        int year = chinese.get(ChineseCalendar.EXTENDED_YEAR) - 2637;
        int month = chinese.get(ChineseCalendar.MONTH) + 1;
        if (chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1) {
            month += 12;
        }
        return new int[]{year, month, chinese.get(ChineseCalendar.DAY_OF_MONTH)};
    }

    /** Today's lunar date. */
    public static Lunar getCurLunar() {
        return Lunar.getInstance();
    }

    public static int getCurLunarYear() {
        return toLunar(Calendar.getInstance())[0];
    }

    /** Today's lunar month; a leap month is month + 12. */
    public static int getCurLunarMonth() {
        return toLunar(Calendar.getInstance())[1];
    }

    /** Today's lunar month, 1 to 12, leap or not. */
    public static int getCurLunarMergedMonth() {
        int month = getCurLunarMonth();
        return month > 12 ? month - 12 : month;
    }

    public static int getCurLunarDay() {
        return toLunar(Calendar.getInstance())[2];
    }
}
