// Stand-in for Umeng Push (served only with native code): handles an arriving message. A "custom"
// message goes to dealWithCustomMessage; a notification message is shown with getNotification.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

    public static final String CHANNEL_ID = "upush_default";

    public void handleMessage(Context context, UMessage msg) {
        if (UMessage.DISPLAY_TYPE_CUSTOM.equals(msg.display_type)) {
            dealWithCustomMessage(context, msg);
        } else {
            dealWithNotificationMessage(context, msg);
        }
    }

    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    public void dealWithNotificationMessage(Context context, UMessage msg) {
        Notification notification = getNotification(context, msg);
        if (notification == null) {
            return;
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        int id = msg.msg_id == null ? 0 : msg.msg_id.hashCode();
        nm.notify(id, notification);
    }

    /** The default notification: title, text and a tap that goes to PushAgent's click handler. */
    public Notification getNotification(Context context, UMessage msg) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelName = PushAgent.getInstance(context).getNotificationChannelName();
        if (Build.VERSION.SDK_INT >= 26 && nm.getNotificationChannel(CHANNEL_ID) == null) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    channelName == null ? CHANNEL_ID : channelName, NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent click = new Intent(PushAgent.ACTION_CLICK).setPackage(context.getPackageName());
        click.putExtra(PushAgent.EXTRA_MESSAGE, msg.getRaw().toString());
        PendingIntent pi = PendingIntent.getBroadcast(context, msg.msg_id == null ? 0 : msg.msg_id.hashCode(), click,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, CHANNEL_ID) : new Notification.Builder(context);
        builder.setContentTitle(msg.title)
                .setContentText(msg.text)
                .setTicker(msg.ticker)
                .setSmallIcon(getSmallIconId(context, msg))
                .setAutoCancel(true)
                .setContentIntent(pi);
        Bitmap large = getLargeIcon(context, msg);
        if (large != null) {
            builder.setLargeIcon(large);
        }
        return builder.build();
    }

    public Bitmap getLargeIcon(Context context, UMessage msg) {
        return null;
    }

    public int getSmallIconId(Context context, UMessage msg) {
        int id = context.getApplicationInfo().icon;
        return id != 0 ? id : android.R.drawable.stat_notify_chat;
    }
}
