package com.talvavan.pay;

import android.content.Context;

import com.talvavan.pay.model.CouponModel;

import oms.mmc.util.LogUtil;

/**
 * Analytics of the pay screens: clicks, the pay page shown and left, orders made, payments ended
 * and coupons used. No analytics service is joined to the pay module here, so each event is
 * written to the log under the tag "PayAnalytics".
 */
public final class PayAnalytics {

    public static final String TAG = "PayAnalytics";

    private PayAnalytics() {
    }

    public static void click(String event, String label) {
        LogUtil.d(TAG, "click " + event + ": " + label);
    }

    public static void collectFragmentStart() {
        LogUtil.d(TAG, "pay page shown");
    }

    public static void collectFragmentEnd() {
        LogUtil.d(TAG, "pay page left");
    }

    public static void collectOrder(String orderId, String subject, String amount, String module, CouponModel coupon,
                                    String discount) {
        LogUtil.d(TAG, "order " + orderId + " " + subject + " amount=" + amount + " module=" + module
                + " coupon=" + couponName(coupon) + " discount=" + discount);
    }

    public static void collectPay(String orderId, String subject, String amount, String payType, boolean success,
                                  String module, CouponModel coupon, String extra) {
        LogUtil.d(TAG, "pay " + orderId + " " + subject + " amount=" + amount + " via " + payType
                + (success ? " paid" : " not paid") + " module=" + module + " coupon=" + couponName(coupon) + " " + extra);
    }

    public static void collectPrize(Context context, CouponModel coupon, String discount) {
        LogUtil.d(TAG, "coupon used " + couponName(coupon) + " discount=" + discount);
    }

    private static String couponName(CouponModel coupon) {
        return coupon == null ? "-" : coupon.getName();
    }
}
