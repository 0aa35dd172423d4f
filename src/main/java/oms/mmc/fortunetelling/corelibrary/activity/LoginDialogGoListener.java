package oms.mmc.fortunetelling.corelibrary.activity;

import android.view.View;

import oms.mmc.talvavan.fortunechart.ui.fortune.FortuneActivity;

import app.common.analytics.Analytics;
import app.common.home.base.web.ChannelUrlHelper;
import app.common.home.bazi.data.record.BaZiOrderManager;
import app.common.util.SpUtil;

public class LoginDialogGoListener implements View.OnClickListener {

    private final LoginDialogCallback loginDialogCallback;

    public LoginDialogGoListener(LoginDialogCallback loginDialogCallback) {
        this.loginDialogCallback = loginDialogCallback;
    }

    @Override
    public void onClick(View v) {
        Analytics.onEvent(loginDialogCallback.activity, "v1020_home_xinshou_login_dialog", "点击进入");

        // The fortune screen starts before the content URL opens.
        FortuneActivity.Companion.startActivity(loginDialogCallback.activity, BaZiOrderManager.getUserRecord());
        ChannelUrlHelper.openUrlChangeChannel(loginDialogCallback.activity, loginDialogCallback.bean.getContent(), "");
        loginDialogCallback.activity.showTab(0);
        // The shown flag is stored per user by appending the user id to the key, so each account
        // keeps its own flag.
        SpUtil.put(loginDialogCallback.activity, "sp_dramevex_login_xinshoulibao_is_show" + loginDialogCallback.userInfo.getUserId(), true);
    }
}
