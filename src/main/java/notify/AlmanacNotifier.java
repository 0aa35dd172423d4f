/*
 * Builds and posts one almanac notification for the current day. showNotify enables every festival
 * category and the yi/ji lookup on an AlmanacCalendar, then reads today's BelneTor2 result from
 * it. It fills a NotifyBuilder layout with a title made of the Gregorian date plus the lunar date,
 * the yi and ji strings, and one extra line. That line is a solar-term name, the first festival or
 * a daily proverb, in that order of preference. isEnableShowNotify returns true unconditionally,
 * so this handler does not depend on login state.
 */
package notify;

import android.content.Context;
import android.content.Intent;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import almanac2.AlmanacCalendar;
import almanac2.AlmanacUtils;
import almanac2.BelneTor2;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.newest.SuperMainActivity;
import oms.mmc.numerology.Lunar;
import proverb.ProverbHelper;

/**
 * <p>
 * 节气 节日提醒
 * </p>
 *
 */
public class AlmanacNotifier implements NotifyHandler {
    public AlmanacNotifier() {
    }

    @Override
    public boolean isEnableShowNotify(Context context) {
        return true;
    }

    @Override
    public boolean showNotify(Context context, int notifyId) {
        Calendar noticeCalendar = Calendar.getInstance();
        AlmanacCalendar printCalendar = new AlmanacCalendar(context);
        printCalendar.setFestivalInternation(true);
        printCalendar.setFestivalNative(true);
        printCalendar.setFestivalTraditional(true);
        printCalendar.setFestivalJieQi(true);
        printCalendar.setFestivalFo(true);
        printCalendar.setFestivalDao(true);
        printCalendar.setYiJi(true);
        // Every field read below comes from belnetorNow, which lets the calendar be closed right
        // after this single lookup.
        BelneTor2 belnetorNow = printCalendar.getBelneTor(noticeCalendar);
        printCalendar.close();

        String yi = "";
        String yi_info = "";
        String ji = "";
        String ji_info = "";

        yi = (context.getString(R.string.almanac_belnetor_yi_title));
        yi_info = (AlmanacUtils.optString(belnetorNow.getYiStr()));

        ji = (context.getString(R.string.almanac_belnetor_ji_title));
        ji_info = AlmanacUtils.optString((belnetorNow.getJiStr()));

        String dateFormat = context.getString(R.string.dramevex_yunshi_date_format);
        // 今日的公历信息
        SimpleDateFormat format = new SimpleDateFormat(dateFormat);
        // The title starts with today's date, formatted with a pattern taken from string
        // resources. The lunar date is then appended after a space.
        String name = format.format(noticeCalendar.getTime());

        // 今天的农历
        name += " " + Lunar.getLunarDateString(context, belnetorNow.getLunar());

        NotifyBuilder builder = new NotifyBuilder(context, R.layout.almanac_notify_layout);
        builder.setNotifyId(notifyId);
        builder.setNotifyIcon(R.drawable.dramevex_icon);
        builder.setNotifyTitle(name);
        builder.setTextViewText(R.id.notify_yi_text, AlmanacUtils.optString(belnetorNow.getYiStr()));
        builder.setTextViewText(R.id.notify_ji_text, AlmanacUtils.optString(belnetorNow.getJiStr()));

        // An index other than -1 means today is a solar term, and that takes priority over
        // festivals. On a day with both, only the solar-term name is shown. With neither, the
        // daily proverb fills the line.
        if (belnetorNow.getIndexJieQi() != -1) {
            final String jieQiString = Lunar.getJieQiString(context, belnetorNow.getIndexJieQi());
            String content = context.getString(R.string.almanac_notify_festival) + jieQiString;
            builder.setTextViewText(R.id.notify_fev_text, content);
        } else if (belnetorNow.getFestivalList().size() > 0) {
            String content = context.getString(R.string.almanac_notify_festival) + belnetorNow.getFestivalList().get(0).name;
            builder.setTextViewText(R.id.notify_fev_text, content);
        } else {
            builder.setTextViewText(R.id.notify_fev_text, ProverbHelper.getTodayJianYan(context));
        }

        // Tapping the notification opens SuperMainActivity.
        Intent notifIntent = new Intent(context, SuperMainActivity.class);
        builder.setContentIntent(notifIntent);
        builder.showNotify();
        return true;
    }
}
