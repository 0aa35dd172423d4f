/*
 * Runs one Google Play payment as a chain of server calls up to the billing hand-off: startPay
 * resets state and shows a loading dialog, requestPayChannels picks the google_iap channel,
 * queryOrderInfo reuses the caller's order or falls to requestAddOrder, and requestCharge fetches
 * the product and payment ids before calling GmPayManager's pay or subPay. The single instance
 * holds the activity, params, channel, order, sku and payment id in fields shared by these steps,
 * so a new startPay overwrites them mid-flow. Each failure goes through callFailure, and callbacks
 * arriving while the activity is finishing are ignored.
 */
package com.talvavan.pay.gm;

import android.app.Activity;
import android.text.TextUtils;

import com.talvavan.pay.LoadingDialog;
import com.talvavan.pay.PayCallback;
import com.talvavan.pay.R;
import com.talvavan.pay.http.JsonUtils;
import com.talvavan.pay.http.PayRequest;
import com.talvavan.pay.model.PayChannelModel;
import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.ResultModel;
import com.lzy.okgo.utils.HttpErrorUtil;

import org.json.JSONObject;

import analytics2.EventTracker;
import app.http.callback.StringCallback;
import app.http3.ApiResponse;
import oms.mmc.util.AppUtil;

public class GmPayProcessor {

    /**
     * Sent as the pay type by the order, channel-list and order-info requests; the charge request
     * sends "google" instead.
     */
    private final String payType = "gmpay";

    private Activity activity;
    private String channelId;
    private String orderId;
    private String sku;
    private String paymentId;
    private GmPayCallback payListener;
    private PayParams payParams;
    private LoadingDialog loadingDialog;

    private GmPayProcessor() {

    }

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and class initialization
     * makes that lazy creation thread-safe.
     */
    private static class Holder {
        private static final GmPayProcessor INSTANCE = new GmPayProcessor();
    }

    public static GmPayProcessor getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 请求添加订单的操作
     */
    private void requestAddOrder() {
        PayRequest.reqAddOrder(activity, payType, payParams, new PayCallback<PayOrderModel>() {
            @Override
            public void onCallBack(PayOrderModel order) {
                // A result arriving while the activity is finishing is ignored, with no failure
                // callback.
                if (AppUtil.isFinishing(activity)) return;
                if (order != null) {
                    // The server-created id is what requestCharge sends; an empty id fails the
                    // same way as a null order.
                    orderId = order.getOrderId();
                    if (!TextUtils.isEmpty(orderId)) {
                        requestCharge();
                    } else {
                        callFailure(activity.getString(R.string.pay_gm_request_order_fail));
                    }
                } else {
                    callFailure(activity.getString(R.string.pay_gm_request_order_fail));
                }
            }
        });
    }

    /**
     * 请求支付渠道
     */
    private void requestPayChannels() {
        PayRequest.reqPayList(activity, payType, payParams.getAppId(), new PayCallback<ResultModel<PayChannelModel>>() {
            @Override
            public void onCallBack(ResultModel<PayChannelModel> result) {
                if (AppUtil.isFinishing(activity)) return;
                if (result != null && result.getList() != null && !result.getList().isEmpty()) {
                    for (PayChannelModel channel : result.getList()) {
                        // Only a channel marked google_iap with a non-empty id is used; a
                        // google_iap entry with an empty id is skipped and the scan goes on to the
                        // next one.
                        if (!"google_iap".equals(channel.getMark())) {
                            continue;
                        }
                        channelId = channel.getId();
                        if (!TextUtils.isEmpty(channelId)) {
                            queryOrderInfo();
                            break;
                        }
                    }

                    // channelId is cleared by each startPay, so only a channel found in this
                    // list avoids this failure.
                    if (TextUtils.isEmpty(channelId))
                        callFailure(activity.getString(R.string.pay_gm_pay_channel_fail));
                } else {
                    callFailure(activity.getString(R.string.pay_gm_pay_channel_fail));
                }
            }
        });
    }

    /**
     * Purchase lookup goes straight to GmPayManager and leaves this instance's payment fields
     * untouched.
     */
    public void querySubs(Activity activity, PurchasesResultCallback callback) {
        GmPayManager.getInstance().queryPurchases(activity, callback);
    }

    /**
     * 查询订单详情
     */
    private void queryOrderInfo() {
        // An order id and a sku together mean an existing order, which is confirmed with the
        // server and reused with the caller's sku; otherwise a new order is created and the sku
        // comes later from the charge response.
        if (!TextUtils.isEmpty(payParams.getOrderId()) && !TextUtils.isEmpty(payParams.getSku())) {
            PayRequest.reqOrderInfo(activity, payType, payParams.getOrderId(), payParams.getUserId(), new PayCallback<PayOrderModel>() {
                @Override
                public void onCallBack(PayOrderModel order) {
                    if (AppUtil.isFinishing(activity)) return;
                    if (order != null) {
                        // The returned order is only checked for presence; the ids themselves come
                        // from the params.
                        orderId = payParams.getOrderId();
                        sku = payParams.getSku();
                        requestCharge();
                    } else {
                        callFailure(activity.getString(R.string.pay_gm_get_order_fail));
                    }
                }
            });
        } else {
            requestAddOrder();
        }
    }

    /**
     * 调用三方接口生成订单，并发起支付
     */
    private void requestCharge() {
        // The success body is JSON carrying iap_product and payment_id.
        PayRequest.reqOtherCharge(activity, "google", channelId, orderId, new StringCallback() {
            @Override
            public void onError(ApiResponse<String> response) {
                callFailure(HttpErrorUtil.getErrorInfo(response).getMsg());
            }

            @Override
            public void onSuccess(ApiResponse<String> response) {
                try {
                    JSONObject dataObj = new JSONObject(response.body());
                    // getString throws when a key is missing, which lands in the catch below with
                    // the charge-fail message.
                    String sku = dataObj.getString("iap_product");
                    // A non-empty iap_product replaces any sku from the params; an empty one keeps
                    // it, e.g. sku "a" from queryOrderInfo stays when iap_product is "".
                    if (!TextUtils.isEmpty(sku)) {
                        GmPayProcessor.this.sku = sku;
                    }
                    paymentId = dataObj.getString("payment_id");
                    // Billing needs both values; this literal message reaches the listener as is.
                    if (TextUtils.isEmpty(GmPayProcessor.this.sku) || TextUtils.isEmpty(paymentId)) {
                        callFailure("sku或paymentid为空");
                        return;
                    }
                    // The dialog is closed before billing launches; from here on the listener
                    // hears from GmPayManager rather than from callFailure.
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    // Subscriptions also pass the old subscription sku and purchase token from the
                    // params.
                    if (payParams.isGoogleSub()) {
                        GmPayManager.getInstance().subPay(activity, orderId, GmPayProcessor.this.sku, payParams.getOldSubSku(), payParams.getOldToken(), channelId, paymentId, payParams.isSkipVerify(), payListener);
                    } else {
                        GmPayManager.getInstance().pay(activity, orderId, GmPayProcessor.this.sku, channelId, paymentId, payParams.isSkipVerify(), payListener);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callFailure(activity.getString(R.string.pay_gm_charge_fail));
                }
            }
        });
    }

    /**
     * 开始支付
     *
     * @param activity activity
     * @param payParams 支付相关参数
     * @param payListener 支付结果监听
     */
    public void startPay(Activity activity, PayParams payParams, GmPayCallback payListener) {
        this.activity = activity;
        this.payParams = payParams;
        this.payListener = payListener;
        // The fields are assigned before this check, so a call with a null argument still replaces
        // the stored activity, params and listener, then returns with no callback.
        if (activity == null || payParams == null || payListener == null) {
            return;
        }
        // Cleared so that a channel or sku from an earlier payment cannot pass the emptiness
        // checks in the later steps.
        this.channelId = null;
        this.sku = null;
        // The products are serialized into the params before any request reads them.
        payParams.setProductString(JsonUtils.toJson(payParams.getProducts()));
        loadingDialog = new LoadingDialog(activity);
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        requestPayChannels();
    }

    private void callFailure(String error) {
        // The listener is non-null here, because every step is reached only after startPay's null
        // check.
        payListener.onFail(error);
        EventTracker.onEvent(activity, "mmc_gm_pay_info", error);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

}
