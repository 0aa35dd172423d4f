/*
 * Broadcast receiver that, when triggered through remind, reads the current clock and shows a
 * NewYearNotify notification plus an analytics event only when the year, month, hour and minute
 * match the fixed values checked in onReceive. The getCalendarString helpers format a Calendar or
 * a millisecond timestamp as a readable string.
 */
package oms.mmc.fortunetelling.corelibrary.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils;

import app.endpoints2.UmengEventIds;

import notify.NewYearNotify;

public class NewYearReceiver extends BroadcastReceiver {
    public static final int NOTIFY_ID = 50021;

    public static void remind(Context context) {
        // An explicit intent naming this class, so the broadcast reaches onReceive without needing
        // an intent filter.
        Intent i = new Intent(context, NewYearReceiver.class);
        context.sendBroadcast(i);
    }

    @Override
    public void onReceive(Context context, Intent arg1) {
        cancelAlarm(context);
        notifyNextAlarm(context);
        Calendar now = Calendar.getInstance();
        int hour = now.get(Calendar.HOUR_OF_DAY);

        if (!(hour >= 23 && hour <= 6)) {
            int year = now.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so the value 1 compared below is the second month of
            // the year.
            int month = now.get(Calendar.MONTH);
            int minute = now.get(Calendar.MINUTE);

            if (year == 2016 && month == 1) {
                // Matches only the minutes 8:59 and 19:59, so a broadcast at any other minute
                // shows nothing.
                if ((hour == 8 || hour == 19) && minute == 59) {
                    showNotify(context);
                }
            }
        }
    }

    public void showNotify(Context context) {
       new NewYearNotify().showNotify(context, 50020);
        EventTagUtils.onEvent(UmengEventIds.GROUP_NEWYEAR_NOTIFY, UmengEventIds.GROUP_NEWYEAR_NOTIFY_START);
    }

    public static void notifyNextAlarm(Context context) {
    }

    public static void cancelAlarm(Context context) {
    }

    public static String getCalendarString(Calendar calendar) {

        int year = calendar.get(Calendar.YEAR);
        // Adds 1 because Calendar.MONTH counts from 0; January, stored as 0, is printed as 1.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        int sec = calendar.get(Calendar.SECOND);

        return String.format("下次通知时间:%d-%d-%d %d:%d:%d", year, month, day, hour, min, sec);
    }

    public static String getCalendarString(long timestamp) {
        Calendar temp = Calendar.getInstance();
        // The Calendar uses the default time zone, so the same timestamp prints different hours on
        // devices in different zones.
        temp.setTimeInMillis(timestamp);
        return getCalendarString(temp);
    }
}
