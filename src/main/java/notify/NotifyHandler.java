package notify;

import android.content.Context;

/**
 * One kind of reminder that RemindReceiver may show: whether it applies now, and showing it under
 * the given notification id (true when something was shown).
 */
public interface NotifyHandler {

    boolean isEnableShowNotify(Context context);

    boolean showNotify(Context context, int notifyId);
}
