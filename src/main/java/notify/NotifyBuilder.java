package notify;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import oms.mmc.util.NotificationUtils2;

/**
 * The reminder notification that the notifiers of this package build: a custom layout whose texts
 * the notifier fills in, the title and text, the small icon, and the screen a tap opens; shown
 * under the notifier's id.
 */
public class NotifyBuilder {

    public static final String CHANNEL_ID = "lingji_remind";

    private final Context context;
    private final RemoteViews views;
    private int notifyId;
    private int notifyIcon;
    private String notifyTitle;
    private String notifyContent;
    private Intent contentIntent;
    private boolean customTexts;

    public NotifyBuilder(Context context, int layoutId) {
        this.context = context;
        this.views = new RemoteViews(context.getPackageName(), layoutId);
    }

    public void setNotifyId(int notifyId) {
        this.notifyId = notifyId;
    }

    public void setNotifyIcon(int notifyIcon) {
        this.notifyIcon = notifyIcon;
    }

    public void setNotifyTitle(String notifyTitle) {
        this.notifyTitle = notifyTitle;
    }

    public void setNotifyContent(String notifyContent) {
        this.notifyContent = notifyContent;
    }

    /** Sets the text of one view of the custom layout. */
    public void setTextViewText(int viewId, CharSequence text) {
        views.setTextViewText(viewId, text);
        customTexts = true;
    }

    /** The screen that a tap on the notification opens (started as a new task). */
    public void setContentIntent(Intent intent) {
        this.contentIntent = intent;
    }

    public Notification build() {
        NotificationCompat.Builder builder = NotificationUtils2.createNotificationBuilder(context, notifyTitle, notifyContent, CHANNEL_ID);
        builder.setSmallIcon(notifyIcon);
        if (customTexts) {
            // the layout shows the texts the notifier set; otherwise the title and text show
            builder.setCustomContentView(views);
        }
        builder.setAutoCancel(true);
        if (contentIntent != null) {
            contentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            builder.setContentIntent(PendingIntent.getActivity(context, notifyId, contentIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        return builder.build();
    }

    public void showNotify() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(notifyId, build());
    }
}
