/*
 * Builds, once per process, the database table of installed fortune-telling plugin apps. The
 * constructor opens the database adapter. doIniAppList then reads the plugin list from XML and
 * merges it with the packages installed on the device through activateList. It inserts each active
 * entry that is not yet stored, and closes the adapter. activateList and getLocalPluginInfo are
 * static and need no instance.
 */
package oms.mmc.model;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.database.FortunetellingDbAdapter;
import oms.mmc.util.GetAppFromXmlFile;

public class InitPlugin {


	/**
	 * Singleton slot filled by reLoadPlugin; while it is non-null, later reLoadPlugin calls do
	 * nothing.
	 */
	public static InitPlugin initPlugin;

	private FortunetellingDbAdapter FDb;

	public static final String MAINPACKAGENAME = "oms.mmc.fortunetelling";

	private static final String PLUGAPPINFO_TABLE_NAME = "PlugAppInfo";

	/**载入应用包,数据库分类id，应该对应着Json里的CategoryId*/
	public static final String[] CATEGORYID = { "1", "2", "3", "5", "6", "7", "8" };
	/**载入应用包，对应着，天机仙术，缘定今生，无忧心测，红尘一念，千缘寻迹，良辰吉时，尘缘使者*/
	public static final String[] PACKAGENAME = { "oms.mmc.fortunetelling.hexagramssign",// 《天机仙术》
			"oms.mmc.fortunetelling.loverspair",// 《缘定今生》
			"oms.mmc.fortunetelling.mentaltest",// 《无忧心测》
			"oms.mmc.fortunetelling.fate",// 《红尘一念》
			"oms.mmc.fortunetelling.tarot",// 《千缘寻迹》
			"oms.mmc.fortunetelling.measuringtools",// 《良辰吉时》
			"oms.mmc.fortunetelling.constellation"// 《尘缘使者》
	};

	public InitPlugin(Context con) {
		//初始化数据库操作者
		FDb = new FortunetellingDbAdapter(con);
		// Must be opened before doIniAppList, which reads and writes through FDb and closes it at
		// the end; the adapter is not reopened afterwards.
		FDb.open();
		doIniAppList(con);
	}



	/**
	 * Builds the table only on the first call in the process; once initPlugin is set, later calls
	 * return at once without reading the XML or the installed packages again.
	 */
	public static void reLoadPlugin(Context con) {

		if (initPlugin == null) {
			initPlugin = new InitPlugin(con);
		}

	}

	public static List<AppInfo> getLocalPluginInfo(Context con) {

		// 从xml获取信息列表
		List<AppInfo> AppInfoList = GetAppFromXmlFile.PullParseXML(con);

		return AppInfoList;
	}

	public void doIniAppList(Context con) {
		// 载入xml获得APP列表
		List<AppInfo> AppInfoList = getLocalPluginInfo(con);

		// 筛选app信息列表
		AppInfoList = InitPlugin.activateList(AppInfoList, con);

		initPackageNameTable(AppInfoList);
		
		FDb.close();

	}

	private void initPackageNameTable(List<AppInfo> AppInfoList) {

		// An entry is written only when its package name is not yet in PlugAppInfo and
		// activateList marked it active; its category must parse as an integer, or a
		// NumberFormatException leaves the constructor.
		for (int i = 0; i < AppInfoList.size(); i++) {
			AppInfo appInfo = AppInfoList.get(i);
			// 如果数据库中没有追加过并且处于激活状态
			if (!FDb.isInserted(PLUGAPPINFO_TABLE_NAME, appInfo.getPackageName())
					&& appInfo.getIsActivate() == 1) {

				// 追加信息
				FDb.insertAppList(Integer.parseInt(appInfo.getCategory()),
						appInfo.getTitle(), appInfo.getPackageName(),
						appInfo.getVersionCode(), appInfo.getVersionName(),
						appInfo.getIsActivate());
			}
		}
	}

	public static List<AppInfo> activateList(List<AppInfo> AppInfoList, Context con) {

		List<AppInfo> AppINfoList = new ArrayList<AppInfo>();

		// The fresh list is discarded, so the caller's own list is updated in place, appended to
		// and returned.
		AppINfoList = AppInfoList;
		final PackageManager pm = con.getPackageManager();
		List<PackageInfo> packs = pm.getInstalledPackages(0);// 获取安装的所有应用APP

		for (int j = 0; j < packs.size(); j++) {
			PackageInfo p = packs.get(j);
			// 判断应用程序是否为系统程序
			if (p.applicationInfo.sourceDir.startsWith("/system/app")) {
				continue;
			} else {

				final String _title = p.applicationInfo.loadLabel(pm).toString();
				final String _packageName = p.packageName;
				final int _versionCode = p.versionCode;
				final String _versionName = p.versionName;
				// An installed package already in the list has its label and versions refreshed
				// from the device and is marked active.
				for (int i = 0; i < AppINfoList.size(); i++) {
					// 已添加的信息
					String PackageName = AppINfoList.get(i).getPackageName();
					if (_packageName.equals(PackageName)) {
						AppINfoList.get(i).setTitle(_title);
						AppINfoList.get(i).setVersionCode(_versionCode);
						AppINfoList.get(i).setVersionName(_versionName);
						AppINfoList.get(i).setIsActivate(1);
					}
				}
				// Matching is by substring: an installed package named
				// oms.mmc.fortunetelling.tarot hits index 4 and is appended with category 5, so
				// CATEGORYID must stay aligned with PACKAGENAME.
				for (int k = 0; k < PACKAGENAME.length; k++) {
					// 手机包含应用列表标的包名
					if (_packageName.contains(PACKAGENAME[k])) {
						AppInfo appInfo = new AppInfo();
						appInfo.setTitle(_title);
						appInfo.setCategory(CATEGORYID[k]);
						appInfo.setVersionCode(_versionCode);
						appInfo.setPackageName(_packageName);
						appInfo.setVersionName(_versionName);
						appInfo.setIsActivate(1);

						AppINfoList.add(appInfo);
					}
				}

			}
		}
		return AppINfoList;
	}

}
