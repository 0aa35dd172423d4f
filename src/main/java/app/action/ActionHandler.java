/*
 * Declares the callbacks that ActionDispatcher calls, one per kind of action, each taking a
 * Context and the raw payload string. The screen-lock actions are inherited from
 * ScreenLockActions.
 */
package app.action;

import android.content.Context;

/**
 * 动作处理器(例如打开或者下载的行为).
 * 
 */
public interface ActionHandler extends ScreenLockActions {

	void launchApp(Context context);

	/**
	 * 打开内部模块
	 */
	void openInnerMoudle(Context context, String moudleClassName);



	/** 打开Web页面 */
	void openUrl(Context context, String url);

	void openInnerUrl(Context context, String url);

	void openBaoku(Context context, String url);

	void openMarket(Context context, String url);

	void openDownLoadApp(Context context, String data, boolean autoInstall);

	void openDownLoadApp(Context context, String data);

	void openCustomerEvent(Context context, String data);

	/** 打开提示框 */
	void openTipDialog(Context context, String words);

}
