// Stand-in for OkGo (not served): the cache policy of one request; decides when its cached entry has expired (by default: the request's cache time, as CacheEntity.checkExpire).
package com.lzy.okgo.cache.policy;

import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.request.base.Request;

@SuppressWarnings("rawtypes")
public class DefaultCachePolicy<T> {

    protected final Request<T, ? extends Request> request;

    public DefaultCachePolicy(Request<T, ? extends Request> request) {
        this.request = request;
    }

    /**
     * Whether an entry stored at cacheTime has expired at now; cueTime is the request's cache time
     * (ms, -1 never expires).
     */
    public boolean cacheExpire(long cacheTime, long cueTime, long now) {
        if (cueTime == CacheEntity.CACHE_NEVER_EXPIRE) return false;
        return cacheTime + cueTime < now;
    }
}
