/*
 * Hands the purchases from a SUBS query on an already existing client to a
 * PurchasesResultCallback. Only the list is passed on, not the billing result.
 */
package pay.gm;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

import com.android.billingclient.api.PurchasesResponseListener;
import com.talvavan.pay.gm.PurchasesResultCallback;

public final class PurchasesQueryListener implements PurchasesResponseListener {
  public final GmPayClient owner;
  public final PurchasesResultCallback callback;

  public PurchasesQueryListener(final GmPayClient owner,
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
