/*
 * Turns the response code of a purchase acknowledgement into a message through the shared
 * GmPayManager, then passes that message to the manager's upload call.
 */
package com.talvavan.pay.gm;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

public final class AcknowledgeListener implements AcknowledgePurchaseResponseListener {
    private final GmPayManager manager;

    public AcknowledgeListener(GmPayManager gmPayManager) {
        manager = gmPayManager;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        String message = manager.getBillingResponse(billingResult.getResponseCode());

        manager.uploadPayGooglePlayInfo(message);
    }
}
