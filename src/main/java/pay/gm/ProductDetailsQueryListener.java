/*
 * Passes a product-details result unchanged to the wrapped listener when GmPayClient's client
 * already exists. A null listener drops the result.
 */
package pay.gm;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import java.util.List;

import com.android.billingclient.api.ProductDetailsResponseListener;

public final class ProductDetailsQueryListener implements ProductDetailsResponseListener {
  public final GmPayClient owner;
  public final ProductDetailsResponseListener listener;

  public ProductDetailsQueryListener(final GmPayClient owner,
      final ProductDetailsResponseListener listener) {
    this.owner = owner;
    this.listener = listener;
  }

  @Override
  public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> list) {
    // On the payment path the wrapped listener is SkuDetailsListener, which launches the purchase.
    if (listener != null) {
      listener.onProductDetailsResponse(billingResult, list);
    }
  }
}
