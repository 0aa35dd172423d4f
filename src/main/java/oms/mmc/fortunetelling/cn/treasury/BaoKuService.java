/*
 * Handles download and launch requests sent as start intents, and gives bound clients access to a
 * DownloadManager created on first use. An intent with the download action adds a task built from
 * its url, name, title and version extras. Any other intent with a package extra starts that
 * package; if the package has no launch intent, the service starts the install intent for the file
 * at the path extra, when that file exists. Started and bound use both reach the same manager
 * through getDownloadManager.
 */
package oms.mmc.fortunetelling.cn.treasury;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.io.File;

import oms.mmc.fortunetelling.cn.treasury.baoku.DownloadManager;
import oms.mmc.util.PackageUtil;
import oms.mmc.util.L;
import oms.mmc.util.Util;

@SuppressWarnings("unused")
public class BaoKuService extends Service {

	private static final String TAG = "BaoKuService";

	public static final String ACTION_DOWNLOAD = "oms.mmc.fortunetelling.cn.treasury.action.download";

	private DownloadManager mDownloadManager;

	@Override
	public void onCreate() {
		super.onCreate();
		L.d(TAG, "bao ku service on create...");
	}

	@SuppressWarnings("deprecation")
	@Override
	@Deprecated
	public void onStart(Intent intent, int startId) {
		if (intent != null) {
			String action = intent.getAction();
			if (action != null && action.equals(ACTION_DOWNLOAD)) {
				String url = intent.getStringExtra("url");
				String name = intent.getStringExtra("name");
				String title = intent.getStringExtra("title");
				String version = intent.getStringExtra("version");
				DownloadManager manager = getDownloadManager();
				manager.addDownloadTask(url, name, title, version);
			} else {
				String packagename = intent.getStringExtra("package");
				if (!Util.isEmpty(packagename)) {
					Intent i = PackageUtil.getApplicationIntent(this, packagename);
					// A null launch intent leads to the file at the path extra; if neither yields
					// an intent, nothing is started.
					if (i == null) {
						String path = intent.getStringExtra("path");
						if (!Util.isEmpty(path)) {
							File file = new File(path);
							if (file.exists()) {
								i = PackageUtil.getInstallApplicationIntent(this, file);
							}
						}
					}
					if (i != null) {
						startActivity(i);
					}
				}
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		L.d(TAG, "service is on destroy");

		if (mDownloadManager != null) {
			int size = mDownloadManager.getDownloadTaskSize();
			// The manager is quit only when no tasks remain; with tasks pending it is left
			// running.
			if (size <= 0) {
				L.d(TAG, "当前任务为空");
				mDownloadManager.quit();
			}
		}

	}

	@Override
	public IBinder onBind(Intent intent) {
		// Each bind gets a new binder, but every binder returns this service's single manager.
		return new BaoKuDownloadBinder(this);
	}

	/**
	 * Created on first use and kept for the service's lifetime, so onStart and the binders share
	 * one instance.
	 */
	protected DownloadManager getDownloadManager() {
		if (mDownloadManager == null) {
			L.d(TAG, "正在创建一个DownloadManager");
			mDownloadManager = new DownloadManager(this);
		}
		return mDownloadManager;
	}

	public static class BaoKuDownloadBinder extends Binder {
		final BaoKuService mService;

		public BaoKuDownloadBinder(BaoKuService service) {
			mService = service;
		}

		public DownloadManager getDownloadManager() {
			return mService.getDownloadManager();
		}
	}

}
