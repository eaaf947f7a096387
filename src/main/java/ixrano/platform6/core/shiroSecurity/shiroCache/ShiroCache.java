/*
 * Entries live only in this JVM's memory, and the ConcurrentHashMap rejects null keys and values.
 */
package ixrano.platform6.core.shiroSecurity.shiroCache;

import java.util.concurrent.ConcurrentHashMap;

import org.apache.shiro.cache.MapCache;

/**
 * One Shiro cache of the platform, held in memory.
 */
public class ShiroCache<K, V> extends MapCache<K, V> {

    public ShiroCache(String name) {
        super(name, new ConcurrentHashMap<K, V>());
    }
}
