/*
 * Extends PayCallback2 with a Play Billing success hook that carries the purchase's JSON and
 * signature along with the order id.
 */
package pay.gm;

import pay.PayCallback2;

public interface GmPayCallback extends PayCallback2 {
    void onGMPaySuccessed(String orderId, int goodsLogo, String orderContent, String sign);

    @Override
    void onInitFinished();

    @Override
    void onPayCancel(String orderId);

    @Override
    void onPayFailture(String orderId, String message);

    @Override
    void onPaySuccessed(String orderId);
}
