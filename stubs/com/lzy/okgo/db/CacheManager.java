// Stand-in for OkGo (not served): the cache store's manager; the entries live in CacheCall's map.
package com.lzy.okgo.db;

import com.lzy.okgo.adapter.CacheCall;

public class CacheManager {

    private static final CacheManager INSTANCE = new CacheManager();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public boolean remove(String key) {
        CacheCall.removeCache(key);
        return true;
    }

    public boolean clear() {
        CacheCall.clearCache();
        return true;
    }
}
