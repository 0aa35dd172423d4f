/*
 * Shows the result after an invoice upload. Its tip text either confirms a donation or, for a
 * normal invoice, opens the returned link. The donation flag is read once in initView to pick the
 * tip text, and again in onClick to decide whether a tap on that text does anything. The submit
 * button and the close image both just dismiss the dialog.
 */
package app.invoice;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.talvavan.pay.R;
import com.talvavan.pay.paypal.PayPalPayUrlManager;
import com.talvavan.pay.BaseDialog;

public class InvoiceSuccessDialog extends BaseDialog implements View.OnClickListener {
    public ImageView closeImg;
    public Button submitBtn;
    public TextView successTipTv;
    /**
     * Set only by the three-argument constructor, which casts its context, so that context must be
     * a FragmentActivity; it is the activity passed on when the link is opened.
     */
    public FragmentActivity host;
    /**
     * Holds the response string from the invoice upload; a tap on the tip text opens it only when
     * it is non-empty.
     */
    public String payUrl; // 查看发票的link
    /**
     * Only "1" selects the donation text; any other value, including the default, shows the
     * view-invoice text.
     */
    public String donationFlag = "0"; // 0: 不是捐赠, 1: 捐赠

    public InvoiceSuccessDialog(Context context) {
        super(context);
        initView();
    }

    /**
     * The fields are assigned before initView, which is what lets the tip text follow the given
     * flag; the other constructors always show the non-donation text.
     */
    public InvoiceSuccessDialog(Context context, String payUrl, String donationFlag) {
        super(context);
        host = (FragmentActivity) context;
        this.payUrl = payUrl;
        this.donationFlag = donationFlag;
        initView();
    }

    public InvoiceSuccessDialog(Activity context) {
        super(context);
        initView();
    }

    public InvoiceSuccessDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    public InvoiceSuccessDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    private void initView(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pay_invoice_success_dialog,null);
        submitBtn = view.findViewById(R.id.vSubmitBtn);
        submitBtn.setOnClickListener(this);
        closeImg = view.findViewById(R.id.vInvoiceCloseImg);
        closeImg.setOnClickListener(this);
        successTipTv = view.findViewById(R.id.vSuccessTipTv);
        if ("1".equals(donationFlag)) {
            successTipTv.setText(R.string.base_invoice_success_donation);
        } else {
            successTipTv.setText(R.string.base_invoice_success_look_fapiao);
        }
        // The tip text is clickable in both modes, but onClick ignores the tap unless the flag is
        // "0".
        successTipTv.setOnClickListener(this);
        setContentView(view);
        setCancelable(false);
        adjustWindowSize();
    }

    /**
     * Resizes the window to wrap its content in both directions once the content view is set.
     */
    private void adjustWindowSize() {
        Window window = getWindow();
        Point sizePoint = new Point();
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(sizePoint);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onClick(View v) {
        if (v == submitBtn || v == closeImg){
            dismiss();
        } else if (v == successTipTv){
            // Opens the link through the registered pay-URL callback with host as the activity and
            // null as the last argument, then dismisses; if the flag is "1" or payUrl is empty,
            // the tap does nothing.
            if ("0".equals(donationFlag) && !TextUtils.isEmpty(payUrl)) {
                PayPalPayUrlManager.getInstance().getPayPalGetPayUrlCallBack().goWebPayForResult(host, payUrl, null);
                dismiss();
            }
        }
    }
}
