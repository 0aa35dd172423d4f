package com.velviria.talvavan.login.util;

import android.app.ProgressDialog;
import android.content.Context;

import com.velviria.talvavan.login.R;

/**
 * A waiting dialog shown while a login request runs.
 */
public class LoadingHelper {

    private ProgressDialog dialog;

    public void showLoading(Context context) {
        hideLoading();
        dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(R.string.talvavan_login_waiting_text));
        dialog.setCancelable(false);
        dialog.show();
    }

    public void hideLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
