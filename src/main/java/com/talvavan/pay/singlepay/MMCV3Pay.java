/*
 * Runs one payment as a chain of asynchronous requests on a shared instance. startPay stores the
 * activity, params, listener and way, shows a loading dialog and fetches the channel list.
 * onPayListResult picks a channel, then resumes an existing order or creates one, and either order
 * callback sets orderId and asks for charge info. onChargeInfoResult passes that charge info to
 * PayManager2 for the chosen channel. checkOrderStatus can later poll the order and offer retry,
 * cancel or support. The success, failure and cancel paths here report to the ResultListener and
 * reset state, while lastOrderId is kept until a success clears it.
 */
package com.talvavan.pay.singlepay;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;

import com.talvavan.pay.LoadingDialog;
import com.talvavan.pay.PayEventHandler;
import com.talvavan.pay.PayManager2;
import com.talvavan.pay.PayResultListener;
import com.talvavan.pay.R;
import com.talvavan.pay.callback.PayInfoCallback;
import com.talvavan.pay.http.JsonUtils;
import com.talvavan.pay.http.ParsedResponseCallback;
import com.talvavan.pay.http.PayRequest;
import com.talvavan.pay.model.PayCallbackModel;
import com.talvavan.pay.model.PayChannelModel;
import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.ResultModel;

import app.callback4.ResultListener;
import app.http3.ApiResponse;
import analytics2.EventTracker;
import oms.mmc.util.AppUtil;

import java.util.List;

public class MMCV3Pay {
    /**
     * Passed as the request tag on every PayRequest call; eventId is the event name for every
     * EventTracker call.
     */
    public final String tag = "MMCV3Pay";
    public final String eventId = "mmc_v3_pay";

    /**
     * The instance is created when this holder class is first initialised, so getInstance always
     * returns the same object.
     */
    public static class InstanceHolder{
        public static final MMCV3Pay instance = new MMCV3Pay();

        public static MMCV3Pay getInstance(){
            return instance;
        }
    }

    public static MMCV3Pay getInstance(){
        return InstanceHolder.getInstance();
    }


    public enum PayWay {
        ALIPAY,//支付宝
        WEIXIN,//微信
        PAYPAL,//paypal
        CHINATRUST,//中国信托
    }


    public String orderId;//订单id
    public String channelId;//渠道id
    public String channelMark;//渠道标记
    /**
     * Set by onChargeInfoResult: true for wechat_app, wechat_h5 and alipay_wap, and false for
     * alipay_app. checkOrderStatus does nothing while it is false.
     */
    public boolean needsStatusCheck = false;//是否需要检查支付状态

    public LoadingDialog loadingDialog;//支付过程中的加载框

    public PayParams payParams;

    public ResultListener payCallback;

    /**
     * resetPayState leaves this alone; only cleanLastPayInfo clears it. This lets the
     * five-argument startPay resume an order that was not paid.
     */
    public String lastOrderId;//上一笔支付的订单

    public Activity activity;

    public PayWay payWay;

    /**
     * Created in startPay only when the params carry a PayInfoCallback; the order callbacks later
     * attach the order model to it.
     */
    public PayCallbackModel payCallbackModel;//支付信息回调


    /**
     * Runs just before charge info is requested. It does nothing unless both the params' callback
     * and the model exist.
     */
    public final void dispatchPayButtonClick(){
        if (payParams != null) {
            PayInfoCallback payInfoCallback = payParams.getPayInfoCallback();
            if (payInfoCallback != null && payCallbackModel != null) {
                payInfoCallback.onPayBtnClick(payCallbackModel);
            }
        }
    }

    public final void dispatchPaySuccess(){
        if (payParams != null) {
            PayInfoCallback payInfoCallback = payParams.getPayInfoCallback();
            if (payInfoCallback != null && payCallbackModel != null) {
                payInfoCallback.onPaySuccess(payCallbackModel);
            }
        }
    }




    /**
     * The dialog is not cancelable, so the user must pick one of the three buttons. Retry re-runs
     * checkOrderStatus without resetting state, so it can be shown again after another failed
     * poll.
     */
    public final void showRetryDialog(){
        EventTracker.onEvent(activity,eventId,"重试弹框");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.pay_gm_retry_dialog_title));
        builder.setMessage(activity.getString(R.string.pay_check_status));
        builder.setPositiveButton(activity.getString(R.string.pay_gm_retry_dialog_ok),(dialog, which) -> {
            //点击重试
            checkOrderStatus();
            EventTracker.onEvent(activity,eventId,"重试弹框--点击重试");
        });
        builder.setNegativeButton(activity.getString(R.string.pay_gm_retry_dialog_cancel),(dialog,which) -> {
            //点击取消
            if (payCallback != null){
                // Cancel reports onFail and then onCancel, so the listener receives both before
                // the state is reset.
                payCallback.onFail(activity.getString(R.string.pay_finish_fail_fail));
            }

            if (payCallback != null){
                payCallback.onCancel();
            }
            resetPayState();
            EventTracker.onEvent(activity,eventId,"重试弹框--点击取消");
        });

        builder.setNeutralButton(activity.getString(R.string.pay_gm_retry_dialog_kefu),(dialog,which) -> {
            //点击联系客服
            PayEventHandler payEventHandle = PayManager2.getPayEventHandle();
            if (payEventHandle != null){
                // The support button also reports a failure, but not a cancel.
                payEventHandle.onHandleFeedBack(activity);
            }
            if (payCallback != null){
                payCallback.onFail(activity.getString(R.string.pay_finish_fail_fail));
            }
            resetPayState();
            EventTracker.onEvent(activity,eventId,"重试弹框--点击联系客服");
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * The listener is notified before resetPayState clears payCallback; after the reset, later
     * results from the chain reach no one.
     */
    public final void failPay(String msg){
        if (payCallback != null){
            payCallback.onFail(msg);
        }

        EventTracker.onEvent(activity,eventId,msg);

        if (loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        resetPayState();
    }


    /**
     * Needs params, a non-empty orderId and needsStatusCheck. After any reset, or after an
     * alipay_app charge, the call is a no-op.
     */
    public void checkOrderStatus() {
        if (payParams == null) {
            return;
        }
        if (TextUtils.isEmpty(orderId)) {
            return;
        }

        if (!needsStatusCheck){
            return;
        }

        // This is a new dialog rather than the loadingDialog field; it is handed to
        // pollOrderStatus, which dismisses it.
        LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();

        // The query runs 2000 ms later on the calling thread's looper, and the no-argument Handler
        // constructor requires that thread to have one.
        new Handler().postDelayed(() -> pollOrderStatus(loadingDialog),2000);

    }

    /**
     * Clearing lastOrderId as well means a later startPay with the check flag will not resume an
     * order that is already paid.
     */
    public void cleanLastPayInfo(){
        lastOrderId = null;
        resetPayState();
    }



    /**
     * activity, loadingDialog, lastOrderId and payCallbackModel are left unchanged.
     */
    public final void resetPayState(){
        payParams = null;
        payCallback = null;
        channelId = null;
        channelMark = null;
        orderId = null;
        payWay = null;
        needsStatusCheck = false;
    }



    public final void requestAddOrder(){
        PayRequest.reqAddOrder(activity,tag,payParams,this::onAddOrderResult);
    }

    public final void requestPayList(){
        // Relies on payParams being non-null; this is reached only after startPay has checked it.
        PayRequest.reqPayList(activity,tag,payParams.getAppId(),this::onPayListResult);
    }


    public final void requestOrderInfo(){
        // A non-empty order id in the params means an existing order is resumed, for example
        // lastOrderId copied in by the other startPay overload; otherwise a new order is created.
        if (!TextUtils.isEmpty(payParams.getOrderId())){
            PayRequest.reqOrderInfo(activity,tag,payParams.getOrderId(),payParams.getUserId(),this::onOrderInfoResult);
        }else{
            requestAddOrder();
        }
    }


    public final void requestChargeInfo(){
        dispatchPayButtonClick();
        // Uses the orderId set by whichever order callback ran, and the channelId chosen in
        // onPayListResult.
        PayRequest.reqChargeInfo(activity,tag,orderId,channelId,payParams.getAppId(),this::onChargeInfoResult);
    }

    /**
     * The fields are overwritten before validation. If the activity, params or listener is null,
     * the method returns without a dialog or any callback.
     */
    public void startPay(Activity mActivity, PayParams mPayParams, PayWay mPayWay, ResultListener resultListener){
        this.activity = mActivity;
        this.payParams = mPayParams;
        this.payCallback = resultListener;
        this.payWay = mPayWay;

        if (activity == null || payParams == null || payCallback == null){
            return;
        }




        if (payParams.getPayInfoCallback() != null){
            payCallbackModel = new PayCallbackModel();
            payCallbackModel.setPayParams(payParams);
            payCallbackModel.setPayWay(mPayWay);
        }
        // The products are serialised to JSON and stored on the params before any request is made.
        payParams.setProductString(JsonUtils.toJson(payParams.getProducts()));
        loadingDialog = new LoadingDialog(activity);
        // The dialog stays up until onChargeInfoResult or failPay dismisses it.
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        requestPayList();
    }

    public void startPay(Activity activity, PayParams payParams, PayWay payWay, boolean needsCheckLastOrderStatus, ResultListener resultListener){
        // Example: an unpaid earlier order "A" is kept as lastOrderId, so the caller's params get
        // order id "A" and requestOrderInfo queries "A" instead of creating a new order.
        if (needsCheckLastOrderStatus && !TextUtils.isEmpty(lastOrderId)){
            payParams.setOrderId(lastOrderId);
        }
        startPay(activity,payParams,payWay,resultListener);
    }

    public final void pollOrderStatus(LoadingDialog loadingDialog){
        // The state may have been reset during the 2000 ms delay; in that case only the dialog is
        // closed.
        if (payParams == null || TextUtils.isEmpty(orderId)){
            if (loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
            return;
        }
        PayRequest.<PayOrderModel>getOrderInfoReq(activity,tag,orderId,payParams.getUserId()).execute(new ParsedResponseCallback<PayOrderModel>() {
            @Override
            public void onSuccess(ApiResponse<PayOrderModel> response) {
                // When the activity is finishing, the method returns before touching the dialog or
                // the listener.
                if (PayManager2.isFinishing(activity)){
                    return;
                }
                loadingDialog.dismiss();
                // A body that reports isPay follows the same success path as the SDK success
                // callback. Anything else, including a null body, opens the retry dialog.
                if (response.body() != null && response.body().isPay()){
                    //支付成功
                    if (payCallback != null){
                        payCallback.onSuccess(orderId);
                    }
                    dispatchPaySuccess();
                    cleanLastPayInfo();
                }else{
                    //未支付,弹出重试框
                    showRetryDialog();
                }
            }

            @Override
            public void onError(ApiResponse<PayOrderModel> response) {
                if (PayManager2.isFinishing(activity)){
                    return;
                }
                loadingDialog.dismiss();
                // A failed request is treated like an unpaid order and also offers a retry.
                showRetryDialog();
            }
        });
    }


    public final void onAddOrderResult(PayOrderModel payOrderModel){
        if (AppUtil.isFinishing(activity)){
            return;
        }
        if (payOrderModel != null){
            if (payCallbackModel != null){
                payCallbackModel.setPayOrderModel(payOrderModel);
            }
            // lastOrderId is stored even when empty. An empty id fails the payment, but the empty
            // value stays in lastOrderId.
            orderId = payOrderModel.getOrderId();
            lastOrderId = payOrderModel.getOrderId();
            if (!TextUtils.isEmpty(orderId)){
                //然后请求支付信息
                requestChargeInfo();
            }else{
                //失败
                failPay(activity.getString(R.string.pay_gm_request_order_fail));
            }

        }else{
            //失败
            failPay(activity.getString(R.string.pay_gm_request_order_fail));
        }

    }

    public final void onPayListResult(ResultModel resultModel){
        if (AppUtil.isFinishing(activity)){
            return;
        }
        //然后获得渠道
        channelId = "";
        channelMark = "";
        if (resultModel != null && resultModel.getList() != null && !resultModel.getList().isEmpty()){
            List<PayChannelModel> list = (List<PayChannelModel>) resultModel.getList();
            // The first model whose mark fits the way is used, and the loop stops once both its id
            // and mark are non-empty. Example: WEIXIN with marks [alipay_app, wechat_h5,
            // wechat_app] selects wechat_h5. For PAYPAL and CHINATRUST nothing matches, so
            // channelId stays empty and the payment fails.
            for (PayChannelModel model : list) {
                //根据支付路径，选择不同的渠道
                if (payWay == PayWay.WEIXIN
                        && ("wechat_app".equals(model.getMark()) || "wechat_h5".equals(model.getMark()))){
                    //如果是微信
                    channelId = model.getId();
                    channelMark = model.getMark();
                }
                else if (payWay == PayWay.ALIPAY
                        && ("alipay_app".equals(model.getMark()) || "alipay_wap".equals(model.getMark()))){
                    //如果是支付宝
                    channelId = model.getId();
                    channelMark = model.getMark();
                }

                if (!TextUtils.isEmpty(channelId) && !TextUtils.isEmpty(channelMark)){
                    break;
                }
            }

            // Only channelId decides success here; channelMark later selects the SDK call.
            if (TextUtils.isEmpty(channelId)){
                //失败
                failPay(activity.getString(R.string.pay_gm_pay_channel_fail));
            }else{
                //有orderId则查询订单信息；如果没有orderId，那么先创建订单
                requestOrderInfo();
            }

        }else{
            //失败
            failPay(activity.getString(R.string.pay_gm_pay_channel_fail));
        }
    }

    public final void onOrderInfoResult(PayOrderModel payOrderModel){
        if (AppUtil.isFinishing(activity)){
            return;
        }
        if (payOrderModel != null){
            if (payCallbackModel != null){
                payCallbackModel.setPayOrderModel(payOrderModel);
            }
            // The order id comes from the params, not from the returned model, which here only
            // feeds payCallbackModel.
            orderId = payParams.getOrderId();
            lastOrderId = payParams.getOrderId();
            requestChargeInfo();
        }else{
            failPay(activity.getString(R.string.pay_gm_get_order_fail));
        }
    }

    public final void onChargeInfoResult(String chargeInfo){
        if (AppUtil.isFinishing(activity)){
            return;
        }

        // The startPay dialog is closed before any result is checked, so it is gone whether the
        // charge is used or fails.
        if (loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }

        if (TextUtils.isEmpty(chargeInfo)){
            failPay(activity.getString(R.string.pay_gm_charge_fail));
            return;
        }

        PayManager2 payManager2 = new PayManager2();

        PayResultListener payResultListener = new PayResultListener() {
            @Override
            public void onPaySuccess() {
                if (payCallback != null){
                    payCallback.onSuccess(orderId);
                }
                dispatchPaySuccess();
                cleanLastPayInfo();
            }

            @Override
            public void onPayFailture() {
                // The SDK failure path reports and resets directly; no status check runs.
                if (payCallback != null){
                    payCallback.onFail(activity.getString(R.string.pay_finish_fail_fail));
                }

                resetPayState();

            }

            @Override
            public void onPayCancel() {
                if (payCallback != null){
                    payCallback.onCancel();
                }
                resetPayState();
            }
        };

        // The mark selects the SDK call and whether a later status check applies. A mark that
        // matches none of the four cases starts nothing and leaves needsStatusCheck unchanged.
        if ("wechat_app".equals(channelMark)){
            //支持微信app支付
            payManager2.wxpay(activity,chargeInfo,payResultListener);
            needsStatusCheck = true;
        }
        else if ("wechat_h5".equals(channelMark)){
            //支持微信h5支付
            payManager2.wxpayH5(activity,chargeInfo,payResultListener);
            needsStatusCheck = true;
        }
        else if ("alipay_app".equals(channelMark)){
            //支持支付宝app支付
            payManager2.alipay(activity,chargeInfo,payResultListener);
            needsStatusCheck = false;
        }
        else if ("alipay_wap".equals(channelMark)){
            //支持支付宝wap支付
            payManager2.alipayH5(activity,chargeInfo,payResultListener);
            needsStatusCheck = true;
        }

    }


}
