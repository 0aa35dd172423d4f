/*
 * Partner of UITWatchService. Each start command requests a UITService update and returns
 * START_STICKY, and onDestroy starts UITWatchService again, so each of the two services starts the
 * other when it is destroyed. Binding is not supported.
 */
package com.velviria.core.uit.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import oms.mmc.util.LogUtil;
import oms.mmc.util.DebugConfig;

public class UITWatchService2 extends Service {

    public static void start(Context context) {
        if (DebugConfig.DEBUG) {
            LogUtil.d("[UIT] UITWatchService2 start");
        }

        try {
            Intent intent = new Intent(context, UITWatchService2.class);
            // Unlike UITWatchService.start, a failure here is swallowed without printing anything.
            context.startService(intent);
        } catch (Exception ignore) {

        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        if (DebugConfig.DEBUG) {
            LogUtil.d("[UIT] WatchService2 destroyed..");
        }
        Context applicationContext = getApplicationContext();
        // This direct startService call is wrapped in try/catch, so a start failure here
        // does not propagate out of onDestroy.
        try {
            applicationContext.startService(new Intent(applicationContext, UITWatchService.class));
        } catch (Exception ignore) {

        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent is never read, so the null intent of a sticky restart needs no check.
        if (DebugConfig.DEBUG) {
            LogUtil.d("[UIT] WatchService2 stated..");
        }
        UITService.update(getApplicationContext());
        // Asks the system to recreate the service after it is killed, calling onStartCommand again
        // with a null intent.
        return START_STICKY;
    }

}
