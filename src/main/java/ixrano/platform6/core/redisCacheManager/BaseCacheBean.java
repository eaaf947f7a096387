/*
 * Contract a cached bean implements so the cache code can place it. The region map gives the hash
 * and field names; the other methods give its validity flag, id and application id.
 */
package ixrano.platform6.core.redisCacheManager;

import java.io.Serializable;
import java.util.Map;

/**
 * A bean kept in the Redis cache: one hash per region, the bean stored under each
 * region/field pair that {@link #returnCacheKey()} gives.
 */
public interface BaseCacheBean extends Serializable {

    /** region name to field (the bean's id or code) under which the bean is cached */
    Map<String, ?> returnCacheKey();

    /** the region that holds every bean of this kind */
    String prefix();

    String returnValidFlag();

    String returnId();

    String returnAppId();

    /** the field of the bean in its region; the id unless a bean says otherwise */
    default String returnKey() {
        return returnId();
    }
}
