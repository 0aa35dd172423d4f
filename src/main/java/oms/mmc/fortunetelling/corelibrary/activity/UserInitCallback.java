package oms.mmc.fortunetelling.corelibrary.activity;

import android.text.TextUtils;

import com.bumptech.glide.Glide;

import oms.mmc.fortunetelling.baselibrary.account.callback.RequestCallback;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;

/**
 * The user fetched from the server for the profile screen: it becomes the screen's user, and its
 * avatar is loaded into the avatar view.
 */
class UserInitCallback implements RequestCallback<UserInfo> {
    private final UserInfoActivity activity;

    UserInitCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(UserInfo user) {
        if (user == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.userInfo = user;
        if (!TextUtils.isEmpty(user.getImagUrl()) && activity.avatarView != null) {
            Glide.with(activity).load(user.getImagUrl()).into(activity.avatarView);
        }
    }
}
