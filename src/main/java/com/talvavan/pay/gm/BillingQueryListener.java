package com.talvavan.pay.gm;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

/**
 * The purchases found by a query that waited for the billing connection, passed to the caller.
 */
public final class BillingQueryListener implements PurchasesResponseListener {
    private final GmConnectCallback owner;
    private final PurchasesResultCallback purchaseCallback;

    public BillingQueryListener(GmConnectCallback connectCallback, PurchasesResultCallback purchasesResultCallback) {
        owner = connectCallback;
        purchaseCallback = purchasesResultCallback;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchaseList) {
        if (purchaseCallback != null) {
            // Skipped when the result is null, even if a list arrived.
            if (billingResult == null) {
                return;
            }
            purchaseCallback.onCallBack(purchaseList);
        }
    }
}
