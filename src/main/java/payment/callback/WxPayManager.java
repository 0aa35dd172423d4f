package payment.callback;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Holds the one WeChat Pay flow that waits for its result. WeChat answers through the app's
 * WXPayEntryActivity (payment.DialogManager), which hands the answer here; this relays it to the
 * callback registered before the request was sent, once, and then forgets it.
 */
public class WxPayManager {
    /** WeChat's BaseResp.errCode values for a pay answer. */
    public static final int ERR_OK = 0;
    public static final int ERR_USER_CANCEL = -2;

    private static final WxPayManager INSTANCE = new WxPayManager();

    private WeakReference<Activity> activityRef;
    private PayCallback callback;

    public static WxPayManager get() {
        return INSTANCE;
    }

    public synchronized void setupWXPayCallBack(Activity activity, PayCallback payCallback) {
        activityRef = new WeakReference<>(activity);
        callback = payCallback;
    }

    /** Drops the waiting flow: a later answer from WeChat reaches no one. */
    public synchronized void setupWXPayFinish() {
        activityRef = null;
        callback = null;
    }

    public synchronized Activity getActivity() {
        return activityRef == null ? null : activityRef.get();
    }

    /**
     * The pay answer from WeChat: errCode 0 paid, -2 cancelled, anything else failed.
     */
    public void onPayResp(int errCode, String errStr) {
        PayCallback target;
        synchronized (this) {
            target = callback;
            callback = null;
            activityRef = null;
        }
        if (target == null) {
            return;
        }
        if (errCode == ERR_OK) {
            target.onPaySuccessed(errStr);
        } else if (errCode == ERR_USER_CANCEL) {
            target.onPayCancel(errStr);
        } else {
            target.onPayFailture(String.valueOf(errCode), errStr);
        }
    }
}
