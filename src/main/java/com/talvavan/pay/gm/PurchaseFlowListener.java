/*
 * Acts as the purchase-query callback that gates a billing flow. When the query succeeds, or its
 * result is null, it launches the prepared BillingFlowParams builder on the stored activity
 * through GmPayManager. A non-OK response code is instead turned into a message and uploaded with
 * a manageSubs marker, and no flow is launched.
 */
package com.talvavan.pay.gm;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.HashMap;
import java.util.List;

public final class PurchaseFlowListener implements PurchasesResponseListener {
    private final GmPayManager manager;
    private final BillingFlowParams.Builder builder;
    private final Activity activity;

    public PurchaseFlowListener(GmPayManager gmPayManager, BillingFlowParams.Builder builder,
                                Activity requestActivity) {
        manager = gmPayManager;
        this.builder = builder;
        activity = requestActivity;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
        if (billingResult != null && billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            String message = manager.getBillingResponse(billingResult.getResponseCode());

            HashMap<String, String> map = new HashMap<>();
            // The marker names this callback as the place the upload came from.
            map.put("manageSubs", "onQueryPurchasesResponse");

            manager.uploadPayGooglePlayInfo(message, map);
            return;
        }
        // The purchase list itself is not inspected; a successful query alone lets the flow start.
        manager.launchBillingFlow(activity, builder);
    }
}
