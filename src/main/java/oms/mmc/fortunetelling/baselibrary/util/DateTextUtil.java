package oms.mmc.fortunetelling.baselibrary.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Today's date as text in the "yyyy-MM-dd" form that DateEnum's days are written in, so the two
 * can be compared as strings.
 */
public final class DateTextUtil {

    private DateTextUtil() {
    }

    public static String getTextDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
