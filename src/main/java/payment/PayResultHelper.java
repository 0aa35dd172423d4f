package payment;

import android.content.Intent;

import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.PayIntentParams;

/**
 * Hands the result of the pay screen (MMCPayFragment.setPayResult: its result code and the
 * PayIntentParams it sends back) to a pay listener: 1001 paid, 1003 cancelled, and 1002 failed or
 * 1004 not finished are both told as a failed payment, so nothing counts as paid but 1001. A
 * listener that takes the order id (ServiceContentPayListener) gets it too.
 */
public final class PayResultHelper {

    private PayResultHelper() {
    }

    public static void setPayResult(int resultCode, Intent data, MMCPayController.PayListener listener) {
        if (listener == null) {
            return;
        }
        PayIntentParams params = data == null ? null
                : (PayIntentParams) data.getParcelableExtra(PayIntentParams.COM_MMC_PAY_INTENT_PARAMS);
        String orderId = params == null ? null : params.orderId;
        String productId = params == null ? null : params.productid;
        String serverId = params == null ? null : params.serverid;
        MMCPayController.ServiceContent content = params == null ? null : params.serviceContent;
        boolean withOrder = listener instanceof MMCPayController.ServiceContentPayListener;
        MMCPayController.ServiceContentPayListener orderListener =
                withOrder ? (MMCPayController.ServiceContentPayListener) listener : null;
        if (resultCode == PayIntentParams.PAY_STATUS_SUCCESS) {
            if (withOrder) orderListener.onPaySuccessed(orderId, productId, serverId, content);
            else listener.onPaySuccessed(productId, serverId, content);
        } else if (resultCode == PayIntentParams.PAY_STATUS_CANCEL) {
            if (withOrder) orderListener.onPayCancel(orderId, productId, serverId, content);
            else listener.onPayCancel(productId, serverId, content);
        } else if (resultCode == PayIntentParams.PAY_STATUS_FAIL || resultCode == PayIntentParams.PAY_STATUS_NO_FINISH) {
            if (withOrder) orderListener.onPayFailture(orderId, productId, serverId, content);
            else listener.onPayFailture(productId, serverId, content);
        }
    }
}
