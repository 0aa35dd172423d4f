// Stand-in for OkGo (not served): cache modes, with the fork's VALID_FOR_TODAY and LING_JI_CACHE.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** network only, the way HTTP caching would answer */
    DEFAULT,
    NO_CACHE,
    /** network first; the cache answers when the request fails */
    REQUEST_FAILED_READ_CACHE,
    /** the cache answers when it holds a valid entry, otherwise the network */
    IF_NONE_CACHE_REQUEST,
    /** the cache answers first, then the network */
    FIRST_CACHE_THEN_REQUEST,
    /** like IF_NONE_CACHE_REQUEST, with an entry valid only on the day it was stored */
    VALID_FOR_TODAY,
    /** the cache answers first (when it holds an entry), then the network refreshes it */
    LING_JI_CACHE
}
