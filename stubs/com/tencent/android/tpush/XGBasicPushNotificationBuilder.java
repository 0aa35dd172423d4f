// Stand-in for Tencent XG push (not served): builds a plain notification from the values set.
package com.tencent.android.tpush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public class XGBasicPushNotificationBuilder {

    public static final String CHANNEL_ID = "xg_push";

    private int icon;
    private int defaults;
    private int flags;
    private CharSequence title;
    private CharSequence tickerText;
    private CharSequence content;

    public XGBasicPushNotificationBuilder setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public XGBasicPushNotificationBuilder setDefaults(int defaults) {
        this.defaults = defaults;
        return this;
    }

    public XGBasicPushNotificationBuilder setFlags(int flags) {
        this.flags = flags;
        return this;
    }

    public int getFlags() {
        return flags;
    }

    public XGBasicPushNotificationBuilder setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public XGBasicPushNotificationBuilder setTickerText(CharSequence tickerText) {
        this.tickerText = tickerText;
        return this;
    }

    public XGBasicPushNotificationBuilder setContent(CharSequence content) {
        this.content = content;
        return this;
    }

    @SuppressWarnings("deprecation")
    public Notification buildNotification(Context context) {
        Notification.Builder b;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm.getNotificationChannel(CHANNEL_ID) == null) {
                nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID,
                        NotificationManager.IMPORTANCE_DEFAULT));
            }
            b = new Notification.Builder(context, CHANNEL_ID);
        } else {
            b = new Notification.Builder(context);
        }
        b.setSmallIcon(icon != 0 ? icon : context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(content)
                .setTicker(tickerText)
                .setDefaults(defaults);
        Notification n = b.build();
        n.flags |= flags;
        return n;
    }
}
