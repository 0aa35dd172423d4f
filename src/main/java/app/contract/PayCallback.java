/*
 * Receives a payment outcome: the paid order model on success, nothing on failure.
 */
package app.contract;

import com.talvavan.pay.model.PayOrderModel;

public interface PayCallback {

    void onPaySuccess(PayOrderModel orderModel);

    void onPayFail();
}
