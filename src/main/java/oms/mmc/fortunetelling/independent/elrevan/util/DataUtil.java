/*
 * Static helpers that turn dates into display strings and back. They convert epoch milliseconds to
 * and from the fixed yyyy-MM-dd pattern, pad numeric year, month and day into a string, and build
 * localized solar or lunar labels from Android string-array resources indexed by month and day. No
 * method keeps state, and each call creates its own SimpleDateFormat in the default locale and
 * time zone.
 */
package oms.mmc.fortunetelling.independent.elrevan.util;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import oms.mmc.fortunetelling.R;

public class DataUtil {

    public final static String DATE_FORMAT = "yyyy-MM-dd";

    /**
     * Returns null only if formatting throws. The day shown depends on the default time zone: 0
     * gives 1970-01-01 in a UTC zone but the previous day in zones west of it.
     */
    public static String getFormatDateString(long date) {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);

        Date d = new Date(date);
        String dateString = null;
        try {
            dateString = sdf.format(d);
        } catch (Exception e) {
        }
        return dateString;
    }

    /**
     * Parses to midnight of that day in the default time zone. Text that fails to parse returns
     * 0L, the same value as the epoch itself.
     */
    public static long getFormatMillisTime(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
        long times = 0L;
        try {
            Date d = sdf.parse(time);
            Calendar c = Calendar.getInstance();
            c.setTime(d);

            times = c.getTimeInMillis();
        } catch (ParseException e) {
        }
        return times;
    }


    /**
     * Pads without checking ranges, so (7, 3, 5) gives 0007-03-05; month and day are used exactly
     * as passed.
     */
    public static String getFormatDateString(int y, int m, int d) {
        return String.format("%04d-%02d-%02d", y, m, d);
    }

    /**
     * m and d are 1-based and index the resource arrays at m-1 and d-1, so 0 or a value past an
     * array's length throws ArrayIndexOutOfBoundsException. isleap picks the leap-month names
     * instead of the regular ones.
     */
    public static String getFormatLunarDateString(Context ctx, int y, int m, int d, boolean isleap) {
        String l_month;
        if (isleap) {
            l_month = ctx.getResources().getStringArray(R.array.oms_mmc_leap_month)[m - 1];
        } else {
            l_month = ctx.getResources().getStringArray(R.array.oms_mmc_lunar_month)[m - 1];
        }

        String l_day = ctx.getResources().getStringArray(R.array.oms_mmc_lunar_day)[d - 1];

        return ctx.getString(R.string.elrevan_plug_date_lunar_format, y, l_month, l_day);
    }

    /**
     * The month name comes from a 1-based lookup into the calendar-month array, while the day is
     * shown as its plain number.
     */
    public static String getFormatCalendarDateString(Context ctx, int y, int m, int d) {
        int ID = R.string.elrevan_plug_date_calendar_format;
        String month = ctx.getResources().getStringArray(R.array.oms_mmc_calendar_month)[m - 1];
        String day = String.valueOf(d);
        return ctx.getString(ID, y, month, day);
    }

    /**
     * Type 0 joins the calendar label and solar with a hyphen; any other type joins the lunar
     * label and luar.
     */
    public static String getShowDateString(Context ctx, int type, String solar, String luar) {
        String datestr;
        if (type == 0) {
            datestr = String.format("%s-%s", ctx.getString(R.string.elrevan_plug_date_calendar), solar);
        } else {
            datestr = String.format("%s-%s", ctx.getString(R.string.elrevan_plug_date_lunar), luar);
        }
        return datestr;
    }
}
