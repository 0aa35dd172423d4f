package oms.mmc.fortunetelling.corelibrary.activity;

import android.content.DialogInterface;

import app.common.analytics.Analytics;
import app.common.home.base.web.ChannelUrlHelper;
import app.common.home.base.dialog.ResDialog;

public class DialogDismissListener implements DialogInterface.OnDismissListener {
    private final LoginDialogCallback loginDialogCallback;
    private final ResDialog dialog;

    public DialogDismissListener(LoginDialogCallback loginDialogCallback, ResDialog dialog) {
        this.loginDialogCallback = loginDialogCallback;
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The dismiss listener fires for both close and go; isGo tells them apart so the close
        // analytics and navigation run only when the user did not press go.
        boolean go = this.dialog.isGo();
        if (!go) {
            Analytics.onEvent(loginDialogCallback.activity, "v1020_home_xinshou_login_dialog", "点击关闭");
            ChannelUrlHelper.openUrlChangeChannel(loginDialogCallback.activity, loginDialogCallback.bean.getContent(), "");
            // Both the close path and the go path end on tab 0.
            loginDialogCallback.activity.showTab(0);
        }
    }
}
