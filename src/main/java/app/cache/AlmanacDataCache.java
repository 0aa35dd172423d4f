/*
 * Keeps an in-memory store of almanac results, keyed by a prefix plus the year, zero-based month
 * and day of a Calendar. Lists go into listCache and single entries into dataCache. Month and week
 * lists share listCache and are kept apart by the prefixes "m" and "w", while day and item entries
 * share dataCache under "d" and "i". Callers reach the one shared instance through getInstance,
 * look up with a get method, fill the store with the matching put method, and empty both caches at
 * once with clearCachedDatas.
 */
package app.cache;

import android.util.LruCache;

import com.velviria.belnetor.bean.AlmanacData;

import java.util.Calendar;
import java.util.List;

public class AlmanacDataCache {
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully built
     * cache.
     */
    public static volatile AlmanacDataCache instance;
    public LruCache<String, List<AlmanacData>> listCache;
    public LruCache<String, AlmanacData> dataCache;

    public AlmanacDataCache() {
        // With LruCache's default entry size of one, these limits count entries: 4096 lists and
        // 2048 single items before the least recently used are evicted.
        listCache = new LruCache<>(4096);
        dataCache = new LruCache<>(2048);
    }

    public static AlmanacDataCache getInstance() {
        if (instance == null) {
            synchronized (AlmanacDataCache.class) {
                if (instance == null) {
                    instance = new AlmanacDataCache();
                }
            }
        }

        return instance;
    }

    /**
     * Calendar.MONTH is zero-based, so for day 5 of the third month the key ends in _2_5; the time
     * of day is not part of the key.
     */
    public static String makeKey(String pre, Calendar calendar) {
        return String.format(pre + "_k_%d_%d_%d",
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    public void clearCachedDatas(){
        listCache.evictAll();
        dataCache.evictAll();
    }

    public List<AlmanacData> getCachedMonthDatas(Calendar c) {
        // Works on a copy so the caller's Calendar is not moved; forcing day 1 makes every day of
        // a month share one month key.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.setTimeInMillis(c.getTimeInMillis());
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        String key = makeKey("m", calendar);
        List<AlmanacData> cachedDatas = listCache.get(key);
        if (cachedDatas != null) {
            new StringBuilder().append("[cache] has cached month mDatas, key: ").append(key);
        }

        return listCache.get(key);
    }

    public void putCachedMonthDatas(Calendar c, List<AlmanacData> datas) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.setTimeInMillis(c.getTimeInMillis());
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        String key = makeKey("m", calendar);
        new StringBuilder().append("[cache] cache month mDatas, key: ").append(key);
        listCache.put(key, datas);
    }

    public List<AlmanacData> getCachedWeekDatas(Calendar c) {
        // The key uses the exact day of c, so a lookup only hits when it is given the same day
        // that was used for the put.
        String key = makeKey("w", c);
        List<AlmanacData> cachedDatas = listCache.get(key);
        if (cachedDatas != null) {
            new StringBuilder().append("[cache] has cached week mDatas, key: ").append(key);
        }

        return cachedDatas;
    }

    public void putCachedWeekDatas(Calendar c, List<AlmanacData> datas) {
        String key = makeKey("w", c);
        new StringBuilder().append("[cache] cache week mDatas, key: ").append(key);
        listCache.put(key, datas);
    }

    public AlmanacData getCachedDayData(Calendar c) {
        String key = makeKey("d", c);
        // Delegates to the String overload, so Calendar-based day entries and entries stored under
        // a caller's own key share dataCache.
        AlmanacData almanacData = getCachedDayData(key);
        if (almanacData != null) {
            new StringBuilder().append("[cache] has cached day mDatas, key: ").append(key);
        }

        return almanacData;
    }

    public void putCachedDayDatas(Calendar c, AlmanacData data) {
        String key = makeKey("d", c);
        new StringBuilder().append("[cache] cache day mDatas, key: ").append(key);
        putCachedDayDatas(key, data);
    }

    public AlmanacData getCachedDayData(String key) {
        AlmanacData item = dataCache.get(key);
        if (item != null) {
            new StringBuilder().append("[cache] has cached day mDatas, key: ").append(key);
        }

        return item;
    }

    public void putCachedDayDatas(String key, AlmanacData data) {
        new StringBuilder().append("[cache] cache day mDatas, key: ").append(key);
        dataCache.put(key, data);
    }

    public AlmanacData getCachedItemData(Calendar c) {
        String key = makeKey("i", c);
        AlmanacData data = dataCache.get(key);
        if (data != null) {
            new StringBuilder().append("[cache] has cached item mDatas, key: ").append(key);
        }

        return data;
    }

    public void putCachedItemDatas(Calendar c, AlmanacData data) {
        String key = makeKey("i", c);
        new StringBuilder().append("[cache] cache item mDatas, key: ").append(key);
        dataCache.put(key, data);
    }
}
