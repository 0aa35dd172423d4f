/*
 * Starts the app's shared services once per process. onCreate calls initAll, which runs six setup
 * steps in a fixed order: key-value storage, event tracking, crash handling, the debug-log switch,
 * logging, and finally the version helper that other components fetch through the static lookup.
 */
package oms.mmc.app;

import android.app.Application;
import android.content.Context;

import com.tencent.mmkv.MMKV;

import analytics2.EventTracker;

import app.activity.CrashHandler;

import oms.mmc.util.LogUtil;
import oms.mmc.util.MmkvStore;

import oms.mmc.versionHelper.VersionHelper;

import oms.mmc.encryption.CertificateVerify;

public class MMCApplication extends Application {
	public VersionHelper mmcVersionHelper;

	@Override
	public void onCreate() {
		super.onCreate();
		initAll();
	}

	public final void initAll() {
		// Storage is set up first and the version helper last, so mmcVersionHelper stays null
		// until every earlier step has returned.
		initStorage();
		setupUmeng();
		initPrimaryModule();
		setDebugMode();
		setupLog();
		createVersionHelper();
	}

	public void initPrimaryModule() {
		CrashHandler.init(this);
	}

	public void setDebugMode() {
		// 签名指纹与此值相同时开启调试模式
		final String releaseKey = "67F9AFC6729316FEDFBE540A68BD481774CDB695";
		String packageFingprint = CertificateVerify.getPackageFingprint(this, getPackageName());
		// The comparison ignores case, and a null fingerprint makes equalsIgnoreCase return false,
		// which leaves debug off.
		LogUtil.setDebug(releaseKey.equalsIgnoreCase(packageFingprint));
	}

	public void setupLog() {
		EventTracker.setupLog(this);
	}

	public void initStorage() {
		MMKV.initialize(this);
		MmkvStore.getInstance(); // 先初始化MMKV Store
		MmkvStore.asyncSp2mmkv(this); // 然后更新旧版本SP数据到MMKV里
	}

	public void setupUmeng() {
		EventTracker.setupUmeng(this);
	}

	public void createVersionHelper() {
		mmcVersionHelper = new VersionHelper(this);
	}

	public VersionHelper getMMCVersionHelper() {
		return mmcVersionHelper;
	}

	public static VersionHelper getMMCVersionHelper(Context context) {
		Context applicationContext = context.getApplicationContext();
		// Returns null when the app runs under another Application class, and also when called
		// before createVersionHelper has run.
		if (!(applicationContext instanceof MMCApplication)) {
			return null;
		}
		MMCApplication mmcApplication = (MMCApplication) applicationContext;
		return mmcApplication.getMMCVersionHelper();
	}
}
