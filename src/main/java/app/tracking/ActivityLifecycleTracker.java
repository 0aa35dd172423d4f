/*
 * Automatic page and app tracking through activity lifecycle callbacks. Any activity's start
 * begins a timer under its time key, and its stop ends that timer as a "$Scan" event with title
 * and screen name. Activities implementing AppLogPickable also mark app start and end. On create
 * they upload the disk log and start log picking. On destroy they clear the scan map, track
 * "$EndApp", build logs and cancel the upload timer.
 */
package app.tracking;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import app.zalnovo.DeviceInfo;
import oms.mmc.util.LogUtil;
import app.zalnovo.PageTitleUtils;

import analytics.tracking2.EventTracker;

import storage.SdkManager;

import java.util.Map;

import org.json.JSONObject;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		if(isLogPickActivity(activity)){
			EventTracker.getInstance().uploadDiskLogRecord();
			((AppLogPickable) activity).startAppLogPick();
			// "$StartApp" is skipped for app id "O01" or when auto-tracking of app start is turned
			// off.
			if (!"O01".equals(SdkManager.getManager().getAppId())&&!EventTracker.getInstance().isCloseAutoTrackStartApp()) {
				JSONObject options = new JSONObject();
				EventTracker.getInstance().autoTrack("$StartApp", options);
			}
		}
	}

	@Override
	public void onActivityStarted(Activity activity) {
		// The same getTimeKey value must come back in onActivityStopped so autoTrackTimerEnd
		// closes this timer.
		String timeKey = DeviceInfo.getTimeKey(activity);
		EventTracker.getInstance().addEventScanStart(timeKey);
	}

	@Override
	public void onActivityResumed(Activity activity) {

	}

	@Override
	public void onActivityPaused(Activity activity) {

	}

	@Override
	public void onActivityStopped(Activity activity) {
		try {
			String title = PageTitleUtils.getPageTitle(activity, null);
			String activityKey = DeviceInfo.getNameKey(activity);
			Map<String,String> scanActivityMap = EventTracker.getInstance().getScanActivityMap();
			// A non-empty title stored in the scan map under this activity's name key replaces the
			// page title.
			if (scanActivityMap.containsKey(activityKey)) {
				String dtitle = scanActivityMap.get(activityKey);
				if (!TextUtils.isEmpty(dtitle)) {
					title = dtitle;
				}
			}
			String timeKey = DeviceInfo.getTimeKey(activity);
			JSONObject options = new JSONObject();
			options.put("$title", title);
			options.put("$screen_name", activity.getClass().getCanonicalName());
			LogUtil.d("自动埋点:onActivityStopped:" + options.toString());
			EventTracker.getInstance().autoTrackTimerEnd(timeKey, "$Scan", options);
		}
		catch (Exception e) {
			// Any failure while building or sending the "$Scan" event is printed and swallowed so
			// the lifecycle callback returns normally.
			e.printStackTrace();
		}
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		if(isLogPickActivity(activity)) {
			// Runs only when a log-pick activity is destroyed, so per-page titles do not outlive
			// that app session.
			EventTracker.getInstance().getScanActivityMap().clear();
			JSONObject options = new JSONObject();
			EventTracker.getInstance().autoTrack("$EndApp", options);
			EventTracker.getInstance().buildLogBeforeUpload(false);
			EventTracker.getInstance().cancelTimerUploadInfoTask();
		}
	}

	/**
	 * 是否是需要采集日志的activity
	 */
	public final boolean isLogPickActivity(Activity resumedActivity) {
		// instanceof is false for null, so a null activity counts as not log-pick.
		return resumedActivity instanceof AppLogPickable;
	}

}
