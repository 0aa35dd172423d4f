/*
 * Runs order saving off the main thread. start launches this IntentService, as a foreground
 * service on Android O and later, and each delivered intent builds an OrderTaskManager on the
 * application context and calls startAsync on it. On O and later, onCreate must create the
 * notification channel and call startForeground, because a service started with
 * startForegroundService has to enter the foreground soon after starting or the system stops it.
 */
package oms.mmc.pay.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import oms.mmc.pay.OrderTaskManager;

import compat.ForegroundGuard;
import compat.NotificationBuilder;
import compat.NotificationChannelFactory;

public class SaveOrderService extends IntentService {

    public static final String WORKER_NAME = "SaveOrderService";

    public static void start(Context context) {
        Intent service = new Intent();
        service.setClass(context, SaveOrderService.class);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(service);
        } else {
            context.startService(service);
        }
    }

    public SaveOrderService() {
        super(WORKER_NAME);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                    NotificationChannelFactory.create("mmc_save_order_service", "Talvavan",
                            NotificationManager.IMPORTANCE_HIGH)
            );
            ForegroundGuard.prepare();
            Notification notification = NotificationBuilder.create(getApplicationContext(), "mmc_save_order_service")
                    .build();
            // The notification id 1 must stay nonzero, since startForeground rejects id 0.
            startForeground(1, notification);
        }
    }

    @Override
    public void onHandleIntent(Intent intent) {
        Context context = getApplicationContext();

        OrderTaskManager manager = new OrderTaskManager(context);
        manager.startAsync();
    }
}
