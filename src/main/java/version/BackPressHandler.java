package version;

/**
 * 网页内支付（版本支付）的结果回调，由 {@link webpay.BaseWebActivity} 转交给网页所在的页面。
 */
public interface BackPressHandler {

    void onPaySuccess(String transactionId);

    void onPayFailture();

    void onPayCancel();
}
