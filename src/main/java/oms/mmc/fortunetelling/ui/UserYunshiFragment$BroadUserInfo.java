/*
 * Broadcast receiver tied to one UserYunshiFragment: on each user-info broadcast it reads the
 * stored user from FortuneSettings and refills the fragment through showUserInfo. It does nothing
 * when the fragment is flagged destroyed or when no user is stored.
 */
package oms.mmc.fortunetelling.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import oms.mmc.fortunetelling.core.FortuneSettings;
import oms.mmc.fortunetelling.model.UserInfo;

/**
 * 监听用户信息变更的广播，收到后刷新运势界面
 */
public class UserYunshiFragment$BroadUserInfo extends BroadcastReceiver {
    final UserYunshiFragment fragment;

    public UserYunshiFragment$BroadUserInfo(UserYunshiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (fragment.destroyed) return;
        UserInfo info = FortuneSettings.getInstance().getUserInfo();
        if (info != null) {
            fragment.showUserInfo(info);
        }
    }
}
