package notify;

import android.content.Context;

import oms.mmc.fortunetelling.baselibrary.bean.HuoDongDaDe;
import oms.mmc.fortunetelling.corelibrary.notify.AcitvityRemindReceiver;
import platform.app.core.base.util.DateUtils;

/**
 * 活动提醒: on the event's days (HuoDongDaDe) it hands on to the activity reminder,
 * AcitvityRemindReceiver, which shows the event's notice (at most once a day) and sets its next
 * alarm. On other days nothing is shown.
 */
public class ActivityNotifier implements NotifyHandler {

    @Override
    public boolean isEnableShowNotify(Context context) {
        return HuoDongDaDe.HUODONGTIME.contains(DateUtils.getTimeString());
    }

    @Override
    public boolean showNotify(Context context, int notifyId) {
        if (!isEnableShowNotify(context)) {
            return false;
        }
        AcitvityRemindReceiver.remindReceiver(context);
        return true;
    }
}
