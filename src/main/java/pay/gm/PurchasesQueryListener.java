package pay.gm;

import com.android.billingclient.api.PurchasesResponseListener;
import com.talvavan.pay.gm.PurchasesResultCallback;

/**
 * Carries the client and caller's callback into the subscription purchase query issued when a
 * billing client already exists.
 */
public final class PurchasesQueryListener implements PurchasesResponseListener {
  public final GmPayClient owner;
  public final PurchasesResultCallback callback;

  public PurchasesQueryListener(final GmPayClient owner,
      final PurchasesResultCallback callback) {
    this.owner = owner;
    this.callback = callback;
  }

}
