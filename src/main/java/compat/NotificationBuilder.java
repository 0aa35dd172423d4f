package compat;

import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * Builds the notifications the app's foreground services show, on a given channel (API 26 and
 * later), with the app's icon as small icon.
 */
public final class NotificationBuilder {

    private NotificationBuilder() {
    }

    public static NotificationCompat.Builder create(Context context, String channelId) {
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon
                        : android.R.drawable.stat_notify_sync)
                .setOngoing(true);
    }
}
