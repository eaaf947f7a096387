/*
 * Adds an overload of execute for the project's callback type. It runs on the injected
 * JedisSentinelPool, not on the inherited connection factory.
 */
package ixrano.platform6.core.redis;

import redis.clients.jedis.ShardedJedis;

/**
 * The platform's Redis template (bean "redisTemplate"): Spring's template for
 * {@link org.springframework.data.redis.core.RedisCallback}s, and the project's own
 * {@link RedisCallback}s run on a {@link ShardedJedis} from the {@link JedisSentinelPool}.
 * Both address the same Redis.
 */
public class RedisTemplate extends org.springframework.data.redis.core.RedisTemplate<String, Object> {

    private JedisSentinelPool jedisSentinelPool;

    public void setJedisSentinelPool(JedisSentinelPool jedisSentinelPool) {
        this.jedisSentinelPool = jedisSentinelPool;
    }

    public <T> T execute(RedisCallback<T> action) {
        // setJedisSentinelPool must have been called first. The finally block gives the connection
        // back even when the callback throws.
        ShardedJedis jedis = jedisSentinelPool.getResource();
        try {
            return action.doRedisOptions(jedis);
        } finally {
            jedisSentinelPool.returnResource(jedis);
        }
    }
}
