package com.talvavan.pay.gm;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

/**
 * callback is always invoked and must not be null.
 */
public final class BillingQueryListener implements PurchasesResponseListener {
    private final GmPayManager.BillingCallback callback;
    private final PurchasesResultCallback purchaseCallback;

    public BillingQueryListener(GmPayManager.BillingCallback billingCallback, PurchasesResultCallback purchasesResultCallback) {
        callback = billingCallback;
        purchaseCallback = purchasesResultCallback;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchaseList) {
        callback.onCallBack(purchaseList);
        if (purchaseCallback != null) {
            // The second callback is skipped when the result is null, even if a list arrived.
            if (billingResult == null) {
                return;
            }

            purchaseCallback.onCallBack(purchaseList);
        }
    }
}
