/*
 * Default handler that turns a received push message into a system notification. When the push
 * library reports a notification to show, onNotifationShowAction parses the PushMessage carried in
 * the intent and builds the click Intent. It then builds the Notification and posts both through
 * NotificationManager. For the intent and for the notification, an optional PushAction set through
 * setPushAction is asked first, and this class's own getBasiceIntent or getNotification is used
 * only when that delegate returns null. The click and execute callbacks are empty here, for
 * subclasses to fill in.
 */
package oms.mmc.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tencent.android.tpush.XGBasicPushNotificationBuilder;

import java.net.URISyntaxException;
import java.util.Random;

import oms.mmc.Drawables;
import oms.mmc.util.LogUtils;
import oms.mmc.util.VersionUtils;
import oms.mmc.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基础的推送Action，里面默认定义了部分操作，你可以通过继承此类，然后自已添加其它的操作方式。
 *
 */
public class BasePublicPushAction implements PublicPushAction {

	/**
	 * Value reported by getPushType for this handler.
	 */
	public final static int PUBLIC_PUSH_TYPE = 0;
	/**
	 * Optional delegate. When null, only this class's own intent and notification builders are
	 * used.
	 */
	private PushAction mPushAction;
	
	@Override
	public Intent getBasiceIntent(Context context, PushActionType actionType, boolean hasCustomContent, String customContent) {
		Intent i = null;
		// Types 1 to 3 select open-activity, open-URL and open-intent. Any other value is logged
		// and null is returned, which makes onNotifationShowAction post nothing.
		int type = actionType.actionType;
		switch (type) {
		//打开界面:
		case 1:
			if (!StringUtils.isEmpty(actionType.activity)) {
				i = new Intent();
				i.setClassName(context.getPackageName(), actionType.activity);
			}else {
				i = VersionUtils.getLaunchIntent(context, context.getPackageName());
			}
			
			// Positive intentFlags from the activity attributes replace all flags through
			// setFlags. Otherwise custom content adds NEW_TASK, its absence adds
			// SINGLE_TOP|RESET_TASK_IF_NEEDED, and NO_HISTORY|RESET_TASK_IF_NEEDED are added in
			// both cases.
			if (actionType.atyAttr != null && actionType.atyAttr.intentFlags > 0) {
				i.setFlags(actionType.atyAttr.intentFlags);
			}else {
				//设定启动方式
				i.addFlags(hasCustomContent ?
						Intent.FLAG_ACTIVITY_NEW_TASK 
						: Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			}
			break;
		
			//打开网页:
		case 2: 
			// The URL is also stored in the "activity" extra together with action type 2, so the
			// receiving side can tell how it was opened.
			i = new Intent(Intent.ACTION_VIEW, Uri.parse(actionType.url));
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.putExtra("activity", actionType.url);
			i.putExtra("notificationActionType", 2);
			break;
		//打开intent
		case 3:
			try {
				i = Intent.parseUri(actionType.intent, Intent.URI_INTENT_SCHEME);
				// Clearing component and selector leaves the parsed intent to be resolved by its
				// action and data only. The next step removes the read and write URI grant flags
				// so the intent carries no URI permission grants.
				i.setComponent(null);
				i.setSelector(null);
				i.setFlags(i.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
						| Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				i.putExtra("activity", actionType.intent);
				i.putExtra("notificationActionType", 3);
			} catch (URISyntaxException e) {
				// On a malformed URI, i stays null and no notification is shown.
				LogUtils.log("TPush", "打开intent异常", e);
			}
			break;

		default:
			LogUtils.log("TPush", "未知的操作类型:" + type);
			break;
		}
		
		return i;
	}
	
	/**
	 * 通知
	 */
	@Override
	public Notification getNotification(Context context, String title, String tickText, PushMessage message, String customContent) {
		// Starts from the application icon. A customContent JSON whose "icon" is "push" or "none"
		// switches to the push icon or the transparent one. A missing key or invalid JSON throws
		// JSONException, which is caught, so the application icon is kept.
		int iconId = context.getApplicationInfo().icon;
		if (!StringUtils.isEmpty(customContent)) {
			try {
				String iconType = (new JSONObject(customContent)).getString("icon");
				if ("push".equals(iconType)) {
					iconId = Drawables.oms_mmc_push_icon;
				} else if ("none".equals(iconType)) {
					iconId = Drawables.oms_mmc_transparent;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		XGBasicPushNotificationBuilder builder = new XGBasicPushNotificationBuilder();
		builder.setIcon(iconId)
				.setDefaults(0)
				.setFlags(Notification.FLAG_AUTO_CANCEL);
		// Sound and vibration follow the message. For example, ring=1 and vibrate=0 give
		// DEFAULT_SOUND only, replacing the 0 set just above.
		int defaults = 0;
		defaults |= (message.ring != 0) ? Notification.DEFAULT_SOUND : 0x0;
		defaults |= (message.vibrate != 0) ? Notification.DEFAULT_VIBRATE : 0x0;
		builder.setDefaults(defaults);
		
		// FLAG_AUTO_CANCEL was already set when the builder was created, so a non-clearable
		// message ends up with AUTO_CANCEL|NO_CLEAR rather than NO_CLEAR alone.
		if (message.getClearable() != 0) {
			builder.setFlags(builder.getFlags() | Notification.FLAG_AUTO_CANCEL);
		} else {
			builder.setFlags(builder.getFlags() | Notification.FLAG_NO_CLEAR);
		}
		
		builder.setTitle(title);
		builder.setTickerText(tickText);
		
		return builder.buildNotification(context);
	}

	@Override
	public void onNotifactionClickAction(Context context, long msgId, int actionType, String customContent) {
		
	}
	
	/**
	 * 执行动作
	 */
	@Override
	public void onExecuteAction(Context context, String customContent) {
		
	}
	
	/**
	 * 显示通知动作
	 */
	@Override
	public void onNotifationShowAction(Context context, Intent notifactionIntent) {
		// The message JSON travels in the "pushmessage" extra. If it fails to parse, the method
		// returns before anything is posted.
		String jsonString = notifactionIntent.getStringExtra("pushmessage");
		PushMessage message = null;
		try {
			message = PushMessage.parse(jsonString);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		
		if (LogUtils.isDebug && notifactionIntent.getExtras() != null) {
			String s = String.valueOf(notifactionIntent.getExtras());
		}
		
		String title = notifactionIntent.getStringExtra("_title");
		String content = notifactionIntent.getStringExtra("_content");
		String customContent = notifactionIntent.getStringExtra("_custom_content");

		boolean hasCustomContent = !StringUtils.isEmpty(customContent) || "{}".equalsIgnoreCase(customContent);
		
		Intent i = null;
		// The delegate's intent wins. The built-in one is a fallback, and if both are null nothing
		// is shown.
		if (mPushAction != null) {
			i = mPushAction.getBasiceIntent(context, message.actionType, hasCustomContent, customContent);
		}
		
		if (i == null) {
			i = getBasiceIntent(context, message.actionType, hasCustomContent, customContent);
		}
		if (i == null) {
			return;
		}
		//用户自定义通知显示
		Notification notification = null;
		// Same order for the notification: the delegate first, this class's builder only when the
		// delegate returns null.
		if (mPushAction != null) {
			notification = mPushAction.getNotification(context, title, content, message, customContent);
		}
		
		if (notification == null) {
			notification = getNotification(context, title, content, message, customContent);
		}
		
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		
		PushActionType actionType = message.actionType;
		// 没有Id时使用随机生成的Id
		int notifyId = message.getN_id();
		// Ids of zero or less get a random id. nextInt(1000) yields 0 to 999, so the id lands in
		// 10032 to 11031, for example 417 + 10032 = 10449.
		if (notifyId <= 0) {
			notifyId = (new Random(System.currentTimeMillis()).nextInt(1000) + 10032);
		}
		// -1的时候可以取消所有推送通知
		if (message.getN_id() == -1) {
			nm.cancelAll();
		}
		
		int pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT;
		if (actionType.atyAttr != null && actionType.atyAttr.pendingIntentFlags > 0) {
			pendingIntentFlags = actionType.atyAttr.pendingIntentFlags;
		}
		// The notification id doubles as the request code. A later notification with the same id
		// therefore updates this PendingIntent under FLAG_UPDATE_CURRENT, instead of creating a
		// second one.
		notification.contentIntent = PendingIntent.getActivity(context.getApplicationContext(),
				notifyId, i, pendingIntentFlags);
		
		// The delete intent copies the original intent and its extras, then re-targets it to the
		// library's cancel-result action with packName and action=1. Dismissing the notification
		// is then reported back as a broadcast.
		Intent intent = new Intent(notifactionIntent);
		intent.setAction("com.tencent.android.tpush.action.PUSH_CANCELLED.RESULT");
		intent.putExtra("packName", context.getPackageName());
		intent.putExtra("action", 1);
		intent.putExtras(notifactionIntent);
		notification.deleteIntent = PendingIntent.getBroadcast(
				context.getApplicationContext(), notifyId, intent,
				pendingIntentFlags);
		nm.notify(notifyId, notification);
	}
	
	@Override
	public void setPushAction(PushAction action) {
		mPushAction = action;
	}

	@Override
	public int getPushType() {
		return PUBLIC_PUSH_TYPE;
	}

}
