package webpay;

import android.content.Intent;
import android.os.Bundle;

import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.PayIntentParams;
import version.BackPressHandler;

/**
 * 网页发起的支付：读取支付页返回的结果（{@link PayIntentParams} 与结果码），
 * 交给 {@link MMCPayController.PayListener}，再由 onWebPay* 通知网页所在的页面。
 */
public class BaseWebActivity {

    public BackPressHandler versionPayListener;

    public void onCreate(Bundle savedInstanceState) {
    }

    public void setVersionPayListener(BackPressHandler listener) {
        this.versionPayListener = listener;
    }

    /** 支付页的返回；不带支付参数的结果（不是支付页返回的）不处理 */
    public void setPayResult(int resultCode, Intent data, MMCPayController.PayListener listener) {
        if (data == null || listener == null) {
            return;
        }
        PayIntentParams params = data.getParcelableExtra(PayIntentParams.COM_MMC_PAY_INTENT_PARAMS);
        if (params == null) {
            return;
        }
        if (resultCode == PayIntentParams.PAY_STATUS_SUCCESS) {
            listener.onPaySuccessed(params.productid, params.serverid, params.serviceContent);
        } else if (resultCode == PayIntentParams.PAY_STATUS_FAIL) {
            listener.onPayFailture(params.productid, params.serverid, params.serviceContent);
        } else {
            listener.onPayCancel(params.productid, params.serverid, params.serviceContent);
        }
    }

    public void onWebPaySuccess(String transactionId) {
        if (versionPayListener != null) {
            versionPayListener.onPaySuccess(transactionId);
        }
    }

    public void onWebPayFail() {
        if (versionPayListener != null) {
            versionPayListener.onPayFailture();
        }
    }

    public void onWebPayCancel() {
        if (versionPayListener != null) {
            versionPayListener.onPayCancel();
        }
    }
}
