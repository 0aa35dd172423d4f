/*
 * Posts at most one fortune notification a day and keeps a daily alarm that re-delivers this
 * broadcast. Each onReceive cancels the alarm under request code 100. If any of the four notify
 * settings is on, it re-arms that alarm as a repeating wake-up alarm at a random moment between
 * 06:00 and 09:00 the next day. When the broadcast arrives between 06:00 and 09:59 and
 * last_show_notify_time is not from today, showNotification runs. That method records the time,
 * then tries a special-date notice, a personal yunshi notice and a belnetor almanac notice in
 * turn, all through NotifyBuilder. FortuneSettingsStore.instance supplies both the settings and
 * the preferences, so it must be set before any broadcast arrives.
 */
package oms.mmc.fortunetelling.notify;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Objects;
import java.util.Random;

import oms.mmc.fortunetelling.MainActivity;
import oms.mmc.fortunetelling.UIControllerActivity;
import oms.mmc.fortunetelling.almanac.AlmanacData;
import oms.mmc.fortunetelling.almanac.AlmanacUtil;
import oms.mmc.fortunetelling.almanac.YiJiFormatter;
import oms.mmc.fortunetelling.core.FortuneSettingsStore;
import oms.mmc.fortunetelling.data.BaZiDuanPing;
import oms.mmc.fortunetelling.data.DailyTip;
import oms.mmc.fortunetelling.data.FortuneData;
import oms.mmc.fortunetelling.res.ArrayRes;
import oms.mmc.fortunetelling.res.DrawableRes;
import oms.mmc.fortunetelling.res.IdRes;
import oms.mmc.fortunetelling.res.LayoutRes;
import oms.mmc.fortunetelling.res.StringRes;
import oms.mmc.fortunetelling.ui.YunshiDataProvider;
import oms.mmc.util.StringUtils;
import oms.mmc.numerology.Lunar;

/**
 * A receiver of notification
 */
public class RemindReceiver extends BroadcastReceiver {
    // 通知方法
    public static void sendReminder(Context context) {
        // Fires onReceive immediately, which also cancels and re-arms the daily alarm as a side
        // effect.
        Intent reminderIntent = new Intent(context, RemindReceiver.class);
        context.sendBroadcast(reminderIntent);
    }

    /**
     * Picks at most one notification, checked in priority order: priority, special date, yunshi,
     * belnetor. Each branch that shows something returns. All of them use id 516888, so a new one
     * replaces the last. The time is stored before any branch runs, so it is saved even when
     * nothing is shown.
     */
    private static void showNotification(Context context) {

        // save the time of last notification
        Calendar c = Calendar.getInstance();
        long curRealtime = c.getTimeInMillis();
        // commit() is synchronous, so the same-day check in onReceive sees this value even if
        // another broadcast follows at once.
        FortuneSettingsStore.instance.prefs.edit().putLong(
                "last_show_notify_time", curRealtime).commit();

        if (FortuneSettingsStore.instance.isPriorityNotifyOn()) {
            PriorityNotifyData priorityData = new PriorityNotifyData();
            priorityData.content = null;
            if (priorityData.content != null) {
                return;
            }
        }

        if (FortuneSettingsStore.instance.isSpecialDateNotifyOn()) {
            SpecialDateData isSpecialDate = new SpecialDateData();
            {
                // Each entry is a '#'-separated record whose first field starts with a yyyyMMdd
                // date. The entry that is used needs at least four fields, because fields 2 and 3
                // are read unconditionally below.
                String[] contents = context.getResources().getStringArray(
                        ArrayRes.dramevex_special_date_content);
                Calendar now = Calendar.getInstance();
                String nowDate = new SimpleDateFormat("yyyyMMdd").format(now
                        .getTime());
                int idx = -1;
                // The first entry whose text starts with today's date wins, and idx stays -1 when
                // none match.
                for (int i = 0, size = contents.length; i < size; i++) {
                    if (contents[i].startsWith(nowDate)) {
                        idx = i;
                        break;
                    }
                }
                isSpecialDate.index = idx;
            }
            if (isSpecialDate.index != -1) {
                if (isSpecialDate.index != -1) {
                    YunshiDataProvider provider = new YunshiDataProvider(context);

                    String userName;
                    String noticeText;
                    String[] yijiText;
                    // With a person, the title holds the fortune score and the yi/ji lines come
                    // from the fortune data. Without one, the title is today's date and weekday
                    // and yi/ji come from the almanac.
                    if (isSpecialDate.person != null) {
                        userName = isSpecialDate.person.getName();
                        if (StringUtils.isEmpty(userName)) {
                            userName = context.getString(StringRes.dramevex_community_defuat_username);
                        }

                        provider.setPerson(isSpecialDate.person);
                        FortuneData fortuneData = provider.getFortuneData();

                        // requireNonNull throws a NullPointerException here if the provider
                        // returns no fortune data, which aborts the whole notification.
                        BaZiDuanPing bazi = new BaZiDuanPing(Objects.requireNonNull(fortuneData));
                        noticeText = userName + "，" + String.format(context.getString(StringRes.dramevex_yunshi_notify_title), bazi.getScore());

                        yijiText = fortuneData.getYiJi();
                    } else {
                        String dateFormat = provider.formatToday(context.getString(StringRes.dramevex_yunshi_date_format));
                        String weekText = provider.getWeekText();
                        noticeText = dateFormat + " " + weekText;

                        Calendar today = Calendar.getInstance();
                        AlmanacUtil alManager = new AlmanacUtil(context);
                        alManager.mode = (0);
                        alManager.fastMode = (true);
                        AlmanacData alData = alManager
                                .getData(today);
                        // yijiText is indexed as 0 = yi and 1 = ji in both cases, matching the
                        // order getYiJi is read in below.
                        yijiText = new String[]{alData.yi, alData.ji};
                    }

                    String[] contents = context.getResources().getStringArray(
                            ArrayRes.dramevex_special_date_content);

                    // Worked split: a record "date#x#text#code" gives sdcontents[2] = "text" for
                    // the festival line and sdcontents[3] = "code" as the action code. Field 4 is
                    // absent, so action_data becomes null.
                    String[] sdcontents = contents[isSpecialDate.index].split("#");

                    NotifyBuilder builder = new NotifyBuilder(
                            context, LayoutRes.almanac_notify_layout);
                    builder.notifyId = 516888;
                    builder.setIcon(DrawableRes.dramevex_icon);
                    builder.setTitle(noticeText);
                    builder.setText(IdRes.notify_yi_text,
                            YiJiFormatter.format(yijiText[0]));
                    builder.setText(IdRes.notify_ji_text,
                            YiJiFormatter.format(yijiText[1]));
                    builder.setText(IdRes.notify_fev_text, sdcontents[2]);

                    String actionData;
                    // A fifth field is optional; a missing or empty one is passed as null action
                    // data.
                    if (sdcontents.length < 5
                            || StringUtils.isEmpty(sdcontents[4])) {
                        actionData = null;
                    } else {
                        actionData = sdcontents[4];
                    }
                    Intent intent = new Intent(context, UIControllerActivity.class);
                    intent.setAction("oms.mmc.fortunetelling.ACTION_UI_VIEW");
                    intent.putExtra("action_code", sdcontents[3]);
                    intent.putExtra("action_data", actionData);
                    builder.setIntent(intent);
                    builder.show();
                }
                // Returning here stops the yunshi and belnetor branches, even when the special
                // date shows nothing.
                return;
            }
        }

        if (FortuneSettingsStore.instance.isYunshiNotifyOn()) {
            YunshiUserData providerz = new YunshiUserData();
            // With no person available, this falls through to the belnetor branch.
            if (providerz.person != null) {

                YunshiDataProvider provider = new YunshiDataProvider(context);
                provider.setPerson(providerz.person);
                FortuneData fortuneData = provider.getFortuneData();
                // Same requireNonNull rule as the special-date branch: null fortune data throws
                // instead of falling through.
                BaZiDuanPing bazi = new BaZiDuanPing(Objects.requireNonNull(fortuneData));
                String userName = providerz.person.getName();

                if (StringUtils.isEmpty(userName)) {
                    userName = context.getString(StringRes.dramevex_community_defuat_username);
                }

                String noticeText = userName + "，"
                        + String.format(context.getString(StringRes.dramevex_yunshi_notify_title), bazi.getScore());

                String[] yijiText;
                yijiText = fortuneData.getYiJi();

                NotifyBuilder builder = new NotifyBuilder(context,
                        LayoutRes.almanac_notify_layout);
                builder.notifyId = 516888;
                builder.setIcon(DrawableRes.dramevex_icon);
                builder.setTitle(noticeText);
                builder.setText(IdRes.notify_yi_text, YiJiFormatter.format(yijiText[0]));
                builder.setText(IdRes.notify_ji_text, YiJiFormatter.format(yijiText[1]));
                builder.setText(IdRes.notify_fev_text,
                        DailyTip.get(context));
                Intent intent = new Intent(context, UIControllerActivity.class);
                intent.setAction("oms.mmc.fortunetelling.ACTION_SHOW_YUNSHI");
                builder.setIntent(intent);
                builder.show();

                return;
            }
        }

        if (FortuneSettingsStore.instance.isBelnetorNotifyOn()) {

            new BelnetorDateProvider();

            Calendar now = Calendar.getInstance();

            AlmanacUtil alManager = new AlmanacUtil(context);
            // Every load flag is enabled because the lunar date, jieQi, festivals and yi/ji are
            // all read from the result below.
            alManager.setLoadLunar(true);
            alManager.setLoadJieQi(true);
            alManager.setLoadFestival(true);
            alManager.setLoadYiJi(true);
            alManager.setLoadHoliday(true);
            alManager.setLoadDetail(true);
            alManager.fastMode = (true);
            AlmanacData data = alManager.getData(now);

            // The static almanac cache is cleared right after the single lookup, so nothing loaded
            // for the notification stays in memory.
            AlmanacUtil.clearCache();

            StringBuilder detail = new StringBuilder();
            detail.append(context.getString(StringRes.almanac_belnetor_yi_title))
                    .append(" ")
                    .append(YiJiFormatter.format(data.yi))
                    .append("\n");

            detail.append(context.getString(StringRes.almanac_belnetor_ji_title))
                    .append(" ").append(YiJiFormatter.format(data.ji));

            String dateFormat = context.getString(StringRes.dramevex_yunshi_date_format);
            // The title combines the Gregorian date, formatted with a pattern from resources, with
            // the lunar date string.
            String text = new SimpleDateFormat(dateFormat).format(now
                    .getTime()) + " " + Lunar.getLunarDateString(context, data.lunarDate);

            NotifyBuilder builder = new NotifyBuilder(
                    context, LayoutRes.almanac_notify_layout);
            builder.notifyId = 516888;
            builder.setIcon(DrawableRes.dramevex_icon);
            builder.setTitle(text);
            builder.setText(IdRes.notify_yi_text,
                    YiJiFormatter.format(data.yi));
            builder.setText(IdRes.notify_ji_text,
                    YiJiFormatter.format(data.ji));

            // The third line is chosen in order: the solar term when jieQi is not -1, otherwise
            // the first festival, otherwise the daily tip.
            if (data.jieQi != -1) {
                String jieqi = Lunar.getJieQiString(context, data.jieQi);
                String festival = context.getString(StringRes.almanac_notify_festival) + jieqi;
                builder.setText(IdRes.notify_fev_text, festival);
            } else if (data.festivals.size() > 0) {
                String applyString = context.getString(StringRes.almanac_notify_festival) + data.festivals.get(0).name;
                builder.setText(IdRes.notify_fev_text, applyString);
            } else {
                builder.setText(IdRes.notify_fev_text,
                        DailyTip.get(context));
            }

            Intent intent = new Intent(context, MainActivity.class);
            intent.setAction("oms.mmc.fortunetelling.SHOW_BELNETOR");
            // NEW_TASK is needed because MainActivity is started from a notification rather than
            // from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            builder.setIntent(intent);
            builder.show();
        }
    }

    @Override
    public void onReceive(final Context context, Intent intent) {

        AlarmManager am = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);
        Intent receiverIntent = new Intent(context, RemindReceiver.class);
        // Request code 100 with the same explicit intent and flags 0 yields the PendingIntent that
        // setRepeating uses below. cancel() therefore removes the previously armed daily alarm.
        // When every setting is off, the alarm stays cancelled until sendReminder or another
        // broadcast runs again.
        PendingIntent pi = PendingIntent.getBroadcast(context, 100,
                receiverIntent, 0);
        am.cancel(pi);

        if (FortuneSettingsStore.instance.isPriorityNotifyOn() || FortuneSettingsStore.instance.isBelnetorNotifyOn()
                || FortuneSettingsStore.instance.isYunshiNotifyOn() || FortuneSettingsStore.instance.isSpecialDateNotifyOn()) {

            /** 设置每天上午6点起的三小时内随机通知用户分析当日运势 */
            Calendar today = Calendar.getInstance();
            // Targets tomorrow at 06:00:00. Milliseconds are left at their current value, so the
            // base can be up to one second late.
            today.add(Calendar.DAY_OF_MONTH, 1);
            today.set(Calendar.HOUR_OF_DAY, 6);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);

            long todayMillis = today.getTimeInMillis();
            // Random offset in [0, 10,800,000) ms, so tipsTime falls between 06:00 and just before
            // 09:00 tomorrow. For example, an offset of 5,400,000 gives 07:30. The product fits in
            // an int.
            long deltaTime = new Random(System.currentTimeMillis())
                    .nextInt(3 * 3600 * 1000);
            long tipsTime = todayMillis + deltaTime;
            Calendar tipsCalendar = Calendar.getInstance();
            tipsCalendar.setTimeInMillis(tipsTime);
            {
                int year = tipsCalendar.get(Calendar.YEAR);
                int month = tipsCalendar.get(Calendar.MONTH) + 1;
                int day = tipsCalendar.get(Calendar.DAY_OF_MONTH);
                int hour = tipsCalendar.get(Calendar.HOUR_OF_DAY);
                int minute = tipsCalendar.get(Calendar.MINUTE);
                int second = tipsCalendar.get(Calendar.SECOND);

                String.format("下次通知时间:%d-%d-%d %d:%d:%d", year, month, day, hour, minute, second);
            }

            // INTERVAL_DAY keeps the alarm firing about daily even if a delivery is missed, and
            // each delivery re-randomizes it through this method.
            am.setRepeating(AlarmManager.RTC_WAKEUP, tipsTime,
                    AlarmManager.INTERVAL_DAY, pi);

            Calendar now = Calendar.getInstance();
            int nowHour = now.get(Calendar.HOUR_OF_DAY);
            // The window is 06:00 through 09:59 inclusive of hour 9, which covers every alarm time
            // chosen above.
            if (nowHour >= 6 && nowHour <= 9) {
                long lastNotificaitonTime = FortuneSettingsStore.instance.prefs
                        .getLong("last_show_notify_time", -1);
                if (lastNotificaitonTime == -1) {
                    showNotification(context);
                } else {
                    // check whether it is the same day
                    int nowYear = now.get(Calendar.YEAR);
                    // The current date fields must be read before setTimeInMillis reuses now for
                    // the stored time. A different year, month or day means nothing has been shown
                    // today.
                    int nowMonth = now.get(Calendar.MONTH);
                    int nowDay = now.get(Calendar.DAY_OF_MONTH);
                    now.setTimeInMillis(lastNotificaitonTime);
                    int year = now.get(Calendar.YEAR);
                    int month = now.get(Calendar.MONTH);
                    int day = now.get(Calendar.DAY_OF_MONTH);
                    if (nowYear != year || month != nowMonth || nowDay != day) {
                        showNotification(context);
                    }
                }
            }
        }
    }

}
