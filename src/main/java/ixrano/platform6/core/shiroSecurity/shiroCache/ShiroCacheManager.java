/*
 * Hands out named in-memory caches, creating each on its first request and returning that same
 * object afterwards. The realm, through the security manager, and code using the static instance
 * therefore share one set of entries.
 */
package ixrano.platform6.core.shiroSecurity.shiroCache;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.apache.shiro.cache.Cache;
import org.apache.shiro.cache.CacheManager;

/**
 * The Shiro cache manager of the platform (bean "shiroCacheManager"), reachable also as the
 * static {@link #instance}. A null name stands for the authorization cache of the realm, which is
 * keyed by the user's SecurityUser.
 */
public class ShiroCacheManager implements CacheManager {

    /**
     * The name of the realm's authorization cache, also given by getCache(null).
     */
    public static final String AUTHORIZATION_CACHE = "ixranoAuthorizationCache";

    /**
     * The manager last made, the one the Spring configuration holds.
     */
    public static ShiroCacheManager instance;

    /**
     * One cache per name, kept for as long as this manager lives.
     */
    private final ConcurrentMap<String, ShiroCache<Object, Object>> caches =
            new ConcurrentHashMap<String, ShiroCache<Object, Object>>();

    public ShiroCacheManager() {
        instance = this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <K, V> Cache<K, V> getCache(String name) {
        // For example, getCache(null) and getCache("ixranoAuthorizationCache") return the same
        // cache object.
        String cacheName = name == null ? AUTHORIZATION_CACHE : name;
        // computeIfAbsent creates a missing cache atomically, so two threads asking for a new name
        // get the same cache; the unchecked cast lets each caller choose K and V.
        return (Cache<K, V>) caches.computeIfAbsent(cacheName, ShiroCache<Object, Object>::new);
    }
}
