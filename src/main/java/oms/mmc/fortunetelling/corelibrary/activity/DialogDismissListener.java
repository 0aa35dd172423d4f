/*
 * Reacts to the closing of the login ad dialog built by LoginDialogCallback, reading that dialog's
 * isGo flag and the callback's activity and bean.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.content.DialogInterface;

import app.core.EventTracker;
import app.endpoints2.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.widget.AdDialog;

public class DialogDismissListener implements DialogInterface.OnDismissListener {
    private final LoginDialogCallback loginDialogCallback;
    private final AdDialog dialog;

    public DialogDismissListener(LoginDialogCallback loginDialogCallback, AdDialog dialog) {
        this.loginDialogCallback = loginDialogCallback;
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Only when isGo() is false does closing log a close event, open the bean's content link
        // and switch to tab 0; otherwise dismissal does nothing here.
        boolean go = this.dialog.isGo();
        if (!go) {
            EventTracker.onEvent(loginDialogCallback.activity, "v1020_home_xinshou_login_dialog", "点击关闭");
            ApiConfig.openUrlChangeChannel(loginDialogCallback.activity, loginDialogCallback.bean.getContent(), "");
            loginDialogCallback.activity.showTab(0);
        }
    }
}
