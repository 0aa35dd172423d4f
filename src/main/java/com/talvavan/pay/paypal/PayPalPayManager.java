/*
 * Drives a PayPal payment. startPay stores the activity, parameters and callback on the one shared
 * instance, shows a non-cancelable loading dialog, and then calls queryOrderInfo, which either
 * reuses the order named in the parameters or creates a new one through requestAddOrder. Both
 * paths look up the pay URL for the "paypal_app" method and pass it to getPayH5PayUrl, or report
 * the error through onPayFailed. Every outcome that reaches the callback also dismisses the
 * loading dialog. Because the fields live on a singleton, a new startPay call overwrites those of
 * any payment still in progress.
 */
package com.talvavan.pay.paypal;

import android.app.Activity;
import android.text.TextUtils;

import com.talvavan.pay.LoadingDialog;
import com.talvavan.pay.PayCallback;
import com.talvavan.pay.R;
import com.talvavan.pay.http.JsonUtils;
import com.talvavan.pay.http.PayRequest;
import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.model.PayParams;

import analytics2.EventTracker;
import oms.mmc.util.AppUtil;

/**
 * @描述：paypal 支付请求订单
 */
public class PayPalPayManager {

    /**
     * Sent with every order request to identify the pay channel.
     */
    public final String payType = "paypalPay";
    public final String eventName = "mmc_paypal_pay_info";
    public Activity activity;
    public PayParams payParams;
    public PayPalPayCallback payCallback;

    /**
     * startPay creates a new dialog on every call; the null and isShowing checks let any path
     * dismiss it without error when no dialog is showing.
     */
    public LoadingDialog loadingDialog;

    /**
     * Set from the server response for a new order, or copied from payParams for an existing one.
     */
    public String orderId;
    public String sku;

    /**
     * 请求订单
     */
    public final void requestAddOrder() {
        // The callback can arrive after the activity has finished, so the isFinishing check drops
        // the result without notifying anyone.
        PayRequest.reqAddOrder(activity, payType, payParams, new PayCallback<PayOrderModel>() {
            @Override
            public void onCallBack(PayOrderModel payOrder) {
                if (AppUtil.isFinishing(activity)) {
                    return;
                }
                if (payOrder != null) {
                    orderId = payOrder.getOrderId();
                    // Only the URL for the "paypal_app" method is used; an empty or null URL
                    // counts as a failed order request.
                    String payUrl = payOrder.getPayUrlByPayMethod("paypal_app");
                    if (!TextUtils.isEmpty(payUrl)) {
                        if (payCallback != null) {
                            payCallback.getPayH5PayUrl(payUrl);
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                    } else {
                        onPayFailed(activity.getString(R.string.pay_gm_request_order_fail));
                    }
                } else {
                    onPayFailed(activity.getString(R.string.pay_gm_request_order_fail));
                }
            }
        });
    }

    /**
     * 获取订单详情
     */
    public final void queryOrderInfo() {
        // TextUtils.isEmpty treats null and "" alike, so a missing order id or sku creates a new
        // order instead of querying; for example, orderId "123" with an empty sku still goes to
        // requestAddOrder.
        if (TextUtils.isEmpty(payParams.getOrderId()) || TextUtils.isEmpty(payParams.getSku())) {
            requestAddOrder();
        } else {
            PayRequest.reqOrderInfo(activity, payType, payParams.getOrderId(),
                    payParams.getUserId(),
                    new PayCallback<PayOrderModel>() {

                        @Override
                        public void onCallBack(PayOrderModel payOrder) {
                            if (AppUtil.isFinishing(activity)) {
                                return;
                            }
                            if (payOrder != null) {
                                // On success the ids are stored and the "paypal_app" pay URL of
                                // the existing order is handed to the callback.
                                orderId = payParams.getOrderId();
                                sku = payParams.getSku();
                                String payUrl = payOrder.getPayUrlByPayMethod("paypal_app");
                                if (!TextUtils.isEmpty(payUrl)) {
                                    payCallback.getPayH5PayUrl(payUrl);
                                    if (loadingDialog != null && loadingDialog.isShowing()) {
                                        loadingDialog.dismiss();
                                    }
                                } else {
                                    // Uses the get-order failure message, which differs from the
                                    // create-order message in requestAddOrder.
                                    onPayFailed(activity.getString(R.string.pay_gm_get_order_fail));
                                }
                            } else {
                                onPayFailed(activity.getString(R.string.pay_gm_get_order_fail));
                            }
                        }
                    });
        }
    }

    /**
     * Lazy holder: the JVM builds INSTANCE once, on the first getInstance call, and class
     * initialization guards that step against races.
     */
    public static PayPalPayManager getInstance() {
        return PayPalPayManager.InstanceHolder.getInstance5();
    }

    public static class InstanceHolder {
        public static final PayPalPayManager INSTANCE = new PayPalPayManager();

        public static PayPalPayManager getInstance5() {
            return INSTANCE;
        }
    }

    /**
     * 通知支付失败
     *
     * @param msg 错误信息
     */
    public final void onPayFailed(String msg) {
        // The callback is notified first, then the analytics event records the same message, and
        // then the dialog closes.
        payCallback.onFail(msg);

        EventTracker.onEvent(activity, "mmc_paypal_pay_info", msg);

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 开始支付流程
     *
     * @param activity  Activity
     * @param payParams 支付参数包装类
     */
    public void startPay(final Activity activity, final PayParams payParams, PayPalPayCallback callback) {
        // The fields are assigned before the null check, so a call with a null argument still
        // replaces the stored state but starts nothing and reports nothing.
        this.activity = activity;
        this.payParams = payParams;
        this.payCallback = callback;
        if (activity == null || payParams == null || callback == null) {
            return;
        }
        // The products are turned into a JSON string on the parameters before any order request is
        // made.
        payParams.setProductString(JsonUtils.toJson(payParams.getProducts()));
        loadingDialog = new LoadingDialog(activity);
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        queryOrderInfo();
    }
}
