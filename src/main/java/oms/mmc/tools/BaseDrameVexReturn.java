/*
 * Provides the shared back-button flow for returning from a fortune-telling app to an installed
 * 灵机妙选 catalogue. Subclasses supply onBack, which tries to launch the catalogue, and
 * isInstallDrameVexMiaoXuan. onBackAndFinish runs onBack and then finishes the host activity, and
 * onBackWork puts a rating or WeChat dialog in front of that step, keeping state between its calls
 * on one instance.
 */
package oms.mmc.tools;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;

import java.util.Iterator;
import java.util.List;

import oms.mmc.util.MMCUtil;
import oms.mmc.util.PackageUtil;
import oms.mmc.util.Util;

/**
 * 灵机妙选返回的一个基类
 */
public abstract class BaseDrameVexReturn {
	/** CN 版灵机妙选的包名 */
	public static final String LINGJIMIAOXUAN_CN_PACKAGE = "oms.mmc.fortunetelling";
	/** MM 版灵机妙选的包名 */
	public static final String LINGJIMIAOXUAN_MM_PACKAGE = "oms.mmc.fortunetelling_mm";
	/** GM 版灵机妙选的包名 */
	public static final String LINGJIMIAOXUAN_GM_PACKAGE = "oms.mmc.fortunetelling_gm1";
    /**
     * Default candidates for the one-argument lookup, in CN, MM, GM order.
     */
    private static final String[] LINGJIMIAOXUAN_PACKAGES = {LINGJIMIAOXUAN_CN_PACKAGE,LINGJIMIAOXUAN_MM_PACKAGE,LINGJIMIAOXUAN_GM_PACKAGE};
    
    /**
     * Set once the rating dialog has been shown; after that, onBackWork no longer offers the
     * WeChat dialog.
     */
    boolean isshowpingfen = false;
	protected final Activity mActivity;
	
	public abstract void onCreate();
   
    public abstract boolean isInstallDrameVexMiaoXuan();
    /**
	 * 点击返回按钮
	 */
	public abstract boolean onBack();

	/**
	 * Package-private, so only subclasses in oms.mmc.tools can call it.
	 */
	BaseDrameVexReturn(Activity activity) {
		mActivity = activity;
	}

	public void onBackAndFinish() {
		// onBack runs before finish so the catalogue is launched while the activity is still
		// alive; when the launch succeeded on API 5 or later, the transition animation is
		// suppressed.
		boolean result = onBack();
		if (!mActivity.isFinishing()) {
			mActivity.finish();
		}
		if (result && Util.hasEclair()) {
			mActivity.overridePendingTransition(0, 0);
		}
	}

	/**
	 * 获取当前安装的 灵机妙选的包信息
	 * 
	 * @param context
	 * @return
	 */
	public static PackageInfo getCurrentDrameVexMiaoXuanPackageInfo(
			Context context, String[] dramevexMiaoXuanPackages) {
		List<PackageInfo> list = PackageUtil.getAllPackageInfo(context);
		PackageInfo info = null;
		String packagename = null;
		// Installed packages form the outer loop, so the first match in the installed list wins,
		// not the first entry in the candidate array; the result is null when nothing matches or
		// the array is empty.
		for (PackageInfo packageinfo : list) {
			for (int i = 0; i < dramevexMiaoXuanPackages.length; i++) {
				info = packageinfo;
				packagename = dramevexMiaoXuanPackages[i];
				if (info.packageName.equals(packagename)) {
					return info;
				}
			}
		}
		return null;
	}
	/**
	 * 获取当前安装的 灵机妙选的包信息
	 * 
	 * @param context
	 * @return
	 */
	public static PackageInfo getCurrentDrameVexMiaoXuanPackageInfo(
			Context context) {
		return getCurrentDrameVexMiaoXuanPackageInfo(context, LINGJIMIAOXUAN_PACKAGES);
	}
	/**
	 * 返回时先尝试弹出评分或微信对话框，都未弹出时直接返回并结束
	 * */
	public boolean onBackWork(int icon) {
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (which == DialogInterface.BUTTON_POSITIVE) {
					mActivity.finish();
				} else {
					onBackAndFinish();
				}
			}
		};
		boolean result = MMCUtil.showPinfenDialog(mActivity, icon, listener);
		if (result) {
			isshowpingfen = true;
		}else{
			if (!isshowpingfen) {
				listener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (which == DialogInterface.BUTTON_POSITIVE) {
							mActivity.finish();
						} else {
							onBackAndFinish();
						}
					}
				};
				result = MMCUtil.showWeiXinDialog(mActivity, icon, listener);
			}
			// Returns true only when no dialog appeared and the activity was finished here. False
			// means a dialog is showing and its buttons will end the activity: the positive button
			// finishes directly, and the others go through onBackAndFinish.
			if (!result) {
				onBackAndFinish();
				return true;
			}
		}
		return false;
	}
}
