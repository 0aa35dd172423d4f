/*
 * Payment outcome callback: success passes the order number and product ID, and failure passes
 * nothing.
 */
package oms.mmc.centerservice.manage.pay;

public interface PayResultListener {

    /**
     * 支付成功回调
     */
    void onSuccess(String orderSn, String productId);

    /**
     * 支付失败回调
     */
    void onFail();
}
