// Stand-in for OkGo (not served): one cached response body, kept in memory.
package com.lzy.okgo.cache;

import java.util.Calendar;

public class CacheEntity<T> {
    public static final long CACHE_NEVER_EXPIRE = -1;

    private String key;
    private long localExpire;
    private T data;

    public CacheEntity() {
    }

    public CacheEntity(String key, T data, long localExpire) {
        this.key = key;
        this.data = data;
        this.localExpire = localExpire;
    }

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public T getData() { return data; }
    public void setData(T data) { this.data = data; }
    public long getLocalExpire() { return localExpire; }
    public void setLocalExpire(long localExpire) { this.localExpire = localExpire; }

    /** expired when older than cacheTime (ms; -1 never), or, for VALID_FOR_TODAY, stored on another day */
    public boolean checkExpire(CacheMode cacheMode, long cacheTime, long now) {
        if (cacheMode == CacheMode.VALID_FOR_TODAY) {
            Calendar stored = Calendar.getInstance();
            stored.setTimeInMillis(localExpire);
            Calendar today = Calendar.getInstance();
            today.setTimeInMillis(now);
            if (stored.get(Calendar.YEAR) != today.get(Calendar.YEAR)
                    || stored.get(Calendar.DAY_OF_YEAR) != today.get(Calendar.DAY_OF_YEAR)) {
                return true;
            }
        }
        if (cacheTime == CACHE_NEVER_EXPIRE) return false;
        return localExpire + cacheTime < now;
    }
}
