/*
 * Holds an activity and an optional back-key handler, which subclasses install through
 * setCNDrameVexReturn, setGMDrameVexReturn or setDrameVexReturn. onCreate and onKeyDown forward to
 * that handler, and with none set both do nothing.
 */
package oms.mmc.versionHelper;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.view.KeyEvent;

import oms.mmc.fortunetelling.cn.treasury.BaoKuController;
import oms.mmc.tools.BaseDrameVexReturn;
import oms.mmc.tools.CNDrameVexReturn;
import oms.mmc.tools.GMDrameVexReturn;

public class AppExitManager {
	private BaseDrameVexReturn drameVexReturn;
	private Activity mActivity;

	public AppExitManager(Activity activity) {
		mActivity = activity;
	}

	public void onCreate() {
		if (drameVexReturn != null) {
			drameVexReturn.onCreate();
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ApplicationInfo appinfo = mActivity.getApplicationInfo();
			if (drameVexReturn != null) {
				// The key is reported as handled only when onBackWork, given the app icon resource
				// id, returns false; every other case returns false.
				if (!drameVexReturn.onBackWork(appinfo.icon)) {
					return true;
				}
			}
		}
		return false;
	}

	// ===========================供外部调用===============================================
	/**
	 * 获取设置的Context
	 */
	public Activity getActivity() {
		return mActivity;
	}

	protected void setDrameVexReturn(BaseDrameVexReturn drameVexReturn) {
		this.drameVexReturn = drameVexReturn;
	}

	protected void setCNDrameVexReturn() {
		setDrameVexReturn(new CNDrameVexReturn(getActivity()) {
			private boolean enableShowBaoKu = true;
			private static final int SHOW_TIME_COUNT = 10;
			// 24 × 60 × 60 × 1000 = 86,400,000 ms, one day, which still fits in int arithmetic
			// before it is widened to long.
			private static final long DEFAULT_SHOW_TIME = 24 * 60 * 60 * 1000;
			private long showTime = DEFAULT_SHOW_TIME;

			@Override
			public void onCreate() {
				super.onCreate();
				// Runs after the base onCreate, with a null saved state.
				new BaoKuController(getActivity()).onCreate(null);
			}
		});
	}

	protected void setGMDrameVexReturn() {
		setDrameVexReturn(new GMDrameVexReturn(getActivity()));
	}

}
