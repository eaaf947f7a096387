/*
 * Writes beans into Redis hashes, one hash per region, storing each bean as JSON, and removes
 * exactly those fields on close. The bean overload takes regions and fields from returnCacheKey(),
 * and every write is recorded for close.
 */
package ixrano.platform6.core.redisCacheManager;

import ixrano.platform6.commons.utils.JsonHelper;
import ixrano.platform6.core.redis.JedisSentinelPool;
import ixrano.platform6.core.spring.SpringFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import redis.clients.jedis.ShardedJedis;

/**
 * Puts beans into Redis in the platform's cache layout (one hash per region, field = the key
 * from returnCacheKey(), value = the bean as JSON) and, on close, deletes exactly those fields.
 */
public final class RedisCacheData implements AutoCloseable {

    /**
     * Region and field pairs in write order; close deletes each field with HDEL and leaves the
     * rest of the hash alone.
     */
    private final List<String[]> written = new ArrayList<>();

    public RedisCacheData put(BaseCacheBean... beans) {
        for (BaseCacheBean bean : beans) {
            for (Map.Entry<String, ?> entry : bean.returnCacheKey().entrySet()) {
                // Each map entry gives a region and a field; String.valueOf turns a null field
                // into "null".
                put(entry.getKey(), String.valueOf(entry.getValue()), bean);
            }
        }
        return this;
    }

    public RedisCacheData put(String region, String field, Object value) {
        try (ShardedJedis jedis = SpringFactory.getBean(JedisSentinelPool.class).getResource()) {
            jedis.hset(region, field, JsonHelper.getInstance().writeValueAsString(value));
        }
        written.add(new String[]{region, field});
        return this;
    }

    @Override
    public void close() {
        try (ShardedJedis jedis = SpringFactory.getBean(JedisSentinelPool.class).getResource()) {
            for (String[] regionField : written) {
                jedis.hdel(regionField[0], regionField[1]);
            }
        }
        // Clearing makes a second close do nothing.
        written.clear();
    }
}
