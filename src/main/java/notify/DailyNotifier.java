package notify;

import android.content.Context;
import android.content.Intent;

import app.login.MsgHandler;
import oms.mmc.fortunetelling.baselibrary.util.DateUtil;
import oms.mmc.fortunetelling.baselibrary.util.PreferenceUtils;
import oms.mmc.fortunetelling.baselibrary.util.ScorePrefs;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.newest.SuperMainActivity;

/**
 * 签到提醒: reminds a signed-in user who has not signed in today (ScorePrefs keeps the day of the
 * last sign-in) to sign in; shown once a day, and a tap opens the home shell.
 */
public class DailyNotifier implements NotifyHandler {

    static final String LAST_SHOW_DAY = "daily_sign_notify_day";

    @Override
    public boolean isEnableShowNotify(Context context) {
        return MsgHandler.getMsgHandler().getUserInFo() != null && ScorePrefs.getSignInDay(context);
    }

    @Override
    public boolean showNotify(Context context, int notifyId) {
        if (!isEnableShowNotify(context)) {
            return false;
        }
        String today = DateUtil.getYYYYMMDate();
        if (today.equals(PreferenceUtils.get(context, LAST_SHOW_DAY, ""))) {
            return false;
        }
        NotifyBuilder builder = new NotifyBuilder(context, R.layout.layout_notify_day_fortune);
        builder.setNotifyId(notifyId);
        builder.setNotifyIcon(R.drawable.dramevex_icon);
        builder.setNotifyTitle(context.getString(R.string.daily_sign_notify_title));
        builder.setNotifyContent(context.getString(R.string.daily_sign_notify_content));
        builder.setContentIntent(new Intent(context, SuperMainActivity.class));
        builder.showNotify();
        PreferenceUtils.put(context, LAST_SHOW_DAY, today);
        return true;
    }
}
