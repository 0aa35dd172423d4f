/*
 * Supplies this app's answers to the login module's host hooks by extending LoginHostImpl: feature
 * flags, the app id and channel, and navigation to support, privacy, web and login screens, mostly
 * through SuperIntentManage's module and URL openers. It also reads legacy user data left in
 * shared preferences.
 */
package app.bridge;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import oms.mmc.centerservice.util.SupportWebLauncher;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.corelibrary.activity.NewLoginActivity;
import oms.mmc.util.AppUtil;

import app.endpoints2.ApiConfig;
import app.login.LoginHostImpl;
import app.login.MsgHandler;

public class AppCallbackDefaults extends LoginHostImpl {
    @Override
    public boolean enableWeiboLogin(Context mContext) {
        return true;
    }

    @Override
    public void goKeFu(Context mContext) {
        SupportWebLauncher.goQiYuWeb(mContext);
    }

    @Override
    public void goPrivacy(Context mContext) {
        // Opens the agreement module with data "0", the same target goToPrivacyActivity uses for
        // case 2.
        SuperIntentManage.INSTANCE.openModule(mContext, ActionConstants.ACTION_AGREEMENT,"0");
    }

    @Override
    public void goProfile(Context mContext, boolean aBoolean) {

    }

    @Override
    public void goLogin(Context context) {
        // Delegates to goOldLogin, so both entry points share its finishing and already-logged-in
        // checks.
        goOldLogin(context);
    }

    @Override
    public void goOldLogin(Context mContext) {
        if (AppUtil.isFinishing(mContext)) {
            return;
        }
        // The login screen opens only when MsgHandler reports no logged-in user; otherwise the
        // call does nothing.
        if(!MsgHandler.getMsgHandler().isLogin()){
            NewLoginActivity.Companion.startUI(mContext, null, null);
        }
    }

    @Override
    public String getAppid() {
        return ApiConfig.APP_ID;
    }

    @Override
    public void goToPrivacyActivity(Activity mContext, int i) {
        // Maps the selector to the agreement module's data: 1 opens it with "1", 2 with "0", and
        // any other value opens nothing.
        switch (i) {
            case 1:
                SuperIntentManage.INSTANCE.openModule(mContext, ActionConstants.ACTION_AGREEMENT,"1");
                break;
            case 2:
                SuperIntentManage.INSTANCE.openModule(mContext, ActionConstants.ACTION_AGREEMENT,"0");
                break;
            default:
                break;
        }
    }

    @Override
    public void goToWeb(Context mContext, String url) {
        SuperIntentManage.INSTANCE.openUrl(mContext,url);
    }

    @Override
    public String getOldUserInfo(Context context) {
        String userInfo = context.getSharedPreferences("basedata", Context.MODE_PRIVATE).getString("userinfodata", "");
        // TextUtils.isEmpty is true for null as well as "", so the result is never null.
        return TextUtils.isEmpty(userInfo) ? "" : userInfo;
    }

    @Override
    public String getChannel() {
        return "lingjimiaosuan";
    }
}
