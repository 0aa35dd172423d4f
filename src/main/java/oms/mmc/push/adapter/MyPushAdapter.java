/*
 * Push adapter that routes notification actions to this app's screens: action2 opens MyWebView
 * with the action content as "snsline", and action4 opens AppMarketMain with it as "classId". Both
 * build the PendingIntent through the parent's action2.
 */
package oms.mmc.push.adapter;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import oms.mmc.fortunetelling.AppMarketMain;
import oms.mmc.fortunetelling.MyWebView;

public class MyPushAdapter extends PushAdapter {

	@Override
	public PendingIntent action2(Intent notificationIntent, Context context) {
		notificationIntent.putExtra("snsline", notificationIntent.getStringExtra("action_content"));
		notificationIntent.setClass(context, MyWebView.class);
		return super.action2(notificationIntent, context);
	}

	@Override
	public PendingIntent action4(Intent notificationIntent, Context context) {
		String classId = notificationIntent.getStringExtra("action_content");
		// A missing or empty action content falls back to classId "100".
		if(classId == null || "".equals(classId)) {
			classId = "100";
		}
		notificationIntent.putExtra("classId", classId);
		notificationIntent.setClass(context, AppMarketMain.class);
		return super.action2(notificationIntent, context);
	}

	@Override
	public String getPluginId(Context context) {
		return "oms.mmc.fortunetelling";
	}
	
}
