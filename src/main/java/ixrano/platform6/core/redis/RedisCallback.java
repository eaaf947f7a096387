/*
 * Callback whose result RedisTemplate.execute returns after the connection is given back.
 */
package ixrano.platform6.core.redis;

import redis.clients.jedis.ShardedJedis;

/**
 * Work done on one borrowed {@link ShardedJedis}; run by {@link RedisTemplate#execute(RedisCallback)}.
 */
public interface RedisCallback<T> {

    T doRedisOptions(ShardedJedis jedis);
}
