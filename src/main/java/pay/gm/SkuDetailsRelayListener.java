package pay.gm;

import com.android.billingclient.api.ProductDetailsResponseListener;
import com.talvavan.pay.gm.GmConnectCallback;

/**
 * Used when a product query waits for a fresh connection; passes the result on to the caller's
 * listener.
 */
public final class SkuDetailsRelayListener implements ProductDetailsResponseListener {
  public final GmConnectCallback owner;
  public final ProductDetailsResponseListener listener;

  public SkuDetailsRelayListener(final GmConnectCallback owner,
      final ProductDetailsResponseListener listener) {
    this.owner = owner;
    this.listener = listener;
  }
}
