/*
 * Keeps update requests flowing. Each start command asks UITService for an update and returns
 * START_STICKY, so the system may recreate the service after killing it. onDestroy starts
 * UITWatchService2, which in turn starts this service when it is destroyed. The service cannot be
 * bound.
 */
package com.velviria.core.uit.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import oms.mmc.util.LogUtil;
import oms.mmc.util.DebugConfig;

public class UITWatchService extends Service {

    public static void start(Context context) {
        if (DebugConfig.DEBUG) {
            LogUtil.d("[UIT] UITWatchService start");
        }
        try {
            Intent intent = new Intent();
            intent.setClass(context, UITWatchService.class);
            // Exceptions from startService are printed and swallowed, so start never throws.
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        if (DebugConfig.DEBUG) {
            LogUtil.d("[UIT] WatchService destroyed..");
        }
        // The partner is started before super.onDestroy, so destroying this service brings
        // UITWatchService2 up.
        UITWatchService2.start(getApplicationContext());
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action;
        // Sticky restarts deliver a null intent, so the action falls back to an empty string for
        // logging.
        if (intent == null) {
            action = "";
        } else {
            action = intent.getAction();
        }
        if (DebugConfig.DEBUG) {
            LogUtil.d("[UIT] WatchService stated, action=" + action);
        }
        UITService.update(getApplicationContext());
        return START_STICKY;
    }

}
