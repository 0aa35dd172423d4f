/*
 * Discovers plugin packages whose signing certificate passes CertificateVerify and records them
 * through PlugDataProvider. Building the controller triggers a one-time scan, guarded by a boolean
 * in the "suanming" preferences, that runs two passes: one over activities answering the default
 * plugin category, whose labels carry the plugin data, and one over all installed packages,
 * matched against InitPlugin's local list and name tables. insertPlugin adds a single package on
 * demand, while checkPlugin, removePlugin and updatePlugin pass a package name or record straight
 * to PlugDataProvider.
 */
package oms.mmc.fortunetelling.controller;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.database.PlugDataProvider;
import oms.mmc.encryption.CertificateVerify;
import oms.mmc.model.AppInfo;
import oms.mmc.model.InitPlugin;
import oms.mmc.model.PlugAppInfo;
import oms.mmc.util.L;
import oms.mmc.util.Print;

public class AppPluginController {
	private static final String TAG = " AppPluginController";
	/**
	 * Preference key set to true after the first full scan; when the key is absent the read yields
	 * false, so a fresh install scans.
	 */
	private static final String ISFIRST = "FirstInitPlugin";

	private Context mContext;
	private SharedPreferences mSharePre;
	/**
	 * Intent category queried by checkPlugisByCategory; passing this same value as its argument
	 * marks the results as inside plugins.
	 */
	private String mDefaultCategory = "oms.mmc.intent.category.DRAMEVEX_PLUGIN_CN";
	/**
	 * Filled by checkPlugisByCategory and handed in bulk to PlugDataProvider.moreInsert.
	 */
	private List<PlugAppInfo> listAppInfo;

	public AppPluginController(Context context) {
		mContext = context;
		mSharePre = context.getSharedPreferences("suanming", Context.MODE_PRIVATE);
		listAppInfo = new ArrayList<PlugAppInfo>();
		// Runs the scan during construction, so creating the controller performs package queries
		// on the calling thread.
		firstInitData();
	}

	public void firstInitData() {
		boolean isFirst = mSharePre.getBoolean(ISFIRST, false);
		if (!isFirst) {
			checkAllPlugins();
			// commit() writes synchronously, so the flag is stored before the constructor returns;
			// later controllers skip the scan even if this one found nothing.
			mSharePre.edit().putBoolean(ISFIRST, true).commit();
		}
	}

	/**
	 * 插入一个插件
	 * 
	 * @param packageName
	 *            插件的包名
	 * @param category
	 *            进入插件的类型
	 */

	public void insertPlugin(String packageName, int category) {
		// A failed signature check only logs, and nothing is inserted.
		if (!CertificateVerify.verify(mContext, packageName)) {
			Log.e(TAG, "签名不匹配，请用正确插件的签名打包！");
		} else {
			String fingerPrint = CertificateVerify.getPackageFingprint(mContext, packageName);
			PackageManager manager = mContext.getPackageManager();
			L.i("===insertPlugin===");
			try {
				// Throws NameNotFoundException for a package that is not installed; the catch
				// below prints it and skips the insert.
				PackageInfo p = manager.getPackageInfo(packageName, 0);
				PlugAppInfo appInfo = new PlugAppInfo();
				appInfo.setName(p.applicationInfo.loadLabel(manager).toString());
				appInfo.setVersionCode(p.versionCode);
				// No launch activity (not the Application class): SplitCatalogue opens such a plugin by
				// its package, and PlugDataProvider updates its row instead of adding another.
				appInfo.setVersionName(p.versionName);
				appInfo.setPackeageName(packageName);
				appInfo.setActivated(true);
				appInfo.setCategory(category);
				appInfo.setInsidePlug(true);
				appInfo.setFingerPrint(fingerPrint);
				appInfo.setCreatTime(System.currentTimeMillis());
				appInfo.setUpdateTime(System.currentTimeMillis());

				PlugDataProvider.insertOnePlugAppInfo(mContext, appInfo);

			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * 第一次进入到灵机时候，去检查所有将要加载的插件。
	 */
	public void checkAllPlugins() {
		long start = System.currentTimeMillis();

		// The category pass runs first, then the pass over installed packages, and each writes its
		// own batch.
		checkPlugisByCategory(mDefaultCategory);
		checkOutSidePluin();

		long end = System.currentTimeMillis();
		Print.log(3, "耗时：", "开始：" + start + "  结束：" + end + "  用时：" + (end - start) + "毫秒");
	}

	/**
	 * 根据category检查插件，插件的label格式为 名称/版本名/版本号/类型
	 * 
	 * @param Category
	 *            与默认类型相同时表示内部插件
	 */
	public void checkPlugisByCategory(String Category) {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		// The query always uses the default category; the argument only decides the inside-plugin
		// flag below.
		intent.addCategory(mDefaultCategory);
		PackageManager pm = mContext.getPackageManager();
		List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
		String slefPakeageName = mContext.getPackageName();// 主应用的包名
		if (list.size() > 0) {
			boolean isInsidePlug = Category.equals(mDefaultCategory);
			for (ResolveInfo resolveInfo : list) {
				String packageName = resolveInfo.activityInfo.packageName;
				// 只处理主应用自身且签名一致的插件
				if (packageName.equals(slefPakeageName) && CertificateVerify.verify(mContext, packageName)) {
					CharSequence labelSeq = resolveInfo.loadLabel(pm);
					// Falls back to the activity class name when no label loads; that name has no
					// slash, so reading the second part throws and the entry is skipped.
					String label = (labelSeq != null) ? labelSeq.toString() : resolveInfo.activityInfo.name;
					String[] appInfo = label.split("/");
					String luachActi = resolveInfo.activityInfo.name;
					try {
						// Example: label "Foo/1.0/3/2" gives name Foo, versionName 1.0,
						// versionCode 3, category 2; fewer than four parts or a non-numeric code
						// throws and is caught below.
						String name = appInfo[0];
						String versionName = appInfo[1];
						int versionCode = Integer.parseInt(appInfo[2]);
						int category = Integer.parseInt(appInfo[3]);
						long creatTime = System.currentTimeMillis();
						String fingerPrint = CertificateVerify.getPackageFingprint(mContext, packageName);
						L.i("fingerPrint:" + fingerPrint);
						// creatTime is passed twice, and luachActi records the resolved activity
						// class.
						PlugAppInfo plugApp = new PlugAppInfo(0, category, versionCode, creatTime, creatTime, isInsidePlug,
								false, name, packageName, luachActi, versionName, fingerPrint);
						listAppInfo.add(plugApp);
					} catch (Exception e) {
						Log.e(TAG, "插件label的格式不对吧？  " + luachActi);
					}
				}
			}
			// Skips the database write when no label parsed.
			if (listAppInfo.size() > 0) {
				PlugDataProvider.moreInsert(mContext, listAppInfo);
			}
		}

	}

	public void checkOutSidePluin() {
		PackageManager pm = mContext.getPackageManager();
		// Every installed package is examined, so this pass costs one signature check per package.
		List<PackageInfo> packageInfoList = pm.getInstalledPackages(0);
		List<PlugAppInfo> outSidePluin = new ArrayList<PlugAppInfo>();
		// Loaded once before the loop and searched for each signed package.
		List<AppInfo> LocalPlugin = InitPlugin.getLocalPluginInfo(mContext);
		for (PackageInfo packageInfo : packageInfoList) {
			String packageName = packageInfo.packageName;
			// 判断是否同一签名
			if (checkSign(packageName)) {
				// A package is added at most once, from the local list if it appears there, else
				// from the first matching name-table entry.
				boolean added = false;
				for (AppInfo appInfo : LocalPlugin) {
					if (appInfo.getPackageName().equals(packageName)) {
						PlugAppInfo Local = new PlugAppInfo();
						Local.setName(appInfo.getTitle());
						Local.setPackeageName(appInfo.getPackageName());
						Local.setCategory(Integer.parseInt(appInfo.getCategory()));
						Local.setVersionCode(appInfo.getVersionCode());
						Local.setVersionName(appInfo.getVersionName());
						Local.setActivated(true);
						Local.setInsidePlug(false);
						Local.setFingerPrint(getFingerPrint(packageName));
						Local.setCreatTime(System.currentTimeMillis());
						Local.setUpdateTime(System.currentTimeMillis());
						outSidePluin.add(Local);
						added = true;
						break;
					}
				}
				// Only packages whose name contains oms.mmc.fortunetelling reach the name tables,
				// and only when the local list did not already supply them.
				if (!added && packageName.contains("oms.mmc.fortunetelling")) {
					for (int k = 0; k < InitPlugin.PACKAGENAME.length; k++) {
						// Substring match: only the first matching PACKAGENAME entry is used.
						if (packageName.contains(InitPlugin.PACKAGENAME[k])) {
							PlugAppInfo appInfo = new PlugAppInfo();
							String name = packageInfo.applicationInfo.loadLabel(pm).toString();
							// CATEGORYID is read at the same index k as the matching PACKAGENAME
							// entry.
							int category = Integer.parseInt(InitPlugin.CATEGORYID[k]);
							int versionCode = packageInfo.versionCode;
							String versionName = packageInfo.versionName;

							appInfo.setName(name);
							appInfo.setPackeageName(packageName);
							appInfo.setCategory(category);
							appInfo.setVersionCode(versionCode);
							appInfo.setVersionName(versionName);
							appInfo.setActivated(true);
							appInfo.setInsidePlug(false);
							appInfo.setFingerPrint(getFingerPrint(packageName));
							appInfo.setCreatTime(System.currentTimeMillis());
							appInfo.setUpdateTime(System.currentTimeMillis());
							outSidePluin.add(appInfo);
							break;
						}
					}
				}
			}
		}
		// No database call when neither source matched a package.
		if (outSidePluin.size() > 0) {
			PlugDataProvider.moreInsert(mContext, outSidePluin);
		}

	}

	/**
	 * 检查单个插件
	 * 
	 * @param packageName
	 *            插件的包名
	 * @return 插件的信息PlugAppInfo
	 */
	public PlugAppInfo checkPlugin(String packageName) {
		// Reads the stored record only; it does not query the package manager or re-verify the
		// signature.
		return PlugDataProvider.getOnePlugAppByPkg(mContext, packageName);
	}

	/**
	 * 删除一个插件
	 * 
	 * @param packageName
	 *            插件的包名，用来唯一确定一个插件
	 */
	public void removePlugin(String packageName) {
		PlugDataProvider.deteleByPakeageName(mContext, packageName);
	}

	/**
	 * 当插件出现更新或者其他的状态改变时候，需要更新自己应用程序内部缓存的插件信息
	 * 
	 * @param appInfo
	 *            更新的插件的信息包装类
	 */
	public void updatePlugin(PlugAppInfo appInfo) {
		PlugDataProvider.updateByPakeageName(mContext, appInfo);
	}

	/**
	 * 检测签名
	 * 
	 * @param packageName
	 *            插件的包名
	 * @return true则表示通过，否则不通过
	 */
	public boolean checkSign(String packageName) {
		// checkOutSidePluin uses this as the filter for every installed package.
		return CertificateVerify.verify(mContext, packageName);
	}

	public String getFingerPrint(String packageName) {
		return CertificateVerify.getPackageFingprint(mContext, packageName);
	}
}
