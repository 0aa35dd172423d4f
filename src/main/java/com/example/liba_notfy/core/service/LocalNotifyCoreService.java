package com.example.liba_notfy.core.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.example.liba_notfy.core.NotifyChecker;

/**
 * 本地通知核心服务：启动时检查一次到时的本地通知。
 */
public class LocalNotifyCoreService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new Thread(() -> NotifyChecker.getInstance().check(getApplicationContext())).start();
        return START_STICKY;
    }
}
