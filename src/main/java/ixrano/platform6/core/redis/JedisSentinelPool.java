/*
 * Wraps a ShardedJedisPool built over exactly one shard, so every connection it hands out reaches
 * the same server. Pool sizes are the commons-pool defaults. Callers borrow with getResource and
 * give back with returnResource or close; destroy shuts the whole pool.
 */
package ixrano.platform6.core.redis;

import java.util.Collections;

import org.apache.commons.pool2.impl.GenericObjectPoolConfig;

import redis.clients.jedis.JedisShardInfo;
import redis.clients.jedis.ShardedJedis;
import redis.clients.jedis.ShardedJedisPool;

/**
 * Hands out {@link ShardedJedis} connections to the platform's Redis, the server named in the
 * settings ({@code redis.host}, {@code redis.port}).
 */
public class JedisSentinelPool {

    private final ShardedJedisPool pool;

    public JedisSentinelPool(String host, int port) {
        this.pool = new ShardedJedisPool(new GenericObjectPoolConfig<ShardedJedis>(),
                Collections.singletonList(new JedisShardInfo(host, port)));
    }

    public ShardedJedis getResource() {
        return pool.getResource();
    }

    /**
     * Gives a connection taken with {@link #getResource()} back to the pool.
     */
    public void returnResource(ShardedJedis resource) {
        // Closing a pooled ShardedJedis is what returns it to the pool.
        resource.close();
    }

    public void destroy() {
        pool.close();
    }
}
