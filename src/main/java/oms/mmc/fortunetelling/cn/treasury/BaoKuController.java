/*
 * Decides, from counters and settings kept in the default SharedPreferences, when to open the
 * catalogue screen at launch and what to do when the host activity closes. The host calls onCreate
 * from its own onCreate, which counts launches. On a back press it calls onBack, which offers a
 * download dialog, hands control back to the installed app or simply finishes. The enable flags
 * are read once in the constructor and their setters change them only in memory. The time gap is
 * stored and read again in onCreate, and the show count is both stored and kept in memory.
 */
package oms.mmc.fortunetelling.cn.treasury;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;

import oms.mmc.fortunetelling.cn.treasury.baoku.DrameVexUtil;
import oms.mmc.tools.CNDrameVexReturn;

/**
 * 宝库显示管理器
 * 
 */
public class BaoKuController {

	public static final String BAOKU_ENABLE_SHOWBAOKU_KEY = "baoku_enable_show";

	public static final String BAOKU_ENABLE_SHOWLINGJI_KEY = "baoku_enable_show";

	public static final String BAOKU_ENABLE_DOWNLOADLINGJI_KEY = "baoku_enable_show";

	public static final String BAOKU_SHOW_TIME_GAP_KEY = "baoku_show_time_gap";

	public static final String BAOKU_DRAMEVEX_COUNT_KEY = "baoku_dramevex_count";

	/**
	 * One day in milliseconds (86,400,000), the default minimum gap between two automatic
	 * openings.
	 */
	private static final long DEFAULT_SHOW_TIME = 24 * 60 * 60 * 1000;

	/**
	 * Default number of recorded launches before either the catalogue or the download dialog may
	 * appear.
	 */
	private static final int SHOW_TIME_COUNT = 10;

	public static final String BAOKU_SHOW_TIME_KEY = "baoku_show_time";

	public static final String BAOKU_LAST_SHOW_KEY = "baoku_last_show";

	private boolean enableShowBaoKu = true;

	private boolean enableShowDrameVex = true;

	private boolean enableDownloadDrameVex = true;

	private Activity mActivity;

	private SharedPreferences mSP;

	private CNDrameVexReturn mReturn;

	private int mShowCount = SHOW_TIME_COUNT;

	public BaoKuController(Activity activity) {
		super();
		mActivity = activity;
		mReturn = new CNDrameVexReturn(mActivity);
		mSP = PreferenceManager.getDefaultSharedPreferences(mActivity);
		enableShowBaoKu = mSP.getBoolean(BAOKU_ENABLE_SHOWBAOKU_KEY, true);
		enableDownloadDrameVex = mSP.getBoolean(BAOKU_ENABLE_DOWNLOADLINGJI_KEY, true);
		enableShowDrameVex = mSP.getBoolean(BAOKU_ENABLE_SHOWLINGJI_KEY, true);
		mShowCount = mSP.getInt(BAOKU_DRAMEVEX_COUNT_KEY, SHOW_TIME_COUNT);
	}

	public void onCreate(Bundle savedInstanceState) {
		// The launch counter is incremented and committed on every call, even when nothing is
		// shown, and onBack reads the same counter; with the default threshold of 10, the tenth
		// call is the first that can show.
		int count = mSP.getInt(BAOKU_SHOW_TIME_KEY, 0);
		mSP.edit().putInt(BAOKU_SHOW_TIME_KEY, ++count).commit();

		if ((enableShowBaoKu) && count >= mShowCount) {
			long showTime = mSP.getLong(BAOKU_SHOW_TIME_GAP_KEY, DEFAULT_SHOW_TIME);
			long now = System.currentTimeMillis();
			long time = mSP.getLong(BAOKU_LAST_SHOW_KEY, -1);

			// -1 means never shown, so the first eligible launch shows; otherwise, if the last
			// showing was 20 hours ago, the gap is 72,000,000 ms, below the default 86,400,000,
			// and the method returns.
			if (time != -1) {
				long gap = now - time;
				if (gap < showTime)
					return;
			}

			// The time is stored before posting; the Handler binds to the calling thread's looper,
			// so this must run on a looper thread such as the main thread, and the screen opens
			// one second later.
			mSP.edit().putLong(BAOKU_LAST_SHOW_KEY, now).commit();
			new Handler().postDelayed(new Runnable() {
				@SuppressLint("NewApi")
				@Override
				public void run() {
					BaoKuActivity.goBaoKu(mActivity, true);
				}
			}, 1000);
		}
	}

	/**
	 * 此方法需要在Activity的OnBack中调用。因为精选只能显示用户打开的页面不能直接后退推出，需要主动告知精选退出。<br>
	 * 每次到退出页时都会主动去判断用户是否安装精选，如果安装了，则直接后出退出，如果没有安装
	 * ，则根据设置的规则显示灵机<br>
	 */
	public void onBack() {
		boolean isInstall = mReturn.isInstallDrameVexMiaoXuan();

		if (enableDownloadDrameVex && enableShowDrameVex && !isInstall) {
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mActivity);
			int count = sp.getInt(BAOKU_SHOW_TIME_KEY, 0);
			if (count >= mShowCount) {
				// When the dialog is shown (result true) the activity finishes only from its click
				// listener; when it is not shown it finishes at once.
				boolean result = DrameVexUtil.showDownloadDrameVexDialog(mActivity, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						onFinish();
					}
				});
				if (!result) {
					onFinish();
				}
			} else {
				onFinish();
			}
		} else if (enableShowDrameVex && isInstall) {
			// The installed app is notified first, then the activity finishes and passes 0 for
			// both transition animations.
			mReturn.onBack();
			onFinish();
			BaoKuActivity.overridePendingTransition(mActivity, 0, 0);
		} else {
			onFinish();
		}
	}

	public void onFinish() {
		mActivity.finish();
	}

	/**
	 * 设置是否显示宝库
	 * 
	 * @param showBaoKu
	 */
	public void setEnableShowBaoKu(boolean showBaoKu) {
		enableShowBaoKu = showBaoKu;
	}

	/**
	 * 设置是否显示精选的专用下载灵机界面
	 * 
	 * 
	 * @param showDrameVex
	 */
	public void setEnableShowDrameVex(boolean showDrameVex) {
		enableShowDrameVex = showDrameVex;
	}

	/**
	 * 设置是否可下载我们的专用下载灵机界面
	 * 
	 * 
	 * @param show
	 */
	public void setEnableDownloadDrameVex(boolean show) {
		enableDownloadDrameVex = show;
	}

	/**
	 * 设置显示宝库列表的时间间隔
	 * 
	 * @param showTimeInMs
	 */
	public void setShowTimeGap(long showTimeInMs) {
		mSP.edit().putLong(BAOKU_SHOW_TIME_GAP_KEY, showTimeInMs).commit();
	}

	/**
	 * 设置显示次数
	 * 
	 * @param maxShow
	 */
	public void setMaxShowCount(int maxShow) {
		mShowCount = maxShow;
		mSP.edit().putInt(BAOKU_DRAMEVEX_COUNT_KEY, maxShow).commit();
	}

}
