/*
 * Handles package added and package removed broadcasts, plus a custom open action, keeping
 * AppManager's app records and its database table in step with what is installed. On install, a
 * known record that is not flagged new is marked installed and saved. An unknown package that has
 * a launcher activity in the configured category gets a new record inserted. On removal, a known
 * record that is not new has its install, download and progress state reset; records with
 * sourceType 1 are saved, and all others are deleted from the table.
 */
package oms.mmc.fortunetelling.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

import oms.mmc.fortunetelling.core.AppManager;
import oms.mmc.fortunetelling.core.FortuneSettingsStore;
import oms.mmc.fortunetelling.db.AppTable;
import oms.mmc.fortunetelling.model.AppInfo2;
import oms.mmc.util.StringUtils;

public class PlugInstallBroadcast extends BroadcastReceiver {
	public String pluginPackage = "";

	@Override
	public void onReceive(Context context, Intent intent) {

		/*
		 * 如果Action为空，直接略过
		 */
		String action = intent.getAction();
		if (StringUtils.isEmpty((CharSequence) action)) {
			return;
		}

		/*
		 * 检查数据获取是否正确?
		 */
		String dataString = intent.getDataString();
		// The package name is then taken from index 8, skipping "package:", so
		// "package:com.example.app" yields "com.example.app".
		if (dataString == null || !dataString.startsWith("package")) {
			return;
		}

		/*
		 * 获取包名
		 */
		String pkg = dataString.substring(8);

		/*
		 * 广告已安装
		 */
		if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
			AppManager appManager = AppManager.instance;

			AppInfo2 info = appManager.findApp(pkg);
			if (info != null) {

				// Records flagged new are left as they are.
				if(!info.isNew) {
					/*
					 * 去掉程序已安装的角标
					 */
					info.installState = 1;
					// installState 1 marks the app as installed.
					info.isNew = false;

					/*
					 * 保存主应用的数据库
					 */
					appManager.saveApp(info);
				}

			} else {
				Intent mainintent = new Intent(Intent.ACTION_MAIN);
				mainintent.addCategory(FortuneSettingsStore.config.launcherCategory);
				mainintent.setPackage(pkg);
				PackageManager pm = context.getPackageManager();
				List<ResolveInfo> ls = pm.queryIntentActivities(mainintent, PackageManager.GET_INTENT_FILTERS);

				// Only the first matching launcher activity is used to build the new record.
				if (ls != null && !ls.isEmpty()) {
					ResolveInfo resolveInfo = ls.get(0);
					ActivityInfo activityInfo = resolveInfo.activityInfo;
					
					info = AppManager.createAppInfo(context, activityInfo.packageName, activityInfo.name);

					if (info != null) {

						/* 初始化 */
						if (!appManager.initialized) {
							// The manager is initialised before its database field is used for the
							// insert.
							appManager.init();
						}
						AppTable.insert(appManager.database, info);
					}
				}
			}

		}

		else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
			/* 程序自己不操作 */
			if (context.getPackageName().equals(pkg)) {
				// Removal of this app's own package is ignored.
				return;
			}
			/*
			 * 获取当前安装的广告信息，如果有，则可以在此显示安装应用的角标
			 */

			AppManager appManager = AppManager.instance;

			AppInfo2 info = appManager.findApp(pkg);

			if (info != null) {

				if(!info.isNew) {
					/*
					 * 应用已经安装的角标去掉
					 */
					info.installState = 0;
					info.isNew = false;
					info.progress = 0;

					/*
					 * 应用已经下载但未安装到背景设置为空
					 */
					info.downloadState = 0;
					info.background = null;

					// Only sourceType 1 records stay in the list with reset state; every other
					// kind is removed from the table by package name.
					if (info.sourceType == 1) {
						/*
						 * 保存主应用的数据库
						 */
						appManager.saveApp(info);

					} else {
						/* 初始化 */
						if (!appManager.initialized) {
							appManager.init();
						}

						AppTable.delete(appManager.database, pkg);
					}
				}

			}

		}

		else if ("oms.mmc.fortunetelling.ACTION_OPEN_APPLICATION".equals(action)) {
			// Opens the named package through AppManager.
			AppManager.openApp(context, pkg);
		}

	}

}
