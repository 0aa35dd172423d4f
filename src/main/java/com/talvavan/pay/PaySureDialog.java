/*
 * A confirmation dialog built from a layout with a close icon, confirm and cancel text buttons,
 * and selectable content text. Each constructor calls initView after super, so the views exist
 * before any setter runs. The close icon dismisses the dialog through onClick. The confirm and
 * cancel buttons do nothing until listeners are attached, and setCancelable(false) means the back
 * key does not dismiss it.
 */
package com.talvavan.pay;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

public class PaySureDialog extends BaseDialog implements View.OnClickListener {
    public TextView sureButton;
    public TextView cancelButton;
    public ImageView closeIcon;
    public TextView contentView;

    public PaySureDialog(Context context) {
        super(context);
        this.initView();
    }

    public PaySureDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.initView();
    }

    public PaySureDialog(Context context, int theme) {
        super(context, theme);
        this.initView();
    }

    public PaySureDialog(Activity activity) {
        super(activity);
        this.initView();
    }

    public PaySureDialog(Context context, float widthPercent, int gravity) {
        super(context, widthPercent, gravity);
        this.initView();
    }

    /**
     * Runs after setContentView so that adjustWindowSize works on the window now holding this
     * layout.
     */
    public final void initView() {
        View dialogView = LayoutInflater.from(this.getContext()).inflate(R.layout.pay_dialog_sure_false, null);
        this.closeIcon = dialogView.findViewById(R.id.iv_close);
        this.closeIcon.setOnClickListener(this);
        this.sureButton = dialogView.findViewById(R.id.tv_sure);
        this.cancelButton = dialogView.findViewById(R.id.tv_cancel);
        this.contentView = dialogView.findViewById(R.id.tv_content);
        this.contentView.setTextIsSelectable(true);
        this.setContentView(dialogView);
        this.setCancelable(false);
        this.adjustWindowSize();
    }

    /**
     * getWindow may return null, in which case the size is left unchanged.
     */
    public final void adjustWindowSize() {
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = -2;
            params.height = -2;
            window.setAttributes(params);
        }

    }

    public void onClick(View v) {
        if (v == this.closeIcon) {
            this.dismiss();
        }

    }

    /**
     * The cancel button gets no other listener, so the given listener must dismiss the dialog
     * itself if that is wanted.
     */
    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelButton.setOnClickListener(cancelListener);
    }

    public void setContent(String text) {
        this.contentView.setText(text);
    }

    public void setSureListener(View.OnClickListener sureListener) {
        this.sureButton.setOnClickListener(sureListener);
    }

    /**
     * Resource-id overload; the int is passed to setText as a string resource.
     */
    public void setContent(int text) {
        this.contentView.setText(text);
    }
}
