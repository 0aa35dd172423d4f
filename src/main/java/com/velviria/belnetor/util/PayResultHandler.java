/*
 * Starts a payment from PayParams, then handles the result. On success it saves the purchased
 * services as an order and forwards the result to a PayCallback. serviceModels must be set through
 * setmServiceModels before success arrives, or no order is recorded.
 */
package com.velviria.belnetor.util;

import app.util2.AppHolder;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import app.contract.PayCallback;
import app.login.MsgHandler;

import com.talvavan.pay.PayResultCallback;
import com.talvavan.pay.RecordWrapperUtils;
import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.ServiceModel;

import java.util.List;

public class PayResultHandler implements PayResultCallback {

    public PayCallback payCallBack;
    public List<ServiceModel> serviceModels;

    public PayResultHandler(PayCallback payCallBack) {
        this.payCallBack = payCallBack;
    }

    public PayCallback getPayCallBack() {
        return payCallBack;
    }

    public void setPayCallBack(PayCallback payCallBack) {
        this.payCallBack = payCallBack;
    }

    public void goPay(Activity activity, PayParams payParams, String couponRule) {
        String skey = "";
        // Coupon fields are set only for a non-empty rule, always with coupon app id "4".
        if (!TextUtils.isEmpty(couponRule)) {
            payParams.setCouponRule(couponRule);
            payParams.setUseCoupon(true);
            payParams.setCouponAppId("4");
        }
        // The logged-in user id is attached only when it is non-empty; otherwise PayParams keeps
        // whatever user id it already had.
        skey = MsgHandler.getMsgHandler().getUserId();
        if (!TextUtils.isEmpty(skey)) {
            payParams.setUserId(skey);
        }
        new StringBuilder().append(payParams.toString());
        PayParams.startPay(activity, payParams);
    }

    @Override
    public void onPaySuccess(PayOrderModel data) {
        // The order is saved before the callback runs, so the callback sees the saved record. A
        // null or empty list skips saving.
        if (serviceModels != null && serviceModels.size() > 0) {
            saveOrder(serviceModels, data.getOrderId(), data.getRecordId());
            new StringBuilder().append("order：服务项成功  ").append(serviceModels.toString());
        }
        // With no callback set, the success or failure is dropped silently.
        if (payCallBack != null) {
            payCallBack.onPaySuccess(data);
        }

    }

    @Override
    public void onPayFail(PayOrderModel data) {
        if (payCallBack != null) {
            payCallBack.onPayFail();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public void saveOrder(List<ServiceModel> serviceModels, String orderId, String recordId) {
        // Saved through the application context from AppHolder under the fixed tag "bazi".
        RecordWrapperUtils.saveOrder(AppHolder.context(), serviceModels, orderId, recordId, "bazi");

    }

    public void setmServiceModels(List<ServiceModel> serviceModels1) {
        this.serviceModels = serviceModels1;
    }

    public List<ServiceModel> getmServiceModels() {
        return serviceModels;
    }
}
