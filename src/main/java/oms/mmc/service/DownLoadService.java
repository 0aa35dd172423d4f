/*
 * Starts file downloads on request unless the saved "isCmwap" flag is set, in which case it shows
 * an error and stops. A request with a "url" extra adds a DownloadState to the shared
 * DownloadState.list and starts it, refusing one whose fileName is already listed. A request
 * without "url" instead uses "order" as an index and opens StopLoading for that entry if it has
 * not finished.
 */
package oms.mmc.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.widget.Toast;

import oms.mmc.database.FortunetellingDbAdapter;
import oms.mmc.fortunetelling.R;
import oms.mmc.fortunetelling.StopLoading;
import oms.mmc.model.DownloadState;

public class DownLoadService extends Service {

	private boolean isCmwap;
	
	@Override
	public void onStart(Intent intent, int startId) {
		isCmwap = getSharedPreferences("UserInfo", Context.MODE_PRIVATE).getBoolean("isCmwap",false);
		if(isCmwap) {
			Toast.makeText(this, R.string.cmwap_down_error, Toast.LENGTH_LONG).show();
			stopSelf();
		} else {
			if (intent != null) {
				Bundle bundle = intent.getExtras();
				String dname = bundle.getString("name");
				String url = bundle.getString("url");
				String fileName = bundle.getString("filename");	
				String fileEx = bundle.getString("fileEx");
				
				// "cancelNotifyId" must be a decimal integer string; otherwise parseInt throws
				// NumberFormatException.
				if(bundle.getString("cancelNotifyId")!=null){
					NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
					mNotificationManager.cancel(Integer.parseInt(bundle.getString("cancelNotifyId")));
				}
				
				if(DownloadState.list != null){
					if (url != null) {
						// Duplicates are matched by fileName only, so the same file name requested
						// from a different url is still refused.
						for (int i = 0; i < DownloadState.list.size(); i++) {
							if (DownloadState.list.get(i).fileName
									.equals(fileName)) {
								Toast.makeText(
										DownLoadService.this,
										dname
												+ getResources()
														.getString(
																R.string.downloading),
										Toast.LENGTH_LONG).show();
								return;
							}
						}

						DownloadState ds = null;
						if(fileEx!=null){
							ds = new DownloadState(DownLoadService.this,fileEx);
						}else{
							ds = new DownloadState(DownLoadService.this);
						}
						ds.name = dname;
						ds.fileName = fileName;
						ds.url = url;
						DownloadState.list.add(ds);

						ds.toDownload();
					} else {
						if (DownloadState.list.size() > bundle.getInt("order")) {
							if (!(DownloadState.toList().get(
									bundle.getInt("order"))).isDownloadFinish) {
								FortunetellingDbAdapter FDb = new FortunetellingDbAdapter(
										DownLoadService.this);
								FDb.open();
								FDb.close();
								// The same intent, extras included, is redirected to StopLoading;
								// FLAG_ACTIVITY_NEW_TASK is required to start an activity from a
								// service context.
								intent.setClass(this, StopLoading.class);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(intent);
							}
						}
					}
			   }
			}
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

}
