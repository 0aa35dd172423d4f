/*
 * Declares the three screen-lock actions, codes 1000, 111 and 112, that ActionHandler inherits and
 * ActionDispatcher calls.
 */
package app.action;

import android.content.Context;

public interface ScreenLockActions {
	/**
	 * 锁屏授权
	 */
	void onRemedyScreenLock(Context context, String data);
	
	/**
	 * 锁屏打开文章
	 */
	void openUrlWithScreenLock(Context context, String data);
	
	/**
	 * 锁屏打开模块
	 */
	void openInnerMoudleWithScreenLock(Context context, String data);
	
}
