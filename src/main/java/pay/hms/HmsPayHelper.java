/*
 * Each request is started from the reply callback of the one before, so a flow advances only as
 * replies arrive. Fields written by one step, such as channelId, orderId and productId, are read
 * by the next. Every failed step goes to failPay, which reports through the PayCallback, logs an
 * analytics event and closes the loading dialog; the success path closes the dialog itself before
 * the pay step. A channel or order reply that arrives while the activity is finishing is dropped,
 * ending the flow without a callback.
 */
package pay.hms;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.talvavan.pay.R;
import com.talvavan.pay.LoadingDialog;
import com.talvavan.pay.http.JsonUtils;
import com.talvavan.pay.http.PayRequest;
import com.talvavan.pay.model.PayChannelModel;
import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.ResultModel;
import com.lzy.okgo.utils.HttpErrorUtil;

import analytics2.EventTracker;
import app.http.callback.StringCallback;
import app.http3.ApiResponse;
import oms.mmc.util.AppUtil;

import org.json.JSONObject;

import java.util.List;

/**
 * Drives one payment at a time: it looks up the huawei_iap channel, reuses or creates an order,
 * requests a charge, then hands off to HmsPayManager.pay. State lives in fields of a single shared
 * instance, so a second startPay overwrites the first flow's activity, callback and ids.
 */
public class HmsPayHelper {

    /**
     * Sent as the pay type on the channel, order-lookup and order-creation requests; the charge
     * request sends "huawei" instead.
     */
    public final String payType = "hmsPay";
    public Activity activity;
    /**
     * The caller's PayCallback: failPay reports to it and requestCharge hands it to HmsPayManager;
     * onActivityResult forwards only while it is set.
     */
    public PayCallback dialog;
    public PayParams payParams;
    public String channelId;
    public String paymentId;
    public String orderId;
    /**
     * Starts as the sku of a reused order, or null for a new one; a non-empty iap_product in the
     * charge reply replaces it.
     */
    public String productId;
    public LoadingDialog loadingDialog;

    public static HmsPayHelper getInstance() {
        return Holder.get();
    }

    //静态内部类单例
    public static class Holder {
        /**
         * Created once, when Holder is first loaded through getInstance.
         */
        public static final HmsPayHelper instance = new HmsPayHelper();
        public static HmsPayHelper get() {
            return instance;
        }
    }

    public HmsPayHelper() {}



    /**
     * The fields are replaced before the null check. A call with any null argument therefore still
     * overwrites the previous flow's state, then returns without showing the loading dialog or
     * calling back.
     */
    public void startPay(Activity activity, PayParams payParams, PayCallback dialog) {
        this.activity = activity;
        this.payParams = payParams;
        this.dialog = dialog;
        if (null == activity || null == payParams || null == dialog) return;

        // Stores the products as a JSON string on payParams, which is later sent with the order
        // request.
        payParams.setProductString(JsonUtils.toJson(payParams.getProducts()));
        loadingDialog = new LoadingDialog(activity);
        // The loading dialog cannot be cancelled; it is dismissed only by requestCharge before the
        // pay step, or by failPay.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        queryPayChannel();
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (dialog != null) {
            HmsPayManager.getInstance().onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    /**
     * Reached when payParams holds no reusable order. The new order id must be non-empty,
     * otherwise the flow fails with the order message.
     */
    public final void createOrder() {
        PayRequest.reqAddOrder(activity, payType, payParams, new com.talvavan.pay.PayCallback<PayOrderModel>() {
            @Override
            public void onCallBack(PayOrderModel payOrderModel) {
                if (AppUtil.isFinishing(activity)) {
                    return;
                }

                if (payOrderModel != null) {
                    orderId = payOrderModel.getOrderId();
                    if (!TextUtils.isEmpty(orderId)) {
                        requestCharge();
                    } else {
                        failPay(activity.getString(R.string.pay_gm_request_order_fail));
                    }
                } else {
                    failPay(activity.getString(R.string.pay_gm_request_order_fail));
                }
            }
        });
    }

    /**
     * 查询可支持支付通道
     */
    public final void queryPayChannel() {
        PayRequest.reqPayList(activity, payType, payParams.getAppId(), new com.talvavan.pay.PayCallback<ResultModel<PayChannelModel>>() {
            @Override
            public void onCallBack(ResultModel<PayChannelModel> payChannelModelResultModel) {
                if (AppUtil.isFinishing(activity)) {
                    return;
                }

                // A null result, a null list or an empty list all fail with the channel message.
                if (payChannelModelResultModel != null && payChannelModelResultModel.getList() != null && !payChannelModelResultModel.getList().isEmpty()) {
                    List<PayChannelModel> products = payChannelModelResultModel.getList();

                    channelId = null;
                    for (PayChannelModel channelModel : products) {
                        // The first huawei_iap entry with a non-empty id wins and starts
                        // queryOrder; an entry with an empty id is passed over and the search goes
                        // on.
                        if ("huawei_iap".equals(channelModel.getMark())) {
                            channelId = channelModel.getId();
                            if (!TextUtils.isEmpty(channelId)) {
                                queryOrder();
                                break;
                            }
                        }
                    }
                    // channelId is cleared before the search, so only a matching channel from
                    // this reply can skip this failure.
                    if (TextUtils.isEmpty(channelId)) {
                        failPay(activity.getString(R.string.pay_gm_pay_channel_fail));
                    }
                } else {
                    failPay(activity.getString(R.string.pay_gm_pay_channel_fail));
                }
            }
        });
    }

    public final void queryOrder() {
        // An existing order is reused only when both its id and sku are non-empty. For example, an
        // order id with an empty sku leads to a new order, with productId cleared first.
        if (!TextUtils.isEmpty(payParams.getOrderId()) && !TextUtils.isEmpty(payParams.getSku())) {
            //存在订单信息
            PayRequest.reqOrderInfo(activity, payType, payParams.getOrderId(), payParams.getUserId(), new com.talvavan.pay.PayCallback<PayOrderModel>() {
                @Override
                public void onCallBack(PayOrderModel payOrderModel) {
                    if (AppUtil.isFinishing(activity)) {
                        return;
                    }

                    if (payOrderModel != null) {
                        // The reply only needs to be non-null; the ids used come from payParams,
                        // not from the reply.
                        orderId = payParams.getOrderId();
                        productId = payParams.getSku();
                        requestCharge();
                    } else {
                        failPay(activity.getString(R.string.pay_gm_get_order_fail));
                    }
                }
            });
        } else {
            //没有订单，就创建订单
            productId = null;
            createOrder();
        }
    }

    public final void requestCharge() {
        PayRequest.reqOtherCharge(activity, "huawei", channelId, orderId, new StringCallback() {
            @Override
            public void onSuccess(ApiResponse<String> response) {
                try {
                    JSONObject json = new JSONObject(response.body());
                    // getString throws when iap_product or payment_id is missing, and the catch
                    // turns that into the charge failure message. Example: a reused order with sku
                    // A and a reply iap_product B pays for B, while an empty iap_product keeps A.
                    String product = json.getString("iap_product");
                    if (!TextUtils.isEmpty(product)) {
                        productId = product;
                    }
                    paymentId = json.getString("payment_id");
                    // A new order has no sku, so it reaches the pay step only if the reply named a
                    // product.
                    if (!TextUtils.isEmpty(productId) && !TextUtils.isEmpty(paymentId)) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        // Activity results for this pay step reach the manager through
                        // onActivityResult.
                        HmsPayManager.getInstance().pay(activity, 0, productId, orderId, channelId, paymentId, dialog);
                    } else {
                        failPay(activity.getString(R.string.params_is_null));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    failPay(activity.getString(R.string.pay_gm_charge_fail));
                }
            }

            @Override
            public void onError(ApiResponse<String> response) {
                failPay(HttpErrorUtil.getErrorInfo(response).getMsg());
            }
        });
    }

    /**
     * Needs dialog to be set, which startPay checks before any request is made. The callback runs
     * first, then the event is logged with the same message, then the loading dialog closes.
     */
    public final void failPay(String errorInfo) {
        dialog.onFail(errorInfo);
        EventTracker.onEvent(activity, "mmc_gm_pay_info", errorInfo);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
