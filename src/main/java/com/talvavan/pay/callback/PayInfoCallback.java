package com.talvavan.pay.callback;

import com.talvavan.pay.model.PayCallbackModel;

import java.io.Serializable;

/**
 * Hooks of the pay screen for analytics, carried in PayParams (and so Serializable): the screen
 * was created, the pay button was tapped, the payment succeeded, the screen was destroyed. Each
 * gets the screen's current product, order, coupon and price data.
 */
public interface PayInfoCallback extends Serializable {

    void onPayViewCreated(PayCallbackModel payCallback);

    void onPayBtnClick(PayCallbackModel payCallback);

    void onPaySuccess(PayCallbackModel payCallback);

    void onPayViewDestroy(PayCallbackModel payCallback);
}
