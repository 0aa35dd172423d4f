/*
 * Gates debug builds on device registration. When the debug flag is on and no earlier success is
 * cached in preferences, it sends the device's unique id to a check endpoint. A JSON code of 1 is
 * cached so that later launches skip the request. Any other code, or a request error, shows a
 * non-cancelable dialog whose buttons finish the activity, and a failure while handling either
 * reply finishes it at once.
 */
package oms.mmc.centerservice.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

import app.http.callback.StringCallback;
import app.http2.MMCHttp;
import app.http3.ApiResponse;
import oms.mmc.util.AppUtil;
import oms.mmc.util.DeviceIdUtils;
import oms.mmc.util.LogUtil;

import org.json.JSONObject;

public class DeviceRegistrationCheck {
	// 调试模式下检查本设备是否已在平台登记，未登记则提示并退出
	public static void check(final Activity activity) {
		// Release runs return here without sending a request or reading preferences.
		if (!LogUtil.Debug) {
			return;
		}
		final SharedPreferences prefs = activity.getSharedPreferences("device", Activity.MODE_PRIVATE);
		boolean isAdd = prefs.getBoolean("isAdd", false);
		// The flag is only ever written as true, so once it is stored the device is not checked
		// again until the "device" preferences are cleared.
		if (isAdd) {
			return;
		}

		// The request is asynchronous, so check returns before either callback runs, and the
		// activity may already be closing by then.
		MMCHttp.<String>get("https://android.service.example/api/check")
			.params("device", DeviceIdUtils.getUniqueId(activity))
			.execute(new StringCallback() {

				@Override
				public void onError(ApiResponse<String> response) {
					// A dialog cannot be shown on a finishing activity, so the callback drops the
					// result instead.
					if (AppUtil.isFinishing(activity)) {
						return;
					}

					try {
						AlertDialog.Builder builder = new AlertDialog.Builder(activity);
						builder.setMessage("请开启网络，或者接口访问失败啦，退出吧");
						builder.setCancelable(false);
						builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								activity.finish();
							}
						});

						builder.show();
					} catch (Throwable e) {
						// If building or showing the dialog throws, the activity is still
						// finished, so the error path always ends the activity.
						Toast.makeText(activity, "解析异常，请联系张三处理", Toast.LENGTH_LONG).show();
						activity.finish();
						e.printStackTrace();
					}
				}

				@Override
				public void onSuccess(ApiResponse<String> response) {
					if (AppUtil.isFinishing(activity)) {
						return;
					}

					try {
						// A body that is not JSON, or that lacks an int "code", throws here and
						// lands in the catch below.
						JSONObject object = new JSONObject(response.body());
						final String deviceId = DeviceIdUtils.getUniqueId(activity);
						if (object.getInt("code") == 1) {
							SharedPreferences.Editor editor = prefs.edit();
							editor.putBoolean("isAdd", true);
							// commit writes synchronously, and this stored flag is what lets the
							// early return above skip later checks.
							editor.commit();
						} else {
							AlertDialog.Builder builder = new AlertDialog.Builder(activity);
							builder.setMessage("该设备号还没添加到Android平台，请前往添加\n" + deviceId);
							builder.setCancelable(false);
							builder.setPositiveButton("复制", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
									// Copies the id to the clipboard before finishing, so it can
									// be pasted elsewhere after the app closes.
									cmb.setPrimaryClip(ClipData.newPlainText(null, deviceId));
									Toast.makeText(activity, "已复制", Toast.LENGTH_LONG).show();
									activity.finish();
								}
							});
							builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									activity.finish();
								}
							});
							builder.show();
						}
					} catch (Exception e) {
						Toast.makeText(activity, "解析异常，请联系张三处理", Toast.LENGTH_LONG).show();
						activity.finish();
						e.printStackTrace();
					}
				}
			});
	}

}
