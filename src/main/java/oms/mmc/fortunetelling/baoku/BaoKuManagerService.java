/*
 * Android service that returns a binder to clients and carries out download and install commands
 * sent through onStart intents. A download command passes the url, name and title extras to a
 * downloader created on first use. An install command opens the package if it is already
 * installed, or otherwise installs the APK at the given path when that file exists. On unbind the
 * service stops itself once no downloads are pending, and on destroy it releases an idle
 * downloader's receiver, task collections, notifications and running task.
 */
package oms.mmc.fortunetelling.baoku;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.io.File;

import oms.mmc.util.PackageUtil;
import oms.mmc.util.StringUtils;
import oms.mmc.util.VersionUtils;

public class BaoKuManagerService extends Service {
	private BaoKuBinder binder;
	private BaoKuDownloader downloader;

	/**
	 * Created lazily on the first download, so onDestroy and onUnbind must cope with the field
	 * still being null.
	 */
	protected final BaoKuDownloader getDownloader() {
		if (downloader == null) {
			downloader = new BaoKuDownloader(this);
		}
		return downloader;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The binder exists only after onCreate; onBind hands out this same instance to every
		// client.
		binder = new BaoKuBinder(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		/*
		 * 释放下载器的内存
		 */
		if (downloader != null && downloader.getTaskCount() <= 0) {
			// Cleanup runs only when no tasks remain; a downloader with pending tasks is left
			// untouched.
			downloader.context.unregisterReceiver(downloader.downloadReceiver);
			downloader.taskMap.clear();
			downloader.taskList.clear();
			downloader.notificationManager.cancelAll();
			// Flags the running task's runner as cancelled so its download can stop.
			if (downloader.currentTask != null && DownloadTask.getRunner(downloader.currentTask) != null) {
				DownloadTask.getRunner(downloader.currentTask).cancelled = true;
			}
		}
	}

	@Override
	@Deprecated
	public void onStart(Intent intent, int startId) {
		if (intent != null) {
			final String action = intent.getAction();
			if ("oms.mmc.fortunetelling.lingjibaoku.ACTION_DOWNLOAD".equals(action)) {
				String url = intent.getStringExtra("url");
				String fileName = intent.getStringExtra("name");
				String apkAppName = intent.getStringExtra("title");
				getDownloader().download(url, fileName, apkAppName);
			} else if ("oms.mmc.fortunetelling.lingjibaoku.ACTION_INSTALL".equals(action)) {
				String packageName = intent.getStringExtra("package");
				if (!StringUtils.isEmpty((CharSequence) packageName)) {
					// A null package info is taken to mean the package is not installed.
					if (VersionUtils.getPackageInfo(this, packageName) == null) {
						String filePath = intent.getStringExtra("path");
						if (!StringUtils.isEmpty((CharSequence) filePath)) {
							File file = new File(filePath);
							if (file.exists()) {
								VersionUtils.installApk(this, file);
							}
						}
					} else {
						PackageUtil.openApplication(this, packageName);
					}
				}
			}
		}
	}

	@Override
	public boolean onUnbind(Intent intent) {
		// Unbinding stops the service unless downloads are still pending.
		if (downloader == null || downloader.getTaskCount() <= 0) {
			stopSelf();
		}
		return super.onUnbind(intent);
	}

}
