/*
 * Checks the platform's Redis layer against a real server, with the Spring context started once
 * before all tests and the test key deleted after each. The first test writes and reads the same
 * key through a Spring RedisConnection lambda and through a RedisCallback on ShardedJedis; the
 * second traces NX, XX and expiry through CacheHelper.set.
 */
package ixrano.platform6.core.redis;

import ixrano.platform6.TestPlatform;
import ixrano.platform6.commons.utils.SerializeUtil;
import ixrano.platform6.core.redisCacheManager.CacheHelper;
import ixrano.platform6.core.spring.SpringFactory;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.data.redis.connection.RedisConnection;

import redis.clients.jedis.ShardedJedis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class RedisLayerTest {

    private static final String KEY = "redis:test:redislayer";

    @BeforeAll
    static void start() {
        TestPlatform.context();
    }

    @AfterEach
    void cleanUp() {
        CacheHelper.getInstance().del(KEY);
    }

    @Test
    void bothCallbackKindsAddressTheSameRedis() {
        RedisTemplate template = (RedisTemplate) SpringFactory.getBean("redisTemplate");
        assertSame(TestPlatform.bean(RedisTemplate.class), template);
        // Both the key and the value go through SerializeUtil, so the ShardedJedis callback reads
        // the same bytes and unserialises them back to "v".
        template.execute((RedisConnection c) -> c.set(SerializeUtil.encode(KEY), SerializeUtil.serialize("v")));
        assertEquals("v", SerializeUtil.unserialize(template.execute(new RedisCallback<byte[]>() {
            @Override
            public byte[] doRedisOptions(ShardedJedis jedis) {
                return jedis.get(SerializeUtil.encode(KEY));
            }
        })));
        template.execute(new RedisCallback<Long>() {
            @Override
            public Long doRedisOptions(ShardedJedis jedis) {
                // The key is deleted here as a plain String, and the final read through the
                // encoded key expects null, so the test relies on both forms naming the same key.
                return jedis.del(KEY);
            }
        });
        assertNull(template.execute((RedisConnection c) -> c.get(SerializeUtil.encode(KEY))));
    }

    @Test
    void cacheHelperSetHonoursNxXxAndExpiry() {
        CacheHelper cache = CacheHelper.getInstance();
        // XX on an absent key writes nothing; NX then writes "1", a second NX is ignored because
        // the key exists, and XX replaces the value with "3".
        cache.set(KEY, "1", "xx", "ex", 3600);
        assertFalse(cache.contains(KEY));
        cache.set(KEY, "1", "nx", "ex", 3600);
        cache.set(KEY, "2", "nx", "ex", 3600);
        assertEquals("1", cache.get(KEY));
        cache.set(KEY, "3", "xx", "ex", 3600);
        assertEquals("3", cache.get(KEY));
        try (ShardedJedis jedis = TestPlatform.bean(JedisSentinelPool.class).getResource()) {
            long ttl = jedis.ttl(KEY);
            // The expiry was 3600 s, and the lower bound allows up to 100 s between the set and
            // this read.
            assertTrue(ttl > 3500 && ttl <= 3600);
        }
    }
}
