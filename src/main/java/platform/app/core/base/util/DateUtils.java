package platform.app.core.base.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Day stamps of the reminders: a day as "yyyyMMdd" (AcitvityRemindReceiver compares them with
 * dates such as "20151124" and keeps the last one it sent in its preferences).
 */
public class DateUtils {

    /** Today as "yyyyMMdd". */
    public static String getTimeString() {
        return getTimeString(System.currentTimeMillis());
    }

    /** The day of the given time (epoch millis) as "yyyyMMdd". */
    public static String getTimeString(long timeMillis) {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(timeMillis));
    }
}
