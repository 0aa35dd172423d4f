/*
 * Reports the outcome of consuming a purchase by turning its response code into a message through
 * GmPayManager and uploading that message.
 */
package com.talvavan.pay.gm;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

public final class ConsumeListener implements ConsumeResponseListener {
    private final GmPayManager manager;

    public ConsumeListener(GmPayManager gmPayManager) {
        manager = gmPayManager;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        String message = manager.getBillingResponse(billingResult.getResponseCode());

        manager.uploadPayGooglePlayInfo(message);
    }
}
