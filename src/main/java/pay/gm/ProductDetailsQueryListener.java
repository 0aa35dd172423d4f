package pay.gm;

import com.android.billingclient.api.ProductDetailsResponseListener;

/**
 * Carries the client and caller's listener into a product query issued when a billing client
 * already exists.
 */
public final class ProductDetailsQueryListener implements ProductDetailsResponseListener {
  public final GmPayClient owner;
  public final ProductDetailsResponseListener listener;

  public ProductDetailsQueryListener(final GmPayClient owner,
      final ProductDetailsResponseListener listener) {
    this.owner = owner;
    this.listener = listener;
  }
}
