package payment;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Statistics events of the MMC pay flow (order request, Google Play result upload, order
 * recovery), sent as analytics events.
 */
public class PayStatistics {

    public static final String EVENT_PAY_ORDER = "mmc_pay_order";
    public static final String EVENT_GP_SEND = "mmc_pay_googleplay_send";
    public static final String EVENT_RECOVER = "mmc_pay_recover_order";

    public static void reqOrder(Context context) {
        onEvent(context, EVENT_PAY_ORDER, "request");
    }

    public static void reqOrderSucc(Context context) {
        onEvent(context, EVENT_PAY_ORDER, "success");
    }

    public static void reqOrderFail(Context context) {
        onEvent(context, EVENT_PAY_ORDER, "fail");
    }

    public static void googlePlaySendOrder(Context context, String log) {
        onEvent(context, EVENT_GP_SEND, log);
    }

    public static void recoverOrder(Context context) {
        onEvent(context, EVENT_RECOVER, "request");
    }

    public static void recoverOrderSucc(Context context) {
        onEvent(context, EVENT_RECOVER, "success");
    }

    public static void recoverOrderFail(Context context) {
        onEvent(context, EVENT_RECOVER, "fail");
    }

    private static void onEvent(Context context, String event, String label) {
        if (context == null) {
            return;
        }
        MobclickAgent.onEvent(context.getApplicationContext(), event, label);
    }
}
