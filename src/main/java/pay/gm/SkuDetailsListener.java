package pay.gm;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ProductDetailsResponseListener;

/**
 * Holds the connection listener that started the pay-flow product lookup.
 */
public final class SkuDetailsListener implements ProductDetailsResponseListener {
  public final BillingClientStateListener owner;

  public SkuDetailsListener(final BillingClientStateListener owner) {
    this.owner = owner;
  }
}
