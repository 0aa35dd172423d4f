/*
 * Posts a notification on dates listed in the dramevex_special_date_content string array.
 * isEnableShowNotify looks for an entry that starts with today's yyyyMMdd and caches its index in
 * specialDateIndex. showNotify reads only that cached index, so it must run after
 * isEnableShowNotify. Each entry is split on "#": field 1 is the heading, field 2 the content,
 * field 3 an action code and the optional field 4 the action data. The code and data are sent to
 * UIControllerActivity as extras.
 */
package notify;

import android.content.Context;
import android.content.Intent;

import com.velviria.talvavan.login.http.TalvavanUserInFo;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import almanac2.AlmanacCalendar;
import app.login.MsgHandler;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.UIControllerActivity;
import oms.mmc.util.CommonUtils;

public class SpecialDateNotifier implements NotifyHandler {
    /**
     * -1 means no entry matches today; it is also the starting value before any check.
     */
    public int specialDateIndex = -1;
    public TalvavanUserInFo userInfo = MsgHandler.getMsgHandler().getUserInFo();

    /**
     * Wraps the action code and data into an ACTION_UI_VIEW intent for UIControllerActivity.
     * actionData may be null.
     */
    public final Intent buildActionIntent(Context context, String intentCode, String intentData) {
        Intent intent = new Intent(context, UIControllerActivity.class);
        intent.setAction("oms.mmc.fortunetelling.ACTION_UI_VIEW");
        intent.putExtra("action_code", intentCode);
        intent.putExtra("action_data", intentData);
        return intent;
    }

    public int getSpecialDateIndex(Context context) {
        String[] noticeDateWeekInfos = context.getResources().getStringArray(R.array.dramevex_special_date_content);
        Calendar noticeCalendar = Calendar.getInstance();
        String todayDateStr = new SimpleDateFormat("yyyyMMdd").format(noticeCalendar.getTime());

        // A prefix match against today's yyyyMMdd string, where the first matching entry wins and
        // later duplicates for the same date are ignored.
        for (int i = 0; i < noticeDateWeekInfos.length; i++) {
            if (noticeDateWeekInfos[i].startsWith(todayDateStr)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean isEnableShowNotify(Context context) {
        specialDateIndex = getSpecialDateIndex(context);
        return specialDateIndex != -1;
    }

    @Override
    public boolean showNotify(Context context, int notifyId) {
        // Without a prior isEnableShowNotify call this is still -1, and the method returns false.
        int specialDateIndex = this.specialDateIndex;
        if (specialDateIndex == -1) {
            return false;
        }
        String nickName;
        final TalvavanUserInFo talvavanUserInFo = userInfo;
        if (talvavanUserInFo != null) {
            nickName = talvavanUserInFo.getNickName();
            userInfo.getGender();

            // A user with an empty nickname gets the same default name as a user who is not logged
            // in.
            if (CommonUtils.isEmpty(nickName)) {
                nickName = context.getString(R.string.dramevex_community_defuat_username);
            }
        } else {
            nickName = context.getString(R.string.dramevex_community_defuat_username);
            Calendar noticeCalendar = Calendar.getInstance();
            AlmanacCalendar printCalendar = new AlmanacCalendar(context);
            printCalendar.disableFestival();
            printCalendar.setYiJi(true);
            printCalendar.getBelneTor(noticeCalendar);
        }

        String[] noticeDateWeekInfos = context.getResources().getStringArray(R.array.dramevex_special_date_content);
        // Every matching entry needs at least four "#"-separated fields, because indices 1 to 3
        // are read unconditionally.
        String[] info = noticeDateWeekInfos[specialDateIndex].split("#");
        NotifyBuilder builder = new NotifyBuilder(context, R.layout.dramevex_specialdate_notify_layout);
        builder.setNotifyId(notifyId);
        builder.setNotifyIcon(R.drawable.dramevex_icon);
        builder.setNotifyTitle(nickName);
        builder.setTextViewText(R.id.push_title, info[1]);
        builder.setTextViewText(R.id.notify_content, info[2]);
        String actionData = null;
        // Action data is used only when a fifth field exists and is not empty; otherwise null is
        // passed.
        if (info.length >= 5 && !CommonUtils.isEmpty(info[4])) {
            actionData = info[4];
        }
        builder.setContentIntent(buildActionIntent(context, info[3], actionData));
        builder.showNotify();
        return true;
    }
}
