package oms.mmc.fortunetelling.baselibrary.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times of the server's records as the lists show them ("yyyy-MM-dd HH:mm"). The server gives
 * them in seconds; a value already in milliseconds (13 digits and more) is taken as it is.
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    public static String formatTime(long time, Context context) {
        long millis = time < 100000000000L ? time * 1000L : time;
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }
}
