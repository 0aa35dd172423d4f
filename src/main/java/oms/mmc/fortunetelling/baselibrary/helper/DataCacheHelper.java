package oms.mmc.fortunetelling.baselibrary.helper;

import android.content.Context;
import android.content.SharedPreferences;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.dao.CacheRecord;

/**
 * The local data cache (order lists, prizes, ...): each record's value and its up-to-date flag,
 * kept under the record's key.
 */
public class DataCacheHelper {
    private static final String PREFS = "dramevex_data_cache";
    private static final String UPDATED_SUFFIX = "_updated";

    public static void save(CacheRecord record) {
        if (record == null || record.key == null) {
            return;
        }
        SharedPreferences prefs = BaseLingJiApplication.getContext()
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        prefs.edit()
                .putString(record.key, record.value == null ? "" : record.value)
                .putBoolean(record.key + UPDATED_SUFFIX, record.updated)
                .apply();
    }
}
