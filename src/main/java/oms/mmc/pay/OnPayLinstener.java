package oms.mmc.pay;

/**
 * 支付监听
 */
public interface OnPayLinstener {
    /**
     * 当支付初始化完成后调用的函数
     */
    void onInitFinished();
    /**
     * 当支付成功调用的函数
     * @param developerPayload
     */
    void onPaySuccessed(String developerPayload);
    /**
     * 当支付失败的时候调用
     * @param developerPayload
     */
    void onPayFailture(String developerPayload,String errorCode);
    /**
     * 当支付被取消的时候调用
     * @param developerPayload
     */
    void onPayCancel(String developerPayload);
}
