/*
 * Collects invoice details for an order and uploads them with PayRequest.reqUploadInvoice.
 * initView binds the inflated views once. onClick then routes each click by which view was tapped.
 * The mode toggle switches between the two-part form, with an optional carrier code, and the
 * three-part form, with a company name and an eight-character company number. Submit checks the
 * visible form with checkCarrierInfo or checkCompanyInfo, or skips the checks when a donation is
 * chosen. A successful upload passes the response string to InvoiceSuccessDialog and dismisses
 * this dialog; a failed submit only shows a toast and leaves the form open.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.callback3.StringCallback;

import com.talvavan.pay.R;
import com.talvavan.pay.BaseDialog;
import com.talvavan.pay.ToastUtil;
import com.talvavan.pay.http.PayRequest;

public class InvoiceDialog extends BaseDialog implements View.OnClickListener {

    public EditText emailEdt; // 郵件地址
    public EditText carrierEdt; // 財政部載具
    public EditText companyNameEdt; // 公司名稱
    public EditText companyNumberEdt; // 公司統編
    public RadioGroup donationGroup;
    public TextView openOtherTv;
    public TextView tipTv;
    public Button submitBtn;
    public ImageView closeImg;

    /**
     * Starts at 0, so the carrier field is the form shown first; onClick flips it between 0 and 1
     * and changes which fields are visible to match.
     */
    public int invoiceMode = 0; // 0: 开两联发票; 1: 开三联发票
    /**
     * Set only by the radio group's listener; when true, submit sends a donation request and
     * ignores every text field.
     */
    public boolean donation = false; // 開捐贈發票
    /**
     * Set only by the orderId constructor, which casts its context, so that context must be a
     * FragmentActivity; the other constructors leave host null.
     */
    public FragmentActivity host;
    /**
     * Passed unchanged as the order identifier in every upload request; it stays empty unless the
     * orderId constructor is used.
     */
    public String orderId = "";

    public InvoiceDialog(Context context) {
        super(context);
        initView();
    }

    /**
     * The constructor to use for a real order, because host and orderId are filled in before
     * initView runs.
     */
    public InvoiceDialog(Context context, String orderId) {
        super(context);
        host = (FragmentActivity) context;
        this.orderId = orderId;
        initView();
    }

    public InvoiceDialog(Activity context) {
        super(context);
        initView();
    }

    public InvoiceDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    public InvoiceDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    /**
     * Every constructor calls this, so all view fields are non-null once construction returns.
     */
    private void initView(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pay_invoice_dialog,null);
        closeImg = view.findViewById(R.id.vInvoiceCloseImg);
        closeImg.setOnClickListener(this);
        emailEdt = view.findViewById(R.id.vEmailEdt);
        carrierEdt = view.findViewById(R.id.vCaiZhengBuEdt);
        companyNameEdt = view.findViewById(R.id.vCompanyNameEdt);
        companyNumberEdt = view.findViewById(R.id.vCompanyNumberEdt);
        donationGroup = view.findViewById(R.id.vDonationRadioGroup);
        donationGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked button other than the "false" one counts as a donation, so a third
                // button added to the group would also select donating.
                if (checkedId == R.id.vDonationFalseRadioBtn){
                    donation = false;
                } else {
                    donation = true;
                }
            }
        });
        tipTv = view.findViewById(R.id.vTipTv);
        submitBtn = view.findViewById(R.id.vSubmitBtn);
        submitBtn.setOnClickListener(this);
        openOtherTv = view.findViewById(R.id.vOpenOther);
        openOtherTv.setOnClickListener(this);

        setContentView(view);
        // Back presses and outside touches do not close the dialog; the close image or a
        // successful submit are the only ways out.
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

    /**
     * Needs all three fields filled in, in this order: email, then company name and number, then a
     * number of exactly eight characters. The length check counts characters, not digits, so
     * "1234567" fails and "12AB5678" passes.
     */
    public final boolean checkCompanyInfo() {
        if (TextUtils.isEmpty(emailEdt.getText())) {
            ToastUtil.show(getContext(), "郵件地址不能為空");
            return false;
        }
        if (TextUtils.isEmpty(companyNameEdt.getText()) || TextUtils.isEmpty(companyNumberEdt.getText())) {
            ToastUtil.show(getContext(), "公司名稱不可為空/統一編號不可為空");
            return false;
        }
        if (companyNumberEdt.getText().length() != 8) {
            ToastUtil.show(getContext(), "統一編號格式錯誤，請檢查");
            return false;
        }
        return true;
    }

    /**
     * The carrier code is optional, but if filled in it must be eight characters long and start
     * with "/". For example, "" passes, "/ABC1234" passes, "ABC12345" fails the prefix check, and
     * "/ABC" fails the length check.
     */
    public final boolean checkCarrierInfo() {
        if (TextUtils.isEmpty(emailEdt.getText())) {
            ToastUtil.show(getContext(), "郵件地址不能為空");
            return false;
        }
        if (carrierEdt.getText().length() != 8 && !TextUtils.isEmpty(carrierEdt.getText())) {
            ToastUtil.show(getContext(), "財政部載具格式錯誤，請檢查");
            return false;
        }
        if (!TextUtils.isEmpty(carrierEdt.getText()) && !carrierEdt.getText().toString().startsWith("/")) {
            ToastUtil.show(getContext(), "財政部載具格式錯誤，請檢查");
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v == closeImg){
            // Closing sends the same request a donation sends (third argument "1", every text
            // argument empty), then dismisses whether the upload succeeds or fails.
            PayRequest.reqUploadInvoice(getContext(), orderId, "1", "0", "", "", "", "", "", "", new StringCallback() {
                @Override
                public void onSuccess(String data) {
                    dismiss();
                }
                @Override
                public void onFail(String message) {
                    ToastUtil.show(host, "捐贈失敗");
                    dismiss();
                }
            });
        } else if (v == openOtherTv){
            // The link text is set to offer the other mode, so while the three-part form is
            // showing it offers the two-part form, and the other way round.
            if (invoiceMode == 0) {
                openOtherTv.setText(R.string.open_two_fapiao);
                invoiceMode = 1;
                carrierEdt.setVisibility(View.GONE);
                companyNameEdt.setVisibility(View.VISIBLE);
                companyNumberEdt.setVisibility(View.VISIBLE);
                tipTv.setText(R.string.pay_invoice_connect_three);
            } else {
                openOtherTv.setText(R.string.open_three_fapiao);
                invoiceMode = 0;
                carrierEdt.setVisibility(View.VISIBLE);
                companyNameEdt.setVisibility(View.GONE);
                companyNumberEdt.setVisibility(View.GONE);
                tipTv.setText(R.string.pay_invoice_connect_two);
            }
        } else if (v == submitBtn) {
            if (donation) { // 捐赠
                // The success dialog gets flag "1", so it shows the donation message and its tip
                // text opens no link.
                PayRequest.reqUploadInvoice(getContext(), orderId, "1", "0", "", "", "", "", "", "", new StringCallback() {
                    @Override
                    public void onSuccess(String data) {
                        new InvoiceSuccessDialog(host, data, "1").show();
                        dismiss();
                    }

                    @Override
                    public void onFail(String message) {
                        ToastUtil.show(getContext(), message);
                    }
                });
            } else {
                if (invoiceMode == 0) { // 开两联
                    if (checkCarrierInfo()) {
                        // Two-part request: third argument "0" (not a donation), fourth "0", email
                        // in the second text slot and the carrier code, possibly empty, in the
                        // third.
                        PayRequest.reqUploadInvoice(getContext(), orderId, "0", "0",
                                "", emailEdt.getText().toString(), carrierEdt.getText().toString(),
                                "", "", "", new StringCallback() {


                                    @Override
                                    public void onSuccess(String data) {
                                        // The response string becomes the success dialog's link,
                                        // and flag "0" lets that dialog open it.
                                        new InvoiceSuccessDialog(host, data, "0").show();
                                        dismiss();
                                    }

                                    @Override
                                    public void onFail(String message) {
                                        ToastUtil.show(getContext(), message);
                                    }
                                });
                    }
                } else { // 开三联
                    if (checkCompanyInfo()) {
                        // Three-part request: fourth argument "1", with the company name, email
                        // and company number in the first three text slots.
                        PayRequest.reqUploadInvoice(getContext(), orderId, "0", "1",
                                companyNameEdt.getText().toString(),
                                emailEdt.getText().toString(),
                                companyNumberEdt.getText().toString(),
                                "","","", new StringCallback() {
                                    @Override
                                    public void onSuccess(String data) {
                                        new InvoiceSuccessDialog(host, data, "0").show();
                                        dismiss();
                                    }

                                    @Override
                                    public void onFail(String message) {
                                        ToastUtil.show(getContext(), message);
                                    }
                                });
                    }
                }
            }
        }
    }
}
