package com.talvavan.pay;

import com.talvavan.pay.model.PayOrderModel;

/**
 * Outcome of the pay screen. Exactly one method runs per attempt: onPaySuccess with the paid
 * order, onPayFail with the order when it is known and null otherwise (cancel counts as fail).
 */
public interface PayResultCallback {

    void onPaySuccess(PayOrderModel orderModel);

    void onPayFail(PayOrderModel orderModel);
}
