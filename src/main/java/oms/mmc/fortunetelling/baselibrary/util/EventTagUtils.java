package oms.mmc.fortunetelling.baselibrary.util;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;

/**
 * Reports click/visit events to the analytics SDK. An event may be written "description：id"; then
 * the id after the full-width colon is reported and the description goes along as its label.
 */
public class EventTagUtils {

    public static void onEvent(String event) {
        if (event == null) {
            return;
        }
        int split = event.lastIndexOf('：');
        if (split >= 0) {
            MobclickAgent.onEvent(BaseLingJiApplication.getContext(), event.substring(split + 1), event.substring(0, split));
        } else {
            MobclickAgent.onEvent(BaseLingJiApplication.getContext(), event);
        }
    }

    public static void onEvent(String event, String label) {
        if (event == null) {
            return;
        }
        int split = event.lastIndexOf('：');
        String eventId = split >= 0 ? event.substring(split + 1) : event;
        MobclickAgent.onEvent(BaseLingJiApplication.getContext(), eventId, label);
    }
}
