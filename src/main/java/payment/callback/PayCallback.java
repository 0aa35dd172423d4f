package payment.callback;

/**
 * 支付的结果，是从这里进行回调的<br>
 * App需要实现此接口
 */
public interface PayCallback {
    /**
     * 支付SDK初始化成功
     */
    void onInitFinished();

    /**
     * 支付成功
     */
    void onPaySuccessed(String msg);

    /**
     * 支付取消，例如支付流程走到一半，取消了
     */
    void onPayCancel(String msg);

    /**
     * 支付失败。
     */
    void onPayFailture(String failCode, String failMsg);
}
