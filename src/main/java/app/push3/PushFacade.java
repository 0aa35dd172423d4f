/*
 * Wraps two push SDKs behind static helpers that keep no state of their own and fetch the SDK
 * singleton on each call. PushAgent covers tags, notification display, mute and no-disturb
 * settings, while PushManager covers the client id, tags with an alias, and turning its service on
 * or off. Tag operations are asynchronous, and their SDK callbacks are forwarded through
 * runOnUiThread, so BoolResultCallback and ListResultCallback run on the main thread. Four
 * deprecated methods have empty bodies and do nothing.
 */
package app.push3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;
import com.umeng.message.PushAgent;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.entity.UMessage;
import com.umeng.message.tag.TagManager;

import java.util.List;

import org.json.JSONObject;

public class PushFacade {
	public static boolean isSuccess(ITagManager.Result result) {
		return isResultOk(result);
	}

	public static void addTags(Context context, final BoolResultCallback callback,
			String... tags) {
		PushAgent pushAgent = PushAgent.getInstance(context);
		TagManager tagManager = pushAgent.getTagManager();
		tagManager.addTags(new TagManager.TCallBack() {
			@Override
			public void onMessage(final boolean isSuccess, final ITagManager.Result result) {
				// The boolean parameter is not consulted, because isSuccess(result) here resolves
				// to the static method; success is decided only by the result's status, and the
				// callback is posted to the main thread rather than run on the SDK's thread.
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						callback.onResult(isSuccess(result));
					}
				});

			}
		}, tags);
	}

	public interface BoolResultCallback {
		public void onResult(boolean result);
	}

	/**
	 * A null result yields false; otherwise the status string must equal "ok" exactly, case
	 * included, so "OK" counts as failure.
	 */
	public static boolean isResultOk(ITagManager.Result result) {
		if (result == null) {
			return false;
		}
		if (result.status.equals("ok")) {
			return true;
		}
		return false;
	}

	/**
	 * Each string is parsed with Integer.parseInt into the same position; any non-numeric entry,
	 * including one with surrounding spaces such as " 7", throws NumberFormatException and no
	 * array is returned.
	 */
	public static int[] toIntArray(String[] strings) {
		int[] intArray = new int[strings.length];

		for (int i = 0; i < strings.length; i++) {
			intArray[i] = Integer.parseInt(strings[i]);
		}
		return intArray;
	}

	public static void deleteTags(Context context,
			final BoolResultCallback callback, String... tags) {
		PushAgent pushAgent = PushAgent.getInstance(context);
		TagManager tagManager = pushAgent.getTagManager();
		tagManager.deleteTags(new TagManager.TCallBack() {

			@Override
			public void onMessage(final boolean isSuccess, final ITagManager.Result result) {
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						callback.onResult(isSuccess(result));
					}
				});

			}
		}, tags);
	}

	public static void disableGetuiService(Context paramContext) {
		PushManager.getInstance().stopService(paramContext);
	}

	public static void disablePush(Context context) {
		PushAgent pushAgent = PushAgent.getInstance(context);
		// No callback is passed, so the outcome of disabling is not reported to the caller.
		pushAgent.disable(null);

	}

	public static String getClientid(Context paramContext) {
		return PushManager.getInstance().getClientid(paramContext);
	}

	public static String getDeviceToken(Context context) {
		PushAgent pushAgent = PushAgent.getInstance(context);
		return pushAgent.getRegistrationId();

	}

	public static JSONObject getMessJsonStr(UMessage uMessage) {
		return uMessage.getRaw();
	}

	public static void listTags(Context context, final ListResultCallback callback) {
		PushAgent pushAgent = PushAgent.getInstance(context);
		TagManager tagManager = pushAgent.getTagManager();
		tagManager.getTags(new TagManager.TagListCallBack() {
			@Override
			public void onMessage(final boolean isSuccess, final List<String> result) {
				// Unlike the boolean callbacks, the success flag is dropped here and the SDK's
				// list is handed on unchanged.
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						callback.onResult(result);
					}
				});
			}
		});

	}

	public static interface ListResultCallback {
		public void onResult(List<String> result);
	}

	public static void runOnUiThread(Runnable runnable) {
		// A new Handler on the main looper is made per call, and post queues the runnable even
		// when already on the main thread, so it runs after the current message finishes and never
		// inline.
		Handler mainHandler = new Handler(Looper.getMainLooper());
		mainHandler.post(runnable);
	}

	@Deprecated
	public static void resetTags(Context context, BoolResultCallback callback) {
	}

	@Deprecated
	public static void setChannel(Context context, String channel) {
		// do nothing
	}

	public static void setDisplayNotificationNumber(Context context, int iNumber) {
		PushAgent pushAgent = PushAgent.getInstance(context);
		pushAgent.setDisplayNotificationNumber(iNumber);
	}

	@Deprecated
	public static void setIsDebug(Context context, boolean debug) {
	}

	public static void setMuteDurationSeconds(Context context, int sec) {
		PushAgent pushAgent = PushAgent.getInstance(context);
		pushAgent.setMuteDurationSeconds(sec);

	}

	public static void setNoDisturbTime(Context context, String s) {
		PushAgent pushAgent = PushAgent.getInstance(context);
		// Splits on either an ASCII or a full-width comma, so "23,0，7,0" gives four parts that
		// become setNoDisturbMode(23, 0, 7, 0); any other part count returns without changing the
		// mode.
		String[] ss = s.split("[,，]");
		if (ss.length != 4) {
			return;
		}
		int[] time = toIntArray(ss);
		pushAgent.setNoDisturbMode(time[0], time[1], time[2], time[3]);
	}

	public static void setNotifiChannel(Context context, String setNotifiChannel) {
		PushAgent pushAgent = PushAgent.getInstance(context);
		pushAgent.setNotificationChannelName(setNotifiChannel);

	}

	public static void setNotificaitonOnForeground(Context context, boolean on) {
		PushAgent pushAgent = PushAgent.getInstance(context);
		pushAgent.setNotificationOnForeground(on);

	}

	public static void setResPackName(Context context, String str) {
		PushAgent pushAgent = PushAgent.getInstance(context);
		pushAgent.setResourcePackageName(str);

	}

	public static void setgGetuiTag(Context context, String alias, String... tag) {
		// Each name is wrapped in its own Tag in the same order; an empty tag list sends an empty
		// array along with the alias.
		Tag[] tags = new Tag[tag.length];

		for (int i = 0; i < tags.length; i++) {
			Tag t = new Tag();
			t.setName(tag[i]);
			tags[i] = t;
		}

		PushManager.getInstance().setTag(context, tags, alias);
	}

	public static void statisticsAppStart(Context context) {
		PushAgent pushAgent = PushAgent.getInstance(context);
		pushAgent.onAppStart();
	}

	public static void turnOffGetuiPush(Context context) {
		PushManager.getInstance().turnOffPush(context);
	}

	public static void turnOnGetuiPush(Context context) {
		PushManager.getInstance().turnOnPush(context);
	}
	
	@Deprecated
	public static void updateTags(Context context, BoolResultCallback callback, String... tags) {
		
	}

}
