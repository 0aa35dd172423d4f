/*
 * Formats dates for display: solar month.day strings, lunar-month titles with their solar date
 * span, year-month-day-hour strings, zero-padded clock times, two-line labels and percentages. It
 * also reads a UTF-8 stream into text. getNongliAndYangli builds its span from two solar
 * Calendars: the first day of a lunar month and the first day of the next one. It passes both to
 * getGongliYueriStr, stepping the second back one day so the span ends on the month's last day.
 * All methods are static and share no state.
 */
package oms.mmc.centerservice.util;

import android.content.Context;

import com.talvavan.pay.PayManager2;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Locale;

import bazi.LunarCalendarConverter;
import oms.mmc.centerservice.R;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage;
import oms.mmc.fortunetelling.baselibrary.ext.ResourceExtKt;
import oms.mmc.numerology.Lunar;
import oms.mmc.util.LogUtil;

public class CalendarUtil {
    /**
     * 获得阳历日期信息
     *
     * @param c   Calendar
     * @param day 是否往前偏移
     * @return 月日
     */
    public static String getGongliYueriStr(Calendar c, boolean day) {
        // With day set, the Calendar passed in is itself moved back one day, so a caller that
        // reuses it afterwards sees the earlier date.
        if (day) {
            c.add(Calendar.DATE, -1);
        }
        int monthVal = c.get(Calendar.MONTH) + 1;
        int dateVal = c.get(Calendar.DATE);
        String monthStr = ResourceExtKt.getStringForResExt(R.string.oms_mmc_month);
        String dateStr = ResourceExtKt.getStringForResExt(R.string.oms_mmc_day);
        // Only month and day, unpadded and without a year: April 8 gives "4.8".
        String str = String.format("%d.%d", monthVal, dateVal);
        return str;
    }

    /**
     * A lunar month as {"农历" + its name, "(" + solar first day + "~" + solar last day + ")"}, e.g.
     * {"农历三月", "(4.8~5.7)"}: the titles of the month pickers and the ZiWei month pay item.
     */
    public static String[] getNongliAndYangli(Lunar lunar) {
        int year = lunar.getLunarYear();
        int month = SuperDateManage.INSTANCE.changeLunarMonthNow(lunar.getLunarMonth());
        Calendar start = LunarCalendarConverter.lundarToSolar(year, month, 1);
        // A month value of 12 or more rolls over to month 1 of the next lunar year. The next
        // month's first day, stepped back one day by the second getGongliYueriStr call, is the
        // current month's last day.
        Calendar next = month >= 12 ? LunarCalendarConverter.lundarToSolar(year + 1, 1, 1)
                : LunarCalendarConverter.lundarToSolar(year, month + 1, 1);
        String nongli = ResourceExtKt.getStringForResExt(R.string.lj_bzpp_nongli)
                + Lunar.getLunarMonthString(BaseLingJiApplication.getContext(), lunar);
        return new String[]{nongli, "(" + getGongliYueriStr(start, false) + "~" + getGongliYueriStr(next, true) + ")"};
    }

    /**
     * 获得公历年月日及时辰的字符串
     */
    public static String getGongliStr(Context cxt, String s, boolean isNotCertainTime) {

        try {
            Calendar c = Calendar.getInstance();

            // The millisecond value PayManager2.getDate derives from s is read in the default time
            // zone. Any exception, from parsing or from the resource lookups, makes the method
            // return "".
            long currentTimeZone = PayManager2.getDate(s);
            c.setTimeInMillis(currentTimeZone);

            int y = c.get(Calendar.YEAR);
            int m = c.get(Calendar.MONTH) + 1;
            int d = c.get(Calendar.DATE);
            int hour = c.get(Calendar.HOUR_OF_DAY);

            String year = cxt.getString(R.string.oms_mmc_year);
            String month = cxt.getString(R.string.oms_mmc_month);
            String day = cxt.getString(R.string.oms_mmc_day);
            String hour1 = cxt.getString(R.string.oms_mmc_hour);
            String format = "%d" + year + "%d" + month + "%d" + day;
            String ds = String.format(Locale.getDefault(), format,
                    y, m, d);

            String hcStr;
            // When the hour is uncertain, the fixed text "未知时辰" replaces the hour. Otherwise the
            // hour is 0–23 and not padded.
            if (isNotCertainTime) {
                hcStr = "未知时辰";
            } else {
                hcStr = hour + hour1;
            }

            return ds + hcStr;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getStringByInputStream(InputStream ins) {
        StringBuffer sb = new StringBuffer("");
        InputStreamReader streamReader = null;
        try {
            streamReader = new InputStreamReader(ins, "utf-8");
            BufferedReader in = new BufferedReader(streamReader);
            String line = null;
            // Every line, the last included, gets a trailing "\n", so "a\nb" comes back as
            // "a\nb\n". An empty stream gives "", and a read or decoding failure gives null.
            while ((line = in.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(e.getMessage());
            return null;
        }
        return sb.toString();
    }

    /**
     * @param h  小时
     * @param mi 分钟
     * @return HH:mm
     */
    public static String getTimeStr(int h, int mi) {
        StringBuilder sb = new StringBuilder();
        // Values under 10 get a leading zero: (9, 5) gives "09:05", and (14, 30) gives "14:30".
        if (h < 10) {
            sb.append("0");
            sb.append(h);
            sb.append(":");
        } else {
            sb.append(h);
            sb.append(":");
        }
        if (mi < 10) {
            sb.append("0");
            sb.append(mi);
        } else {
            sb.append(mi);
        }
        return sb.toString();
    }

    public static String getTimeString(long time) {
        Calendar c = Calendar.getInstance();

        c.setTimeInMillis(time);

        int y = c.get(Calendar.YEAR);
        int m = c.get(Calendar.MONTH) + 1;
        int d = c.get(Calendar.DATE);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        String yueStr = "月";
        String riStr = "日";
        String timeStr = "时";
        String nianStr = "年";
        // Unlike getGongliStr, the unit characters are fixed here rather than read from resources,
        // and the hour is always shown.
        String str = String.format("%d" + nianStr + "%d" + yueStr + "%d" + riStr + "%d" + timeStr, y, m, d, hour);
        return str;
    }

    public static String getVerticalString(String string) {
        // Splits a 2, 4 or 6 character string into two lines, with even indexes on the first line
        // and odd indexes on the second, so "ABCDEF" becomes "ACE\nBDF". Any other length gives
        // "".
        char[] arr = string.toCharArray();
        int len = string.length();
        String s = "";
        if (len == 6) {
            s = "" + arr[0] + arr[2] + arr[4] + "\n" + arr[1] + arr[3] + arr[5];
        } else if (string.length() == 4) {
            s = "" + arr[0] + arr[2] + "\n" + arr[1] + arr[3];
        } else if (string.length() == 2) {
            s = arr[0] + "\n" + arr[1];
        }
        return s;
    }

    public static String percent(double p1, double p2) {
        String str;
        double p3 = p1 / p2;
        // Formats the ratio p1 / p2 as a percentage with at least two fraction digits.
        NumberFormat nf = NumberFormat.getPercentInstance();
        nf.setMinimumFractionDigits(2);
        str = nf.format(p3);

        // When the second character is the decimal point, the percentage has a single integer
        // digit and gets a leading zero. With '.' as the separator, 1/20 formats as "5.00%" and
        // becomes "05.00%", while 1/8 stays "12.50%".
        String string = String.valueOf(str.charAt(1));
        if (string.equals(".")) {
            str = "0" + str;
        }
        return str;
    }
}
