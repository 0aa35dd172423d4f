/*
 * Handles the login dialog's go button using the activity, bean and user info held by
 * LoginDialogCallback.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.view.View;


import app.core.EventTracker;
import app.endpoints2.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.util.PreferenceUtils;

public class LoginDialogGoListener implements View.OnClickListener {

    private final LoginDialogCallback loginDialogCallback;

    public LoginDialogGoListener(LoginDialogCallback loginDialogCallback) {
        this.loginDialogCallback = loginDialogCallback;
    }

    @Override
    public void onClick(View v) {
        EventTracker.onEvent(loginDialogCallback.activity, "v1020_home_xinshou_login_dialog", "点击进入");

        // FortuneActivity is started by its class name string, so no compile-time reference to it
        // is needed; the content link is opened right after.
        loginDialogCallback.activity.startActivity(new android.content.Intent().setClassName(loginDialogCallback.activity, "oms.mmc.talvavan.fortunechart.ui.fortune.FortuneActivity"));
        ApiConfig.openUrlChangeChannel(loginDialogCallback.activity, loginDialogCallback.bean.getContent(), "");
        loginDialogCallback.activity.showTab(0);
        // The key is the fixed prefix with the user id appended, so the flag is kept per user,
        // e.g. user id 42 gives the prefix followed by "42".
        PreferenceUtils.put(loginDialogCallback.activity, "sp_dramevex_login_xinshoulibao_is_show" + loginDialogCallback.userInfo.getUserId(), true);
    }
}
