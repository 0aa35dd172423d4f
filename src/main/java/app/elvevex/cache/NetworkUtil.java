package app.elvevex.cache;

import android.content.Context;

import oms.mmc.util.NetUtil;

/**
 * Network state checks used by the wish-plate cache.
 */
public class NetworkUtil {

    public static boolean hasNetwork(Context context) {
        return NetUtil.hasNetWorkStatus(context, false);
    }

    public static boolean isWifi(Context context) {
        return NetUtil.hasNetWorkStatus(context, true);
    }
}
