/*
 * Passes product details from a query that first had to open a connection on to the caller's
 * listener. owner is the GmConnectCallback that issued the query.
 */
package pay.gm;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import java.util.List;

import com.android.billingclient.api.ProductDetailsResponseListener;
import com.talvavan.pay.gm.GmConnectCallback;

public final class SkuDetailsRelayListener implements ProductDetailsResponseListener {
  public final GmConnectCallback owner;
  public final ProductDetailsResponseListener listener;

  public SkuDetailsRelayListener(final GmConnectCallback owner,
      final ProductDetailsResponseListener listener) {
    this.owner = owner;
    this.listener = listener;
  }

  @Override
  public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> list) {
    // A null listener drops the result; the billing code is passed on for the caller to check.
    if (listener != null) {
      listener.onProductDetailsResponse(billingResult, list);
    }
  }
}
