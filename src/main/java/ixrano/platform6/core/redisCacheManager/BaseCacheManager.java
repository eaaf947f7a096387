/*
 * Each read runs one Spring RedisCallback through the platform's RedisTemplate, turning the region
 * and field names into UTF-8 bytes itself. Each stored value is then decoded from UTF-8 JSON with
 * the shared JsonHelper into the caller's TypeReference type.
 */
package ixrano.platform6.core.redisCacheManager;

import ixrano.platform6.commons.utils.JsonHelper;
import ixrano.platform6.core.redis.RedisTemplate;

import com.fasterxml.jackson.core.type.TypeReference;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.springframework.data.redis.connection.RedisConnection;
import org.springframework.data.redis.core.RedisCallback;

/**
 * Reads the platform's cache: one Redis hash per region, each field (a bean's id or code) holding
 * the bean as JSON, as {@link BaseCacheBean#returnCacheKey()} lays it out.
 */
public class BaseCacheManager {

    private final RedisTemplate redisTemplate;

    public BaseCacheManager(RedisTemplate redisTemplate) {
        this.redisTemplate = redisTemplate;
    }

    /**
     * Every bean of a region (HVALS); an empty list when the region is not cached.
     */
    public <T> List<T> getAllFromCache(final String region, TypeReference<T> type) {
        // Raw connection calls bypass the template's serializers, so keys and values are plain
        // UTF-8 bytes.
        List<byte[]> values = redisTemplate.execute(new RedisCallback<List<byte[]>>() {
            @Override
            public List<byte[]> doInRedis(RedisConnection connection) {
                return connection.hVals(region.getBytes(StandardCharsets.UTF_8));
            }
        });
        List<T> result = new ArrayList<>();
        // A null reply is treated like an empty region.
        if (values != null) {
            for (byte[] value : values) {
                // One unreadable entry aborts the whole read with an IllegalStateException; no
                // partial list is returned.
                result.add(read(value, type));
            }
        }
        return result;
    }

    /**
     * The bean under one field of a region (HGET); null when it is not cached.
     */
    public <T> T getObjectFromCache(final String region, final String field, TypeReference<T> type) {
        byte[] value = redisTemplate.execute(new RedisCallback<byte[]>() {
            @Override
            public byte[] doInRedis(RedisConnection connection) {
                return connection.hGet(region.getBytes(StandardCharsets.UTF_8), field.getBytes(StandardCharsets.UTF_8));
            }
        });
        // A missing region or field gives null without any parsing.
        return value == null ? null : read(value, type);
    }

    /**
     * Every bean of a region, sorted by the comparator.
     */
    public <T> List<T> getAllFromCacheByOrder(String region, TypeReference<T> type, Comparator<T> comparator) {
        List<T> result = getAllFromCache(region, type);
        // Sorts the freshly built list in place. The sort is stable, so beans that compare equal
        // keep their HVALS order.
        Collections.sort(result, comparator);
        return result;
    }

    private <T> T read(byte[] value, TypeReference<T> type) {
        String json = new String(value, StandardCharsets.UTF_8);
        try {
            return JsonHelper.getInstance().readValue(json, type);
        } catch (IOException e) {
            // The JSON text goes into the message, so the corrupt entry can be found in the log.
            throw new IllegalStateException("unreadable cache value: " + json, e);
        }
    }
}
