package com.example.liba_notfy.core.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.example.liba_notfy.state.NotifyStateUtil;

/**
 * 用途:守护进程的 Service
 */

public class LocalNotifyCheckService extends Service {

    private Runnable checkTask = new CheckRunnable(this);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Work runs on a new thread because onCreate runs on the main thread; a new thread is
        // created each time the service is created.
        new Thread(checkTask).start();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NotifyStateUtil.init();
        // Restarts itself on destroy, but only while notifications are enabled.
        if (NotifyStateUtil.isEnabled(this)) {
            startService(new Intent(this, LocalNotifyCheckService.class));
        }
    }
}
