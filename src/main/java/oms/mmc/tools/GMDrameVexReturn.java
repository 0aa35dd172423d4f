/*
 * Returns from a GM build of an app to the catalogue activity of the installed GM 灵机妙选 package.
 * The target activity is found by scanning that package's declared activities. The SortID extra
 * comes from the app's package name, matched first by prefix against the 灵机妙选 categories and then
 * by exact name against other plug-ins. onKeyDown lets a host route the back key here.
 */
package oms.mmc.tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;

import oms.mmc.util.L;
import oms.mmc.util.Util;

/**
 * GM 版灵机妙选返回
 * */
public class GMDrameVexReturn extends BaseDrameVexReturn {
	private static final String FORTUNETELLING_NAME = "oms.mmc.fortunetelling_gmpay.";
	// 需要跳转进灵机妙选的包名
	private static final String RETURN_PACKAGE = LINGJIMIAOXUAN_GM_PACKAGE;

	// GM 版灵机妙选的大分类
	private static final String[][] DRAMEVEX_FORTUNETELLING_PACKAGE = {
			{ FORTUNETELLING_NAME + "hexagramssign", "1" },
			{ FORTUNETELLING_NAME + "loverspair", "2" },
			{ FORTUNETELLING_NAME + "mentaltest", "3" },
			{ FORTUNETELLING_NAME + "fate", "5" },
			{ FORTUNETELLING_NAME + "tarot", "6" },
			{ FORTUNETELLING_NAME + "measuringtools", "7" },
			{ FORTUNETELLING_NAME + "constellation", "8" } };

	// 其他非灵机妙选的分类
	private static final String[][] PLUG_SPECIAL_PACKAGE = {
			{ "oms.mmc.fortunetelling.gmpay.lingdongziwei2", "5" },
			{ "oms.mmc.fortunetelling.gmpay.bazihehun", "2" },
			{ "oms.mmc.fortunetelling.measuringtools.gmpay.nametest", "7" },
			{ "oms.mmc.fortunetelling.gmpay.fu", "5" },
			{ "oms.mmc.independent_gm.zhougong", "7" },
			{ "oms.mmc.fortunetelling.gmpay.almanac2", "5" }, };

	public GMDrameVexReturn(Activity activity) {
		super(activity);
	}

	@Override
	public void onCreate() {
	}

	@SuppressLint("NewApi")
	@Override
	public boolean onBack() {
		boolean result = false;
		String activityName = getReturnActivityName();
		// An empty name means the GM package is absent or has no SplitCatalogue activity; in that
		// case, as with sortId -1, result stays false and nothing is launched.
		if (!Util.isEmpty(activityName)) {
			int sortId = getSortIdFromPackageName(mActivity.getPackageName());
			if (sortId != -1) {
				Bundle bundle = new Bundle();
				bundle.putInt("SortID", sortId);
				Intent intent = new Intent(Intent.ACTION_VIEW);
				ComponentName cn = new ComponentName(RETURN_PACKAGE,
						activityName);
				intent.putExtras(bundle);
				intent.setComponent(cn);
				// Animation suppression needs API 5; older releases get only the new-task flag.
				if (Util.hasEclair()) {
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_NO_ANIMATION);
					mActivity.overridePendingTransition(0, 0);
				} else {
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}
				try {
					mActivity.startActivity(intent);
					// Becomes true only after startActivity returns without an exception.
					result = true;
				} catch (Exception e) {
					L.w(e.getMessage(), e);
				}
			}
		}
		return result;
	}

	private String getReturnActivityName() {
		PackageInfo packageInfo = null;
		try {
			// GET_ACTIVITIES is required, otherwise packageInfo.activities is not filled in.
			packageInfo = mActivity.getPackageManager().getPackageInfo(
					RETURN_PACKAGE, PackageManager.GET_ACTIVITIES);
		} catch (PackageManager.NameNotFoundException e) {
			L.d(e.getMessage(), e);
		}
		String activityName = "";
		if (packageInfo != null) {
			// Returns the first activity whose name starts with oms.mmc.fortunetelling and ends
			// with SplitCatalogue. The reset to an empty string keeps a non-matching last name
			// from being returned.
			for (int i = 0; i < packageInfo.activities.length; i++) {
				activityName = packageInfo.activities[i].name;
				if (activityName.endsWith("SplitCatalogue")
						&& activityName.startsWith("oms.mmc.fortunetelling")) {
					return activityName;
				}
				activityName = "";
			}

		}
		return activityName;
	}

	private int getSortIdFromPackageName(String packagename) {
		int sortId = -1;
		for (int i = 0; i < DRAMEVEX_FORTUNETELLING_PACKAGE.length; i++) {
			// The prefix table is checked first; for example, oms.mmc.fortunetelling_gmpay.fate.x
			// gives 5. Only if nothing matched is the special table checked by exact name, where
			// oms.mmc.fortunetelling.gmpay.fu also gives 5.
			if (packagename.startsWith(DRAMEVEX_FORTUNETELLING_PACKAGE[i][0])) {
				sortId = Integer.parseInt(DRAMEVEX_FORTUNETELLING_PACKAGE[i][1]);
				break;
			}
		}
		if (sortId == -1) {
			for (int i = 0; i < PLUG_SPECIAL_PACKAGE.length; i++) {
				if (packagename.equals(PLUG_SPECIAL_PACKAGE[i][0])) {
					sortId = Integer.parseInt(PLUG_SPECIAL_PACKAGE[i][1]);
					break;
				}
			}
		}
		return sortId;
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// Consumes the back key whatever onBack returns, and does not finish the activity itself.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBack();
			result = true;
		}
		return result;
	}

	@Override
	public boolean isInstallDrameVexMiaoXuan() {
		PackageInfo info = getCurrentDrameVexMiaoXuanPackageInfo(mActivity, new String[]{RETURN_PACKAGE});
		return info != null;
	}

}
