/*
 * Each method borrows one ShardedJedis from the shared pool, runs a single command and closes it,
 * which returns it to the pool. No connection is kept between calls. getInstance returns the
 * Spring-managed instance.
 */
package ixrano.platform6.core.redisCacheManager;

import ixrano.platform6.core.redis.JedisSentinelPool;
import ixrano.platform6.core.spring.SpringFactory;

import redis.clients.jedis.ShardedJedis;
import redis.clients.jedis.params.SetParams;

/**
 * Plain key/value access to the platform's Redis (the bean of the Spring configuration).
 */
public class CacheHelper {

    private final JedisSentinelPool pool;

    public CacheHelper(JedisSentinelPool pool) {
        this.pool = pool;
    }

    public static CacheHelper getInstance() {
        return SpringFactory.getBean(CacheHelper.class);
    }

    public String get(String key) {
        try (ShardedJedis jedis = pool.getResource()) {
            // Null when the key is absent.
            return jedis.get(key);
        }
    }

    public byte[] get(byte[] key) {
        try (ShardedJedis jedis = pool.getResource()) {
            return jedis.get(key);
        }
    }

    public void set(String key, String value) {
        try (ShardedJedis jedis = pool.getResource()) {
            jedis.set(key, value);
        }
    }

    public void set(byte[] key, byte[] value) {
        try (ShardedJedis jedis = pool.getResource()) {
            jedis.set(key, value);
        }
    }

    /**
     * SET with its options: nxxx "nx" (only when absent) or "xx" (only when present), expx "ex"
     * (time in seconds) or "px" (milliseconds).
     */
    public void set(String key, String value, String nxxx, String expx, long time) {
        // Options that are not matched stay unset. For example, nxxx "" with expx "ex" and time 60
        // is a plain SET expiring after 60 s; with neither matched it is a plain SET with no
        // expiry.
        SetParams params = SetParams.setParams();
        // Matching ignores case, so "NX" works too. The else-if means at most one of nx and xx is
        // applied.
        if ("nx".equalsIgnoreCase(nxxx)) {
            params.nx();
        } else if ("xx".equalsIgnoreCase(nxxx)) {
            params.xx();
        }
        if ("ex".equalsIgnoreCase(expx)) {
            params.ex(time);
        } else if ("px".equalsIgnoreCase(expx)) {
            params.px(time);
        }
        try (ShardedJedis jedis = pool.getResource()) {
            // The outcome is not returned, so a caller cannot tell whether an nx or xx SET took
            // place.
            jedis.set(key, value, params);
        }
    }

    public void del(String key) {
        try (ShardedJedis jedis = pool.getResource()) {
            jedis.del(key);
        }
    }

    public void del(byte[] key) {
        try (ShardedJedis jedis = pool.getResource()) {
            jedis.del(key);
        }
    }

    public boolean contains(String key) {
        try (ShardedJedis jedis = pool.getResource()) {
            // True when the key exists, whatever its type.
            return jedis.exists(key);
        }
    }
}
