/*
 * Starts an Alipay payment on a background thread and hands its result to an AlipayHandler, which
 * reports to the PayCallback2. The constructor builds the handler and at once signals
 * onInitFinished. The handler binds to the Looper of the constructing thread, so construct this
 * object on a thread that has one, normally the UI thread.
 */
package alipay;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import pay.PayCallback2;

public class AlipayPayer {
    public static final String TAG = "a";
    public Handler handler;
    public PayCallback2 payCallback;

    /**
     * This is the only what value that AlipayHandler treats as a real payment result; it reports
     * every other value as a cancel.
     */
    public static final int SDK_PAY_FLAG = 1;
    public static final int SDK_PAY_OFF_FLAG = 2;


    public AlipayPayer(Activity activity, PayCallback2 callback) {
        payCallback = callback;

        handler = new AlipayHandler(activity, payCallback);
        notifyInitFinished();
    }

    public void notifyInitFinished() {
        if (payCallback != null) {
            payCallback.onInitFinished();
        }
    }

    public void buyAndPay(final Activity activity, final String orderId, final String payInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // PayTask.pay blocks until the user leaves the Alipay flow, so it runs on its own
                // thread and not on the UI thread.
                PayTask alipay = new PayTask(activity);
                String result = alipay.pay(payInfo, true);
                // 将结果返回给Handler
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // 传递orderId下去
                Bundle data = new Bundle();
                // The order id travels under "action_id", the key that AlipayHandler reads back.
                data.putString("action_id", orderId);
                msg.setData(data);

                handler.sendMessage(msg);

            }
        };
        // 异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
