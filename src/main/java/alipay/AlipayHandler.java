/*
 * Turns a finished Alipay payment result, delivered as a Message, into calls on a PayCallback2 for
 * success, cancel or failure. AlipayPayer posts the message from its worker thread. handleMessage
 * reads the result string from obj and the order id from the data bundle, gets the status from
 * MingPanAdapter and branches on it. The callbacks and the dialog run on the thread whose Looper
 * this Handler was bound to when it was built.
 */
package alipay;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import oms.mmc.R;
import oms.mmc.util.LogUtil;

import pay.PayCallback2;

public class AlipayHandler extends Handler {

    public static final String TAG = "b";
    public Activity activity;
    public PayCallback2 payCallback;

    public AlipayHandler(Activity activity, PayCallback2 payCallback) {
        this.activity = activity;
        this.payCallback = payCallback;
    }

    /**
     * All three relays do nothing when no callback was given, so a null callback is allowed.
     */
    public void onCancel(String actionId) {
        if (payCallback != null) {
            payCallback.onPayCancel(actionId);
        }
    }

    public void onFailure(String actionId, String errorCode) {
        if (payCallback != null) {
            payCallback.onPayFailture(actionId, errorCode);
        }
    }

    public void onSuccess(String actionId) {
        if (payCallback != null) {
            payCallback.onPaySuccessed(actionId);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            // obj must be the raw result String; any other type throws ClassCastException, which
            // the catch below turns into onFailure(null, null).
            String result = (String) msg.obj;
            Bundle data = msg.getData();

            String actionId = "";
            // When the bundle has no "action_id" key, getString returns null and that null is
            // passed on to the callback.
            if (data != null) {
                actionId = data.getString("action_id");
            }

            // Caution for 9000: Payment Success
            MingPanAdapter mpa = new MingPanAdapter(result);
            String resultStatus = mpa.getResultStatus();

            boolean bSucessStatus = TextUtils.equals(resultStatus, "9000"); // 检测返回结果是否支付成功

            switch (msg.what) {
                case AlipayPayer.SDK_PAY_FLAG:
                    if (bSucessStatus) {
                        // 只有返回9000时才回调成功事件
                        onSuccess(actionId);
                    } else {
                        // Status 8000 does not count as success: the caller gets onCancel and the
                        // user sees a tips dialog, which needs a live activity to build.
                        if (TextUtils.equals(resultStatus, "8000")) {
                            onCancel(actionId);
                            showDialog(activity, activity.getString(R.string.com_velviria_pay_tips), activity.getString(R.string.com_velviria_pay_alipay_error_msg_confirm), android.R.drawable.ic_dialog_alert);
                        } else if (TextUtils.equals(resultStatus, "6001")) {// 6001代表取消支付
                            onCancel(actionId);
                        } else {
                            onFailure(actionId, resultStatus);
                        }
                    }
                    break;
                // A message with any other what value is reported as a cancellation.
                default:
                    onCancel(actionId);
                    break;
            }
        } catch (Exception e) {
            // Any exception raised while parsing or dispatching ends here, and the callback then
            // gets onFailure with a null id and a null code.
            LogUtil.e(TAG, "支付宝回调出错", e);
            onFailure(null, null);
        }
    }

    public void showDialog(Activity act, String title, String msg, int icon) {
        AlertDialog.Builder builder = new AlertDialog.Builder(act);
        builder.setIcon(icon);
        builder.setTitle(title);
        builder.setMessage(msg);
        // With a null listener the confirm button only dismisses the dialog.
        builder.setPositiveButton(R.string.com_velviria_pay_confirm, null);
        builder.show();
    }
}
