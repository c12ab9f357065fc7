/*
 * Stand-in for OkGo 2.x com.lzy.okgo.cache.CacheMode: how a request uses the response cache.
 */
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Only the network; nothing is written to or read from the cache. */
    NO_CACHE,
    /** The network first; a successful body is stored under the cache key and read back when a request fails. */
    REQUEST_FAILED_READ_CACHE
}
