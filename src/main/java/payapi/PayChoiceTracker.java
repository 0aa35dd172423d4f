package payapi;

import android.content.Context;

import analytics2.EventTracker;

/**
 * Records which pay channel the user chose on the pay page.
 */
public class PayChoiceTracker {

    private static final String EVENT_ID = "pay_choose_channel";

    public static void chooseWechat(Context context) {
        EventTracker.onEvent(context, EVENT_ID, "wechat");
    }

    public static void chooseAliPay(Context context) {
        EventTracker.onEvent(context, EVENT_ID, "alipay");
    }

    public static void chooseGoogle(Context context) {
        EventTracker.onEvent(context, EVENT_ID, "google");
    }

    public static void chooseUnion(Context context) {
        EventTracker.onEvent(context, EVENT_ID, "unionpay");
    }
}
