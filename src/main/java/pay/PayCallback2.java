package pay;

/**
 * Result of one payment through a pay channel (Alipay, WeChat Pay, UnionPay, Google Play, MM),
 * told by the channel's handler: onInitFinished once the channel is ready, then one of success,
 * cancel or failure for the order.
 */
public interface PayCallback2 {

    void onInitFinished();

    void onPaySuccessed(String orderId);

    void onPayCancel(String orderId);

    void onPayFailture(String orderId, String message);
}
