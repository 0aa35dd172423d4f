// Stand-in for Android-PickerView (not served): shows the caller's layout in a dialog; no wheels are drawn.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;

public class BasePickerView {
    protected final Context context;
    protected View contentView;
    private Dialog dialog;
    private boolean outSideCancelable;
    private boolean keyBackCancelable = true;
    private boolean showing;

    protected BasePickerView(Context context, int layoutRes, CustomListener customListener, boolean outSideCancelable) {
        this.context = context;
        this.outSideCancelable = outSideCancelable;
        if (layoutRes != 0) {
            contentView = LayoutInflater.from(context).inflate(layoutRes, null);
            if (customListener != null) {
                customListener.customLayout(contentView);
            }
        }
    }

    public View findViewById(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    public void setKeyBackCancelable(boolean cancelable) {
        keyBackCancelable = cancelable;
    }

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(context);
            if (contentView != null) {
                dialog.setContentView(contentView);
            }
            dialog.setCanceledOnTouchOutside(outSideCancelable);
            dialog.setCancelable(keyBackCancelable);
            dialog.setOnDismissListener(d -> showing = false);
        }
        dialog.show();
        if (dialog.getWindow() != null) { // as wide as the screen, as the library's picker stands at its foot
            dialog.getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        showing = true;
    }

    public boolean isShowing() {
        return showing;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
        showing = false;
    }
}
