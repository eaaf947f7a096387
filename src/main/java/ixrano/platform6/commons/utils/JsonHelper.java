/*
 * One shared ObjectMapper behind a singleton. The read methods pass on Jackson's checked
 * IOException, while writing wraps Jackson's failure in an unchecked IllegalArgumentException.
 */
package ixrano.platform6.commons.utils;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * JSON reading and writing shared by the module (cached beans, logs); unknown properties are
 * ignored when reading.
 */
public final class JsonHelper {

    private static final JsonHelper INSTANCE = new JsonHelper();

    /**
     * The mapper is configured once at construction and never changed afterwards, which lets
     * Jackson's mapper be shared across threads. Disabling FAIL_ON_UNKNOWN_PROPERTIES lets JSON
     * with extra fields still read into the beans.
     */
    private final ObjectMapper mapper = new ObjectMapper().disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);

    private JsonHelper() {
    }

    public static JsonHelper getInstance() {
        return INSTANCE;
    }

    public <T> T readValue(String json, Class<T> type) throws IOException {
        return mapper.readValue(json, type);
    }

    /**
     * Takes a TypeReference for generic targets such as a List of beans, which a Class cannot
     * name.
     */
    public <T> T readValue(String json, TypeReference<T> type) throws IOException {
        return mapper.readValue(json, type);
    }

    /** The value as JSON; a value that cannot be written gives an IllegalArgumentException. */
    public String writeValueAsString(Object value) {
        try {
            return mapper.writeValueAsString(value);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
