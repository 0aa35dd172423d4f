/*
 * Keeps the shown treasury items in step with download progress and with app installs and
 * removals, and tells one OnControllerListener to refresh after each change. The constructor
 * registers a package add/remove receiver and binds BaoKuService. Once the binder arrives, reload
 * recomputes every item's state, and the progress listener is attached to the service's
 * DownloadManager. Download tasks are named by package name, and the callbacks find their item by
 * that name. onResume and onPause attach and detach the progress listener, and onDestroy
 * unregisters the receiver, unbinds the service and clears the list, so these calls must follow
 * the owner's lifecycle.
 */
package oms.mmc.fortunetelling.cn.treasury.baoku;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.os.IBinder;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import oms.mmc.fortunetelling.cn.treasury.BaoKuService;
import oms.mmc.fortunetelling.cn.treasury.BaoKuService.BaoKuDownloadBinder;
import oms.mmc.fortunetelling.cn.treasury.baoku.DownloadManager.DownloadData;
import oms.mmc.fortunetelling.cn.treasury.baoku.DownloadManager.OnProgressLinstener;
import oms.mmc.util.L;
import oms.mmc.util.PackageUtil;
import oms.mmc.util.Util;

/**
 * 
 * 
 * 宝库数据控制器
 * 
 * 
 */
public class BaoKuInfoController {
	private static final String TAG = "BaoKuInfoController";

	// Context
	private final Context mContext;
	// 宝库的Binder
	private BaoKuDownloadBinder mBinder;
	private BaokuServiceConnection mServiceConn;

	// 宝库的AppInfo信息
	private final Vector<BaoKuItemInfo> mBaokuInfoList;

	// controller的监听
	private OnControllerListener mOnControllerListener;

	// 下载进度监听
	private OnProgressLinstener mOnProgressLinstener = new OnProgressLinstener() {

		public void onProgressStart(String url, String name, long offset,
				long size, int percent) {

			// The name passed back here is the task name given in addDownloadTask, which is the
			// package name, so it can be matched against the list.
			BaoKuItemInfo baoku = getBaoKuItemInfoByPackageName(name, mBaokuInfoList); 
			if (baoku != null) {
				baoku.setState(BaoKuItemInfo.STATE_DOWNLOADING);
				baoku.setProgress(percent);
				
				update();
			}
		}

		public void onProgressPrepare(String url, String name) {
			BaoKuItemInfo baoku = getBaoKuItemInfoByPackageName(name, mBaokuInfoList); 
			if (baoku != null) {
				baoku.setState(BaoKuItemInfo.STATE_WAIT);
				update();
			}
		}
		
		public void onProgressUpdate(String url, String name, long offset, long size, int percent) {

			BaoKuItemInfo baoku = getBaoKuItemInfoByPackageName(name, mBaokuInfoList); 
			if (baoku != null) {
				//当前进度大于7或者percent == 100
				if ((percent - baoku.getProgress() >= 7 || percent == 100)) {
					baoku.setState(BaoKuItemInfo.STATE_DOWNLOADING);
					baoku.setProgress(percent);
					
					update();
				}
			}
		}

		public void onProgressFinish(String url, String name, File file) {
			BaoKuItemInfo baoku = getBaoKuItemInfoByPackageName(name, mBaokuInfoList);
			if(baoku != null){
				// Finishing, failing and stopping all return the item to STATE_NORMAL; the
				// installed state is set later by the package broadcast receiver.
				baoku.setState(BaoKuItemInfo.STATE_NORMAL);
				update();
			}
		}

		public void onProgressError(String url, String name) {
			BaoKuItemInfo baoku = getBaoKuItemInfoByPackageName(name, mBaokuInfoList);
			if(baoku != null){
				baoku.setState(BaoKuItemInfo.STATE_NORMAL);
				update();
			}
		}

		public void onProgressStopped(String url, String name, long offset, long size) {
			BaoKuItemInfo baoku = getBaoKuItemInfoByPackageName(name, mBaokuInfoList);
			if(baoku != null){
				baoku.setState(BaoKuItemInfo.STATE_NORMAL);
				update();
			}
		}

		public void onProgressStopping(String url, String name) {
			BaoKuItemInfo baoku = getBaoKuItemInfoByPackageName(name, mBaokuInfoList);
			if(baoku != null){
				baoku.setState(BaoKuItemInfo.STATE_STOPPING);
				update();
			}
		}
	};

	public BaoKuInfoController(Context context, OnControllerListener listener) {
		mContext = context;
		mOnControllerListener = listener;

		mBaokuInfoList = new Vector<BaoKuItemInfo>();
		
		//注册安卓系统的安装和移除的广播接收者
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.intent.action.PACKAGE_ADDED");
		filter.addAction("android.intent.action.PACKAGE_REMOVED");
		// Package add and remove broadcasts carry a "package:" data URI, so without this scheme
		// the filter would not match them.
		filter.addDataScheme("package");
		mContext.registerReceiver(mReceiver, filter);
		
		// Binding is asynchronous: mBinder stays null until onServiceConnected, so download calls
		// and state syncing do nothing until then.
		connect();
	}

	public void onResume() {
		if (mBinder != null) {
			// Pairs with the removal in onPause, so the listener is only attached while the owner
			// is in the foreground.
			mBinder.getDownloadManager().addOnProgressListener(mOnProgressLinstener);
		}
		reload();
	}

	public void onPause() {
		if (mBinder != null) {
			mBinder.getDownloadManager().removeOnProgressListener(mOnProgressLinstener);
		}
	}

	public void onDestroy() {
		//取消注册安卓系统的安装和移除的广播接收者
		mContext.unregisterReceiver(mReceiver);
		
		// Unbinding also detaches the progress listener; clearing mBinder afterwards turns later
		// download calls into no-ops.
		disConnect();
		mBinder = null;
		mServiceConn = null;
		
		mBaokuInfoList.clear();
	}

	/**
	 * 添加宝库item，带有应用信息的
	 * @param list
	 */
	public void addBaoKuItemInfoList(List<BaoKuItemInfo> list) {
		mBaokuInfoList.addAll(list);
	}

	/**
	 * 添加宝库的item，带有应用信息的
	 * @param baokuinfo
	 */
	public void addBaoKuItemInfo(BaoKuItemInfo baokuinfo) {
		mBaokuInfoList.add(baokuinfo);
	}

	/**
	 * 获取宝库的item列表
	 * @return-----baokuinfo的List
	 */
	public List<BaoKuItemInfo> getBaoKuItemInfoList() {
		// Returns the live Vector itself, so changes made by the caller affect the items this
		// controller updates.
		return mBaokuInfoList;
	}
	
	/**
	 * 更新界面内容
	 */
	public void update() {
		if (mOnControllerListener != null) {
			mOnControllerListener.update();
		}
	};

	/**
	 * 添加下载任务
	 * @param info
	 */
	public void addDownloadTask(BaoKuItemInfo info) {
		if (mBinder != null) {
			String url = BaoKuData.getRequestAppDownloadUrl(info.getAppInfo().getId()); // 下载url
			// The package name is the task key that progress callbacks and setupDownloadBaokuItem
			// use to find this item again.
			String taskname = info.getAppInfo().getPackageName();
			String title = info.getAppInfo().getPluginName();
			String version = String.valueOf(info.getAppInfo().getVersionCode());
			mBinder.getDownloadManager().addDownloadTask(url, taskname, title, version);
		}
	}

	/**
	 * 移除下载任务
	 * @param info
	 */
	public void removeDownloadTask(BaoKuItemInfo info) {
		if (mBinder != null) {
			// The task is identified by its URL, rebuilt from the same id, so it matches the URL
			// used in addDownloadTask.
			String url = BaoKuData.getRequestAppDownloadUrl(info.getAppInfo().getId()); // 下载url
			mBinder.getDownloadManager().removeDownloadTask(url);
		}
	}

	private void connect() {
		if (mServiceConn == null) {
			mServiceConn = new BaokuServiceConnection();
		}

		Intent i = new Intent(mContext, BaoKuService.class);
		mContext.bindService(i, mServiceConn, Context.BIND_AUTO_CREATE);
	}

	/**
	 * 断开连接
	 */
	private void disConnect() {
		if (mServiceConn == null) {
			L.d(TAG, "mServiceConn == null:disconnect");
		} else {
			if (mBinder != null) {
				// Detached before unbinding so the manager holds no reference to this controller
				// afterwards.
				mBinder.getDownloadManager().removeOnProgressListener(mOnProgressLinstener);
			}
			mContext.unbindService(mServiceConn);
		}
	}

	/**
	 * 控制当前控制器的监听
	 */
	public interface OnControllerListener {
		void update();
	}

	/**
	 * 获取BaoKuItemInfo
	 * @param packageName
	 * @param list
	 * @return
	 */
	public BaoKuItemInfo getBaoKuItemInfoByPackageName(String packageName,
			List<BaoKuItemInfo> list) {
		if (list != null && list.size() > 0) {
			for (Iterator<BaoKuItemInfo> iterator = list.iterator(); iterator.hasNext();) {
				BaoKuItemInfo baoku = iterator.next();
				AppInfo info = baoku.getAppInfo();
				// Expects every item to have an AppInfo; the first item with a matching package
				// name wins, and null is returned when none matches.
				if (info.getPackageName().equals(packageName)) {
					return baoku;
				}
			}
		}
		return null;
	}
	
	/**
	 * 重新开始加载
	 */
	public void reload(){
		//设置各种状态
		setupDownloadBaokuItem(mBaokuInfoList);
		update();
	}
	
	/**
	 * 设置下载宝库的状态
	 * @param baokulist BaoKu列表
	 */
	public void setupDownloadBaokuItem(List<BaoKuItemInfo> baokulist){
		// Needs both a connected service and a non-empty list; otherwise item states are left as
		// they are.
		if(mBinder != null && baokulist != null && baokulist.size()>0){
		} else {
			L.d(TAG, "binder == null");
			return;
		}

		// 初始化状态
		Iterator<BaoKuItemInfo> iterator2 = baokulist.iterator();
		Map<String, BaoKuItemInfo> map = new HashMap<String, BaoKuItemInfo>();
		while (iterator2.hasNext()) {
			BaoKuItemInfo baokuinfo = iterator2.next();
			if (baokuinfo != null) {
				// Every item is reset first, so states left over from an earlier sync do not
				// survive.
				baokuinfo.setState(BaoKuItemInfo.STATE_NORMAL);
				baokuinfo.setProgress(0);
				AppInfo appinfo = baokuinfo.getAppInfo();
				if (appinfo != null) {
					map.put(appinfo.getPackageName(), baokuinfo);
				}
			}
		}

		// 判断安装信息
		BaoKuData.setupBaokuListPackageData(mContext, map);

		if (mBinder != null && mBinder.getDownloadManager() != null) {
			List<DownloadData> list = mBinder.getDownloadManager().getDownloadList();
			// 大于0的时候
			if (baokulist.size() > 0 && list.size() > 0) {
				Iterator<DownloadData> downloaditerator = list.iterator();
				DownloadData data;
				while (downloaditerator.hasNext()) {
					data = downloaditerator.next();
					if (map.containsKey(data.name)) {
						BaoKuItemInfo appitem = map.get(data.name);
						L.d(TAG, "当前列表存在下载任务");
						// 按下载任务的状态同步条目状态
						switch (data.status) {
						case 0:
							appitem.setState(BaoKuItemInfo.STATE_WAIT);
							break;
						case 1:
						case 2:
							appitem.setState(BaoKuItemInfo.STATE_DOWNLOADING);
							appitem.setProgress(data.percent);
							break;
						case 4:
							appitem.setState(BaoKuItemInfo.STATE_STOPPING);
							break;
						default:
							appitem.setState(BaoKuItemInfo.STATE_NORMAL);
							break;
						}
					}
				}
				L.d(TAG, "同步完成");
			} else {
				L.d(TAG, "列表为空");
			}
		}
	}

	/**
	 * BaoKuService---> BaoKuController
	 * 连接宝库服务的Connection
	 */
	private class BaokuServiceConnection implements ServiceConnection {
		public void onServiceConnected(ComponentName name, IBinder service) {
			L.i(TAG, "------>service connected");

			mBinder = (BaoKuDownloadBinder) service;
			
			// States are synced before the listener is attached, so callbacks then update items
			// that already reflect the current task list.
			reload();
			
			// 下载进度监听の下载管理器
			mBinder.getDownloadManager().addOnProgressListener(mOnProgressLinstener);
		}

		public void onServiceDisconnected(ComponentName name) {
			L.i(TAG, "------>service disconnected");
			mBinder = null;
		}
	};
	
	//---------安装移除App的监听---------
	BroadcastReceiver mReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			
			String packageName = intent.getDataString();
			L.d(TAG, "----->action=%s, package=%s", intent.getAction(), packageName);
			if(!Util.isEmpty(packageName)){
				// getDataString returns a value such as "package:com.example.app", and the prefix
				// is stripped to leave the bare package name.
				if(packageName.startsWith("package:")){
					packageName = packageName.substring("package:".length());
				}
				//安卓内的应用程序包的名字和我们宝库里面的是否相同？
				BaoKuItemInfo info = getBaoKuItemInfoByPackageName(packageName, mBaokuInfoList);
				if(info == null){
					L.d(TAG, "没有找到该应用");
					return;
				}
				
				if(intent.getAction().equals("android.intent.action.PACKAGE_ADDED")){
					//当前包名已经安装了
					info.setState(BaoKuItemInfo.STATE_DOWNLOADED);
					
					PackageInfo packinfo = PackageUtil.getPackageInfo(context, packageName);
					// Unlike the BaoKuData helpers, this sets canUpdate both ways, so reinstalling
					// a current version clears a stale update flag.
					if(info.getAppInfo().getVersionCode() > packinfo.versionCode){
						info.setCanUpdate(true);
					} else {
						info.setCanUpdate(false);
					}
					
				} else if(intent.getAction().equals("android.intent.action.PACKAGE_REMOVED")){
					//当前包名已经移除
					info.setState(BaoKuItemInfo.STATE_NORMAL);
				}
				//update data
				update();
			}
			
		}
	};
}
