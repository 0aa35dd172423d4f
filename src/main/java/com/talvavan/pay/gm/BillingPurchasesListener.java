/*
 * Hands the purchases from a purchase query straight to a PurchasesResultCallback. The billing
 * result's response code is not checked, so the caller receives whatever list the billing library
 * supplied.
 */
package com.talvavan.pay.gm;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

public final class BillingPurchasesListener implements PurchasesResponseListener {
    private final GmPayManager manager;
    private final PurchasesResultCallback callback;

    public BillingPurchasesListener(GmPayManager gmPayManager, PurchasesResultCallback purchasesResultCallback) {
        manager = gmPayManager;
        callback = purchasesResultCallback;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, List<Purchase> purchases) {
        // With a null callback the response is dropped.
        if (callback != null) {
            callback.onCallBack(purchases);
        }
    }
}
