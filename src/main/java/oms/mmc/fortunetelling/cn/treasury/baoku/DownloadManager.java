/*
 * Runs a single background download thread that fetches APK files one at a time from a queue and
 * reports each task's progress to registered listeners and to a status-bar notification. Callers
 * enqueue tasks with addDownloadTask, and progressData decides whether the DownloadThread should
 * take the next task, which it does only while a network is available and no task is active. The
 * DownloadThread sends every state change as a Message carrying a Bundle snapshot of the task to a
 * Handler built on the constructing thread, so listener callbacks and notification updates happen
 * there. The queue and each task's isStop flag are shared between the two threads. A connectivity
 * broadcast re-runs progressData, so queued work resumes when the network returns.
 */
package oms.mmc.fortunetelling.cn.treasury.baoku;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ConcurrentLinkedQueue;

import oms.mmc.fortunetelling.cn.treasury.BaoKuActivity;
import oms.mmc.fortunetelling.cn.treasury.BaoKuService;
import oms.mmc.fortunetelling.cn.treasury.R;
import oms.mmc.util.L;
import oms.mmc.util.NetUtil;
import oms.mmc.util.PackageUtil;
import oms.mmc.util.Util;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class DownloadManager implements Handler.Callback {
	/**
	 * Posts one notification per task, keyed by the task's id; cancelAll in quit removes them all.
	 */
	final NotificationManager mNotificationManager;
	/**
	 * A single Notification and RemoteViews, created on first use and reused for every task;
	 * getNotification rewrites its fields on each call.
	 */
	private Notification mNotification;

	/**
	 * Created lazily by requestDownload or removeRequestDownload and set back to null by
	 * progressData when the queue is empty and nothing is downloading.
	 */
	private DownloadThread mDownloadThread;
	/**
	 * Bound to the looper of the thread that built this manager, so that thread must have a
	 * looper; every status Message from the download thread is handled through it.
	 */
	private Handler mMainHandlerThread;

	/**
	 * Holds only waiting tasks; the DownloadThread polls the head, so the active task is no longer
	 * in here. A concurrent queue is used because both the caller's thread and the download thread
	 * touch it.
	 */
	private ConcurrentLinkedQueue<DownloadData> mRequestDownloadQueue;
	/**
	 * Iterated by onProgressAction on the handler's thread; a HashSet, so adding the same listener
	 * twice keeps one entry.
	 */
	private HashSet<OnProgressLinstener> mProgressLinsteners;

	final Context mContext;

	private final static String TAG = "DownloadManager";

	/**
	 * Status values kept in DownloadData.status and sent as Message.arg1; onProgressAction and
	 * getNotification switch on them.
	 */
	public final static int STATUS_TYPE_PREPARE = 0;
	public final static int STATUS_TYPE_START = 1;
	public final static int STATUS_TYPE_UPDATE = 2;
	public final static int STATUS_TYPE_FINISH = 3;
	public final static int STATUS_TYPE_STOPPING = 4;
	public final static int STATUS_TYPE_STOPPED = 5;
	public final static int STATUS_TYPE_ERROR = 6;

	/**
	 * Error codes sent as Message.arg2 with STATUS_TYPE_ERROR and turned into text by
	 * getErrorTypeString.
	 */
	private final static int ERROR_TYPE_REQUEST_URL = -1;
	private final static int ERROR_TYPE_NONETWORK = -2;
	private final static int ERROR_TYPE_NETWORKABORT = -3;
	private final static int ERROR_TYPE_TIMEOUT = -4;
	private final static int ERROR_TYPE_NOSPACE = -5;
	private final static int ERROR_TYPE_PACKAGE = -6;

	private final static int MESSAGE_ONPROGRESS_MESSAGE = 123;

	/**
	 * Minimum rise in percent between two progress notifications; for example, after showing 7%,
	 * an update at 13% skips the notification and one at 14% posts it.
	 */
	private final static int SHOW_NOTIFY_GAP = 7;
	/**
	 * Last percent shown in the notification; reset to 0 when a task starts.
	 */
	private int lastPercent = 0;

	private static final String APK_SUFFIX = "apk";

	/**
	 * 下载消息监听者
	 */
	public interface OnProgressLinstener {
		/**
		 * 任务准备好时
		 * 
		 * @param url
		 * @param title
		 */
		public void onProgressPrepare(String url, String title);

		/**
		 * 任务正在开始时回调函数
		 * 
		 * @param url
		 *            地址
		 * @param title
		 *            文件名
		 * @param size
		 *            下载文件大小
		 * @param progress
		 *            下载大小
		 * @param percent
		 *            百分比
		 */
		public void onProgressStart(String url, String title, long size, long progress,
				int percent);

		/**
		 * 任务正在进行时回调函数
		 * 
		 * @param url
		 *            地址
		 * @param title
		 *            文件名
		 * @param size
		 *            下载文件大小
		 * @param progress
		 *            下载大小
		 * @param percent
		 *            百分比
		 */
		public void onProgressUpdate(String url, String title, long size, long progress,
				int percent);

		/**
		 * 任务正在停止
		 * 
		 * @param url
		 *            地址
		 * @param title
		 *            文件名
		 */
		public void onProgressStopping(String url, String title);

		/**
		 * 任务停止
		 * 
		 * @param url
		 *            地址
		 * @param title
		 *            文件名
		 * @param size
		 *            下载文件大小
		 * @param progress
		 *            下载大小
		 */
		public void onProgressStopped(String url, String name, long size, long progress);

		/**
		 * 下载进度完成
		 * 
		 * @param url
		 *            下载地址
		 * @param title
		 *            文件名
		 * @param f
		 *            下载后的文件
		 */
		public void onProgressFinish(String url, String title, File f);

		/**
		 * 下载过程中出错
		 * 
		 * @param url
		 *            下载地址
		 * @param title
		 *            文件名
		 */
		public void onProgressError(String url, String title);
	}

	/**
	 * Must be paired with quit, which unregisters the connectivity receiver registered here.
	 */
	public DownloadManager(Context context) {
		mContext = context;
		mRequestDownloadQueue = new ConcurrentLinkedQueue<DownloadManager.DownloadData>();
		mProgressLinsteners = new HashSet<DownloadManager.OnProgressLinstener>();
		mMainHandlerThread = new Handler(this);

		mNotificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		// 注册网络更改监听
		IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
		context.registerReceiver(mReceiver, intentFilter);
	}

	/**
	 * 网络更改及检测
	 */
	private BroadcastReceiver mReceiver = new BroadcastReceiver() {

		// Called on each connectivity change, whether the network came up or went down;
		// progressData sorts out which.
		@Override
		public void onReceive(Context context, Intent intent) {
			L.d(TAG, "网络变化了..");
			progressData();
		}
	};

	@Override
	public boolean handleMessage(Message msg) {
		// Every message is reported as handled, including unknown what values, which are ignored.
		switch (msg.what) {
		case MESSAGE_ONPROGRESS_MESSAGE:
			onProgressAction(msg);
			break;
		}
		return true;
	}

	/**
	 * 添加监听
	 * 
	 * @param listener
	 */
	public void addOnProgressListener(OnProgressLinstener listener) {
		mProgressLinsteners.add(listener);
	}

	/**
	 * 移除监听
	 * 
	 * @param listener
	 */
	public void removeOnProgressListener(OnProgressLinstener listener) {
		mProgressLinsteners.remove(listener);
	}

	/**
	 * 添加下载任务
	 * 
	 * @param url
	 * @param name
	 * @param title
	 */
	public void addDownloadTask(String url, String name, String title, String version) {
		// An empty URL adds nothing and shows no toast.
		if (Util.isEmpty(url)) {
			return;
		}
		// Duplicates are matched by URL among waiting tasks only; the task being downloaded has
		// already been polled off the queue, so it is not matched here.
		Iterator<DownloadData> iter = mRequestDownloadQueue.iterator();
		DownloadData dd = null;
		while (iter.hasNext()) {
			dd = iter.next();
			if (url.equals(dd.url)) {
				L.i(TAG, "已存在相同任务");
				Toast.makeText(mContext, R.string.china_baoku_download_tip_task_exist,
						Toast.LENGTH_SHORT).show();
				return;
			}
		}

		// The name and version later form the saved file name through buildFileName.
		dd = new DownloadData(url, name, title, version);
		String text = mContext.getString(R.string.china_baoku_download_tip_task_added, title);
		Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();

		addDownloadTask(dd);
	}

	/**
	 * Also used by testErrorDownloadTask to re-queue a task that failed while offline; it posts a
	 * PREPARE message first, so listeners hear about the task before any START.
	 */
	private void addDownloadTask(DownloadData dd) {
		dd.status = STATUS_TYPE_PREPARE;
		mRequestDownloadQueue.offer(dd);
		mMainHandlerThread.sendMessage(getMessage(dd));
		// Starts the download thread at once if the network is up and nothing is running;
		// otherwise the task waits in the queue.
		progressData();
	}

	/**
	 * 移除下载任务
	 * 
	 * @param url
	 */
	public void removeDownloadTask(String url) {
		if (Util.isEmpty(url)) {
			return;
		}
		// Reads the thread and its active task into locals once, since the download thread can
		// clear mDownloadingData at any time.
		DownloadThread thread = mDownloadThread;
		DownloadData data = thread == null ? null : thread.mDownloadingData;
		// Matches only an active task that has not already been stopped; otherwise the URL is
		// looked up among the waiting tasks.
		if (data != null && !data.isStop && data.url.equals(url)) {
			L.d(TAG, "正在移除下载中的任务...");
			data.status = STATUS_TYPE_STOPPING;
			mMainHandlerThread.sendMessage(getMessage(data));

			// Setting isStop ends the read loop in saveFile, and shutting down the connection
			// manager unblocks a read waiting on the socket, which then ends in exceptionWork.
			// Both routes send STATUS_TYPE_STOPPED.
			data.isStop = true;
			if (data.httpclient != null) {
				data.httpclient.getConnectionManager().shutdown();
			}
		} else {
			// A waiting task is removed directly and reported as STOPPED, which cancels its
			// notification in onProgressAction; only the first match is removed.
			Iterator<DownloadData> iter = mRequestDownloadQueue.iterator();
			DownloadData data2 = null;
			while (iter.hasNext()) {
				data2 = iter.next();
				if (url.equals(data2.url)) {
					iter.remove();
					data2.status = STATUS_TYPE_STOPPED;
					data2.isStop = true;
					mMainHandlerThread.sendMessage(getMessage(data2));
					break;
				}
			}// while
		}
	}

	/**
	 * 获得数据<br>
	 * 包含正在下载与等待下载的
	 * 
	 * @return
	 */
	public List<DownloadData> getDownloadList() {
		// Returns copies made with clone, with the active task first and then waiting tasks in
		// queue order, so callers can read them without seeing later changes to the originals.
		List<DownloadData> list = new ArrayList<DownloadManager.DownloadData>();
		DownloadData data;
		if (isDownloading()) {
			data = mDownloadThread.mDownloadingData.clone();
			if (data != null) {
				list.add(data);
			}
		}
		Iterator<DownloadData> iter = mRequestDownloadQueue.iterator();
		while (iter.hasNext()) {
			data = iter.next().clone();
			if (data != null) {
				list.add(data);
			}
		}
		return list;
	}

	/**
	 * 获得下载列表的大小
	 * 
	 * @return
	 */
	public int getDownloadTaskSize() {
		// Counts the active task as 1 plus the number waiting.
		int size = 0;
		if (isDownloading()) {
			size = 1;
		}
		size += mRequestDownloadQueue.size();
		return size;
	}

	/**
	 * 退出
	 */
	public void quit() {
		// Unregisters the receiver added in the constructor, drops all listeners and waiting
		// tasks, and clears every notification; an active download is only flagged to stop.
		mContext.unregisterReceiver(mReceiver);
		mProgressLinsteners.clear();
		mRequestDownloadQueue.clear();
		mNotificationManager.cancelAll();
		if (mDownloadThread != null && mDownloadThread.mDownloadingData != null) {
			mDownloadThread.mDownloadingData.isStop = true;
		}
	}

	/**
	 * Returns null for any code not listed, which leaves the notification's message text empty.
	 */
	private String getErrorTypeString(int errorType) {
		String errorMessg = null;
		switch (errorType) {
		case ERROR_TYPE_NONETWORK:
			errorMessg = mContext.getString(R.string.china_baoku_message_error_nonetwork);
			break;
		case ERROR_TYPE_NETWORKABORT:
			errorMessg = mContext.getString(R.string.china_baoku_message_error_networkabort);
			break;
		case ERROR_TYPE_REQUEST_URL:
			errorMessg = mContext.getString(R.string.china_baoku_message_error_timeout);
			break;
		case ERROR_TYPE_NOSPACE:
			errorMessg = mContext.getString(R.string.china_baoku_message_error_nospace);
			break;
		case ERROR_TYPE_TIMEOUT:
			errorMessg = mContext.getString(R.string.china_baoku_message_error_timeout);
			break;
		case ERROR_TYPE_PACKAGE:
			errorMessg = mContext.getString(R.string.china_baoku_message_error_package);
			break;
		}
		return errorMessg;
	}

	/**
	 * Reads name, title and percent from the Bundle built by getMessage; FINISH messages also
	 * carry the "path" entry added by the sender.
	 */
	private Notification getNotification(Message msg) {
		Bundle b = msg.getData();
		String name = b.getString("name");
		String title = b.getString("title");
		int percent = b.getInt("percent");
		// RemoteViews for the shared notification is built once; later calls change only its
		// views.
		if (mNotification == null) {
			mNotification = new Notification();
			mNotification.contentView = new RemoteViews(mContext.getPackageName(),
					R.layout.china_baoku_notify_layout);
		}
		mNotification.contentView.setImageViewResource(R.id.notify_icon_img,
				android.R.drawable.stat_sys_download);
		mNotification.when = System.currentTimeMillis();

		mNotification.contentView.setTextViewText(R.id.notify_title_text, title);
		// Hides the progress row and message text on every call so each status shows only the
		// views it sets visible below.
		mNotification.contentView.setViewVisibility(R.id.notify_top_layout, View.GONE);
		mNotification.contentView.setViewVisibility(R.id.notify_message_text, View.GONE);

		// Download states (START, UPDATE) are ongoing and cannot be swiped away and open
		// BaoKuActivity; end states use FLAG_AUTO_CANCEL, except STOPPING, which stays ongoing
		// until STOPPED cancels it.
		switch (msg.arg1) {
		// 准备开始
		case STATUS_TYPE_START:
			mNotification.icon = android.R.drawable.stat_sys_download;
			mNotification.contentView.setViewVisibility(R.id.notify_top_layout, View.VISIBLE);
			mNotification.flags = Notification.FLAG_ONGOING_EVENT
					| Notification.FLAG_NO_CLEAR;
			mNotification.contentView.setProgressBar(R.id.notify_progressbar, 100, percent, false);
			mNotification.contentView.setTextViewText(R.id.notify_percent_text, String.format(
					"%3d%%", percent));
			Intent notifyIntent = new Intent(mContext, BaoKuActivity.class);
			mNotification.contentIntent = PendingIntent.getActivity(mContext, 100, notifyIntent, 0);
			break;
		// 正在下载
		case STATUS_TYPE_UPDATE:
			mNotification.icon = android.R.drawable.stat_sys_download;
			mNotification.contentView.setViewVisibility(R.id.notify_top_layout, View.VISIBLE);
			mNotification.flags = Notification.FLAG_ONGOING_EVENT
					| Notification.FLAG_NO_CLEAR;
			mNotification.contentView.setProgressBar(R.id.notify_progressbar, 100, percent, false);
			mNotification.contentView.setTextViewText(R.id.notify_percent_text, String.format(
					"%3d%%", percent));
			Intent notifyIntent_2 = new Intent(mContext, BaoKuActivity.class);
			mNotification.contentIntent = PendingIntent.getActivity(mContext, 100, notifyIntent_2,
					0);
			break;
		// 完成
		case STATUS_TYPE_FINISH:
			String path = b.getString("path");
			mNotification.icon = android.R.drawable.stat_sys_download_done;
			mNotification.flags = Notification.FLAG_AUTO_CANCEL;
			mNotification.contentView.setViewVisibility(R.id.notify_message_text, View.VISIBLE);

			// Tapping a finished download starts BaoKuService with the package name and file path
			// as extras.
			Intent notifyIntent_3 = new Intent(mContext, BaoKuService.class);
			notifyIntent_3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			notifyIntent_3.putExtra("package", name);
			notifyIntent_3.putExtra("path", path);
			mNotification.contentIntent = PendingIntent.getService(mContext, 100, notifyIntent_3,
					0);

			String fmessage = mContext.getString(R.string.china_baoku_message_info_downloaded);
			mNotification.contentView.setTextViewText(R.id.notify_message_text, fmessage);
			break;
		// 正在停止
		case STATUS_TYPE_STOPPING:
			mNotification.icon = android.R.drawable.stat_sys_download_done;
			mNotification.flags = Notification.FLAG_ONGOING_EVENT
					| Notification.FLAG_NO_CLEAR;
			mNotification.contentView.setViewVisibility(R.id.notify_message_text, View.VISIBLE);
			String smessage = mContext.getString(R.string.china_baoku_message_info_stopping);
			mNotification.contentView.setTextViewText(R.id.notify_message_text, smessage);
			break;
		// 已经停止
		case STATUS_TYPE_STOPPED:
			mNotification.icon = android.R.drawable.stat_sys_download_done;
			mNotification.flags = Notification.FLAG_AUTO_CANCEL;
			mNotification.contentView.setViewVisibility(R.id.notify_message_text, View.VISIBLE);
			String tmessage = mContext.getString(R.string.china_baoku_message_info_stoped);
			mNotification.contentView.setTextViewText(R.id.notify_message_text, tmessage);
			break;
		// 错误
		case STATUS_TYPE_ERROR:
			mNotification.icon = android.R.drawable.stat_sys_download_done;

			mNotification.flags = Notification.FLAG_AUTO_CANCEL;
			mNotification.contentView.setViewVisibility(R.id.notify_message_text, View.VISIBLE);
			int errorType = msg.arg2;

			String message = getErrorTypeString(errorType);
			L.d(TAG, "错误信息:" + message);
			mNotification.contentView.setTextViewText(R.id.notify_message_text, message);
			break;
		}
		return mNotification;
	}

	/**
	 * Runs on the handler's thread for each status Message and dispatches to the listener method
	 * and notification action matching msg.arg1.
	 */
	private void onProgressAction(Message msg) {
		if (msg == null || msg.getData() == null) {
			return;
		}
		Bundle b = msg.getData();
		String url = b.getString("url");
		String name = b.getString("name");
		long size = b.getLong("size");
		long progress = b.getLong("progress");
		int percent = b.getInt("percent");
		// The task's id is used as the notification id, so each task updates its own notification.
		int id = b.getInt("id");

		Iterator<OnProgressLinstener> iter = mProgressLinsteners.iterator();
		OnProgressLinstener listener;
		Notification notification;
		if (msg.arg1 == STATUS_TYPE_PREPARE) {
			while (iter.hasNext()) {
				listener = iter.next();
				listener.onProgressPrepare(url, name);
			}
		}
		// 准备开始
		else if (msg.arg1 == STATUS_TYPE_START) {
			L.d(TAG, "任务开始...");
			notification = getNotification(msg);
			mNotificationManager.notify(id, notification);
			lastPercent = 0;
			while (iter.hasNext()) {
				listener = iter.next();
				listener.onProgressStart(url, name, size, progress, percent);
			}
		}
		// 正在进行
		else if (msg.arg1 == STATUS_TYPE_UPDATE) {

			// Limits notification updates to steps of SHOW_NOTIFY_GAP percent and the final 100%,
			// while listeners still receive every update.
			if (percent - lastPercent >= SHOW_NOTIFY_GAP || percent == 100) {
				lastPercent = percent;
				notification = getNotification(msg);
				mNotificationManager.notify(id, notification);
			}
			while (iter.hasNext()) {
				listener = iter.next();
				listener.onProgressUpdate(url, name, size, progress, percent);
			}
		}
		// 完成
		else if (msg.arg1 == STATUS_TYPE_FINISH) {
			L.d(TAG, "任务完成");
			String path = b.getString("path");
			// Only when the file at "path" exists is the notification posted, the APK passed to
			// PackageUtil.installApplication and listeners told of the finish; otherwise the
			// message is dropped silently.
			if (!Util.isEmpty(path)) {
				File f = new File(path);
				if (f.exists()) {
					notification = getNotification(msg);
					mNotificationManager.notify(id, notification);

					// 安装程序
					PackageUtil.installApplication(mContext, f);

					while (iter.hasNext()) {
						listener = iter.next();
						listener.onProgressFinish(url, name, f);
					}
				}
			}
		}
		// 错误
		else if (msg.arg1 == STATUS_TYPE_ERROR) {
			L.d(TAG, "任务错误");
			notification = getNotification(msg);
			mNotificationManager.notify(id, notification);
			while (iter.hasNext()) {
				listener = iter.next();
				listener.onProgressError(url, name);
			}
		}
		// 停止中
		else if (msg.arg1 == STATUS_TYPE_STOPPING) {
			notification = getNotification(msg);
			mNotificationManager.notify(id, notification);
			while (iter.hasNext()) {
				listener = iter.next();
				listener.onProgressStopping(url, name);
			}
		}
		// 停止
		else if (msg.arg1 == STATUS_TYPE_STOPPED) {
			// A stopped task's notification is removed rather than updated.
			mNotificationManager.cancel(id);
			while (iter.hasNext()) {
				listener = iter.next();
				listener.onProgressStopped(url, name, size, progress);
			}
		}
	}

	/**
	 * Creates and starts the thread if needed, then asks it to take the next queued task; it does
	 * nothing if a task is already active.
	 */
	private void requestDownload() {
		if (mDownloadThread == null) {
			mDownloadThread = new DownloadThread();

			mDownloadThread.start();
		}
		mDownloadThread.requestDownloading();
	}

	/**
	 * Cancels a pending "take next task" request without touching a download in progress; creates
	 * the thread if none exists so the call has a handler to work on.
	 */
	private void removeRequestDownload() {
		if (mDownloadThread == null) {
			mDownloadThread = new DownloadThread();
			mDownloadThread.start();
		}
		mDownloadThread.removeRequestDownload();
	}

	/**
	 * Synchronized because it is called from the receiver, from addDownloadTask and from the
	 * download thread after each task.
	 */
	private synchronized void progressData() {
		// 检查当前是不是有网络
		boolean isEnable = NetUtil.hasNetWorkStatus(mContext, false);
		// With no network, pending requests are removed and queued tasks stay waiting until the
		// receiver calls this again.
		if (!isEnable) {
			// 当前网络不可用
			L.d(TAG, "当前网络不可用,请求下载结束.");
			removeRequestDownload();
			return;
		}

		if (isDownloading()) {
			return;
		}

		// After the last task, the thread's looper is quit and the reference cleared; the next
		// addDownloadTask builds a new thread.
		if (!mRequestDownloadQueue.isEmpty()) {
			L.d(TAG, "progressData : 下载队列不为空");
			requestDownload();
		} else {
			L.d(TAG, "progressData : 下载队列为空");
			removeRequestDownload();
			mDownloadThread.quit();
			mDownloadThread = null;
		}
	}

	/**
	 * Copies the task's fields into a fresh Bundle so the handler thread sees the values as they
	 * were when the message was sent; errorType goes to arg2 and is 0 for non-error messages.
	 */
	private Message getMessage(int errorType, DownloadData dd) {
		Message msg = new Message();
		msg.what = MESSAGE_ONPROGRESS_MESSAGE;
		msg.arg1 = dd.status;
		msg.arg2 = errorType;
		Bundle b = new Bundle();
		b.putInt("percent", dd.percent);
		b.putLong("size", dd.size);
		b.putLong("progress", dd.progress);
		b.putString("url", dd.url);
		b.putString("name", dd.name);
		b.putString("title", dd.title);
		b.putString("version", dd.version);
		b.putInt("id", dd.id);
		msg.setData(b);
		return msg;
	}

	/**
	 * True only while a thread exists and its active task has not been flagged to stop.
	 */
	private boolean isDownloading() {
		DownloadThread thread = mDownloadThread;
		DownloadData data = thread == null ? null : thread.mDownloadingData;
		return data != null && !data.isStop;
	}

	private Message getMessage(DownloadData dd) {
		return getMessage(0, dd);
	}

	/**
	 * Downloads are run on this thread's looper; each message 0 takes one task from the queue and
	 * downloads it fully before the next message is handled.
	 */
	private class DownloadThread extends HandlerThread implements Handler.Callback {
		private Handler mLoaderThreadHandler;
		/**
		 * Volatile because the caller's thread reads it in isDownloading and removeDownloadTask
		 * while this thread sets and clears it.
		 */
		private volatile DownloadData mDownloadingData = null;

		public DownloadThread() {
			super("DownloadThread");
		}

		public void requestDownloading() {
			// getLooper blocks until the thread has started its looper, so the handler is built
			// only after start().
			if (mLoaderThreadHandler == null) {
				mLoaderThreadHandler = new Handler(getLooper(), this);
			}
			if (mDownloadingData != null) {
				L.d(TAG, "有任务在下载中,请稍候");
			} else {
				// Sends message 0, which handleMessage below serves; removeRequestDownload removes
				// pending copies of the same what value.
				mLoaderThreadHandler.sendEmptyMessage(0);
			}
		}

		public void removeRequestDownload() {
			if (mLoaderThreadHandler == null) {
				mLoaderThreadHandler = new Handler(getLooper(), this);
			}
			mLoaderThreadHandler.removeMessages(0);
		}

		@Override
		public boolean handleMessage(Message msg) {
			// Polls the next task and downloads it in this call; isStop is reset so a task
			// re-queued after a stop can run again.
			mDownloadingData = mRequestDownloadQueue.poll();
			if (mDownloadingData != null) {
				mDownloadingData.isStop = false;
				doGetMethodDownload(mDownloadingData);
				mDownloadingData = null;
			}
			// Asks for the next task, or shuts the thread down when the queue is empty.
			progressData();
			return true;
		}

		private void doGetMethodDownload(DownloadData dd) {
			String name = buildFileName(dd.name, dd.version);
			File cache = new File(Constan.DOWNLOAD_CACHE_DIR);
			if (!cache.exists()) {
				cache.mkdirs();
			}
			File download = new File(Constan.DOWNLOAD_DIR);
			if (!download.exists()) {
				download.mkdirs();
			}
			File df = new File(download, name);
			File tf;
			// A finished file with this name is reported as FINISH without any network request.
			if (df.exists()) {
				L.d(TAG, "文件已经存在");
				dd.status = STATUS_TYPE_FINISH;
				Message msg = getMessage(dd);
				msg.getData().putString("path", df.getAbsolutePath());
				mMainHandlerThread.sendMessage(msg);
				return;
			} else {
				tf = new File(cache, name + ".temp");
			}
			try {
				// The task's url is first fetched as text, and the returned body is used as the
				// real file address after newlines are removed and it is trimmed; an empty result
				// ends the task with ERROR_TYPE_REQUEST_URL.
				String url = HttpUtil.getHttpContentWithNoThrows(dd.url);
				if (Util.isEmpty(url)) {
					L.w(TAG, "请求下载地址失败!");
					dd.status = STATUS_TYPE_ERROR;
					mMainHandlerThread.sendMessage(getMessage(ERROR_TYPE_REQUEST_URL, dd));
					return;
				}
				L.d(TAG, "应用名%s,下载地址:%s", dd.name, url);
				url = url.replace("\n", "").trim();
				dd.status = STATUS_TYPE_START;
				mMainHandlerThread.sendMessage(getMessage(dd));
				DefaultHttpClient http = new DefaultHttpClient();

				HttpParams param = new BasicHttpParams();
				// Both the connection and each socket read wait at most 10000 ms.
				HttpConnectionParams.setConnectionTimeout(param, 10000);
				HttpConnectionParams.setSoTimeout(param, 10000);
				http.setParams(param);

				// If a non-empty temp file remains from an earlier attempt, its length becomes the
				// starting progress and a Range header asks for the rest; for example, 300 saved
				// bytes send "bytes=300-".
				HttpGet httpget = new HttpGet(url);
				// 已有缓冲文件时断点续传
				if (tf.exists() && tf.length() > 0) {
					L.d(TAG, "缓冲文件存在,%d", tf.length());
					dd.progress = tf.length();
					String range = "bytes=" + dd.progress + "-";
					httpget.addHeader("Range", range);
				}

				// Kept on the task so removeDownloadTask can shut the connection down from another
				// thread.
				dd.httpclient = http;
				try {
					HttpResponse response = dd.httpclient.execute(httpget);
					saveFile(response, dd, tf, df);
				} finally {
					// The connection is shut down and the reference cleared whatever saveFile did,
					// so a later stop request does not reach a closed client.
					http.getConnectionManager().shutdown();
					dd.httpclient = null;
				}
			} catch (ConnectTimeoutException e) {
				// A connect timeout is reported as ERROR_TYPE_TIMEOUT; other failures go to
				// exceptionWork.
				String message = String.format("请求下载文件-->超时%s发现ConnectTimeoutException, 错误次数:%d",
						dd.title, dd.errorTimes);
				L.w(TAG, message, e);
				dd.status = STATUS_TYPE_ERROR;
				mMainHandlerThread.sendMessage(getMessage(ERROR_TYPE_TIMEOUT, dd));
				return;
			} catch (IOException e2) {
				exceptionWork(e2, dd);
			} catch (Exception e) {
				exceptionWork(e, dd);
			}
		}

		private void exceptionWork(Exception e2, DownloadData dd) {
			// An exception after a stop request, such as the one from the connection shutdown, is
			// reported as STOPPED rather than as an error.
			if (dd.isStop) {
				L.d(TAG, "已经停止下载!");
				dd.status = STATUS_TYPE_STOPPED;
				mMainHandlerThread.sendMessage(getMessage(dd));
			} else {
				// errorTimes is counted and logged only; no retry limit is based on it.
				dd.errorTimes++;
				String message = String.format("请求下载文件%s发现IOExcetion, 错误次数:%d", dd.title,
						dd.errorTimes);
				L.w(TAG, message, e2);
				// Without network the task is put back on the queue and the error is
				// ERROR_TYPE_NONETWORK; with network it is ERROR_TYPE_NETWORKABORT and the task is
				// dropped.
				if (testErrorDownloadTask(dd)) {
					// 当前网络不可用
					dd.status = STATUS_TYPE_ERROR;
					mMainHandlerThread.sendMessage(getMessage(ERROR_TYPE_NONETWORK, dd));
				} else {
					dd.status = STATUS_TYPE_ERROR;
					mMainHandlerThread.sendMessage(getMessage(ERROR_TYPE_NETWORKABORT, dd));
				}
			}
		}

		/**
		 * 测试下载时的网络和当前环境是否准备好
		 * 
		 * @return 返回是否当前网络不可用
		 */
		private boolean testErrorDownloadTask(DownloadData dd) {
			// 检查当前是不是有网络
			boolean isEnable = NetUtil.hasNetWorkStatus(mContext, false);
			// Re-queued tasks go through addDownloadTask, so they start again when the
			// connectivity receiver next finds a network.
			if (!isEnable) {
				// 当前网络不可用, 将其放入下载列表, 直到网络有为止
				addDownloadTask(dd);
				return true;
			}
			return false;
		}

		private void saveFile(HttpResponse response, final DownloadData dd, final File tempFile,
				final File file) {
			HttpEntity entity = response.getEntity();
			InputStream is = null;
			FileOutputStream fos = null;
			try {
				// Only 200 and 206 are accepted; any other status is a network-abort error and
				// nothing is written.
				int statusCode = response.getStatusLine().getStatusCode();
				if (statusCode != HttpStatus.SC_OK && statusCode != HttpStatus.SC_PARTIAL_CONTENT) {
					dd.status = STATUS_TYPE_ERROR;
					mMainHandlerThread.sendMessage(getMessage(ERROR_TYPE_NETWORKABORT, dd));
					return;
				}
				// A 206 reply continues the temp file; a 200 means the server sent the whole file,
				// so progress restarts at 0 and the temp file is overwritten.
				boolean append = statusCode == HttpStatus.SC_PARTIAL_CONTENT;
				if (!append) {
					dd.progress = 0;
				}
				// Total size is the bytes still to come plus those already saved; for example, 300
				// saved and a Content-Length of 700 give 1000.
				dd.size = entity.getContentLength() + dd.progress;
				fos = new FileOutputStream(tempFile, append);
				is = entity.getContent();

				// Reads in 100 KiB blocks (100 << 10 = 102400 bytes), sending one UPDATE message
				// per block.
				byte[] buf = new byte[100 << 10];
				int len;
				// isStop is checked before each read, so a stop request ends the loop after the
				// current block at most.
				while (!dd.isStop && (len = is.read(buf)) != -1) {
					try {
						fos.write(buf, 0, len);
					} catch (IOException e) {
						dd.status = STATUS_TYPE_ERROR;
						mMainHandlerThread.sendMessage(getMessage(ERROR_TYPE_NOSPACE, dd));
						break;
					}
					dd.progress += len;
					// Computed in long before the cast; for example, progress 250 of size 1000
					// gives 25.
					int percent = (int) (dd.progress * 100 / dd.size);
					dd.percent = percent;
					dd.status = STATUS_TYPE_UPDATE;
					mMainHandlerThread.sendMessage(getMessage(dd));
				}
				L.d(TAG, "size=%d, progress=%d", dd.size, dd.progress);
				// The temp file becomes the final file only once all bytes are in, and is then
				// checked with getPackageArchiveInfo; any exception there counts as a failed
				// parse.
				if (dd.progress >= dd.size) {
					tempFile.renameTo(file);
					PackageManager pm = mContext.getPackageManager();
					PackageInfo info = null;
					try {
						info = pm.getPackageArchiveInfo(file.getAbsolutePath(), 0);
					} catch (Exception e) {
					}

					if (info == null) {
						L.d(TAG, "解析包出错");
						// An archive that cannot be parsed is deleted so the file-exists shortcut
						// in doGetMethodDownload does not report it as finished later.
						file.delete();
						dd.status = STATUS_TYPE_ERROR;
						Message msg = getMessage(ERROR_TYPE_PACKAGE, dd);
						mMainHandlerThread.sendMessage(msg);
					} else {
						dd.status = STATUS_TYPE_FINISH;
						Message msg = getMessage(dd);
						msg.getData().putString("path", file.getAbsolutePath());
						mMainHandlerThread.sendMessage(msg);
					}
				} else if (dd.isStop) {
					// A loop ended by a stop request keeps the temp file, so a later run of the
					// same task can resume from it.
					dd.status = STATUS_TYPE_STOPPED;
					mMainHandlerThread.sendMessage(getMessage(dd));
				}
			} catch (IOException e) {
				exceptionWork(e, dd);
			} catch (Exception e) {
				exceptionWork(e, dd);
			} finally {
				// Closing errors are ignored; both streams are closed whether the download
				// finished, stopped or failed.
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
					}
				}
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
					}
				}
			}

		}
	}

	/**
	 * 下载数据对象
	 * 
	 */
	public static class DownloadData implements Cloneable {
		/**
		 * url is the address queried for the real file location; name and version form the file
		 * name and are sent as the package extra on finish; title is shown in the notification and
		 * toasts.
		 */
		public String url, name, title;
		public long size;
		public long progress;
		public String version;
		public int percent;

		public int status;
		/**
		 * A random value plus 1000, chosen per task from a generator seeded by the current time,
		 * and used as the task's notification id.
		 */
		public int id = (new Random(System.currentTimeMillis())).nextInt() + 1000;

		/**
		 * Volatile because removeDownloadTask and quit set it on the caller's thread while the
		 * download thread reads it in its read loop.
		 */
		volatile boolean isStop = false;
		int errorTimes = 0;
		/**
		 * Set only while a request is in flight; doGetMethodDownload clears it in its finally
		 * block.
		 */
		HttpClient httpclient;

		private DownloadData(String url, String name, String title, String version) {
			this.size = 0;
			this.progress = 0;
			this.url = url;
			this.name = name;
			this.title = title;
			this.version = version;
		}

		@Override
		protected DownloadData clone() {
			try {
				// A shallow copy from Object.clone, so the copy shares the same String and
				// HttpClient references.
				return (DownloadData) super.clone();
			} catch (CloneNotSupportedException e) {
				L.e(TAG, "", e);
			}
			return null;
		}
	}

	/**
	 * Gives name + "@" + version + ".apk", or name + ".apk" when Util.isEmpty reports the version
	 * as empty.
	 */
	public static String buildFileName(String name, String vesionName) {
		StringBuilder sb = new StringBuilder();
		sb.append(name);
		if (!Util.isEmpty(vesionName)) {
			sb.append("@").append(vesionName);
		}
		sb.append(".").append(APK_SUFFIX);
		return sb.toString();
	}
}
