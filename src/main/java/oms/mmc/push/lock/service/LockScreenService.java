package oms.mmc.push.lock.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import oms.mmc.push.lock.receiver.ScreenLockReceiver;

/**
 * Keeps the lock-screen receiver registered while the app runs: the screen-off broadcast reaches
 * only receivers registered in code, so this service holds one ({@link ScreenLockReceiver}).
 */
public class LockScreenService extends Service {

    private ScreenLockReceiver receiver;

    @Override
    public void onCreate() {
        super.onCreate();
        receiver = new ScreenLockReceiver();
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, filter, RECEIVER_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
