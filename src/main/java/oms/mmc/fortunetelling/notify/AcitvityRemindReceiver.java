/*
 * Drives an event reminder that does nothing on days not listed in ActivityConfig.activityDays.
 * onReceive reads two default-preference keys: the first-seen time and the date of the last
 * handled broadcast. Once that date is written, later broadcasts on the same day do nothing. On
 * the first handled day it stores the first-seen time and arms a wake-up alarm back to this
 * receiver, unless today is one of two fixed dates. It then either shows a notification now or
 * schedules alarms for the 9th and 10th. On later days it shows a notification when today matches
 * the first-seen date or a fixed date, then stores today.
 */
package oms.mmc.fortunetelling.notify;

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

import java.util.Calendar;

import oms.mmc.fortunetelling.config.ActivityConfig;
import oms.mmc.fortunetelling.res.ArrayRes;
import oms.mmc.fortunetelling.res.DrawableRes;
import oms.mmc.fortunetelling.res.IdRes;
import oms.mmc.fortunetelling.res.LayoutRes;
import oms.mmc.fortunetelling.res.StringRes;
import oms.mmc.fortunetelling.util.DateUtil;

/**
 * 关于活动的广播接收
 */
public class AcitvityRemindReceiver extends BroadcastReceiver {
    /**
     * Reassigned at the start of each onReceive that gets past the activity-day check, so no state
     * carries over between broadcasts.
     */
    SharedPreferences prefs;

    /**
     * Builds the explicit activity intent behind each notification tap. NEW_TASK is set because
     * the activity is launched from a notification rather than from an activity. The id goes under
     * "ext_data"; this receiver passes 5 for the first-seen-day message and 2 for the dated
     * messages.
     */
    private static Intent buildHomeIntent(Context context, int notifyId) {
        Intent intent = new Intent();
        intent.setClassName(context, "oms.mmc.fu.HomeActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("ext_data", notifyId);
        return intent;
    }

    /**
     * 通知方法
     */
    public static void sendReminder(Context context) {
        // Delivers an explicit broadcast straight to this receiver, so onReceive runs at once
        // instead of waiting for an alarm.
        context.sendBroadcast(new Intent(context, AcitvityRemindReceiver.class));
    }

    /**
     * Sets a one-shot wake-up alarm at l, in epoch millis, that fires this receiver again. Request
     * code 100 with an identical intent yields the same PendingIntent, so each call replaces the
     * previous pending alarm; another request code keeps an alarm of its own.
     */
    private static void scheduleAlarm(Context context, long l) {
        scheduleAlarm(context, l, 100);
    }

    /**
     * Uses RTC_WAKEUP, so the time is wall-clock millis and the device wakes to deliver. set() is
     * one-shot, so each delivery must arm the next alarm itself.
     */
    private static void scheduleAlarm(Context context, long l, int requestCode) {
        new StringBuilder("下次提醒时间：").append(DateUtil.formatDate(l));
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, new Intent(context, AcitvityRemindReceiver.class), 0);
        alarmManager.set(AlarmManager.RTC_WAKEUP, l, pendingIntent);
    }

    /**
     * Uses 10087 both as the notification id and as the PendingIntent request code. Each call
     * therefore replaces the visible notification. FLAG_UPDATE_CURRENT puts the new intent's
     * extras into the existing PendingIntent. FLAG_AUTO_CANCEL removes the notification when it is
     * tapped.
     */
    private static void showNotification(Context context, Intent intent, String content) {
        Notification notification = new Notification();
        notification.contentView = new RemoteViews(context.getPackageName(), LayoutRes.dramevex_huodong_notify_layout);
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.icon = DrawableRes.dramevex_push_icon;
        notification.tickerText = context.getString(StringRes.oms_mmc_push_app_name);
        notification.contentView.setTextViewText(IdRes.dramevex_huodong_push_text, content);
        notification.contentIntent = PendingIntent.getActivity(context, 10087, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(10087, notification);
    }

    @Override
    public void onReceive(Context context, Intent paramIntent) {
        if (!ActivityConfig.activityDays.contains(DateUtil.getTodayDate())) {
            return;
        }
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // -1 means no first-seen time has been stored, which selects the first-run branch below.
        long l = prefs.getLong("activity_Fisrt_Time", -1L);
        String receiverTime = prefs.getString("receiver_last_time", null);
        // Only the else branch writes receiver_last_time. While the first-seen time is still
        // unset, this check does not stop repeated runs on the same day.
        if (!DateUtil.getTodayDate().equals(receiverTime)) {
            String[] notifyCons = context.getResources().getStringArray(ArrayRes.dramevex_huodong_notify);
            Intent intent;
            Calendar calendar = Calendar.getInstance();
            long curTime = calendar.getTimeInMillis();
            // Only the day of the month is compared below, not the month. For example, curDay 8
            // schedules both the 10th-day alarm and the 9th-day alarm in the current month.
            int curDay = calendar.get(Calendar.DAY_OF_MONTH);
            if (l == -1) {
                //没有安装时，允许安装当天显示通知信息
                if (!DateUtil.formatDate(curTime).equals("20150509") && !DateUtil.formatDate(curTime).equals("20150510")) {
                    // commit() writes synchronously. The next broadcast therefore takes the else
                    // branch, even if it arrives within the same day.
                    prefs.edit().putLong("activity_Fisrt_Time", calendar.getTimeInMillis()).commit();
                    Calendar c = Calendar.getInstance();
                    c.add(Calendar.HOUR_OF_DAY, 8);//8个小时
                    // The alarm set here can be replaced by the 9th-day scheduleAlarm call below,
                    // because both share one PendingIntent.
                    scheduleAlarm(context, c.getTimeInMillis());
                }
                //10号及以前
                if (curDay <= 10) {
                    if (curDay <= 10) {
                        // Worked case: on day 10 only notifyCons[1] is shown and nothing is
                        // scheduled. On day 9 the 10th-day alarm is scheduled and notifyCons[2] is
                        // shown now.
                        if (curDay == 10) {//当天显示通知信息
                            intent = buildHomeIntent(context, 2);
                            showNotification(context, intent, notifyCons[1]);
                        } else {
                            // getInstance keeps the current month, year and seconds; only the day,
                            // hour and minute are replaced.
                            Calendar c = Calendar.getInstance();
                            c.set(Calendar.DAY_OF_MONTH, 10);
                            c.set(Calendar.HOUR_OF_DAY, 10);
                            c.set(Calendar.MINUTE, 30);
                            // When curDay is 9 or earlier, the 9th-day block below also schedules
                            // an alarm. This one uses its own PendingIntent, so it is kept.
                            scheduleAlarm(context, c.getTimeInMillis(), 101);//10号10:30提醒
                        }
                    }
                    //9号及以前
                    if (curDay <= 9) {
                        // On the 9th, the notification is shown now.
                        if (curDay == 9) {
                            // notifyCons must hold at least three entries, since indices 0, 1 and
                            // 2 are used.
                            intent = buildHomeIntent(context, 2);
                            showNotification(context, intent, notifyCons[2]);
                        } else {
                            Calendar c = Calendar.getInstance();
                            c.set(Calendar.DAY_OF_MONTH, 9);
                            c.set(Calendar.HOUR_OF_DAY, 20);
                            c.set(Calendar.MINUTE, 30);
                            scheduleAlarm(context, c.getTimeInMillis());//9号20:30提醒
                        }
                    }
                }
            } else {
                Intent ishow = null;
                // Formatted dates are compared, so any time on the first-seen day matches. That
                // match takes precedence over the two fixed dates.
                if (DateUtil.formatDate(curTime).equals(DateUtil.formatDate(l))) {
                    ishow = buildHomeIntent(context, 5);
                    showNotification(context, ishow, notifyCons[0]);
                } else if (DateUtil.formatDate(curTime).equals("20150509")) {
                    ishow = buildHomeIntent(context, 2);
                    showNotification(context, ishow, notifyCons[2]);
                } else if (DateUtil.formatDate(curTime).equals("20150510")) {
                    ishow = buildHomeIntent(context, 2);
                    showNotification(context, ishow, notifyCons[1]);
                }
                // Once written, every later broadcast today skips the block above.
                prefs.edit().putString("receiver_last_time", DateUtil.getTodayDate()).commit();
            }
        }
    }
}
