/*
 * Sends analytics events to Umeng's MobclickAgent, first logging any event that contains a
 * full-width colon to a second tracker.
 */
package app.core;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import oms.mmc.util.LogUtil;

public class EventTracker {


    public static void setTag(Context context, String tag) {

    }

    public static void onEvent(Context context, String event) {
        try {
            if (event.contains("：")) {
                analytics.tracking2.EventTracker.getInstance().addEventClick().putModuleName(event).build().logConvertJson();
                // Keeps the text after the first full-width colon, so "A：B" becomes "B". With
                // nothing after the colon, index 1 throws, the catch swallows it, and the full
                // name is sent unchanged.
                event = event.split("：")[1];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.e("日志", "统计:" + event);
        MobclickAgent.onEvent(context, event);
    }


    public static void onEvent(Context context, String event, String value) {
        try {
            if (event.contains("：")) {
                analytics.tracking2.EventTracker.getInstance().addEventClick().putModuleName(event).build().logConvertJson();
                event = event.split("：")[1];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.e("日志", "统计:" + event);
        MobclickAgent.onEvent(context, event, value);
    }
}
