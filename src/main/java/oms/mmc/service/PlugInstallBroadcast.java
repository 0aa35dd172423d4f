/*
 * Reacts to package install and removal broadcasts for the app's own plugins. On install, a
 * package found in the built-in package list, the locally declared plugin list or an existing
 * PlugAppInfo row is registered with the plugin controller and then stored or reactivated in
 * PlugAppInfo. A plugin of category 8 or below is announced with a toast, a status-bar
 * notification and an automatic launch, while category 9 is saved as the chosen theme. On removal
 * of a recorded package, its row is deactivated and its stored data deleted, and the theme
 * preference is reset if it pointed at that package.
 */
package oms.mmc.service;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Toast;

import java.util.List;

import oms.mmc.database.FortunetellingDbAdapter;
import oms.mmc.database.PlugDataProvider;
import oms.mmc.database.ThemeDBopenAdapter;
import oms.mmc.fortunetelling.R;
import oms.mmc.fortunetelling.SplitCatalogue;
import oms.mmc.fortunetelling.controller.AppPluginController;
import oms.mmc.model.AppInfo;
import oms.mmc.model.InitPlugin;
import oms.mmc.util.L;
import oms.mmc.util.Print;

/**
 * 
 * 广播接受安装与已经卸载的Plug
 * 只针对本被管理的plug列表,不针对其他plug
 */
public class PlugInstallBroadcast extends BroadcastReceiver{

	/**
	 * Kept so that isPlug can read the local plugin list with the receiving context.
	 */
	private Context con;

	private SharedPreferences theme;
	private ThemeDBopenAdapter dbOpenHelper;

	/**
	 * Opened at the start of onReceive and also used by isPlug, so it must be open before isPlug
	 * runs.
	 */
	private FortunetellingDbAdapter FDb ;

	//category ID
	private static final int [] CATEGORYID = {1,2,3,5,6,7,8};
	//Plug包名
	private static final String [] PACKAGENAME ={"oms.mmc.fortunetelling.hexagramssign",
		"oms.mmc.fortunetelling.loverspair",
		"oms.mmc.fortunetelling.mentaltest",
		"oms.mmc.fortunetelling.fate",
		"oms.mmc.fortunetelling.tarot",
		"oms.mmc.fortunetelling.measuringtools",
		"oms.mmc.fortunetelling.constellation"};
	
	private static final String MAINPACKAGENAME = "oms.mmc.fortunetelling";
	//表名
	private static final String PLUGAPPINFO_TABLE_NAME = "PlugAppInfo";
	private int categoryId;
	/**
	 * Static and overwritten by isPlug on each list match; a package accepted only because it
	 * already has a PlugAppInfo row gets the value left from an earlier match (3 at first), and
	 * that value is passed to insertPlugin.
	 */
	private static int PlugType = 3;

	@Override
	public void onReceive(final Context context, final Intent intent) {
		con = context;
		AppPluginController pluginController = new AppPluginController(context);
		String action = intent.getAction();
		// The data URI of package broadcasts has the form package:<name>, so dropping the
		// 8-character prefix leaves the package name, e.g. package:oms.mmc.fortunetelling.tarot
		// gives oms.mmc.fortunetelling.tarot.
		String packageName = intent.getDataString().substring(8).toString();

		FDb = new FortunetellingDbAdapter(context);
		FDb.open();
		// Looked up before branching; for a package not found among non-system installs the
		// returned AppInfo is empty rather than null.
		AppInfo appInfo = getVersionCode(context,packageName);
		if(Intent.ACTION_PACKAGE_ADDED.equals(action)) {
			
			L.i("===PACKAGE_ADDED===");
			//判断，检查是否为本系统Plug
			if(isPlug(packageName) == false){
				//不是本系统的plug,直接退出
				FDb.close();
				// Closed here because this early return skips the close calls at the end of
				// onReceive.
				return ;
			}
			
			//将plug加入插件管理
			pluginController.insertPlugin(packageName,PlugType);
			
			// An existing row means the plugin was recorded before, so it is marked activated (1)
			// with the fresh title and version instead of inserting a second row.
			if(FDb.isInserted(PLUGAPPINFO_TABLE_NAME, packageName)){
				//如果数据库中有此记录，修改activated状态
				if(appInfo!=null){
					FDb.updatePlugList(appInfo.getTitle(), packageName, 1, appInfo.getVersionCode(), appInfo.getVersionName());
				}
			}else{
				//若数据库中没有该记录，创建相应的记录
				try {
					// New rows use the category set by isPlug and start activated; an insert
					// failure is only logged, so the notification step below still runs.
					FDb.insertAppList(PlugType, appInfo.getTitle(), packageName, appInfo.getVersionCode(), appInfo.getVersionName(), 1);
					Print.log(3, "insertAppList", "sucsses()");
				} catch (Exception e) {
					e.printStackTrace();					
				}				
			}

			//添加到notification中
			categoryId = FDb.getCategoryIdByPackageName(packageName);
			// Categories up to 8 get the toast, notification and auto launch; category 9 marks a
			// theme package.
			if(categoryId <=8){
				
				try{				
					// If this or the launch below throws, the catch block retries the launch with
					// the package's launcher intent.
					showNotification(context,packageName,appInfo,categoryId);
					// 如果此程序正在运行，不予执行。
					if (!isActivityRunning(context, packageName)) {
						// First attempt uses the package name as an intent action, so it resolves
						// only if the plugin declares that action.
						Intent in = new Intent(packageName);
						in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(in);
					}
				}catch(Exception e){
					try{
						// 如果此程序正在运行，不予执行。
						if (!isActivityRunning(context, packageName)) {
							PackageManager packageManager = context.getPackageManager();
							// Fallback launch through the package's launcher entry point.
							Intent intent2 = packageManager.getLaunchIntentForPackage(packageName);
							intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(intent2);
						}
					}catch(Exception ex){
						ex.printStackTrace();
					}
				}
				
			}else if (categoryId == 9) {				
				// Records the theme package so that a later removal can tell whether the active
				// theme was uninstalled.
				SharedPreferences.Editor editor =context.getSharedPreferences("IMTheme", Context.MODE_PRIVATE).edit();
				editor.putString("theme",packageName);
				editor.commit();
				
			}
			FDb.close();
		}
		
		// Removal is handled only for packages with a PlugAppInfo row, so other uninstalls change
		// nothing here.
		String action1 = intent.getAction();
		//只处理本系统中已收录的plug
		if(Intent.ACTION_PACKAGE_REMOVED.equals(action1) && FDb.isInserted(PLUGAPPINFO_TABLE_NAME, packageName)){
			//解绑数据库中的plug数据
			FDb.activateByPackageName(packageName, 0);
			//将Lingji库中属于这个Plug的lingji删除
			PlugDataProvider.deteleByPakeageName(con, packageName);
			
			theme =context.getSharedPreferences("IMTheme", Context.MODE_PRIVATE);
			String change_theme = theme.getString("theme", "");
			// An empty value means no theme package was selected, so there is nothing to reset.
			if(change_theme!=null &&!"".equals(change_theme)){
				
				if(change_theme.equals(packageName)){
					dbOpenHelper = new ThemeDBopenAdapter(context);
					SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
					//将选用主题表中修改 spide主题为使用默认主题
					dbOpenHelper.updatePlugList(db,"useDefault");
					db.close();
					//将默认theme主题为空
					SharedPreferences.Editor editor =context.getSharedPreferences("IMTheme", Context.MODE_PRIVATE).edit();
					editor.putString("theme","");
					editor.commit();
					
				}
			}		 
			FDb.close();
		}
		FDb.close();

    }
	
	/**
	 * 判断此程序是否正在前台运行。
	 * @param context
	 * @return
	 */
	private  boolean isActivityRunning(Context context, String packagename) {
		try { 
			ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE); 
			// Only the single most recent task is requested, so this tests whether the package is
			// in the foreground, not merely running; any exception counts as not running.
			List<RunningTaskInfo> list = activityManager.getRunningTasks(1);
			for (int i = 0; i < list.size(); i++) {
				RunningTaskInfo info = list.get(i);
				if (info.topActivity.getPackageName().equals(packagename)) {
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
    /**
     * 检查刚安装的plug是否已经收录进系统
     * @param pakeName
     * @return true: Plug已经收录进系统
     * * @return false: Plug没有收录进系统
     */
    private boolean isPlug(String pakeName){
    	boolean istrue = false;
    	for (int i = 0; i < PACKAGENAME.length; i++) {
			L.i("PlugInstallService", "pakeName:"+pakeName+ "PACKAGENAME :"+ PACKAGENAME[i]);
			// Matching uses contains, so a longer name that includes a listed one also matches;
			// e.g. oms.mmc.fortunetelling.tarot hits index 4 and sets PlugType to CATEGORYID[4] =
			// 6.
			if (pakeName.contains(PACKAGENAME[i])) {
				PlugType = CATEGORYID[i];
				istrue = true;
				break;
			}
		}
    	// The local plugin list is checked after the built-in list, so its parsed category
    	// overrides the one set above.
    	List<AppInfo> LocalXmlPlug = InitPlugin.getLocalPluginInfo(con);
    	for (AppInfo appInfo : LocalXmlPlug) {
    		if(pakeName.equals(appInfo.getPackageName())){
    			PlugType = Integer.parseInt(appInfo.getCategory());
    			istrue = true;
    			break;
    		}
    	}
    	// A package already recorded in PlugAppInfo is accepted even if neither list names it, and
    	// PlugType is then left unchanged.
    	if(FDb.isInserted(PLUGAPPINFO_TABLE_NAME, pakeName))
    		istrue =true;
    	return istrue;
    }
    
	private void showNotification(final Context context,String packageName,final AppInfo appInfo,final int categoryId) {
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The ticker is the app title plus a success text; the flags below make it blink a blue
		// light and disappear once tapped.
		Notification notification = new Notification(R.drawable.stat_sys_install_complete, appInfo.getTitle() + context.getResources().getText(R.string.app_market_success_text), System.currentTimeMillis());
		notification.flags |= Notification.FLAG_AUTO_CANCEL;// 当通知点击后，自动消失
		notification.flags |= Notification.FLAG_SHOW_LIGHTS;// 显示LED灯

		notification.defaults = Notification.DEFAULT_LIGHTS;
		notification.ledARGB = Color.BLUE;
		notification.ledOnMS = 5000; //闪光时间，毫秒
		
		// categoryId indexes main_app_list2 directly, so array positions must equal category
		// numbers, e.g. category 6 reads the element at index 6.
		String [] category = context.getResources().getStringArray(R.array.main_app_list2);
		String message_text = context.getResources().getText(R.string.app_market_success_text2)+category[categoryId];
		Toast.makeText(context,message_text ,Toast.LENGTH_LONG).show();
		
		CharSequence contentTitle = appInfo.getTitle();// 通知栏标题
		CharSequence contentText = message_text; // 通知栏内容
		Intent notificationIntent = null;

		Bundle bundle = new Bundle();
		//发Intent，通知广播刷新列表
		Intent intent = new Intent();
		// Tells the plugin list adapter's receiver to refresh so that the newly installed plugin
		// shows up.
		intent.setAction("oms.mmc.adapter.AppListAdapter.maBroadCastReceiver");
		context.sendBroadcast(intent);
		
		// Each listed category opens SplitCatalogue with SortID set to that category.
		switch (categoryId) {
		case 1: 
			notificationIntent = new Intent(context, SplitCatalogue.class); // 点击该通知后要跳转的Activity
			bundle.putInt("SortID",categoryId);
			notificationIntent.putExtras(bundle);
			break;
		case 2: 
			notificationIntent = new Intent(context, SplitCatalogue.class); // 点击该通知后要跳转的Activity
			bundle.putInt("SortID",categoryId);
			notificationIntent.putExtras(bundle);
			break;
		case 3:
			notificationIntent = new Intent(context, SplitCatalogue.class); 
			bundle.putInt("SortID",categoryId);
			notificationIntent.putExtras(bundle);
			break;
		case 5: 
			notificationIntent = new Intent(context, SplitCatalogue.class); 
			bundle.putInt("SortID",categoryId);
			notificationIntent.putExtras(bundle);
			break;
		case 6: 
			notificationIntent = new Intent(context, SplitCatalogue.class); 
			bundle.putInt("SortID",categoryId);
			notificationIntent.putExtras(bundle);
			break;
		case 7: 
			notificationIntent = new Intent(context, SplitCatalogue.class); 
			bundle.putInt("SortID",categoryId);
			notificationIntent.putExtras(bundle);
			break;
		case 8: 
			notificationIntent = new Intent(context, SplitCatalogue.class); 
			bundle.putInt("SortID",categoryId);
			notificationIntent.putExtras(bundle);
			break;
	
		}

		PendingIntent contentItent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
		notification.setLatestEventInfo(context, contentTitle, contentText, contentItent);
		
		// The fixed id 0 makes each new install notification replace the previous one.
		notificationManager.notify(0, notification);

	}

	/**
	 * 获得已安装程序的名称与版本信息
	 */
	private AppInfo getVersionCode(Context context,String PackageName) {
		AppInfo appInfo = new AppInfo();
		
		PackageManager manager = context.getPackageManager();
		List<PackageInfo> packs = manager.getInstalledPackages(0);

		for (int j = 0; j < packs.size(); j++) {
			PackageInfo p = packs.get(j);
			// Packages installed under /system/app are skipped, so a system copy of a plugin
			// yields an empty AppInfo.
			if ((p.applicationInfo.sourceDir.startsWith("/system/app")))// 不处理系统软件
			{
				continue;
			}
			if(p.packageName.equals(PackageName)){
				// On a match the title is the application label, and both version fields come from
				// the PackageInfo.
				appInfo.setTitle(p.applicationInfo.loadLabel(manager).toString());
				appInfo.setVersionCode(p.versionCode);
				appInfo.setVersionName(p.versionName);
			}
		}
		return appInfo;

	}
	
}
