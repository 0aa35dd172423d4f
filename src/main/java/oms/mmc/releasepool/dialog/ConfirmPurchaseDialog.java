/*
 * Shows a centered 200-by-200 dialog with cancel and confirm buttons. onCreateView inflates the
 * layout and routes both buttons' clicks to this fragment's onClick. onStart then sizes and
 * positions the window and turns off cancelling.
 */
package oms.mmc.releasepool.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import oms.mmc.dramevex.plug.R;
import oms.mmc.util.IntentHelper;

public class ConfirmPurchaseDialog extends DialogFragment implements View.OnClickListener {

    private View contentView;
    private Button cancelButton;
    private Button confirmButton;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_CancelPurchase) {
            dismiss();
            // After dismissing, the host activity window's alpha attribute is set back to fully
            // opaque.
            getActivity().getWindow().getAttributes().alpha = 1.0F;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature has to be requested before any content is added to the dialog, so this
        // comes before inflating.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = inflater.inflate(R.layout.releasepool_confirmpurchase_dialog_layout, container);

        cancelButton = contentView.findViewById(R.id.btn_CancelPurchase);
        confirmButton = contentView.findViewById(R.id.btn_ConfirmPurchase);

        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // Width and height use the same 200.0F value, giving a square window that gravity then
        // centers.
        windowParams.width = IntentHelper.dipToPx(getActivity(), 200.0F);
        windowParams.height = IntentHelper.dipToPx(getActivity(), 200.0F);
        windowParams.gravity = Gravity.CENTER;
        // The changed params only take effect once they are set back on the window. This runs in
        // onStart, after super.onStart, when the dialog's window exists.
        getDialog().getWindow().setAttributes(windowParams);
        getDialog().setCancelable(false);// 触摸外部region外部或者按返回键都不会取消掉dialog
    }
}
