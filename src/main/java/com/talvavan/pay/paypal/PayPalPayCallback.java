package com.talvavan.pay.paypal;

import com.talvavan.pay.model.PayPalOrderIdCallBackBean;

/**
 * Result of starting a PayPal payment: the order created (onSuccess), the web page to pay it on
 * (getPayH5PayUrl), cancel or failure.
 */
public interface PayPalPayCallback {

    void onSuccess(PayPalOrderIdCallBackBean orderBean);

    void onCancel();

    void onFail(String msg);

    void getPayH5PayUrl(String url);
}
