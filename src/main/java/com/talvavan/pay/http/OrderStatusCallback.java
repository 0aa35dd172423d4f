/*
 * Handles one order-status poll and decides whether to report or to poll again. Each reply either
 * goes to the pay callback or, while the retry count is 2 or less, schedules a new status request
 * 1.5 seconds later on the given handler with the count raised by one. A chain started at 0
 * therefore sends at most four requests (counts 0 to 3) before the last result, paid or not, is
 * reported.
 */
package com.talvavan.pay.http;

import android.content.Context;
import android.os.Handler;

import com.talvavan.pay.PayCallback;
import com.talvavan.pay.PayManager2;
import com.talvavan.pay.model.PayOrderModel;
import com.lzy.okgo.request.GetRequest;

public class OrderStatusCallback extends ParsedResponseCallback<PayOrderModel> {
    private final PayCallback payCallback;
    private final GetRequest<PayOrderModel> request;
    private final Handler handler;
    private final String tradeNo;
    private final String channel;
    private final String orderId;
    private final Context context;
    /**
     * Number of polls already made in this chain; it is passed on, plus one, to the next request.
     */
    private final int retryCount;

    public OrderStatusCallback(Context context,
                               int retryCount,
                               PayCallback payCallback,
                               Handler handler,
                               String orderId,
                               String tradeNo,
                               String channel,
                               GetRequest<PayOrderModel> request) {
        this.context = context;
        this.retryCount = retryCount;
        this.payCallback = payCallback;
        this.handler = handler;
        this.orderId = orderId;
        this.tradeNo = tradeNo;
        this.channel = channel;
        this.request = request;
    }

    @Override
    public void onError(app.http3.ApiResponse<PayOrderModel> response) {
        // Once the context is finishing, nothing is reported, no retry is posted and the error is
        // not counted.
        if (PayManager2.isFinishing(context)) {
            return;
        }
        // On error the body handed to the callback may be null or partial, since it comes from a
        // failed response.
        if (retryCount > 2) {
            if (payCallback != null) {
                payCallback.onCallBack(response.body());
            }
        } else {
            //每隔1.5秒，再轮询一次
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    PayRequest.reqOrderStatus(context, orderId, handler, tradeNo, channel, retryCount + 1, payCallback);
                }
            }, 1500);
        }

        // Every error that reaches this point is counted, whether a retry was posted or the result
        // was reported.
        PayRequest.countError(context, request, response);
    }

    @Override
    public void onSuccess(app.http3.ApiResponse<PayOrderModel> response) {
        if (PayManager2.isFinishing(context)) {
            return;
        }
        // A paid order ends the chain at once, whatever the retry count.
        if (response.body() != null && response.body().isPay()) {
            if (payCallback != null) {
                payCallback.onCallBack(response.body());
            }
        } else {
            // 判断是否超过3次，如果重试三次都失败了
            if (retryCount > 2) {
                if (payCallback != null) {
                    payCallback.onCallBack(response.body());
                }
            } else {
                // 不是支付成功的状态，尝试再次发送请求获取
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PayRequest.reqOrderStatus(context, orderId, handler, tradeNo, channel, retryCount + 1, payCallback);
                    }
                }, 1500);
            }
        }
    }
}
