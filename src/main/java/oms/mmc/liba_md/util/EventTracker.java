/*
 * Forwards analytics events to EventTagUtils through four static overloads; the Context argument,
 * where one is taken, is not passed on, so callers with or without a Context reach the same two
 * EventTagUtils methods.
 */
package oms.mmc.liba_md.util;

import android.content.Context;

import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils;

public class EventTracker {

    public static void onEvent(Context context, String eventId, String label) {
        EventTagUtils.onEvent(eventId, label);
    }

    public static void onEvent(Context context, String eventId) {
        EventTagUtils.onEvent(eventId);
    }

    public static void onEvent(String eventId, String label) {
        EventTagUtils.onEvent(eventId, label);
    }

    public static void onEvent(String eventId) {
        EventTagUtils.onEvent(eventId);
    }

}
