/*
 * Starts the system package installer for a finished DownloadManager download, but only when its
 * ID equals the one stored under "download_key" in the default shared preferences.
 */
package oms.mmc.fortunetelling.broadcast;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;

public class UpdataBroadcastReceiver extends BroadcastReceiver {

	@SuppressLint("NewApi")
	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing extra gives -1, and a missing preference gives 0, so neither default matches
		// the other.
		long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
		long id = PreferenceManager.getDefaultSharedPreferences(context).getLong("download_key", 0L);
		if (id == downloadId) {
			// Any failure, such as there being no activity to show the file, is only logged.
			try {
				DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
				Intent install = new Intent(Intent.ACTION_VIEW);
				Uri downloadFileUri = manager.getUriForDownloadedFile(downloadId);
				install.setDataAndType(downloadFileUri, "application/vnd.android.package-archive");
				// A new task is required because the activity is started from a receiver's context
				// rather than from an activity.
				install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(install);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
