package channel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

/**
 * The push channel that brought the user in (set when a push is handled, e.g. "友盟", "个推");
 * payments read it to tag the order.
 */
public class ChannelConfig {

    public static String channelName;

    public static void setChannelName(String name) {
        channelName = name;
    }

    public static String getChannelName() {
        return channelName;
    }

    /**
     * The device's id as pay orders carry it (Android's ANDROID_ID), "" when it can't be read.
     */
    public static String getUniqueId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * The market channel the app was built for: the "ljms_channel" meta-data of the
     * application, as ChannelInfo reads it; "unKnow" when there is none.
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object value = info.metaData.get("ljms_channel");
                if (value != null && !String.valueOf(value).isEmpty()) {
                    return String.valueOf(value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "unKnow";
    }

    /**
     * Whether a network connection is up.
     */
    public static boolean hasNetWork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
