/*
 * Broadcast receiver for the app's recurring notices. Each broadcast refreshes remote config and
 * posts the daily, activity and window notices. When isEnableShowYunShiNotify is on and the hour
 * is 6 through 10, it then shows at most one main notification per calendar day. showNotify picks
 * that main notification by priority: QifutaiNotifier is always tried, and a special-date notice
 * wins outright. Fortune or almanac notices follow only when the QifutaiNotifier reports nothing
 * shown. remind sends the broadcast only when isLogin is true and getYuChengNotification is on.
 */
package oms.mmc.fortunetelling.corelibrary.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.login.MsgHandler;

import java.util.Calendar;

import oms.mmc.fortunetelling.baselibrary.util.NotifyPrefs;
import oms.mmc.util.RemoteConfigUtils;

import notify.ActivityNotifier;
import notify.DailyNotifier;
import notify.QifutaiNotifier;
import notify.SpecialDateNotifier;
import notify.WindowNoticeNotifier;
import notify.AlmanacNotifier;
import notify.FortuneNotifier;

public class RemindReceiver extends BroadcastReceiver {
    /**
     * Base notification id: the three notices in onReceive use offsets +1 to +3 and
     * QifutaiNotifier uses +4, while the special-date, fortune and almanac notices all share this
     * base id.
     */
    public static final int NOTIFY_ID = 516888;
    public static final int ALARM_REQUEST_CODE = 100;

    public static void remind(Context context) {
        if (MsgHandler.getMsgHandler().isLogin()) {
            if (NotifyPrefs.getYuChengNotification(context)) {
                Intent i = new Intent(context, RemindReceiver.class);
                context.sendBroadcast(i);
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent arg1) {

        RemoteConfigUtils.update(context);
        //展示签到提醒
        DailyNotifier dailyNotifier = new DailyNotifier();
        dailyNotifier.showNotify(context, NOTIFY_ID + 1);
        //展示活动
        ActivityNotifier activityNotifier = new ActivityNotifier();
        activityNotifier.showNotify(context, NOTIFY_ID + 2);
        //展示窗口
        WindowNoticeNotifier windowNoticeNotifier = new WindowNoticeNotifier();
        windowNoticeNotifier.showNotify(context, NOTIFY_ID + 3);
        cancelAlarm(context);
        boolean enableShowYunShiNotify = NotifyPrefs.isEnableShowYunShiNotify(context);
        // The three notices above are posted even when this setting is off; only the daily main
        // notification depends on it.
        if (!enableShowYunShiNotify) return;
        notifyNextAlarm(context);
        Calendar now = Calendar.getInstance();
        int hour = now.get(Calendar.HOUR_OF_DAY);
        // Inclusive on both ends, so any time from 6:00 to 10:59 qualifies.
        if (hour >= 6 && hour <= 10) {
            long lastShowTime = NotifyPrefs.getLastShowNotifyTime(context);
            // -1 marks that no main notification has ever been recorded.
            if (lastShowTime == -1L) {
                showNotify(context);
            } else {

                int nowYear = now.get(Calendar.YEAR);
                int nowMonth = now.get(Calendar.MONTH);
                int nowDay = now.get(Calendar.DAY_OF_MONTH);

                Calendar last = Calendar.getInstance();
                last.setTimeInMillis(lastShowTime);

                int year = last.get(Calendar.YEAR);
                int month = last.get(Calendar.MONTH);
                int day = last.get(Calendar.DAY_OF_MONTH);
                // Compares calendar dates, not elapsed time: last shown at 23:00 yesterday with
                // now at 7:00 counts as a new day and shows again, while a second broadcast at
                // 9:00 on the same day shows nothing.
                if (!(nowYear == year && month == nowMonth && day == nowDay)) {
                    showNotify(context);
                }
            }
        }
    }

    public void showNotify(Context context) {
        // Stamped before any notifier runs, so the day counts as handled even if none of them ends
        // up showing anything.
        NotifyPrefs.setLastShowNotifyTime(Calendar.getInstance().getTimeInMillis(), context);

        // Called every time; its boolean result only decides whether the fortune and almanac
        // notices are considered below.
        boolean isQifutaiNotify = new QifutaiNotifier().showNotify(context, NOTIFY_ID + 4);
        if (NotifyPrefs.isEnableShowSpecialDateNotify(context)) {
            SpecialDateNotifier specialDateNotifier = new SpecialDateNotifier();
            if (specialDateNotifier.isEnableShowNotify(context)) {
                specialDateNotifier.showNotify(context, NOTIFY_ID);
                // Returning here skips the fortune and almanac notices even when QifutaiNotifier
                // showed nothing.
                return;
            }
        }

        if (!isQifutaiNotify) {
            if (NotifyPrefs.isEnableShowYunShiNotify(context) && MsgHandler.getMsgHandler().isLogin()) {
                FortuneNotifier fortuneNotifier = new FortuneNotifier();
                if (fortuneNotifier.isEnableShowNotify(context)) {
                    fortuneNotifier.showNotify(context, NOTIFY_ID);
                    // A shown fortune notice excludes the almanac notice, which is only the last
                    // fallback.
                    return;
                }
            }
            if (NotifyPrefs.isEnableShowYiJiNotify(context)) {
                AlmanacNotifier almanacNotifier = new AlmanacNotifier();
                if (almanacNotifier.isEnableShowNotify(context)) {
                    almanacNotifier.showNotify(context, NOTIFY_ID);
                }
            }
        }
    }

    public static void notifyNextAlarm(Context context) {
    }

    public static void cancelAlarm(Context context) {
    }

    public static String getCalendarString(Calendar calendar) {

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        int sec = calendar.get(Calendar.SECOND);

        return String.format("下次通知时间:%d-%d-%d %d:%d:%d", year, month, day, hour, min, sec);
    }

    public static String getCalendarString(long timestamp) {
        Calendar temp = Calendar.getInstance();
        temp.setTimeInMillis(timestamp);
        return getCalendarString(temp);
    }
}
