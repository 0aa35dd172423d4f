/*
 * Sends launch-page analytics through EventTracker: each Event carries a Chinese label, sent as
 * the value under the fixed "mmc_launch_page" key using the application context.
 */
package com.velviria.core.share.util;

import android.content.Context;

import analytics2.EventTracker;

public class LaunchMobEventUtil {

    public enum Event {
        SHOW_LAUNCH_IMAGE("展示启动图"),
        ONCLICK_LAUNCH_IMAGE("点击启动图"),
        SHOW_DIALOG_IMAGE("展示弹窗"),
        ONCLICK_DIALOG_IMAGE("点击弹窗");
        private String mMsg;

        Event(String msg) {
            mMsg = msg;
        }

        public String getMsg() {
            return mMsg;
        }
    }

    public static void onEvent(Context context, Event event) {
        EventTracker.onEvent(context.getApplicationContext(), "mmc_launch_page", event.getMsg());
    }
}
