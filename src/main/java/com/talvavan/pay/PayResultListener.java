package com.talvavan.pay;

/**
 * Result of a pay SDK call (Alipay, WeChat Pay and the other channels), without the order: the
 * caller knows its order and looks its status up after success.
 */
public interface PayResultListener {

    void onPaySuccess();

    void onPayFailture();

    void onPayCancel();
}
