package oms.mmc.fortunetelling.login.activity;

import android.os.Handler;
import android.os.Message;

import oms.mmc.fortunetelling.corelibrary.R;

/**
 * The send-code countdown of {@link BindPhoneActivity}: message {@link #MSG_COUNTDOWN} carries the seconds left
 * in arg1; the code button shows them and stays off until they run out, then offers a new code.
 */
final class BindPhoneHandlerCallback implements Handler.Callback {

    static final int MSG_COUNTDOWN = 1;
    /** Seconds before another code can be asked for. */
    static final int COUNTDOWN_SECONDS = 60;

    private final BindPhoneActivity activity;

    BindPhoneHandlerCallback(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != MSG_COUNTDOWN || activity.isFinishing()) {
            return false;
        }
        int seconds = msg.arg1;
        if (seconds > 0) {
            activity.authCodeButton.setEnabled(false);
            activity.authCodeButton.setText(activity.getString(R.string.talvavan_login_quick_send_code, seconds));
            activity.handler.sendMessageDelayed(activity.handler.obtainMessage(MSG_COUNTDOWN, seconds - 1, 0), 1000);
        } else {
            activity.authCodeButton.setEnabled(true);
            activity.authCodeButton.setText(R.string.talvavan_login_quick_number_again);
        }
        return true;
    }
}
