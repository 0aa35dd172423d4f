/*
 * Final step before the purchase screen on the payment path. It reads the pending order from the
 * GmPayClient singleton, turns the first product returned into billing flow parameters and
 * launches the flow on the stored activity.
 */
package pay.gm;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import java.util.Collections;
import java.util.List;

import com.talvavan.pay.R;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ProductDetailsResponseListener;

public final class SkuDetailsListener implements ProductDetailsResponseListener {
  public final BillingClientStateListener owner;

  public SkuDetailsListener(final BillingClientStateListener owner) {
    this.owner = owner;
  }

  /** Starts the purchase screen for the product found; without it the payment fails. */
  @Override
  public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> list) {
    // Reads the singleton rather than owner, so the fields of the latest pay call apply.
    GmPayClient client = GmPayClient.getInstance();
    // A non-OK code, a null list or an empty list (for example, when no product matches the id) is
    // reported as a failure with the debug message.
    if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || list == null || list.isEmpty()) {
      if (client.payCallback != null) {
        client.payCallback.onPayFailture("", client.activity.getString(R.string.pay_gm_pay_fail) + billingResult.getDebugMessage());
      }
      return;
    }
    // Only the first product is used; the payment path always queries exactly one id.
    ProductDetails details = list.get(0);
    BillingFlowParams.ProductDetailsParams.Builder product = BillingFlowParams.ProductDetailsParams.newBuilder()
        .setProductDetails(details);
    // Subscriptions take the first offer's token; one-time products need none.
    if (client.isSubscription && details.getSubscriptionOfferDetails() != null && !details.getSubscriptionOfferDetails().isEmpty()) {
      product.setOfferToken(details.getSubscriptionOfferDetails().get(0).getOfferToken());
    }
    BillingFlowParams.Builder params = BillingFlowParams.newBuilder()
        .setProductDetailsParamsList(Collections.singletonList(product.build()));
    if (client.orderId != null) {
      params.setObfuscatedAccountId(client.orderId);
    }
    client.billingClient.launchBillingFlow(client.activity, params.build());
  }
}
