/*
 * Callback that hands a list of Play Billing purchases to its implementer.
 */
package com.talvavan.pay.gm;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesResultCallback {

    void onCallBack(List<Purchase> purchases);
}
