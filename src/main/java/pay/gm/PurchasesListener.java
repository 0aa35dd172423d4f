/*
 * Hands the purchases found by a SUBS query that first had to open a connection to a
 * PurchasesResultCallback. Only the list is passed on, not the billing result.
 */
package pay.gm;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

import com.android.billingclient.api.PurchasesResponseListener;
import com.talvavan.pay.gm.GmConnectCallback;
import com.talvavan.pay.gm.PurchasesResultCallback;

public final class PurchasesListener implements PurchasesResponseListener {
  public final GmConnectCallback owner;
  public final PurchasesResultCallback callback;

  /**
   * owner is the GmConnectCallback whose onConnectSuccess issued the query.
   */
  public PurchasesListener(final GmConnectCallback owner,
      final PurchasesResultCallback callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
    // A null callback drops the result.
    if (callback != null) {
      callback.onCallBack(purchases);
    }
  }
}
