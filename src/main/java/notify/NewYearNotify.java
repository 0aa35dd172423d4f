package notify;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.util.NotificationUtils2;

/**
 * The new-year reminder that NewYearReceiver shows: the app's name and the greeting; a tap sends
 * the app's NEWYEAR action, which UIControllerActivity's intent filter takes (it counts the open
 * and shows the home shell).
 */
public class NewYearNotify {

    /** The action UIControllerActivity.ACTION_SHOW_NEWYEAR names. */
    public static final String ACTION_SHOW_NEWYEAR = "oms.mmc.fortunetelling.NEWYEAR";
    public static final String CHANNEL_ID = "lingji_newyear";

    public boolean showNotify(Context context, int notifyId) {
        Intent open = new Intent(ACTION_SHOW_NEWYEAR);
        open.setPackage(context.getPackageName());
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent contentIntent = PendingIntent.getActivity(context, notifyId, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = NotificationUtils2.createNotificationBuilder(context,
                context.getString(R.string.app_name), context.getString(R.string.newyear_notify_content), CHANNEL_ID);
        builder.setSmallIcon(R.drawable.dramevex_icon);
        builder.setContentIntent(contentIntent);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(notifyId, builder.build());
        return true;
    }
}
