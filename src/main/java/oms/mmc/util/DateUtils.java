/*
 * Static date and view helpers. Gregorian and lunar dates are built from string-array and format
 * resources, and millisecond times are converted to and from the yyyy-MM-dd pattern. Server time
 * is fetched once, falling back to the local clock on failure, and seconds are rendered as mm:ss
 * or hh:mm:ss. Each formatting call builds its own SimpleDateFormat, so no formatter is shared
 * between threads.
 */
package oms.mmc.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.velviria.base.http.HttpRequest;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.http.SimpleResponseListener;
import com.velviria.base.http.HttpClient;
import net.sydalor.ApiResult;
import oms.mmc.R;

import org.json.JSONException;
import org.json.JSONObject;

public class DateUtils {
    public static final String DATE_FORMAT = "yyyy-MM-dd";

    /**
     * 获取port对应calendar
     *
     * @param context
     * @param year
     * @param month
     * @param day
     * @return
     */
    public static String getFormatCalendarDateString(Context context, int year, int month, int day) {
        int formatRes = R.string.oms_mmc_date_calendar_format;
        String monthStr = "";
        // A month outside 1..12 gives an empty month name instead of an index error; day is passed
        // through as a plain number string.
        if (month >= 1 && month <= 12) {
            monthStr = context.getResources().getStringArray(R.array.oms_mmc_calendar_month)[month - 1];
        }
        String dayStr = String.valueOf(day);
        return context.getString(formatRes, year, monthStr, dayStr);
    }

    /**
     * 将毫秒转换成 yyyy-MM-dd
     *
     * @param time
     * @return
     */
    public static String getFormatDateString(long time) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
        Date date = new Date(time);
        try {
            return format.format(date);
        } catch (Exception e) {
            // Any formatting exception turns into a null result.
            return null;
        }
    }


    /**
     * 获取年月日 农历
     *
     * @param context
     * @param year
     * @param month
     * @param day
     * @param isLeapMonth
     * @return
     */
    public static String getFormatLunarDateString(Context context, int year, int month, int day, boolean isLeapMonth) {
        String monthStr = "";
        if (isLeapMonth) {
            // No bounds check here: month and day index their arrays directly, so a value of 0 or
            // one past the array length throws ArrayIndexOutOfBoundsException.
            monthStr = context.getResources().getStringArray(R.array.oms_mmc_leap_month)[month - 1];
        } else {
            monthStr = context.getResources().getStringArray(R.array.oms_mmc_lunar_month)[month - 1];
        }
        String dayStr = context.getResources().getStringArray(R.array.oms_mmc_lunar_day)[day - 1];
        return context.getString(R.string.oms_mmc_date_lunar_format, year, monthStr, dayStr);
    }

    /**
     * 根据给定的时间，转化成毫秒
     *
     * @param timeStr 时间字符串，格式 “yyyy-MM-dd”
     * @return 毫秒时间
     */
    public static long getFormatMillisTime(String timeStr) {
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());// 定义时间显示的格式

        try {
            // Parsed in the default time zone, so the result is local midnight of that day;
            // unparseable text returns 0.
            Date date = formatter.parse(timeStr);
            Calendar calendar = Calendar.getInstance();// 获取日历对象
            calendar.setTime(date);// 将解析到的时间赋值给一个获取到的日历对象
            return calendar.getTimeInMillis();// 获取给定时间的毫秒值
        } catch (ParseException e) {
            return 0;
        }
    }

    public static void getInternetTime(Context context, TimeCallback timeCallback) {
        // Captured before the request, so every fallback reports the time the request started, not
        // when it ended.
        final long localTime = System.currentTimeMillis();
        String url = "https://api.example/v3/server/timestamp?mmc_channel=sample_channel&mmc_appid=YOUR_APP_ID&mmc_lang=zh_cn&mmc_platform=Android&mmc_devicesn=YOUR_DEVICE_SN&mmc_code_tag=9.6.4&mmc_operate_tag=9.6.4&mmc_package=com.example.app";
        HttpRequest request = new HttpRequest.Builder(url)
                .setRetryPolicy(5000, 1, 1f)
                .setMethod(0)
                .build();
        HttpClient.getInstance(context).request(request, new SimpleResponseListener<String>() {
            @Override
            public void onError(ApiResult apiResult) {
                // Each path, error, success or bad JSON, calls getTime exactly once.
                timeCallback.getTime(localTime);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    long timestamp = jsonObject.optLong("timestamp");
                    // The server value is in seconds and is scaled to milliseconds, e.g. 1000
                    // becomes 1000000. A missing or non-positive timestamp (optLong gives 0) falls
                    // back to local time.
                    if (timestamp > 0) {
                        timeCallback.getTime(timestamp * 1000);
                    } else {
                        timeCallback.getTime(localTime);
                    }
                } catch (JSONException e) {
                    timeCallback.getTime(localTime);
                    e.printStackTrace();
                }

            }
        }, context);
    }

    public interface TimeCallback {
        void getTime(long time);
    }

    /**
     * 将秒数换算成时分秒格式
     *
     * @param second
     * @return 返回hh:mm:ss或mm:ss
     */
    public static String secToTime(int second) {
        // Zero and negative input both give "00:00".
        if (second <= 0) {
            return "00:00";
        }

        int minute = second / 60;
        // Under an hour the result is mm:ss, e.g. 125 gives minute 2, second 5, "02:05".
        if (minute < 60) {
            int second1 = second % 60;
            return unitFormat(minute) + ":" + unitFormat(second1);
        }

        int hour = minute / 60;
        // Capped at 100 hours: 360000 seconds gives hour 100 and returns "99:59:59".
        if (hour > 99) {
            return "99:59:59";
        }
        minute = minute % 60;
        // Example: 3725 gives minute 62, hour 1, minute 2, second 3725 - 3600 - 120 = 5, so
        // "01:02:05".
        second = second - hour * 3600 - minute * 60;
        return unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
    }


    public static String unitFormat(int i) {
        String retStr;
        // Only 0..9 get a leading zero; negative numbers and 10 or more are printed as they are.
        if (i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }

    /**
     * 获取port对应calendar
     *
     * @param context
     * @param year
     * @param month
     * @param day
     * @param weekDay
     * @return
     */
    public static String getFormatCalendarDateString(Context context, int year, int month, int day, int weekDay) {
        // Same month and day handling as the three-argument version, but uses the second format
        // resource and passes weekDay as a fourth int argument.
        int formatRes = R.string.oms_mmc_date_calendar_format2;
        String monthStr = "";
        if (month >= 1 && month <= 12) {
            monthStr = context.getResources().getStringArray(R.array.oms_mmc_calendar_month)[month - 1];
        }
        String dayStr = String.valueOf(day);
        return context.getString(formatRes, year, monthStr, dayStr, weekDay);
    }

    /**
     * 将long 时间转换成指定格式的String
     *
     * @param time
     * @param dateFormat
     * @return
     */
    public static String getFormatDateString(long time, String dateFormat) {
        // A bad pattern makes the constructor throw IllegalArgumentException, which the try below
        // does not cover.
        SimpleDateFormat format = new SimpleDateFormat(dateFormat, Locale.getDefault());
        Date date = new Date(time);
        try {
            return format.format(date);
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * 获取年月日时农历
     *
     * @param context
     * @param year
     * @param month
     * @param day
     * @param hour
     * @param isLeapMonth
     * @return
     */
    public static String getFormatLunarDateString(Context context, int year, int month, int day, int hour, boolean isLeapMonth) {
        Resources resources = context.getResources();
        String monthStr = "";
        if (isLeapMonth) {
            monthStr = resources.getStringArray(R.array.oms_mmc_leap_month)[month - 1];
        } else {
            monthStr = resources.getStringArray(R.array.oms_mmc_lunar_month)[month - 1];
        }
        String dayStr = resources.getStringArray(R.array.oms_mmc_lunar_day)[day - 1];
        String[] hourArrays = resources.getStringArray(R.array.oms_mmc_time);
        String hourStr = "";
        // Hour 0 maps to index 13 and any other hour indexes the array directly, e.g. 5 reads
        // hourArrays[5], so hour must stay within the array.
        if (hour == 0) {
            hourStr = hourArrays[13];
        } else {
            hourStr = hourArrays[hour];
        }
        String yearMonthDay = context.getString(R.string.oms_mmc_date_lunar_format, year, monthStr, dayStr);

        // The hour text is appended with no separator.
        return yearMonthDay + hourStr;
    }

    public static String getFormatDateString() {
        // Same compact yyyyMMdd pattern that DaoLiangLauncher uses for its per-day keys.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        Date date = new Date(System.currentTimeMillis());
        try {
            return format.format(date);
        } catch (Exception e) {
            return null;
        }
    }


    public static String getFormatDateString(int year, int month, int day) {


        // Pads the year to four digits and the month and day to two, so month 3 prints as 03.
        return String.format(Locale.getDefault(), "%04d-%02d-%02d", year, month, day);

    }

    /** The view of that id under parent, typed as the caller's variable. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View parent, int id) {
        return (T) parent.findViewById(id);
    }

    /** The view of that id in the activity's content, typed as the caller's variable. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(Activity activity, int id) {
        return (T) activity.findViewById(id);
    }

    /** The view of that id under parent, with listener set as its click listener. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewAndClick(View parent, int id, View.OnClickListener listener) {
        View view = parent.findViewById(id);
        // An id that is not found makes findViewById return null, so this call throws
        // NullPointerException.
        view.setOnClickListener(listener);
        return (T) view;
    }

    /** dp to px at the device's density, rounded to the nearest pixel. */
    public static int dip2px(Context context, float dpValue) {
        // Example: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
