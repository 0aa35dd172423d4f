// Stand-in for the AdView (kuaiyou) ad SDK (not served): splash callbacks.
package com.kuaiyou.loader.loaderInterface;

public interface AdViewSpreadListener {
    void onAdClicked();

    void onAdClosed();

    void onAdClosedByUser();

    void onAdDisplayed();

    void onAdFailedReceived(String message);

    void onAdNotifyCustomCallback(int notifyType, int notifyValue);

    void onAdReceived();

    void onAdSpreadPrepareClosed();
}
