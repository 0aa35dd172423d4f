package oms.mmc.fortunetelling.corelibrary.activity;

import android.widget.Toast;

import java.util.Calendar;

import oms.mmc.fortunetelling.baselibrary.account.AccountManager;
import oms.mmc.widget.LunarDateTimeView;

/**
 * The birth date picked on the profile screen: it is sent with the rest of the profile as it is
 * now; a date after now is refused.
 */
class DateSetListener implements LunarDateTimeView.BasicDateSetListener {
    private final UserInfoActivity activity;

    DateSetListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(LunarDateTimeView view, int type, int year, int month, int day, int hour,
                          String dateStr) {
        Calendar calendar = activity.calendar;
        calendar.set(year, month - 1, day, hour, 0, 0);
        if (calendar.getTimeInMillis() > System.currentTimeMillis()) {
            Toast.makeText(activity, "出生日期要早于当前日期哦", Toast.LENGTH_LONG).show();
            return;
        }
        if (activity.userInfo == null) {
            return;
        }
        long seconds = calendar.getTimeInMillis() / 1000;
        AccountManager.updateUserInfo(activity, activity.userManager.getValue("userid"),
                activity.userManager.getValue("password"), activity.userInfo.getName(),
                "" + activity.userInfo.getSex(), "" + activity.userInfo.getWork(),
                "" + activity.userInfo.getLove(), String.valueOf(seconds),
                new AccountCallback(activity));
    }
}
