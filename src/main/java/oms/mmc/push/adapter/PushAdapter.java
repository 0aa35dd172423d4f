package oms.mmc.push.adapter;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Turns a push notification's intent into the PendingIntent that its click starts, one method per
 * push action type. Apps subclass it to say which screen each action opens.
 */
public class PushAdapter {

    public PendingIntent action2(Intent notificationIntent, Context context) {
        return pendingActivity(notificationIntent, context);
    }

    public PendingIntent action4(Intent notificationIntent, Context context) {
        return pendingActivity(notificationIntent, context);
    }

    public String getPluginId(Context context) {
        return context.getPackageName();
    }

    protected PendingIntent pendingActivity(Intent notificationIntent, Context context) {
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(context, (int) System.currentTimeMillis(), notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
