/*
 * Shows and refreshes status-bar progress notifications for the entries in DownloadState.toList().
 * onStart calls init to build the shared notification, RemoteViews and list, then posts mRunnable,
 * which walks that list every two seconds. For each active entry, the loop fills the view,
 * attaches a click PendingIntent built by updateAll and posts the notification under the entry's
 * index. Finished or stopped entries get a toast and are removed, and an empty list stops
 * DownLoadService and this service.
 */
package oms.mmc.fortunetelling;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.widget.RemoteViews;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Timer;

import oms.mmc.model.DownloadState;
import oms.mmc.service.DownLoadService;

public class DownLoadNotification  extends Service {
	public  Timer timer;
	private Runnable mRunnable;
	private RemoteViews view=null;
	private  Notification notification=null;
	private NotificationManager mNotificationManager = null;
	/**
	 * Drives the one-time PendingIntent setup: -1 restarts the loop at index 0, 0 and up names the
	 * next entry for updateAll, and -2 means every entry already has its intent.
	 */
	private int updateGroup=-1;
	private  Handler handler;
	private ArrayList<DownloadState> mList ;
	@Override
	public void onCreate() {
		super.onCreate();
		handler=new Handler();
		// This Thread is never started; the handler only calls its run method, so the loop runs on
		// the thread that created the handler.
		mRunnable=new Thread(new Runnable() {			
			public void run() {
				for (int i = 0; i < mList.size(); i++) {
					DownloadState ds = mList.get(i);
					if (!ds.isDownloadFinish&&ds.continueDownload) {
						updatePart(ds);
						if (ds.fileSize <= ds.downSize) {
							ds.isDownloadFinish = true;
						}
						// With two entries and a start value of -1, the first pass sets 0 and
						// restarts at index 0. Index 0 then gets its intent and the value becomes
						// 1, and index 1 gets its intent and the value becomes -2, so later ticks
						// skip this block.
						if (updateGroup > -2) {
							 if (updateGroup==-1) {
								 updateGroup = 0;
								 i=-1;
								 continue;
							 }else{
								updateAll(); 
								if (updateGroup < mList.size()-1) {
									updateGroup++; 
								}else{
									updateGroup=-2;
								}
								
							 }
						}
						if (ds.pendingIntent==null) {
							updateGroup=-1;
							continue;
						}
						notification.contentIntent=ds.pendingIntent;
						notification.contentView = view;
						mNotificationManager.notify(i, notification);
					}else {
						// Reached for entries that are already finished or no longer continuing;
						// the toast reports success only when isDownloadFinish is set.
						String showtext= ds.isDownloadFinish?getResources().getString(R.string.download_success):getResources().getString(R.string.tarot_download_failed);
						Toast.makeText(DownLoadNotification.this, ds.name+showtext, Toast.LENGTH_LONG).show();
						mNotificationManager.cancel(DownloadState.toList().size()-1);
						DownloadState.toList().remove(i);
						if (DownloadState.toList().size() == 0) {							
							DownLoadNotification.this.stopService(new Intent(DownLoadNotification.this,DownLoadService.class));
							// Returning here skips the repost at the end, which ends the
							// two-second polling cycle.
							stopSelf();
							return;
						}else {
							updateGroup = -1;
						}
					}
				}
				handler.postDelayed(mRunnable, 2000);
			}
		});
	}
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	/***
	 * 初始化通知栏
	 * @param strText
	 */
	private void init(String strText){
			String ns = Context.NOTIFICATION_SERVICE; 
			mNotificationManager = (NotificationManager)getSystemService(ns); 
			CharSequence tickerText = strText+getResources().getText(R.string.downloading);
			long when = System.currentTimeMillis();
			notification = new Notification(R.drawable.stat_sys_download_done,tickerText, when);
			view = new RemoteViews(getPackageName(),R.layout.loading);
			mList=DownloadState.toList();
	}
	/***
	 * 更新部分通知栏
	 * @param downloadState
	 */
	private void updatePart(final DownloadState downloadState){
	 	view.setTextViewText(R.id.loadText1, downloadState.name);
	 	view.setTextViewText(R.id.loadText3, String.valueOf(downloadState.fileSize/1024)+"KB");
		view.setImageViewResource(R.id.loadImage,R.drawable.stat_sys_download_done);
		// The bar's maximum is fileSize, with downSize cast to int, and the percent uses long
		// math. For example, 512000 of 2048000 bytes shows 2000KB and 25%. This expects a positive
		// fileSize.
		view.setProgressBar(R.id.loadProgress, downloadState.fileSize, (int)downloadState.downSize, false);
		view.setTextViewText(R.id.loadText2, String.valueOf((int)(downloadState.downSize*100L/downloadState.fileSize))+"%");
	}
	/****
	 * 为 updateGroup 指定的下载项创建点击通知的 PendingIntent
	 */
	private void updateAll() {
			DownloadState downloadState= mList.get(updateGroup);
			Intent notificationIntent = new Intent(this,DownLoadService.class);
			notificationIntent.setData(Uri.parse(downloadState.name));
			Bundle bundle=new Bundle();
			bundle.putInt("order", updateGroup);
			bundle.putString("filename", downloadState.fileName);
			notificationIntent.putExtras(bundle); 
			// Each intent carries data from its entry's name, so request code 0 still gives a
			// separate PendingIntent per entry, and FLAG_UPDATE_CURRENT refreshes its extras.
			PendingIntent contentIntent = PendingIntent.getService(this, 0,notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			downloadState.pendingIntent=contentIntent;
	}
	/***
	 * 服务被调用时开始执行
	 */
	@Override
	public void onStart(Intent intent, int startId) {
		// Removing the pending callback first stops repeated starts from running two polling
		// loops. The loop restarts only when the intent has extras, after init has rebuilt the
		// state it reads.
		handler.removeCallbacks(mRunnable);
		if (intent!=null) {
			if (intent.getExtras()!=null) {
				String filename=intent.getExtras().getString("name");
				init(filename);
				handler.post(mRunnable);
			}
		}
	}

	@Override
	public void onDestroy() {
	}
}
