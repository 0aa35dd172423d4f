/*
 * Static helpers for an Android app that build a feedback URL carrying device details, open pages,
 * the market, a browser or the com.tencent.mm package through intents, share text or images
 * through the system chooser, and show one-time prompts. The rating prompt and the com.tencent.mm
 * prompt each keep a boolean flag in SharedPreferences, keyed by "pin_fen_" or "wei_xin_" plus the
 * package name. goMark and openWeixin set these flags, and showPinfenDialog and showWeiXinDialog
 * read them, so once the user accepts, the prompt stays hidden. Most launch methods catch a failed
 * startActivity and report it through a boolean or a log line instead of throwing. Image sharing
 * runs in stages: a View is drawn to a Bitmap, the Bitmap is saved to a file, and the file is sent
 * as a stream.
 */
package oms.mmc.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.util.List;
import java.util.UUID;

import oms.mmc.R;
import oms.mmc.app.WebBrowserActivity;
import oms.mmc.encryption.Base64;
import oms.mmc.tools.Umeng;

public class MMCUtil {

	/**
	 * Returns the string stored under key in the app's manifest meta-data. It returns null when
	 * the key is absent or the value is not a String, and any exception, such as a null metaData
	 * bundle, is swallowed and also gives null.
	 */
	public static String getMetaData(Context ctx, String key) {
		String meta_data = null;
		try {
			ApplicationInfo ai = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
			meta_data = ai.metaData.getString(key);
		} catch (Exception e) {
		}
		return meta_data;
	}

	/**
	 * 公用建议/反馈链接
	 *
	 * @param context
	 * @param appname 应用名称
	 * @return
	 */
	public static String buildAdviseUrl(Context context, String appname, String channel) {
		// Fields are joined by "#" in a fixed order: app name, model, version name, release, an
		// empty slot, then IMEI, for example "App#Pixel#1.2#10##" when the IMEI can't be read. A
		// missing field leaves its slot empty, so the positions never shift.
		StringBuilder infoStr = new StringBuilder();
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		PackageInfo info = null;
		try {
			// On NameNotFoundException, info stays null and the version slot is left empty.
			info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		String imei = null;
		try {
			// Any exception here, such as a missing phone permission, leaves imei null, so nothing
			// is appended after "##".
			imei = tm.getDeviceId();
		} catch (Exception e) {
		}

		try {
			tm.getLine1Number();
		} catch (Exception e) {
		}

		String model = Build.MODEL; // 手机型号
		String sdk = Build.VERSION.RELEASE; // sdk版本
		infoStr.append(appname);
		infoStr.append("#");

		if (!Util.isEmpty(model)) infoStr.append(model);
		infoStr.append("#");

		if (info != null) infoStr.append(info.versionName);
		infoStr.append("#");

		if (!Util.isEmpty(sdk)) infoStr.append(sdk);
		infoStr.append("##"); // imei

		if (!Util.isEmpty(imei)) infoStr.append(imei);

		// When Util.isEmpty(channel) holds, "other" is used, so the channel path segment is never
		// blank.
		if (Util.isEmpty(channel)) channel = "other";

		String baseUrl = "https://m.fortune-portal.example/Index/message/channel/" + channel + "/mid/";
		// The info string is Base64-encoded from getBytes(), which uses the platform default
		// charset, and placed between "/mid/" and a fixed path suffix.
		baseUrl = baseUrl + Base64.encode(infoStr.toString().getBytes()) + "/theme/common/OPEN_SUCCESS";
		return baseUrl;
	}

	/*******************公共模块***********************************************/

	public static void goDrameVexMarket(Context context) {
		// Each goDrameVex method opens one fixed page in WebBrowserActivity. The overload that
		// takes an Intent hands it on to goBrowser unchanged.
		WebBrowserActivity.goBrowser(context, "http://m.fortune-portal.example/ljms/Html/Shop/index.html");
	}

	public static void goDrameVexMarket(Context context, Intent intent) {
		WebBrowserActivity.goBrowser(context, "http://m.fortune-portal.example/ljms/Html/Shop/index.html", intent);
	}

	public static void goDrameVexMiaoXun(Context context) {
		WebBrowserActivity.goBrowser(context, "http://m.fortune-portal.example/");
	}

	public static void goDrameVexMiaoXun(Context context, Intent intent) {
		WebBrowserActivity.goBrowser(context, "http://m.fortune-portal.example/", intent);
	}

	public static void goDrameVexQingSuan(Context context) {
		WebBrowserActivity.goBrowser(context, "http://m.fortune-portal.example/Bazi/zonghe");
	}

	public static void goDrameVexQingSuan(Context context, Intent intent) {
		WebBrowserActivity.goBrowser(context, "http://m.fortune-portal.example/Bazi/zonghe", intent);
	}

	/**
	 * 公共建议页
	 *
	 * @param context
	 * @param appname
	 * @param channel
	 */
	public static void goAdvise(Context context, String appname, String channel) {
		String url = buildAdviseUrl(context, appname, channel);
		WebBrowserActivity.goBrowser(context, url);
	}

	/**
	 * 公共建议页
	 *
	 * @param context
	 * @param appname
	 */
	public static void goAdvise(Context context, String appname) {
		// The channel comes from Umeng.getUmengChannel, and buildAdviseUrl substitutes "other" if
		// that value is empty.
		String url = buildAdviseUrl(context, appname, Umeng.getUmengChannel(context));
		WebBrowserActivity.goBrowser(context, url);
	}

	/**
	 * 公共建议页
	 */
	public static void goAdvise(Context context, String appname, Intent data) {
		String url = buildAdviseUrl(context, appname, Umeng.getUmengChannel(context));
		WebBrowserActivity.goBrowser(context, url, data);
	}

	public static void goShareView(Context context, String subject, String title, String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		// If no chooser or target can start, the exception is logged under the "MMPublicUtil" tag
		// and the method returns normally.
		try {
			context.startActivity(Intent.createChooser(intent, title));
		} catch (Exception e) {
			L.w("MMPublicUtil", "没有找到可分享的应用", e);
		}
	}

	/**
	 * 公共打分界面
	 *
	 * @param context
	 */
	public static void goMark(Context context) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		// The pin_fen flag is written with a synchronous commit before the market opens, so
		// showPinfenDialog stops prompting even if no market app handles the URI.
		sp.edit().putBoolean(getPinfenSharedPreferencesKey(context), true).commit();
		goMark(context, context.getPackageName());
	}
	
	/**
	 * 公共打分界面
	 *
	 * @param context
	 */
	public static void goMark(Context context, String pkg) {
		Uri uri = Uri.parse("market://details?id=" + pkg);
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		try {
			context.startActivity(it);
		} catch (Exception e) {
		}
	}

	/**
	 * Calls the system sharing to share a photo.
	 *
	 * @param contex
	 * @param photofile 照相文件
	 * @param subject 分享主题
	 * @param title 分享标题
	 * @param text 分享内容
	 */
	public static void goSharePhoto(Context contex, File photofile, String subject,
			String title, String text) {
		// Unlike goShareView, this startActivity is not wrapped in a try block, so an
		// ActivityNotFoundException reaches the caller.
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.putExtra(Intent.EXTRA_STREAM, Uri
				.fromFile(photofile));
		shareIntent.setType("image/jpeg");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		shareIntent.putExtra(Intent.EXTRA_TEXT, text);
		shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		contex.startActivity(Intent.createChooser(shareIntent, title));
	}
	
	public static void goSharePhoto(Context contex, String picPath,
			String subject, String title, String text) {
		// picPath is parsed as URI text rather than converted from a file path, the title fills
		// EXTRA_SUBJECT, and the text is also sent as "sms_body" for messaging targets.
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("image/*");

		shareIntent.putExtra(Intent.EXTRA_TEXT, text);
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);

		shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(picPath));
		shareIntent.putExtra("sms_body", text);
		contex.startActivity(Intent.createChooser(shareIntent, title));

	}

	/**
	 * @param contex
	 * @param photobitmap 照相
	 * @param format
	 * @param quality
	 * @param subject
	 * @param title
	 * @param text
	 */
	public static void goSharePhoto(Context contex, Bitmap photobitmap,
			Bitmap.CompressFormat format, int quality, String subject,
			String title, String text) {

		File dir = Environment.getExternalStorageDirectory(); // 获取sd卡目录
		// Each call creates a new file with a random UUID name in the external storage root. This
		// code never deletes it.
		File savecacheFile = new File(dir, UUID.randomUUID().toString() + ".png");

		goSharePhoto(contex, photobitmap, savecacheFile, format, quality, subject,
				title, text);
	}
	public static void goSharePhoto(Context contex, Bitmap photobitmap,
			File saveFile, Bitmap.CompressFormat format, int quality, String subject,
			String title, String text) {
		
		// Sharing happens only when CommonUtils.saveBitmap returns true. Otherwise the method does
		// nothing.
		if (CommonUtils.saveBitmap(photobitmap, saveFile, format, quality)) {
			goSharePhoto(contex, saveFile, subject, title, text);
		}
	}

	public static void goSharePhoto(Context contex, View view,
			Bitmap.CompressFormat format, int quality, Bitmap.Config config,
			String subject, String title, String text) {
		// The view must already be laid out, because Bitmap.createBitmap throws
		// IllegalArgumentException for a width or height of zero.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), config);
		Canvas canvas = new Canvas(bitmap);
		view.draw(canvas);

		goSharePhoto(contex, bitmap, format, quality, subject, title, text);
		// The Bitmap can be recycled here because the share sends the saved file, not the Bitmap
		// itself.
		bitmap.recycle();
	}

	public static boolean showPinfenDialog(final Activity context,
			int icon) {
		// A null listener makes the negative button finish the activity.
		return showPinfenDialog(context, icon, null);
	}
	/**
	 * 提示跳到市场评分，跳转后boolanshareprefrence记录不再提示
	 *
	 * @param context
	 * @param icon-1无图标
	 * @return
	 */
	public static boolean showPinfenDialog(final Activity context,
			int icon, final DialogInterface.OnClickListener listener) {
		boolean show = false;
		String fileName = getPinfenSharedPreferencesKey(context);
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);

		// This reads the same default SharedPreferences key that goMark writes. The method returns
		// true only when the dialog was shown.
		boolean isshow = sp.getBoolean(fileName, false);
		if (!isshow) {
			AlertDialog.Builder ab = new AlertDialog.Builder(context);
			ab.setTitle(context.getString(R.string.oms_mmc_tips));
			if (icon != -1) {
				ab.setIcon(icon);
			}

			ab.setMessage(context.getString(
					R.string.oms_mmc_gm_pinfen_dialogtext));
			ab.setPositiveButton(context.getString(R.string.oms_mmc_confirm),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// goMark sets the flag and opens the market, and only after that is
							// the optional listener called with the same dialog and which.
							goMark(context);
							if (listener != null) {
								listener.onClick(dialog, which);
							}
						}
					});
			ab.setNegativeButton(context.getString(R.string.oms_mmc_quit),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {
							// The negative button never sets the flag, so the prompt appears again
							// next time. Without a listener, declining closes the calling
							// activity.
							if (listener != null) {
								listener.onClick(dialog, which);
							} else {
								context.finish();
							}
						}
					});
			ab.create().show();
			show = true;
		}

		return show;
	}

	public static boolean enableOpenWeiXin(Context context) {
		PackageInfo info = PackageUtil.getPackageInfo(context, "com.tencent.mm");
		// Returns true only when com.tencent.mm is installed with a versionCode below 350. If the
		// package is absent, it returns false.
		return info != null && info.versionCode < 350;
	}

	/**
	 * 提示跳到微信公众号，跳转后share prefs记录不再提示
	 *
	 * @param context
	 * @param icon-1无图标
	 * @return
	 */
	public static boolean showWeiXinDialog(final Activity context, int icon) {
		return showWeiXinDialog(context, icon, null);
	}

	public static boolean showWeiXinDialog(final Activity context,
			int icon, final DialogInterface.OnClickListener listener) {
		boolean show = false;

		String fileName = getWeixinSharedPreferencesKey(context);
		// Both the preferences file name and the key inside it are "wei_xin_" plus the package
		// name, matching what openWeixin writes.
		SharedPreferences sp = context.getSharedPreferences(getWeixinSharedPreferencesKey(context), Context.MODE_PRIVATE);

		boolean isshow = sp.getBoolean(fileName, false);// 可以设定为默认显示或不显示
		// The dialog appears only while the flag is unset and enableOpenWeiXin holds.
		if (!isshow && enableOpenWeiXin(context)) { // 未显示过且非支持公众号的微信版本
			AlertDialog.Builder ab = new AlertDialog.Builder(context);
			ab.setTitle(context.getString(R.string.oms_mmc_tips));
			if (icon != -1) {
				ab.setIcon(icon);
			}

			ab.setMessage(context.getString(R.string.oms_mmc_gm_weixin_dialogtext));
			ab.setPositiveButton(context.getString(R.string.oms_mmc_confirm),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							openWeixin(context);
							if (listener != null) {
								listener.onClick(dialog, which);
							}
						}
					});
			ab.setNegativeButton(context.getString(R.string.oms_mmc_quit),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							if (listener != null) {
								listener.onClick(dialog, which);
							} else {
								context.finish();
							}
						}
					});
			ab.create().show();
			show = true;
		}

		return show;
	}

	public static String getWeixinSharedPreferencesKey(Context context) {
		return "wei_xin_" + context.getPackageName();
	}

	public static String getPinfenSharedPreferencesKey(Context context) {
		return "pin_fen_" + context.getPackageName();
	}

	public static String getShareURL(Context context) {
		// The oms_mmc_gm_shareurl resource serves as a String.format pattern, with the package
		// name as its only argument.
		return String.format(context.getString(R.string.oms_mmc_gm_shareurl), context.getPackageName());
	}

	public static boolean isInstallGooglePlay(Context context) {
		PackageInfo info = PackageUtil.getPackageInfo(context, "com.android.vending");
		return info != null;
	}

	/**
	 * 打开GooglePlay
	 *
	 * @param context
	 * @return
	 */
	public static boolean goGooglePlay(Context context) {
		return goGooglePlay(context, context.getPackageName());
	}

	/**
	 * This first targets com.android.vending explicitly. On ActivityNotFoundException it falls
	 * back to the package from getGooglePlayIntent with the same URI, and it returns false if
	 * there is no fallback or the fallback also fails. Other exception types are not caught.
	 */
	public static boolean goGooglePlay(Context context, String pkgname) {
		boolean isOpen = true;
		Uri uri = Uri.parse("market://details?id=" + pkgname);
		Intent i = new Intent(Intent.ACTION_VIEW, uri);
		i.setPackage("com.android.vending");
		try {
			context.startActivity(i);
		} catch (ActivityNotFoundException e) {
			L.w(e.getMessage(), e);
			i = getGooglePlayIntent(context);
			if (i == null) {
				isOpen = false;
			} else {
				i.setData(uri);
				try {
					context.startActivity(i);
				} catch (ActivityNotFoundException ee) {
					L.w(ee.getMessage(), ee);
					isOpen = false;
				}
			}
		}

		return isOpen;
	}

	public static Intent getGooglePlayIntent(Context context) {
		// The empty id only serves to find activities that handle market URIs.
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id="));
		try {
			List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);
			if (list != null && list.size() > 0) {
				for (int i = 0; i < list.size(); i++) {
					ResolveInfo info = list.get(i);
					// The first handler whose package name contains "android" wins. The returned
					// intent carries only that package, and goGooglePlay adds the data URI. The
					// method returns null when the list is empty, nothing matches, or the query
					// throws.
					if (info.activityInfo.packageName.contains("android")) {
						Intent result = new Intent();
						result.setPackage(info.activityInfo.packageName);
						return result;
					}
				}
				return null;
			}
		} catch (Exception e) {
			L.w("", e);
		}
		return null;
	}

	public static boolean isInstallWeixin(Context context) {
		// 未安装微信，不显示
		PackageInfo info = PackageUtil.getPackageInfo(context, "com.tencent.mm");
		return info != null;
	}

	public static boolean openWeixin(Context context) {
		SharedPreferences sp = context.getSharedPreferences(getWeixinSharedPreferencesKey(context), Context.MODE_PRIVATE);
		// The flag is written before the launch, so even a failed launch hides future
		// showWeiXinDialog prompts.
		sp.edit().putBoolean(getWeixinSharedPreferencesKey(context), true).commit(); // 记录已显示
		return openWeixin(context, "http://weixin.qq.com/r/3XXr5EHET38wh1CHnyD5", true);
	}

	/**
	 * Any exception gives false. The notify argument only decides whether a toast is shown.
	 */
	public static boolean openWeixin(Context context, String url, boolean notify) {
		boolean on = false;
		try {
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setPackage("com.tencent.mm");
			i.setData(Uri.parse(url));
			context.startActivity(i);
			on = true;
		} catch (Exception e) {
			if (notify) {
				Toast.makeText(context, context.getString(R.string.oms_mmc_notfoundweixin), Toast.LENGTH_LONG).show();
			}
			L.w(e.getMessage(), e);
		}
		return on;
	}

	/**
	 * 打开系统浏览器
	 *
	 * @param context
	 * @param url
	 * @return
	 */
	public static boolean goSystemBrowser(Context context, String url) {
		boolean isopen = true;
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		// The package is set on a copy, so the original intent stays unrestricted and the fallback
		// query can find any browser.
		Intent i = new Intent(intent);

		try {
			i.setPackage("com.android.browser");
			context.startActivity(i);
		} catch (Exception e) {
			L.w(e.getMessage(), e);
			try {
				// The fallback uses the first MATCH_DEFAULT_ONLY handler. An empty list or a
				// second failure makes the method return false.
				List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
				if (list != null && list.size() > 0) {
					ResolveInfo info = list.get(0);
					intent.setPackage(info.activityInfo.packageName);
					context.startActivity(intent);
				} else {
					L.w("list 为空!");
					isopen = false;
				}
			} catch (Exception e2) {
				L.w(e2.getMessage(), e2);
				isopen = false;
			}
		}

		return isopen;
	}

	/**
	 * 根据手机分辨率从dp转成px
	 *
	 * @param context
	 * @param dpValue
	 * @return
	 */
	public static int dipTopx(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds non-negative results to the nearest pixel. For
		// example, 7dp at density 1.5 gives 10.5 + 0.5 = 11.0, which becomes 11.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
	 *
	 * @param context
	 * @param pxValue
	 * @return
	 */
	public static int pxTodip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// The same rounding applies here. For example, 16px at density 1.5 gives 10.67 + 0.5 =
		// 11.17, which truncates to 11. Negative inputs truncate toward zero instead.
		return (int) (pxValue / scale + 0.5f);
	}
}
