/*
 * Receiver for the push library's broadcasts. It extends the library's base receiver and overrides
 * its callbacks. Notification display is taken over in onReceive: feedback broadcasts of type 5
 * have their custom content parsed into a PushProtocol, and the intent goes to
 * PushController.handleNotifationShowAction. Every other broadcast is handed to the base class,
 * which dispatches to the callbacks below. Text messages with parsable custom content go to
 * PushController.handleExecuteAction. Each callback does its work only when
 * PushController.isEnableXGPush reports push as enabled. The register, tag and click callbacks
 * only build debug text.
 */
package oms.mmc.push;

import android.content.Context;
import android.content.Intent;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import oms.mmc.util.LogUtils;

public class PushReceiver extends XGPushBaseReceiver {

	// 删除标签结果
	@Override
	public void onDeleteTagResult(Context context, int code, String tag) {
		// The enable check runs before the null-context check, so isEnableXGPush receives the
		// context as given, even if it is null.
		if (PushController.isEnableXGPush(context)) {
			if (context == null) {
				return;
			}
			String text = "";
			if (code == 0) {
				if (LogUtils.isDebug) {
					text = "\"" + tag + "\"删除成功";
				}
			} else {
				if (LogUtils.isDebug) {
					text = "\"" + tag + "\"删除失败,错误码：" + code;
				}
			}
		}
	}

	@Override
	public void onNotifactionClickedResult(Context context, XGPushClickedResult clickedResult) {
		if (PushController.isEnableXGPush(context)) {
			if (context == null || clickedResult == null) {
				return;
			}
			// Action type 0 means the notification was opened and 1 means it was cleared. Any
			// other value falls through to the general debug text only.
			if (clickedResult.getActionType() == 0L) {
				// 通知在通知栏被点击
				if (LogUtils.isDebug) {
					StringBuilder sb = new StringBuilder();
					sb.append("通知被打开 :").append(clickedResult);
				}
			} else if (clickedResult.getActionType() == 1L) {
				// 通知被清除
				if (LogUtils.isDebug) {
					StringBuilder sb = new StringBuilder();
					sb.append("通知被清除 :").append(clickedResult);
				}
			}

			if (LogUtils.isDebug) {
				String text = "广播接收到通知被点击:" + clickedResult.toString();
			}
		}
	}

	@Override
	public void onNotifactionShowedResult(Context context, XGPushShowedResult result) {
		// 通知在通知栏被展示了才会收到这个回调
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (context == null || intent == null) {
			return;
		}
		// Only feedback broadcasts whose TPUSH.FEEDBACK extra is 5 are handled here. A missing
		// extra reads as -1 and, like every other type or action, is passed to the base receiver.
		if ("com.tencent.android.tpush.action.FEEDBACK".equals(intent.getAction())) {
			int type = intent.getIntExtra("TPUSH.FEEDBACK", -1);
			switch (type) {
			case 5:
				final String jsonString = intent.getStringExtra("_custom_content");
				if (LogUtils.isDebug) {
					String text = intent.toString();
				}
				// Fallback message id is the current time in whole seconds, for example 5000 ms
				// giving 5. The type id falls back to 0. Both are used when the custom content
				// does not parse into a PushProtocol.
				long msgId = System.currentTimeMillis() / 1000; 
				int typeId = 0;
				PushProtocol protocol = PushProtocol.parser(jsonString);
				if (protocol != null) {
					msgId = protocol.msgId;
					typeId = protocol.type;
				}
				
				PushController.handleNotifationShowAction(context, intent, msgId, typeId);
				break;

			default:
				super.onReceive(context, intent);
				break;
			}
		} else {
			super.onReceive(context, intent);
		}

	}

	// 注册结果
	@Override
	public void onRegisterResult(Context context, int code, XGPushRegisterResult message) {
		if (PushController.isEnableXGPush(context)) {
			if (context == null || message == null) {
				return;
			}
			String text = "";
			if (code == 0) {
				if (LogUtils.isDebug) {
					text = message.toString() + "注册成功:" + message.getToken();
				}
			} else {
				if (LogUtils.isDebug) {
					text = message.toString() + "注册失败，错误码：" + code;
				}
			}
		}
	}

	// 设置标签结果
	@Override
	public void onSetTagResult(Context context, int code, String tag) {
		if (PushController.isEnableXGPush(context)) {
			if (context == null) {
				return;
			}
			String text = "";
			if (code == 0) {
				if (LogUtils.isDebug) {
					text = "\"" + tag + "\"设置成功";
				}
			} else {
				if (LogUtils.isDebug) {
					text = "\"" + tag + "\"设置失败,错误码：" + code;
				}
			}
		}
	}

	@Override
	public void onTextMessage(Context context, XGPushTextMessage message) {
		if (PushController.isEnableXGPush(context)) {
			if (LogUtils.isDebug) {
				String text = "收到消息:" + message.toString();
			}
			// A message whose custom content does not parse into a PushProtocol is dropped without
			// executing any action.
			String customContent = message.getCustomContent();
			PushProtocol protocol = PushProtocol.parser(customContent);
			if (protocol != null) {
				PushController.handleExecuteAction(context, protocol.msgId, protocol.type, customContent);
			}
		}
	}

	// 反注册结果
	@Override
	public void onUnregisterResult(Context context, int code) {
		// Unregistration results need nothing beyond the enable and null checks.
		if (PushController.isEnableXGPush(context)) {
			if (context == null) {
				return;
			}
		}
	}
}
