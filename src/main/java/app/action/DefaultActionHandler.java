/*
 * Default ActionHandler. Each action builds an Intent with one of the build* helpers, which return
 * null for empty input, and then starts it. Activities are started with FLAG_ACTIVITY_NEW_TASK,
 * which Android requires when the Context is not an Activity. Downloads start DownLoadAppService
 * instead. Exceptions thrown while starting are logged, not rethrown. The Baoku and screen-lock
 * actions do nothing here, and custom events go to CustomerEventHandler with this object as the
 * handler.
 */
package app.action;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import app.info.ModuleInfo;
import com.velviria.core.action.messagehandle.DownLoadAppService;
import com.velviria.core.action.model.GoMoudleWithScreenLockInfo;
import com.velviria.core.action.ui.TipDialogActivity;

import oms.mmc.util.LogUtil;

public class DefaultActionHandler implements ActionHandler {
	@Override
	public void launchApp(Context context) {
		new StringBuilder().append("handleMessage(): lunach app: ").append(context.getPackageName());
		// getLaunchIntentForPackage returns null when the package has no launcher activity, and
		// then nothing is started.
		Intent intent = buildLaunchIntent(context);
		if (intent != null) {
			try {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} catch (Exception e) {
				LogUtil.e(e.getMessage(), e);
			}
		}
	}

	@Override
	public void openInnerMoudle(Context context, String moudleClassName) {
		Intent intent = buildModuleIntent(context, moudleClassName);
		if (intent != null) {
			try {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} catch (Exception e) {
				LogUtil.e(e.getMessage(), e);
			}
		}
	}


	@Override
	public void openUrl(Context context, String url) {
		new StringBuilder().append("handleMessage(): open url: ").append(url);
		Intent intent = buildUrlIntent(url);
		if (intent != null) {
			try {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} catch (Exception e) {
				LogUtil.e(e.getMessage(), e);
			}
		}
	}

	@Override
	public void openInnerUrl(Context context, String url) {
		// Inner URLs are handled exactly like external ones, as an ACTION_VIEW intent.
		openUrl(context, url);
	}

	@Override
	public void openBaoku(Context context, String pack) {
	}

	@Override
	public void openMarket(Context context, String pack) {
		Intent intent = buildMarketIntent(pack);
		if (intent != null) {
			try {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} catch (Exception e) {
				LogUtil.e(e.getMessage(), e);
			}
		}
	}

	@Override
	public void openDownLoadApp(Context context, String data,
			boolean autoInstall) {
		Intent intent = buildDownloadIntent(context, data, autoInstall);
		if (intent != null) {
			try {
				// The download intent targets a service, so it is started with startService and
				// gets no task flag.
				context.startService(intent);
			} catch (Exception e) {
				LogUtil.e(e.getMessage(), e);
			}
		}
	}

	@Override
	public void openDownLoadApp(Context context, String data) {
		// The short overload always passes true, which ends up in the
		// push_app_url_is_show_notification extra.
		openDownLoadApp(context, data, true);
	}

	@Override
	public void openCustomerEvent(Context context, String data) {
		/**
		 * 需要交互信息分发
		 */
		CustomerEventHandler.deal(context, data, this);
	}

	@Override
	public void openTipDialog(Context context, String data) {
		Intent intent = buildTipDialogIntent(context,data);
		if (intent != null) {
			try {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} catch (Exception e) {
				LogUtil.e(e.getMessage(), e);
			}
		}
	}

	@Override
	public void onRemedyScreenLock(Context context, String data) {
	}

	@Override
	public void openUrlWithScreenLock(Context context, String data) {
	}

	@Override
	public void openInnerMoudleWithScreenLock(Context context, String data) {
	}

	/**
	 * Parses the payload the same way as buildModuleIntent, but into GoMoudleWithScreenLockInfo.
	 * It is static, so it can be called without a handler instance, and it returns null for empty
	 * or unparsable content.
	 */
	public static Intent getOpenInnerMoudleWithScreenLockIntent(Context context,
			String content) {
		if (TextUtils.isEmpty(content)) {
			return null;
		}

		// Strips every backslash before parsing, so an escaped payload such as {\"a\":1} becomes
		// {"a":1}.
		content = content.replace("\\", "");
		GoMoudleWithScreenLockInfo goMoudleWithScreenLockInfo = GoMoudleWithScreenLockInfo
				.parseModuleData(content);
		if (goMoudleWithScreenLockInfo == null) {
			return null;
		}

		Intent intent = new Intent();
		// Targets a class by name in this app's package. If no such activity exists, startActivity
		// throws, and the caller's catch logs it.
		intent.setClassName(context, goMoudleWithScreenLockInfo.moudleName);
		intent.putExtra("data",
				goMoudleWithScreenLockInfo.sendData);
		return intent;
	}

	public Intent buildDownloadIntent(Context context, String data,
			boolean autoInstall) {
		if (TextUtils.isEmpty(data)) {
			return null;
		}

		Intent downloadIntent = new Intent(context, DownLoadAppService.class);
		downloadIntent.putExtra("PUSH_APP_URL_DATA", data);
		// The autoInstall argument is stored under the show-notification key.
		downloadIntent.putExtra("push_app_url_is_show_notification", autoInstall);
		return downloadIntent;
	}

	public Intent buildModuleIntent(Context context, String content) {
		if (TextUtils.isEmpty(content)) {
			return null;
		}

		// Strips backslashes in the same way, so escaped JSON parses.
		content = content.replace("\\", "");
		ModuleInfo moudleInfo = ModuleInfo.parseModuleData(content);
		if (moudleInfo == null) {
			return null;
		}

		Intent intent = new Intent();
		// Targets an activity in this app by the class name from the payload and forwards sendData
		// under "data".
		intent.setClassName(context, moudleInfo.moudleName);
		intent.putExtra("data", moudleInfo.sendData);

		return intent;
	}

	public Intent buildMarketIntent(String pack) {
		if (TextUtils.isEmpty(pack)) {
			return null;
		}

		Uri uri = Uri.parse("market://details?id=" + pack);
		return new Intent(Intent.ACTION_VIEW, uri);

	}
	
	public Intent buildTipDialogIntent(Context context, String content){
		if (TextUtils.isEmpty(content)) {
			return null;
		}
		Intent intent = new Intent(context, TipDialogActivity.class);
		intent.putExtra("data",content);
		return intent;
	}

	public Intent buildUrlIntent(String data) {
		// Also rejects blank input: "  " trims to empty and returns null. Any other string is
		// passed to Uri.parse as it is.
		if (data == null || TextUtils.isEmpty(data.trim())) {
			return null;
		}
		return new Intent(Intent.ACTION_VIEW, Uri.parse(data));
	}

	public Intent buildLaunchIntent(Context context) {
		PackageManager packageManager = context.getPackageManager();
		Intent lunach = packageManager.getLaunchIntentForPackage(context
				.getPackageName());
		return lunach;
	}
}
