package oms.mmc.fortunetelling.baselibrary.widget;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

/**
 * The older account screens' "please wait" box (LoginGetUserIdActivity, RegsiterActivity): the screens
 * show {@link #dialog} while a request runs, and their callbacks dismiss it.
 */
public class WaitDialog {

    public final Dialog dialog;

    private final Activity activity;

    public WaitDialog(Activity activity) {
        this.activity = activity;
        ProgressDialog progress = new ProgressDialog(activity);
        progress.setMessage(activity.getString(oms.mmc.fortunetelling.baselibrary.R.string.oms_mmc_network_wait));
        progress.setCancelable(false);
        progress.setCanceledOnTouchOutside(false);
        dialog = progress;
    }

    /** Closes the box if it shows and its screen is still there. */
    public void dismiss() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
