/*
 * Turns an update request into an app-wide broadcast. update starts this IntentService with the
 * ACTION_UPDATE_IN_TIMES action, and onHandleIntent, running on the IntentService worker thread,
 * sends a broadcast with that same action. DynamicReceiver and both watch services call update.
 */
package com.velviria.core.uit.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import oms.mmc.util.LogUtil;
import oms.mmc.util.DebugConfig;

/**
 * UIT服务，收到请求后发送更新广播
 */
public class UITService extends IntentService implements UITUpdater {

    public UITService() {
        super(UITService.class.getSimpleName());
    }


    public static void update(Context context) {
        if (DebugConfig.DEBUG) {
            LogUtil.d("[UIT] UITService start update");
        }
        try {
            Intent intent = new Intent("com.velviria.action.ACTION_UPDATE_IN_TIMES");
            intent.setClass(context, UITService.class);
            // Any exception from startService, such as the platform refusing a background start,
            // is printed and swallowed, so callers never see it.
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            if (DebugConfig.DEBUG) {
                LogUtil.d("[UIT] UITService received action=>> " + action);
            }
            // The broadcast names no component, so every receiver registered for this action gets
            // it; the incoming intent's action is only logged.
            getBaseContext().sendBroadcast(new Intent("com.velviria.action.ACTION_UPDATE_IN_TIMES"));
        }
    }

}
