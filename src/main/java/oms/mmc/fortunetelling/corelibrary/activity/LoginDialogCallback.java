/*
 * Image-load callback for the new-user login dialog: when the bitmap arrives it shows an AdDialog,
 * wires DialogDismissListener and LoginDialogGoListener to it with this object as their shared
 * state, logs a show event and asks the fourth tab's fragment to refresh new-user messages. The
 * activity, bean and userInfo fields are package-private so those listeners can read them.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.velviria.talvavan.login.http.TalvavanUserInFo;

import java.util.List;

import image.ImageLoadCallback;

import oms.mmc.fortunetelling.baselibrary.bean.OnlineNormalImageBean;

import app.core.EventTracker;
import oms.mmc.fortunetelling.baselibrary.widget.AdDialog;
import app.common.home.feature.user.message.UserMessageFragment;

public class LoginDialogCallback implements ImageLoadCallback {
    final MainActivity activity;
    final OnlineNormalImageBean bean;
    final TalvavanUserInFo userInfo;

    public LoginDialogCallback(MainActivity activity, OnlineNormalImageBean bean, TalvavanUserInFo userInfo) {
        this.activity = activity;
        this.bean = bean;
        this.userInfo = userInfo;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        if (!activity.isFinishing()) {
            AdDialog dialog = new AdDialog(activity, bean.getContent(), bitmap, "", "", "");
            dialog.setCanceledOnTouchOutside(true);
            // The dialog itself is passed in so the dismiss listener can read its isGo flag when
            // it closes.
            dialog.setOnDismissListener(new DialogDismissListener(this, dialog));
            dialog.setGoListener(new LoginDialogGoListener(this));
            dialog.show();
            EventTracker.onEvent(activity, "v1020_home_xinshou_login_dialog", "展示");

            // 通知第四个标签页刷新新用户消息
            FragmentManager manager = MainActivity.getFragmentManager(activity);
            MainActivity.MainPagerAdapter myPagerAdapter = MainActivity.getPagerAdapter(activity);
            List<MainActivity.MainPagerAdapter.TabInfo> tabs = MainActivity.MainPagerAdapter.getTabs(myPagerAdapter);
            // Index 3 is the fourth tab; the list must hold at least four entries or get throws
            // IndexOutOfBoundsException.
            MainActivity.MainPagerAdapter.TabInfo tabInfo = tabs.get(3);
            Fragment baseFragment = manager.findFragmentByTag(MainActivity.MainPagerAdapter.TabInfo.getTag(tabInfo));
            // The tag lookup returns null when that tab's fragment does not exist yet, and
            // instanceof is false for null, so the refresh is then skipped.
            if (baseFragment instanceof UserMessageFragment) {
                UserMessageFragment userMessageFragment = (UserMessageFragment) baseFragment;
                userMessageFragment.requestNewUserMessage();

            }
        }
    }

    @Override
    public void onFail() {

    }
}
