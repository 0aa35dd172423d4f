/*
 * Checks the address dialog's form when its send button is tapped. Name, phone and address must be
 * non-empty and an area must be picked, checked in that order, and the first gap gets a short
 * toast and stops the tap. When all four pass, it shows a confirmation alert whose positive button
 * is a ConfirmOrderListener wrapping this listener.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import oms.mmc.fortunetelling.corelibrary.R;

import shared.core.module.base.dialog.ScoreTipsDialog;

public class AddressSubmitListener implements View.OnClickListener {

    /**
     * Public so ConfirmOrderListener can read the entered text and close the dialog when the user
     * confirms, not when the form is checked.
     */
    public final EditText nameEt;
    public final EditText phoneEt;
    public final EditText addressEt;
    public final ScoreTipsDialog dialog;
    public final MemberDiscountActivity activity;

    public AddressSubmitListener(MemberDiscountActivity activity, EditText name, EditText phone, EditText address, ScoreTipsDialog dialog) {
        this.activity = activity;
        nameEt = name;
        phoneEt = phone;
        addressEt = address;
        this.dialog = dialog;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (TextUtils.isEmpty(nameEt.getText().toString())) {
            Toast toast = Toast.makeText(activity, R.string.dramevex_vip_fill_name_input, Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        if (TextUtils.isEmpty(phoneEt.getText().toString())) {
            Toast toast = Toast.makeText(activity, R.string.dramevex_vip_fill_phone_input, Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        if (TextUtils.isEmpty(addressEt.getText().toString())) {
            Toast toast = Toast.makeText(activity, R.string.dramevex_vip_fill_address_input, Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        // areaSelected stays 0 until onActivityResult gets result code 2 from the area picker, so
        // sending waits until a region has been chosen.
        if (activity.areaSelected == 0) {
            Toast toast = Toast.makeText(activity, R.string.dramevex_vip_fill_area_input, Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }

        // Nothing is sent here. Only the alert's positive button submits and closes the address
        // dialog; leaving the alert any other way keeps the form open with its entries.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("提示")
                .setMessage(R.string.dramevex_vip_shop_tip)
                .setPositiveButton("确定", new ConfirmOrderListener(this));
        AlertDialog alertDialog = builder.show();
        VdsAgent.showAlertDialogBuilder(builder, alertDialog);
    }

}
