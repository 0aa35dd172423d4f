/*
 * Returns from a CN or MM build of an app to the SplitCatalogue activity of an installed CN or MM
 * 灵机妙选. The app's category is passed as the SortID extra. The category comes from matching the
 * app's own package name against known prefixes.
 */
package oms.mmc.tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;

import oms.mmc.util.L;
import oms.mmc.util.PackageUtil;
import oms.mmc.util.Util;

/**
 * CN 版灵机妙选返回
 * */
@SuppressLint("NewApi")
public class CNDrameVexReturn extends BaseDrameVexReturn {
	/**
	 * Parallel to DRAMEVEX_FORTUNETELLING_TYPE: the suffix at index i maps to the category id at
	 * type[i].
	 */
	private static final String[] DRAMEVEX_FORTUNETELLING_PACKAGE = {
			"hexagramssign", "loverspair", "mentaltest", "fate", "tarot",
			"measuringtools", "constellation" };
	private static final int[] DRAMEVEX_FORTUNETELLING_TYPE = { 1, 2, 3, 5, 6, 7,
			8 };
	/**
	 * Shadows the base list and leaves out the GM package.
	 */
	private static final String[] LINGJIMIAOXUAN_PACKAGES = {LINGJIMIAOXUAN_CN_PACKAGE, LINGJIMIAOXUAN_MM_PACKAGE,};
	
	public CNDrameVexReturn(Activity activity) {
		super(activity);
	}

	@Override
	public void onCreate() {
	}

	@Override
	public boolean onBack() {
		boolean result = false;
		int sortid = getSortIdFromPackageName(mActivity.getPackageName());
		// An app whose package matches none of the known prefixes gets no jump, and onBack returns
		// false.
		if (sortid == -1) {
			L.w("DrameVexUtil", "找不到本应用的分类id,是否包名命名不正确?");
		} else {
			PackageInfo info;
			// Candidates are tried in order. A missing package or a failed start moves on to the
			// next candidate, and the first successful start returns true.
			for (int i = 0; i < LINGJIMIAOXUAN_PACKAGES.length; i++) {
				info = PackageUtil.getPackageInfo(mActivity, LINGJIMIAOXUAN_PACKAGES[i]);
				if (info != null) {
					L.d("DrameVexUtil", "跳转包名:" + LINGJIMIAOXUAN_PACKAGES[i]);
					Bundle bundle = new Bundle();
					bundle.putInt("SortID", sortid);
					Intent intent = new Intent(Intent.ACTION_VIEW);
					ComponentName cn = new ComponentName(LINGJIMIAOXUAN_PACKAGES[i], "oms.mmc.fortunetelling.SplitCatalogue");
					intent.putExtras(bundle);
					intent.setComponent(cn);
					// overridePendingTransition and FLAG_ACTIVITY_NO_ANIMATION exist only from API
					// 5, hence the version split.
					if (Build.VERSION.SDK_INT > 4) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_NO_ANIMATION);
						mActivity.overridePendingTransition(0, 0);
					} else {
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					}
					try {
						mActivity.startActivity(intent);
						return true;
					} catch (Exception e) {
						L.w(e.getMessage(), e);
					}
				}
			}
		}
		return result;
	}

	private int getSortIdFromPackageName(String packagename) {
		int sortId = -1;
		if (!Util.isEmpty(packagename)) {
			String base_start = "oms.mmc.fortunetelling.";
			for (int i = 0; i < DRAMEVEX_FORTUNETELLING_TYPE.length; i++) {
				// Matching is by prefix. For example, oms.mmc.fortunetelling.tarot.x matches the
				// tarot entry at index 4 and yields 6; names for which Util.isEmpty is true yield
				// -1.
				String temp = base_start + DRAMEVEX_FORTUNETELLING_PACKAGE[i];
				if (packagename.startsWith(temp)) {
					return DRAMEVEX_FORTUNETELLING_TYPE[i];
				}
			}
		}
		return sortId;
	}

	@Override
	public boolean isInstallDrameVexMiaoXuan() {
		PackageInfo info = getCurrentDrameVexMiaoXuanPackageInfo(mActivity,LINGJIMIAOXUAN_PACKAGES);
		return info != null;
	}
}
