package pay.gm;

import com.android.billingclient.api.PurchasesResponseListener;
import com.talvavan.pay.gm.GmConnectCallback;
import com.talvavan.pay.gm.PurchasesResultCallback;

/**
 * Used when the subscription purchase query waits for a fresh connection; keeps the connect
 * callback and the caller's result callback.
 */
public final class PurchasesListener implements PurchasesResponseListener {
  public final GmConnectCallback owner;
  public final PurchasesResultCallback callback;

  public PurchasesListener(final GmConnectCallback owner,
      final PurchasesResultCallback callback) {
    this.owner = owner;
    this.callback = callback;
  }
}
