package com.talvavan.pay;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base of the pay module's dialogs: a dialog without title bar; the (context, float, int) form also
 * sets the dim behind the window and the window's gravity.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
        noTitle();
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        noTitle();
    }

    public BaseDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        noTitle();
    }

    public BaseDialog(Context context, float dimAmount, int gravity) {
        super(context);
        noTitle();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = dimAmount;
            params.gravity = gravity;
            window.setAttributes(params);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    private void noTitle() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
