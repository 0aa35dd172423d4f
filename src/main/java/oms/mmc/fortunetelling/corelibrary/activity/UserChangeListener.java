package oms.mmc.fortunetelling.corelibrary.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import oms.mmc.fortunetelling.baselibrary.model.UserInfo;

/**
 * When the user data changes, the profile screen shows the stored user anew (it closes, once
 * signed out).
 */
class UserChangeListener extends BroadcastReceiver {
    private final UserInfoActivity activity;

    UserChangeListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (activity.isFinishing() || activity.userManager == null) {
            return;
        }
        UserInfo user = activity.userManager.getUserInfo();
        if (user != null) {
            activity.userInfo = user;
            activity.showUserInfo();
        } else {
            activity.finish();
        }
    }
}
