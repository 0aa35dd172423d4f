/*
 * Picks one of several prayer-reminder outcomes from the lunar day and the user's stored history.
 * When the shield flag from SuperShieldManage is set, it returns false and shows nothing. On lunar
 * days 1 and 15 it starts QifutaiNotifyActivity directly instead of posting a notification. On
 * other days it needs at least one record from QifutaiDbUtil.queryAllUserGods. It then compares
 * today with a per-user saved timestamp and posts either a reminder worded by the size of the gap
 * or a plain notice carrying the daily proverb.
 */
package notify;

import android.content.Context;
import android.content.Intent;

import com.velviria.talvavan.login.http.TalvavanUserInFo;

import java.util.Date;
import java.util.List;

import app.login.MsgHandler;
import oms.mmc.centerservice.manage.SuperShieldManage;
import oms.mmc.fortunetelling.baselibrary.util.DateUtil;
import oms.mmc.fortunetelling.baselibrary.util.PreferenceUtils;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.QifutaiNotifyActivity;
import oms.mmc.fortunetelling.corelibrary.activity.UIControllerActivity;
import oms.mmc.fortunetelling.pray.qifutai.util.QifutaiDbUtil;
import oms.mmc.numerology.Lunar;
import proverb.ProverbHelper;

public class QifutaiNotifier implements NotifyHandler {
    /**
     * Snapshot taken at construction. Both isEnableShowNotify and showNotify read this field, not
     * the live user.
     */
    public TalvavanUserInFo userInfo = MsgHandler.getMsgHandler().getUserInFo();

    @Override
    public boolean isEnableShowNotify(Context context) {
        return userInfo != null;
    }

    @Override
    public boolean showNotify(Context context, int notifyId) {
        Lunar lunar = Lunar.getInstance();
        int lunarDay = lunar.getLunarDay();

        // Despite the variable's name, true means the feature is shielded, and the method returns
        // without showing anything.
        boolean isShowQiFu = SuperShieldManage.INSTANCE.isShieldQiFu();
        if (isShowQiFu) {
            // 屏蔽祈福
            return false;
        }

        if (lunarDay == 1 || lunarDay == 15) {
            Intent notifIntent = new Intent(context, QifutaiNotifyActivity.class);
            notifIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            notifIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //一定要添加FLAG_ACTIVITY_NEW_TASK
            // The lunar day, 1 or 15, is passed along so the started activity knows which occasion
            // triggered it.
            notifIntent.putExtra(QifutaiNotifyActivity.NOTIFY_LUNARDAY, lunarDay);
            context.startActivity(notifIntent);
            return true;
        } else {
            List<?> qifutaiGodEntity = QifutaiDbUtil.queryAllUserGods();

            // 未上过香
            if (qifutaiGodEntity.size() == 0) {
                return false;
            }

            // 上过香的用户给推送
            if (userInfo == null) {
                // With god records but no user, the method returns true without posting anything,
                // because the timestamp key below needs a user ID.
                return true;
            }

            // 上次给大仙上香的时间（秒）
            long lastDaxianTime = (long) PreferenceUtils.get(context, "qifutai_last_daxian_time" + userInfo.getUserId(), 0L);

            String todayStr = DateUtil.getStringDateShort();
            // Seconds are multiplied by 1000 to get milliseconds for Date. A stored 0 becomes the
            // epoch.
            String lastDaxianTimeStr = DateUtil.dateToStr(new Date(lastDaxianTime * 1000));

            // The string returned by DateUtil.getTwoDay for today and the last date is parsed as
            // an integer. The branches below treat it as a count of days.
            int pushDays = Integer.valueOf(DateUtil.getTwoDay(todayStr, lastDaxianTimeStr));

            // 三天及以上未给大仙上香，提醒上香
            if (pushDays >= 3) {
                NotifyBuilder builder = new NotifyBuilder(context, R.layout.dramevex_qifutai_push);
                builder.setNotifyId(notifyId);
                builder.setNotifyIcon(R.drawable.dramevex_icon);
                builder.setNotifyTitle(context.getString(R.string.dramevex_qifutai_push_notify_title));

                // A timestamp of 0 means nothing was ever saved, so the title10 text is used
                // whatever pushDays is.
                if (lastDaxianTime == 0) {
                    builder.setTextViewText(R.id.push_remindText1, context.getString(R.string.dramevex_qifutai_push_notify_title10));
                } else if (pushDays >= 3 && pushDays < 8) {
                    builder.setTextViewText(R.id.push_remindText1, context.getString(R.string.dramevex_qifutai_push_notify_title6, pushDays - 1));
                } else if (pushDays >= 8 && pushDays < 16) {
                    builder.setTextViewText(R.id.push_remindText1, context.getString(R.string.dramevex_qifutai_push_notify_title7, pushDays - 1));
                } else if (pushDays >= 16 && pushDays < 365) {
                    builder.setTextViewText(R.id.push_remindText1, context.getString(R.string.dramevex_qifutai_push_notify_title8, pushDays - 1));
                } else {
                    builder.setTextViewText(R.id.push_remindText1, context.getString(R.string.dramevex_qifutai_push_notify_title9));
                }

                Intent notifIntent = new Intent(context, UIControllerActivity.class);
                // Distinct action strings let UIControllerActivity tell this reminder apart from
                // the plain notice below.
                notifIntent.setAction("oms.mmc.fortunetelling.ACTION_SHOW_QIFUTAI_REMIND");
                builder.setContentIntent(notifIntent);
                builder.showNotify();
            } else {
                // Fewer than 3 days since the last offering produces a plain notice: a fixed text,
                // the daily proverb and an empty third line.
                NotifyBuilder builder = new NotifyBuilder(context, R.layout.dramevex_qifutai_notice);
                builder.setNotifyId(notifyId);
                builder.setNotifyIcon(R.drawable.dramevex_icon);
                builder.setNotifyTitle(context.getString(R.string.dramevex_qifutai_push_notify_title));
                builder.setTextViewText(R.id.push_remindText1, context.getString(R.string.dramevex_qifutai_push_notify_title1));
                builder.setTextViewText(R.id.push_remindText2, ProverbHelper.getTodayJianYan((context)));
                builder.setTextViewText(R.id.push_remindText3, "");

                Intent notifIntent = new Intent(context, UIControllerActivity.class);
                notifIntent.setAction("oms.mmc.fortunetelling.ACTION_SHOW_QIFUTAI_QINGXIAN");
                builder.setContentIntent(notifIntent);
                builder.showNotify();
            }
        }
        return true;
    }
}
