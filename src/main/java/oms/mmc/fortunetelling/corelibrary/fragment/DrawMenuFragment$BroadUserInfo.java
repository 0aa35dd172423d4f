/*
 * On each user-info broadcast, reloads the current user from UserInfoCenter into its
 * DrawMenuFragment and redraws the menu header; the fragment registers it in initView and
 * unregisters it in q().
 */
package oms.mmc.fortunetelling.corelibrary.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velviria.core.util.LogUtil;

import oms.mmc.fortunetelling.corelibrary.core.UserInfoCenter;

public class DrawMenuFragment$BroadUserInfo extends BroadcastReceiver {

    final DrawMenuFragment fragment;

    public DrawMenuFragment$BroadUserInfo(DrawMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        LogUtil.log("Dramevex", "====onReceive in user info center===");

        // If j() returns false, the broadcast is only logged and the menu stays as it was.
        if (fragment.j()) {
            fragment.userInfo = UserInfoCenter.getInstance().getUserInfo();
            fragment.refreshUserInfo();
        }
    }
}
