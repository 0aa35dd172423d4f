/*
 * Keeps one shared web-pay callback on a lazily built singleton. Other code stores it with
 * setPayPalGetPayUrlCallBack and reads it back with the getter, which returns null until a setter
 * call has been made.
 */
package com.talvavan.pay.paypal;

/**
 * @描述：paypal 支付，返回url
 */
public class PayPalPayUrlManager {

    public EmptyPayPalWebPayCallback payUrlCallback;

    public static class UrlManagerHolder {
        public static final PayPalPayUrlManager INSTANCE = new PayPalPayUrlManager();

        public static PayPalPayUrlManager getInstance6() {
            return INSTANCE;
        }
    }

    public static PayPalPayUrlManager getInstance() {
        return PayPalPayUrlManager.UrlManagerHolder.getInstance6();
    }

    public EmptyPayPalWebPayCallback getPayPalGetPayUrlCallBack() {
        return payUrlCallback;
    }

    /**
     * 设置获取支付链接的回调
     *
     * @param payUrlCallback 回调
     */
    public void setPayPalGetPayUrlCallBack(EmptyPayPalWebPayCallback payUrlCallback) {
        this.payUrlCallback = payUrlCallback;
    }
}
