package app.pay;

/**
 * Callback for the outcome of the payment screen, delivered through PayHelper.handlePayResult.
 */
public interface PayResultListener {
    /**
     * 支付成功，
     *
     * @param orderId 支付的订单号
     */
    void onSuccess(String orderId);

    /**
     * 支付失败
     */
    void onFail();

}
