/*
 * Creates the default push notification channel, on Android 8.0 (API 26) and later only.
 * createDefaultChannel queues the work on ThreadUtils, skips it when PushConfig already reports
 * the channel created, and otherwise builds the channel through createChannel with the localized
 * name; the success result is stored back in PushConfig.
 */
package com.heytap.mcssdk.notification;

import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.heytap.mcssdk.R;
import com.heytap.mcssdk.utils.PushConfig;
import com.heytap.mcssdk.utils.ThreadUtils;

import compat.NotificationChannelFactory;

public class NotificationChannelCreator {

    public static final String APP_CHANNEL_ID = "Heytap PUSH";

    private static final String DEFAULT_CHANNEL_NAME = "System Default Channel";

    /**
     * 3 equals NotificationManager.IMPORTANCE_DEFAULT.
     */
    private static final int CHANNEL_IMPORTANCE = 3;

    public void createDefaultChannel(final Context context) {
        if (Build.VERSION.SDK_INT >= 26) {
            ThreadUtils.execute(new Runnable() {
                public void run() {
                    // Only a successful creation sets the flag, so a failed attempt is retried on
                    // the next call.
                    if (!PushConfig.getInstance().isChannelCreated()) {
                        String channelName = context.getString(R.string.system_default_channel);
                        // An empty resource string falls back to the fixed English name.
                        if (TextUtils.isEmpty(channelName)) {
                            channelName = NotificationChannelCreator.DEFAULT_CHANNEL_NAME;
                        }
                        boolean isSuccess = createChannel(context, NotificationChannelCreator.APP_CHANNEL_ID, channelName, NotificationChannelCreator.CHANNEL_IMPORTANCE);
                        PushConfig.getInstance().setChannelCreated(isSuccess);
                    }
                }
            });
        }
    }

    @TargetApi(26)
    private boolean createChannel(Context context, String channelId, String channelName, int importance) {
        if (context == null) {
            return false;
        }
        // "notification" is the value of Context.NOTIFICATION_SERVICE.
        NotificationManager manager = (NotificationManager) context.getSystemService("notification");
        if (manager == null) {
            return false;
        }
        manager.createNotificationChannel(NotificationChannelFactory.create(channelId, channelName, importance));
        return true;
    }
}
