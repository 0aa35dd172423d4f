package compat;

import android.annotation.TargetApi;
import android.app.NotificationChannel;

/**
 * Makes the notification channels the services and push code create (API 26 and later).
 */
public final class NotificationChannelFactory {

    private NotificationChannelFactory() {
    }

    @TargetApi(26)
    public static NotificationChannel create(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
