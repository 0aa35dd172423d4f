/*
 * Posts local reminder notifications from the repeating alarm hook. onNotice checks, in order, a
 * push-disable value, a user setting, two hour windows and a once-per-day stamp. It then notifies
 * for expired items and, in the morning window only, for items whose next kaiguang or jiachi
 * reminder date is today. Each item's reminder date comes from its lastTime and the current
 * calendar and is kept in a PushModule. Every notification goes through showNotification, which
 * clears earlier ones first.
 */
package oms.mmc.fu.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import oms.mmc.util.IntentHelper;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.constant.ApiUrls;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fu.FyLingFuActivity;
import oms.mmc.fu.util.EventLogger;
import oms.mmc.fu.util.FuUtils;
import oms.mmc.fu.module.data.LingFuManager;
import oms.mmc.fu.module.data.PushModule;
import oms.mmc.fu.module.bean.LingFu;
import oms.mmc.dramevex.plug.R;

public class LocalPushReceiver extends AbsNoticeReceiver {
    /**
     * Shared source for notification ids and expired-item request codes.
     */
    private Random random = new Random();

    private void showNotification(Context context, PendingIntent pi, String contentText) {
        NotificationManager notificationManager
                = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // This removes every notification the app has posted, so when one run notifies several
        // items only the last stays shown.
        notificationManager.cancelAll();
        Notification notification = new Notification();
        notification.when = System.currentTimeMillis();
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.icon = R.drawable.dramevex_icon;
        notification.contentIntent = pi;
        notification.contentView = new RemoteViews(context.getPackageName(), R.layout.fy_layout_localpush_notify);
        notification.contentView.setTextViewText(R.id.fy_localpush_notify_text, contentText);
        notificationManager.notify(random.nextInt(10000), notification);
    }

    /**
     * Notifies each item that LingFu.isExpired reports; an empty list posts nothing.
     */
    private void pushExpiredNotices(Context context) {
        List<LingFu> list = FuUtils.getLingFuList(context);
        int size = list.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                LingFu fu = list.get(i);
                if (LingFu.isExpired(fu)) {
                    Intent intent = new Intent(context, FyLingFuActivity.class);
                    intent.putExtra("ext_data", fu.getType());
                    intent.putExtra("ext_data_1", fu.getId());
                    // Request codes 67 to 1066 are random, so distinct expired items usually get
                    // distinct PendingIntents instead of sharing one whose extras
                    // FLAG_UPDATE_CURRENT would overwrite.
                    PendingIntent pi = PendingIntent.getActivity(context, random.nextInt(1000) + 67, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    showNotification(context, pi, fu.fuName.concat(context.getString(R.string.fy_fu_expired)));
                }
            }
        }
    }

    /**
     * Builds at most one PushModule per item, because the qingfu-not-kaiguang test and the
     * kaiguang-not-jiachi test exclude each other on isKaiguang. It then notifies each module
     * whose pushDay and pushMonth equal today.
     */
    private void pushKaiguangNotices(Context context) {
        LingFuManager manager = LingFuManager.getInstance(BaseLingJiApplication.getApp());
        List<PushModule> list = new ArrayList<PushModule>();
        List<LingFu> fuList = FuUtils.getLingFuList(manager.context);
        for (LingFu fu : fuList) {
            PushModule helper = null;
            if (fu.isQingfu() && !fu.isKaiguang()) {
                helper = new PushModule();
                helper.content = context.getString(R.string.fy_push_kaiguang, fu.fuName);
                Calendar calendar = Calendar.getInstance();
                int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
                int currentMonth = calendar.get(Calendar.MONTH) + 1;
                int pushDay = 0;
                int pushMonth = 0;
                int totalDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                new StringBuilder("[localpush] current day=").append(currentDay).append(", month=").append(currentMonth)
                        .append(", totalDays=").append(totalDays);
                calendar.setTimeInMillis(fu.lastTime);
                pushDay = calendar.get(Calendar.DAY_OF_MONTH);
                pushMonth = calendar.get(Calendar.MONTH) + 1;
                helper.pushDay = pushDay;
                helper.pushMonth = pushMonth;

                new StringBuilder("[localpush] event day=").append(helper.pushDay).append(", month=").append(helper.pushMonth);

                int eventDay = helper.pushDay;
                int eventMonth = helper.pushMonth;

                // Example: a lastTime on the 10th of this month gives pushDay 25 when the month
                // has at least 25 days. A lastTime on the 20th of a 30-day month gives 35 > 30, so
                // the date is recomputed as lastTime plus 15 days, which is the 5th of next month.
                if (eventMonth == currentMonth) {
                    // 当月，只需要计算 +15 天的时间
                    eventDay += 15;
                    if (eventDay > totalDays) {
                        calendar.add(Calendar.DAY_OF_YEAR, 15);
                        helper.pushDay = calendar.get(Calendar.DAY_OF_MONTH);
                        // The month comes from the wrapped date, so December rolls over to January.
                        helper.pushMonth = calendar.get(Calendar.MONTH) + 1;
                    } else {
                        helper.pushDay = eventDay;
                    }
                } else if (currentMonth > eventMonth) {
                    // A purchase day on or after today becomes this month's push day; a day
                    // already passed is moved 15 days on.
                    if (eventDay < currentDay) {
                        eventDay += 15;
                        if (eventDay > totalDays) {
                            helper.pushMonth = currentMonth % 12 + 1;
                        } else {
                            helper.pushDay = eventDay;
                            helper.pushMonth = currentMonth;
                        }
                    } else {
                        helper.pushDay = eventDay;
                        helper.pushMonth = currentMonth;
                    }
                }

                new StringBuilder("[localpush] kaiguang module= ").append(helper);
            }
            if (fu.isKaiguang() && !fu.isJiachi()) {
                helper = new PushModule();
                helper.content = context.getString(R.string.fy_push_jaichi, fu.fuName);

                Calendar calendar = Calendar.getInstance();
                int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
                int currentMonth = calendar.get(Calendar.MONTH) + 1;

                int pushDay = 0;
                int pushMonth = 0;
                pushMonth = currentMonth;
                calendar.setTimeInMillis(fu.lastTime);
                pushDay = calendar.get(Calendar.DAY_OF_MONTH);

                helper.pushDay = pushDay;
                // Monthly on lastTime's day. Example: today the 20th with lastTime on the 10th
                // gives 20 > 10, so the push moves to next month, and December gives 12 % 12 + 1 =
                // 1. Today the 5th stays in this month. The same day counts as passed only when
                // lastTime is in the current month.
                if ((currentDay > pushDay) || (currentDay == pushDay && pushMonth == calendar.get(Calendar.MONTH) + 1)) {
                    helper.pushMonth = pushMonth % 12 + 1;
                } else {
                    helper.pushMonth = pushMonth;
                }
                new StringBuilder("[localpush] jiachi module= ").append(helper);
            }

            if (helper != null) {
                // The flags value is decoded later by LingFu's static helpers for the intent
                // extras and for the analytics event choice.
                helper.id = fu.getFlags();
                list.add(helper);
            }
        }

        new StringBuilder("[localpush] kaiguangjiachi modules=>>").append(list);
        Calendar calendar = Calendar.getInstance();
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        new StringBuilder("current day=").append(currentDay).append(", month=").append(currentMonth);
        for (PushModule helper : list) {
            if (helper.pushDay == currentDay && helper.pushMonth == currentMonth) {
                Intent intent = new Intent(context, FyLingFuActivity.class);
                intent.putExtra("ext_data", LingFu.getType(helper.id));
                intent.putExtra("ext_data_1", LingFu.getId(helper.id));
                // The fixed request code 66 with FLAG_UPDATE_CURRENT makes all these notifications
                // share one PendingIntent, which carries the extras of the last match.
                PendingIntent pi = PendingIntent.getActivity(context, 66, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                showNotification(context, pi, helper.content);
                // The event is picked from the flags: not kaiguang logs the kaiguang reminder, and
                // kaiguang but not jiachi logs the jiachi reminder.
                if (!LingFu.isKaiguang(helper.id)) {
                    EventLogger.onEvent(context, "local_push_twodayafter", "购买第3日后开光提醒");
                } else if (!LingFu.isJiachi(helper.id)) {
                    EventLogger.onEvent(context, "购买后加持提醒", "购买3日后加持提醒");
                }
            }
        }
    }

    @Override
    protected final void onNotice(Context context) {
        // A non-empty value under LOCAL_PUSH_KEY stops pushing but leaves the alarm running.
        boolean disabled = !StringUtils.isEmpty(IntentHelper.getValue(context, ApiUrls.LOCAL_PUSH_KEY));
        if (disabled) {
            return;
        }

        boolean pushDade = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("notify_setting_dade", true);
        // With the user setting off, the alarm is cancelled, so no step broadcasts arrive until
        // another non-step broadcast re-arms it.
        if (!pushDade) {
            cancelAlarm();
            return;
        }

        LingFuManager manager = LingFuManager.getInstance(BaseLingJiApplication.getApp());
        // The default 0 falls on a long-past date, so the first run inside a window always pushes.
        long lastPushTime = manager.getPreferences().getLong("ps_lnt", 0L);
        Calendar lastPushTimeCalendar = Calendar.getInstance();
        lastPushTimeCalendar.setTimeInMillis(lastPushTime);

        Calendar calendar = Calendar.getInstance();

        // The windows cover 09:00 to 11:59 and 20:00 to 23:59. A morning run stamps the day, so
        // that evening is skipped. A day first seen in the evening only gets expired notices.
        boolean isSutiableHour =
                (calendar.get(Calendar.HOUR_OF_DAY) >= 9 && (calendar.get(Calendar.HOUR_OF_DAY) <= 11));
        boolean isNightHour =
                (calendar.get(Calendar.HOUR_OF_DAY) >= 20 && (calendar.get(Calendar.HOUR_OF_DAY) <= 23));

        if (isSutiableHour || isNightHour) {
            new StringBuilder("lastPushTime").append(lastPushTime).append("   PushTime").append(calendar.getTimeInMillis());

            // Push at most once per calendar day
            if ((lastPushTimeCalendar.get(Calendar.YEAR) != calendar.get(Calendar.YEAR))
                    || (lastPushTimeCalendar.get(Calendar.MONTH) != calendar.get(Calendar.MONTH))
                    || (lastPushTimeCalendar.get(Calendar.DAY_OF_MONTH) != calendar.get(Calendar.DAY_OF_MONTH))) {

                new StringBuilder("[localpush] 开始处理推送。时间: ").append(calendar.getTime().toString());

                pushExpiredNotices(context);
                if (isSutiableHour) {
                    pushKaiguangNotices(context);
                }

                lastPushTime = calendar.getTimeInMillis();
                // The stamp is written even when nothing was notified, so each day gets at most
                // one processing pass. commit saves it before the receiver returns.
                manager.getPreferences().edit().putLong("ps_lnt", lastPushTime).commit();
            }
        }
    }
}
