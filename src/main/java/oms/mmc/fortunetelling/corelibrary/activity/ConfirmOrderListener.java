/*
 * Confirm action of the order alert: it closes the address dialog held by the
 * AddressSubmitListener, then calls submitPrizeOrder with name, the fixed "2793" as productId,
 * address and phone, in that argument order.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.content.DialogInterface;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class ConfirmOrderListener implements DialogInterface.OnClickListener {

    public final AddressSubmitListener addressListener;

    public ConfirmOrderListener(AddressSubmitListener callback) {
        addressListener = callback;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);
        addressListener.dialog.dismiss();
        addressListener.activity.submitPrizeOrder(addressListener.nameEt.getText().toString(), "2793",
                addressListener.addressEt.getText().toString(), addressListener.phoneEt.getText().toString());
    }

}
