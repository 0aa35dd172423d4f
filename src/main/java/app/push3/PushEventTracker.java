/*
 * Reports push-notification analytics. The show and click methods each log their own event and
 * then call reportDeviceInfo, which logs the device brand, model and SDK level plus a channel
 * label. The event ids it uses depend on whether the message came through the system channel.
 */
package app.push3;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import analytics2.EventTracker;

public class PushEventTracker {
	/**
	 * 上报设备品牌、型号和系统版本
	 * 
	 * @param context
	 * @param isSystem 是否为系统渠道消息
	 */
	public static void reportDeviceInfo(Context context, boolean isSystem) {
		String sDeviceBrand = Build.BRAND;
		String sDeviceModel = Build.MODEL;
		String sVersion = Build.VERSION.SDK_INT + "";

		if (!TextUtils.isEmpty(sDeviceBrand)) {
			EventTracker.onEvent(context, isSystem ? "sy_" : "base_push_brand",
					sDeviceBrand);
		}
		if (!TextUtils.isEmpty(sDeviceModel)) {
			EventTracker.onEvent(context, isSystem ? "sy_" : "base_push_model",
					sDeviceModel);
		}
		if (!TextUtils.isEmpty(sVersion)) {
			EventTracker.onEvent(context, !isSystem ? "base_push_system"
					: "sy_", sVersion);
		}
		// Sent after the three device fields and regardless of them, so every show or click
		// carries the channel label even when brand or model is empty.
		EventTracker.onEvent(context, "base_push_system_push",
				isSystem ? "系统渠道" : "正常渠道");
	}

	public static void show(Context context, boolean isSystem) {
		EventTracker.onEvent(context, "base_push_show");
		reportDeviceInfo(context, isSystem);
	}

	public static void click(Context context, boolean isSystem) {
		EventTracker.onEvent(context, "base_push_click");
		reportDeviceInfo(context, isSystem);
	}

}
