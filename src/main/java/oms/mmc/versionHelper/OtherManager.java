/*
 * Keeps a context for subclasses. openQinSuan forwards to HelperUtil with the context it is given,
 * not the stored one.
 */
package oms.mmc.versionHelper;

import android.content.Context;

import oms.mmc.versionHelper.util.HelperUtil;

public class OtherManager {
	private Context mContext;

	public OtherManager(Context context) {
		mContext = context;
	}

	public void openQinSuan(Context context) {
		HelperUtil.openQinSuan(context);
	}

	public void openBuKu() {

	}

	/**
	 * 获取设置的Context
	 */
	public Context getContext() {
		return mContext;
	}
}
