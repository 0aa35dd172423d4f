/*
 * OkGo cache policy whose expiry depends only on the entry's age, not on the cue time it is given.
 */
package com.talvavan.pay.http;

import com.lzy.okgo.request.base.Request;

import com.lzy.okgo.cache.policy.DefaultCachePolicy;

public class ExpiringCacheRequest<T> extends DefaultCachePolicy<T> {


    public ExpiringCacheRequest(Request<T, ? extends Request> request) {
        super(request);
    }

    // 缓存超过一天即视为过期
    @Override
    public boolean cacheExpire(long cacheTime, long cueTime, long now) {
        // The limit is 86,400,000 ms, and the test is strict, so an entry exactly one day old
        // still counts as fresh.
        if (now - cacheTime > 24 * 60 * 60 * 1000L) {
            return true;
        }
        return false;
    }
}
