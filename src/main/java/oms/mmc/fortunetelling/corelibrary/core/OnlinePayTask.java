package oms.mmc.fortunetelling.corelibrary.core;

import com.velviria.core.log.LogUtil;

/**
 * The web page's MMCOnlinePay(payData, callbackData). The bridge's host (JsCallback) has no pay
 * hook, so no pay is started for the page: its order stays unpaid and the page is not called back.
 */
final class OnlinePayTask implements Runnable {
    private final WebViewController.WebAppJsInterface js;
    private final String payData;
    private final String callbackData;

    OnlinePayTask(WebViewController.WebAppJsInterface js, String payData, String callbackData) {
        this.js = js;
        this.payData = payData;
        this.callbackData = callbackData;
    }

    @Override
    public void run() {
        if (LogUtil.DEBUG) {
            LogUtil.d("Dramevex", "web pay not started (no pay hook): " + payData);
        }
    }
}
