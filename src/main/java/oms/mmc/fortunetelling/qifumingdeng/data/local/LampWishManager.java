package oms.mmc.fortunetelling.qifumingdeng.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;

/**
 * The lamp wishes written on this device, by lamp order (kept in preferences, with an in-memory
 * copy of those read). Cleared when the user signs out.
 */
public final class LampWishManager {
    private static final LampWishManager INSTANCE = new LampWishManager();

    private final Map<String, String> cache = new HashMap<>();

    public static LampWishManager getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs() {
        return BaseLingJiApplication.getContext().getSharedPreferences("qifu_lamp_wish", Context.MODE_PRIVATE);
    }

    /** Drops the stored wishes. */
    public void clearData() {
        prefs().edit().clear().apply();
    }

    /** Drops the in-memory copy. */
    public synchronized void clearCache() {
        cache.clear();
    }
}
