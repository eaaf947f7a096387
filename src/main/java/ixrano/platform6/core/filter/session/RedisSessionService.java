/*
 * Each call borrows a connection from the shared JedisSentinelPool and reads the whole session
 * hash. getInstance returns the Spring-managed instance rather than constructing one.
 */
package ixrano.platform6.core.filter.session;

import ixrano.platform6.core.redis.JedisSentinelPool;
import ixrano.platform6.core.spring.SpringFactory;

import java.util.Map;

import redis.clients.jedis.ShardedJedis;

/**
 * Reads the web sessions the platform keeps in Redis: one hash per session, key
 * {@value #SESSION_PREFIX} + session id, field = attribute name (e.g. "userId", "CURRENT_IP"),
 * value = the attribute as text.
 */
public class RedisSessionService {

    public static final String SESSION_PREFIX = "platform6:session:";

    private final JedisSentinelPool pool;

    public RedisSessionService(JedisSentinelPool pool) {
        this.pool = pool;
    }

    public static RedisSessionService getInstance() {
        return SpringFactory.getBean(RedisSessionService.class);
    }

    /**
     * The attributes of a session; an empty map when there is none.
     */
    public Map<String, String> getSessionById(String sessionId) {
        try (ShardedJedis jedis = pool.getResource()) {
            // HGETALL on a missing key gives an empty map, hence the empty result.
            // Try-with-resources closes the connection, which hands it back to the pool.
            return jedis.hgetAll(SESSION_PREFIX + sessionId);
        }
    }
}
