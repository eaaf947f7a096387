/*
 * Jackson hands every JSON property it has no other place for to setProperty, which stores it in
 * an insertion-ordered map. On writing, the any-getter spreads that map back out as top-level
 * properties.
 */
package ixrano.platform6.core.domain;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base of the DTOs whose properties this module does not name: every property the platform or the
 * caller gives is kept under its own name and written back out unchanged, in the order it came.
 */
public abstract class PassThroughDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The LinkedHashMap keeps arrival order. A repeated name overwrites the value but keeps its
     * first position.
     */
    private final Map<String, Object> properties = new LinkedHashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getProperties() {
        return properties;
    }

    @JsonAnySetter
    public void setProperty(String name, Object value) {
        properties.put(name, value);
    }
}
