package wxpay;

import android.app.Activity;

import payment.callback.WxPayManager;

/**
 * WxPay's view of the one WeChat Pay flow that waits for its answer: the answer comes through
 * the app's WXPayEntryActivity to payment.callback.WxPayManager, which this registers with.
 */
public class MingPanAdapter {
    private static final MingPanAdapter INSTANCE = new MingPanAdapter();

    public static MingPanAdapter get() {
        return INSTANCE;
    }

    public void setupWXPayCallBack(Activity activity, final PayCallback callback) {
        WxPayManager.get().setupWXPayCallBack(activity, new payment.callback.PayCallback() {
            @Override
            public void onInitFinished() {
                callback.onInitFinished();
            }

            @Override
            public void onPaySuccessed(String msg) {
                callback.onPaySuccessed(msg);
            }

            @Override
            public void onPayCancel(String msg) {
                callback.onPayCancel(msg);
            }

            @Override
            public void onPayFailture(String failCode, String failMsg) {
                callback.onPayFailture(failCode, failMsg);
            }
        });
    }

    public void setupWXPayFinish() {
        WxPayManager.get().setupWXPayFinish();
    }
}
