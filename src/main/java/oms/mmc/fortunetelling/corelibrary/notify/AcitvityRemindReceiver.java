/*
 * Schedules and posts activity reminder notifications, using AlarmManager broadcasts that come
 * back to this receiver. On each receive it goes on only if today's date string is listed in
 * HuoDongDaDe.HUODONGTIME and differs from the last-sent date stored in default preferences. With
 * no stored first time, it may store one and arm an alarm eight hours ahead, then post or schedule
 * reminders for the 9th and 10th. Once a first time is stored, it picks a message by date and
 * records today as sent. Alarms use request codes 100 and 101, and cancelNotify clears both.
 */
package oms.mmc.fortunetelling.corelibrary.notify;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.Calendar;

import oms.mmc.fortunetelling.baselibrary.bean.HuoDongDaDe;
import oms.mmc.fortunetelling.corelibrary.R;

import platform.app.core.base.util.DateUtils;

/**
 * Description:活动提醒。
 */
public class AcitvityRemindReceiver extends BroadcastReceiver {
    /**
     * Reassigned from the default preferences on every receive.
     */
    public SharedPreferences preferences;

    /**
     * Sends an immediate broadcast to this receiver, so onReceive runs now instead of waiting for
     * an alarm.
     */
    public static void remindReceiver(Context c) {
        Intent getIntent = new Intent(c, AcitvityRemindReceiver.class);
        c.sendBroadcast(getIntent);
    }

    /**
     * Uses request code 100, so a later call replaces the pending code-100 alarm, because the
     * PendingIntent matches and alarm.set overwrites it.
     */
    public static void nextNotify(Context c, long sdlong) {
        nextNotify(c, sdlong, 100);
    }

    private static void nextNotify(Context c, long sdlong, int requestCode) {
        PendingIntent pintent;
        String tim = "下次提醒时间：" + DateUtils.getTimeString(sdlong);
        AlarmManager alarm = (AlarmManager) c.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(c, AcitvityRemindReceiver.class);
        VdsAgent.onPendingIntentGetBroadcastBefore(c, requestCode, intent, 0);
        pintent = PendingIntent.getBroadcast(c, requestCode, intent, 0);
        VdsAgent.onPendingIntentGetBroadcastAfter(c, requestCode, intent, 0, pintent);
        // RTC_WAKEUP treats sdlong as wall-clock milliseconds and wakes the device when it fires.
        alarm.set(AlarmManager.RTC_WAKEUP, sdlong, pintent);
    }

    /**
     * @param switcher 通知显示的文字
     */
    public static void notifyOpen(Context c, Intent i, String switcher) {
        // The id 10087 serves as both the PendingIntent request code and the notification id, so a
        // new reminder replaces the one in the tray, and FLAG_UPDATE_CURRENT swaps in the new
        // intent's extras.
        Notification notify = new Notification();
        notify.contentView = new RemoteViews(c.getPackageName(), R.layout.dramevex_huodong_notify_layout);

        notify.flags = Notification.FLAG_AUTO_CANCEL;
        notify.icon = R.drawable.dramevex_push_icon;
        notify.tickerText = c.getString(R.string.oms_mmc_push_app_name);
        notify.contentView.setTextViewText(R.id.dramevex_huodong_push_text, switcher);
        VdsAgent.onPendingIntentGetActivityShortBefore(c, 10087, i, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pi = PendingIntent.getActivity(c, 10087, i, PendingIntent.FLAG_UPDATE_CURRENT);
        VdsAgent.onPendingIntentGetActivityShortAfter(c, 10087, i, PendingIntent.FLAG_UPDATE_CURRENT, pi);
        notify.contentIntent = pi;
        NotificationManager nm = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(10087, notify);
        VdsAgent.onNotify(nm, 10087, notify);
    }

    /**
     * Builds the same component intent, with no extras, under codes 100 and 101 so the
     * PendingIntents match the scheduled ones and both alarms are removed.
     */
    public static void cancelNotify(Context c) {
        PendingIntent pintent;
        AlarmManager alarm = (AlarmManager) c.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(c, AcitvityRemindReceiver.class);
        VdsAgent.onPendingIntentGetBroadcastBefore(c, 100, intent, 0);
        pintent = PendingIntent.getBroadcast(c, 100, intent, 0);
        VdsAgent.onPendingIntentGetBroadcastAfter(c, 100, intent, 0, pintent);
        alarm.cancel(pintent);
        alarm.cancel(PendingIntent.getBroadcast(c, 101, intent, 0));
    }

    /**
     * The home activity is named by string, and the type goes into the "ext_data" extra; onReceive
     * passes 2 or 5.
     */
    public static Intent getIntent(Context c, int type) {
        Intent newIntent = new Intent();
        newIntent.setClassName(c, "oms.mmc.fu.HomeActivity");
        newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        newIntent.putExtra("ext_data", type);
        return newIntent;

    }

    @Override
    public void onReceive(Context c, Intent arg1) {
        VdsAgent.onBroadcastReceiver(this, c, arg1);
        if (!HuoDongDaDe.HUODONGTIME.contains(DateUtils.getTimeString())){
            return;
        }

        preferences = PreferenceManager.getDefaultSharedPreferences(c);
        // A value of -1 means no first time is stored yet, and it selects the first-run branch.
        long time = preferences.getLong("activity_Fisrt_Time", -1);
        //上次发送的日期
        String md5 = preferences.getString("lingjimiaosuan_receiver_last_time", null);
        //每天只在发送一次
        if (DateUtils.getTimeString().equals(md5)) {
            // Stops a second notification on a date that is already recorded as sent.
            return;
        }

        // Indexes 0 to 2 are used below, so the array needs at least three entries.
        String[] switcher = c.getResources().getStringArray(R.array.dramevex_huodong_notify);
        Calendar cl = Calendar.getInstance();
        long timenow = cl.getTimeInMillis();
        int days = cl.get(Calendar.DAY_OF_MONTH);
        if (time == -1) {
            // On any date but these three, it stores now as the first time and arms a code-100
            // alarm eight hours out; on these dates nothing is stored, so the next receive is
            // again a first run.
            if (!(DateUtils.getTimeString(timenow).equals("20151124") || DateUtils.getTimeString(timenow).equals("20151125") || DateUtils.getTimeString(timenow).equals("20151126"))) {
                preferences.edit().putLong("activity_Fisrt_Time", cl.getTimeInMillis()).commit();
                Calendar da = Calendar.getInstance();
                da.add(Calendar.HOUR_OF_DAY, 8);
                nextNotify(c, da.getTimeInMillis());
            }
            // After the 10th nothing is posted or scheduled, so the check on the next branch is
            // always true when it runs.
            if (days > 10) {
                return;
            }
            if (days <= 10) {//10号发送
                // Example: on the 5th it arms code 101 for the 10th at 10:30 this month, keeping
                // the current seconds. On the 10th it posts the message at index 1.
                if (days == 10) {
                    Intent from = getIntent(c, 2);
                    notifyOpen(c, from, switcher[1]);
                } else {
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.DAY_OF_MONTH, 10);
                    calendar.set(Calendar.HOUR_OF_DAY, 10);
                    calendar.set(Calendar.MINUTE, 30);
                    //发送下次提醒
                    nextNotify(c, calendar.getTimeInMillis(), 101);

                }
            }
            // Runs after the block above; the 10th's alarm has request code 101, so the alarm set
            // here does not replace it.
            if (days <= 9) {//九号发送
                // Example: on the 5th this arms a code-100 alarm for the 9th at 20:30, which
                // replaces the eight-hour alarm set above. On the 9th it posts the message at
                // index 2.
                if (days == 9) {
                    Intent from = getIntent(c, 2);
                    notifyOpen(c, from, switcher[2]);
                } else {
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.DAY_OF_MONTH, 9);
                    calendar.set(Calendar.HOUR_OF_DAY, 20);
                    calendar.set(Calendar.MINUTE, 30);
                    //发送下次提醒
                    nextNotify(c, calendar.getTimeInMillis());
                }
            }
        } else {
            //判断发送
            if (DateUtils.getTimeString(timenow).equals(DateUtils.getTimeString(time))) {
                // A receive on the same date as the stored first time posts the message at index 0
                // with type 5; the two fixed dates below post the messages at indexes 2 and 1.
                Intent from = getIntent(c, 5);
                notifyOpen(c, from, switcher[0]);
            } else if (DateUtils.getTimeString(timenow).equals("20150509")) {
                Intent from = getIntent(c, 2);
                notifyOpen(c, from, switcher[2]);
            } else if (DateUtils.getTimeString(timenow).equals("20150510")) {
                Intent from = getIntent(c, 2);
                notifyOpen(c, from, switcher[1]);
            }
            // Written even when no date matched, so every later receive that day returns early;
            // the first-run branch never writes it.
            preferences.edit().putString("lingjimiaosuan_receiver_last_time", DateUtils.getTimeString()).commit();

        }
    }
}
