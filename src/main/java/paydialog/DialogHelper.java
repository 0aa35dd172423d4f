package paydialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import oms.mmc.R;

/**
 * The dialogs of the pay page (MMCPayFragment): the waiting spinner while an order is added,
 * paid or checked, the pay-failure notice, the retry prompt when the product info failed to
 * load, and the prompt that sends the user to the app settings when a permission was refused.
 */
public class DialogHelper {

    /** Called when the user asks to try again. */
    public interface RetryCallback {
        void onClick();
    }

    private final Activity activity;
    private AlertDialog failureDialog;

    public DialogHelper(Activity activity) {
        this.activity = activity;
    }

    public ProgressDialog showWaitingDialog(int messageRes) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(activity.getString(messageRes));
        dialog.setCancelable(false);
        if (!activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public void dismissWaitingDialog(ProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showFailureDialog() {
        dismissFailureDialog();
        failureDialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.pay_fail_tip)
                .setPositiveButton(R.string.com_velviria_pay_confirm, null)
                .create();
        if (!activity.isFinishing()) {
            failureDialog.show();
        }
    }

    public void dismissFailureDialog() {
        if (failureDialog != null && failureDialog.isShowing()) {
            failureDialog.dismiss();
        }
        failureDialog = null;
    }

    public void showRetryAddOrderDialog(final RetryCallback callback) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.com_velviria_pay_retry_message)
                .setCancelable(false)
                .setPositiveButton(R.string.com_velviria_pay_confirm, (d, which) -> callback.onClick())
                .setNegativeButton(R.string.com_velviria_pay_cancel, (d, which) -> activity.finish())
                .create();
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    /** The phone-state permission was refused: offer the app's settings page. */
    public void reqPermissionDialog() {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.dramevex_base_format_tip_permission, "电话"))
                .setPositiveButton(R.string.com_velviria_pay_confirm, (d, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:" + activity.getPackageName()));
                    activity.startActivity(intent);
                })
                .setNegativeButton(R.string.com_velviria_pay_cancel, null)
                .create();
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }
}
