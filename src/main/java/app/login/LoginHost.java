/*
 * Contract between the login module and the app that hosts it. It covers navigation to login,
 * password, profile, privacy and account screens; app identity values such as app id, channel,
 * account name and other packages; token refresh; and which third-party logins are offered.
 * Methods that take an Activity are the ones LoginHostImpl uses to start a screen for a result or
 * to show a dialog.
 */
package app.login;

import android.app.Activity;
import android.content.Context;

import app.login2.ThirdLoginHandler;
import java.util.HashMap;

public interface LoginHost {

	/**
	 * 跳到登录页面
	 */
	void goLogin(Context context);

	void goLoginDialog(Context context);

	void goQuickLoginDialog(Activity activity);

	void goCropHeadImg(Activity activity,String uri,int requestCode);

	void goForgot(Context context);

	void goEmailForgot(Context context);

    void goOldLogin(Context context);

    /**
     * In LoginHostImpl, requestCode takes effect only when the context is an Activity.
     */
    void goPhoneModified(Context context, boolean isBindPhone, int requestCode);
	void goModified(Context context);
	void goProfile(Context context, boolean isLogined);

	/**
	 * 跳到绑定邮箱页面
	 *
	 * @param activity 上下文
	 */
	void goBindEmail(Activity activity);

	/**
	 * 跳到隐私
	 */
	void goPrivacy(Context context);

	/**
	 * 跳到注册
	 */
	void goRegist(Context context);

	/**
	 * 跳到在线客服
	 */
	void goKeFu(Context context);

	/**
	 * 跳到用户中心
	 */
	void goUserCenter(Context context);

	/**
	 * 跳到用户订单列表
	 */
	void goUserOrder(Context context);

	/**
	 * 主页面
	 */
	void goAppMain(Context context);

	/**
	 * 自定义处理的T人操作
	 */
	void goRelogin(Context context);

	String getAppName(Context context);

	String getAppid();

	/** 渠道 */
	String getChannel();

	/** 其他应用的包名及名称 */
	HashMap<String, String> getOtherPackages(Context context);

	/**
	 * The boolean selects between two account names; LoginHostImpl returns one fixed string for
	 * each value.
	 */
	String getAppAccount(Context context, boolean isGameAccount);

	/**
	 * 打开网页
	 */
	void goToWeb(Context context, String url);

	/**
	 * 是否国内版
	 */
	boolean isGm();

	void refreshToken(Context context, final String token, String lastGoTime);

	/**
	 * Same request as the overload above, but the outcome goes to the RefreshCallback instead of
	 * through MsgHandler's relogin path.
	 */
	void refreshToken(Context context, final String token, String lastGoTime, MsgHandler.RefreshCallback listener);

	/**
	 * 是否启用微信登录
	 */
	boolean enableWXLogin(Context context);

	/**
	 * 是否启用qq登录
	 */
	boolean enableQQLogin(Context context);

	/**
	 * 是否启用微博登录
	 */
	boolean enableWeiboLogin(Context context);

	/**
	 * 是否启用Google
	 */
	boolean enableGoogleLogin(Context context);

	/**
	 * 是否启用FaceBook登陆
	 */
	boolean enableFacebookLogin(Context context);

	/**
	 * Supplies the handler used for third-party login.
	 */
	ThirdLoginHandler getThirdLoginHelper();

	void clickSkip(Activity context);

	void goToPrivacyActivity(Activity activity, int requestCode);

	String getOldUserInfo(Context context);
}
