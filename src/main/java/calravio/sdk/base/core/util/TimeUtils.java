package calravio.sdk.base.core.util;

import java.util.Date;

/** The ad slots' countdown: whether a deadline has passed, and the time left until it. */
public final class TimeUtils {

    private TimeUtils() {
    }

    /** True once the deadline is now or in the past. */
    public static boolean isOverTime(Date deadline) {
        return deadline.getTime() <= System.currentTimeMillis();
    }

    /**
     * The time from {@code now} to {@code end} as days, hours, minutes and seconds, e.g.
     * "1天02:03:04"; the day part is left out below one day, and a past end gives "00:00:00".
     */
    public static String getDatePoor(Date end, Date now) {
        long diff = Math.max(0L, end.getTime() - now.getTime()) / 1000L;
        long days = diff / 86400L;
        long hours = diff % 86400L / 3600L;
        long minutes = diff % 3600L / 60L;
        long seconds = diff % 60L;
        String clock = String.format(java.util.Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        return days > 0 ? days + "天" + clock : clock;
    }
}
