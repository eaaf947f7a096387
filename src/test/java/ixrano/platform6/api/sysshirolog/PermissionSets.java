/*
 * Lets a test fill Redis sets and remove them again. add runs SADD on a pooled connection and
 * records the key; close runs DEL on every recorded key, so an instance belongs in
 * try-with-resources. DEL removes the whole key, including members that were put there by other
 * code.
 */
package ixrano.platform6.api.sysshirolog;

import ixrano.platform6.TestPlatform;
import ixrano.platform6.core.redis.JedisSentinelPool;

import java.util.ArrayList;
import java.util.List;

import redis.clients.jedis.ShardedJedis;

/**
 * Puts permission sets into Redis as ShiroLoaclPermissonService reads them (key = id + app + org +
 * "_IN_" or "_NOT_") and deletes exactly those keys on close.
 */
public final class PermissionSets implements AutoCloseable {

    /**
     * Keys in the order they were added; a key added twice is deleted twice, and the second DEL
     * finds nothing.
     */
    private final List<String> keys = new ArrayList<>();

    public PermissionSets add(String key, String... permissions) {
        try (ShardedJedis jedis = TestPlatform.bean(JedisSentinelPool.class).getResource()) {
            jedis.sadd(key, permissions);
        }
        keys.add(key);
        return this;
    }

    @Override
    public void close() {
        try (ShardedJedis jedis = TestPlatform.bean(JedisSentinelPool.class).getResource()) {
            for (String key : keys) {
                jedis.del(key);
            }
        }
    }
}
