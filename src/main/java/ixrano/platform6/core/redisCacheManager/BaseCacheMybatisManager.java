/*
 * Adds nothing to BaseCacheManager: it is a separate type over the same RedisTemplate with the
 * same read methods.
 */
package ixrano.platform6.core.redisCacheManager;

import ixrano.platform6.core.redis.RedisTemplate;

/**
 * The cache of the beans the platform loads from its database; read like every other region.
 */
public class BaseCacheMybatisManager extends BaseCacheManager {

    public BaseCacheMybatisManager(RedisTemplate redisTemplate) {
        super(redisTemplate);
    }
}
