package app.login2;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Whether the device holds a usable SIM card (reported with the push token).
 */
public class SimUtils {

    public static boolean hasSimCard(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager != null && manager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }
}
