package oms.mmc.fortunetelling.baselibrary.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date checks of the online ad and activity configs ("startTime"/"endTime").
 */
public final class DateUtils {

    private static final String[] FORMATS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyyMMddHHmmss", "yyyyMMdd"};

    private DateUtils() {
    }

    /**
     * True when now lies between the two times (both ends included). Each time is a date text in
     * one of the usual formats or a Unix time in seconds or milliseconds; a time that can't be read
     * gives false.
     */
    public static boolean isInTime(String startTime, String endTime) {
        Date start = parse(startTime);
        Date end = parse(endTime);
        if (start == null || end == null) {
            return false;
        }
        long now = System.currentTimeMillis();
        return now >= start.getTime() && now <= end.getTime();
    }

    static Date parse(String text) {
        if (text == null) {
            return null;
        }
        String value = text.trim();
        if (value.isEmpty()) {
            return null;
        }
        if (value.matches("\\d{10}|\\d{13}")) {
            long time = Long.parseLong(value);
            return new Date(value.length() == 10 ? time * 1000L : time);
        }
        for (String format : FORMATS) {
            SimpleDateFormat parser = new SimpleDateFormat(format, Locale.CHINA);
            parser.setLenient(false);
            try {
                if (parser.format(parser.parse(value)).length() == value.length()) {
                    return parser.parse(value);
                }
            } catch (ParseException ignored) {
                // try the next format
            }
        }
        return null;
    }
}
