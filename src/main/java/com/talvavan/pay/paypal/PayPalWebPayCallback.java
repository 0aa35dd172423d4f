package com.talvavan.pay.paypal;

import android.content.Intent;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Hook for opening PayPal web checkout in an activity and passing the activity result back.
 */
public interface PayPalWebPayCallback {
    /**
     * 打开网页支付并回调结果
     *
     * @param activity                 发起支付的页面
     * @param payUrl                   支付链接
     * @param handleActivityResultFunc 处理页面返回结果
     */
    void goWebPayForResult(androidx.fragment.app.FragmentActivity activity, String payUrl,
                           Function2<Integer, Intent, Unit> handleActivityResultFunc);
}
