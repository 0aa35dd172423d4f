package oms.mmc.util;

import android.os.Build;

/**
 * The MMC SDK's small checks that the web layer uses: platform levels and empty text.
 */
public final class CommonUtil {
    private CommonUtil() {
    }

    /** Android 3.0 (Honeycomb) or later. */
    public static boolean hasHoneycomb() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    /** Android 2.1 (Eclair MR1) or later, the level the web view's newer settings need. */
    public static boolean isSupportedSdk() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR_MR1;
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
