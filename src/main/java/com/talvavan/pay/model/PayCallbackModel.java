/*
 * Bundles the pay point, order, coupon, payment way and parameters for one payment, and derives
 * the displayed prices and product name from them. When a payment way is set, prices come only
 * from the order and coupons are skipped. Otherwise a non-empty order id in the parameters marks
 * the payment as online, which selects order amounts over pay point amounts. The price and name
 * methods read payParams in most paths, so it should be set before they are called.
 */
package com.talvavan.pay.model;

import android.text.TextUtils;

import com.talvavan.pay.singlepay.MMCV3Pay;

import java.io.Serializable;

import oms.mmc.util.LogUtil;

public class PayCallbackModel implements Serializable {
    private static final long serialVersionUID = 496749260501217134L;

    /**
     * 商品和订单信息
     */
    private PayPointModel payPointModel;
    private PayOrderModel payOrderModel;
    
    /**
     * 优惠信息
     */
    private CouponModel couponModel;
    
    /**
     * 支付方式
     */
    private MMCV3Pay.PayWay payWay;

    /**
     * 当前订单的支付参数
     */
    private PayParams payParams;

    public PayPointModel getPayPointModel() {
        return payPointModel;
    }

    public void setPayPointModel(PayPointModel payPointModel) {
        this.payPointModel = payPointModel;
    }

    public PayOrderModel getPayOrderModel() {
        return payOrderModel;
    }

    public void setPayOrderModel(PayOrderModel payOrderModel) {
        this.payOrderModel = payOrderModel;
    }

    public CouponModel getCouponModel() {
        return couponModel;
    }

    public void setCouponModel(CouponModel couponModel) {
        this.couponModel = couponModel;
    }

    public MMCV3Pay.PayWay getPayWay() {
        return payWay;
    }

    public void setPayWay(MMCV3Pay.PayWay payWay) {
        this.payWay = payWay;
    }

    /**
     * 判断商品是否使用自定义价格
     *
     * @return 使用自定义价格支付，返回true；否则返回false
     */
    private boolean customAmount() {
        if (payParams.getCustomAmount() != null) {
            // A custom amount of exactly 0.01 is used only when LogUtil.Debug is true; any other
            // non-null amount always replaces the base price.
            return payParams.getCustomAmount().floatValue() == 0.01f ? LogUtil.Debug : true;
        }
        return false;
    }

    private boolean isOnline() {
        // Online means the parameters carry an order id, and payParams must not be null here.
        return !TextUtils.isEmpty(payParams.getOrderId());
    }

    /**
     * 获取商品支付的原始价格
     *
     * @return 支付的原始价格
     */
    public float price() {
        if (payWay != null) {
            return payOrderModel == null ? 0.00f : payOrderModel.getAmount();
        }

        // Both models are required, even though only one of them is read for the chosen branch.
        if (payOrderModel == null || payPointModel == null) {
            return 0.00f;
        }

        return isOnline() ? payOrderModel.getAmount() : payPointModel.getAmount();
    }

    /**
     * 获取商品支付的原始原价格
     *
     * @return 支付的原始价格
     */
    public float originPrice() {
        if (payWay != null) {
            return payOrderModel == null ? 0.00f : payOrderModel.getOriginalAmount();
        }

        if (payOrderModel == null || payPointModel == null) {
            return 0.00f;
        }

        return isOnline() ? payOrderModel.getOriginalAmount() : payPointModel.getOriginAmount();
    }

    
    /**
     * 获取使用优惠券，或者自定义价格支付之后的价格
     *
     * @return 支付价格
     */
    public float getFinalPayPrice() {
        // The custom amount replaces the base price before any coupon is applied, so a coupon
        // reduces the custom price.
        float newPrice = price();
        if (customAmount()) {
            newPrice = payParams.getCustomAmount();
        }

        if (payWay != null) {
            return newPrice;
        }

        if (couponModel == null) {
            return newPrice;
        }

        String type = couponModel.getType();
        // Random and save coupons take the smaller of the two savings: price 100, save 30 and
        // maxSave 20 give max(70, 80) = 80.
        if ("random".equals(type)) {
            newPrice = Math.max(newPrice - couponModel.getSave().floatValue(), newPrice - couponModel.getMaxSave().floatValue());
        } else if ("discount".equals(type)) {
            // Discount is a percentage. A discount of 80 on price 100 gives 80, but maxSave 10
            // caps the saving, so the result is max(80, 90) = 90. A discount of 0 yields max(0,
            // 100 - maxSave).
            newPrice = Math.max((couponModel.getDiscount().floatValue() == 0 ? 0 : couponModel.getDiscount().floatValue() / 100) * newPrice, newPrice - couponModel.getMaxSave().floatValue());
            // Prices that fall under one cent are raised to 0.01, while an exact 0 is left as
            // free.
            if (newPrice > 0 && newPrice < 0.01f) {
                newPrice = 0.01f;
            }
        } else if ("save".equals(type)) {
            newPrice = Math.max(newPrice - couponModel.getSave().floatValue(), newPrice - couponModel.getMaxSave().floatValue());
        }

        return newPrice;
    }

    /**
     * 获取商品名称
     * @return 商品名称
     */
    public String getGoodName() {
        String name = "";

        // Online orders take the order subject, which needs payOrderModel set. Offline ones prefer
        // the parameters' subject, then the pay point name, and give "" if neither exists.
        if (isOnline()) {
            name = payOrderModel.getSubject();
        } else {
            if (TextUtils.isEmpty(payParams.getSubject())) {
                if (payPointModel != null) {
                    name = payPointModel.getName();
                }
            } else {
                name = payParams.getSubject();
            }

        }

        return name;
    }

    public PayParams getPayParams() {
        return payParams;
    }

    public void setPayParams(PayParams payParams) {
        this.payParams = payParams;
    }
}
