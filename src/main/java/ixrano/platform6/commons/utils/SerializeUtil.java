/*
 * Converts strings and Serializable objects to and from the byte arrays a Redis client stores; a
 * failure in either direction becomes an IllegalArgumentException.
 */
package ixrano.platform6.commons.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Redis keys and values as bytes: text as UTF-8, objects by Java serialization.
 */
public final class SerializeUtil {

    private SerializeUtil() {
    }

    /**
     * A null text throws NullPointerException.
     */
    public static byte[] encode(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    public static String encode(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static byte[] serialize(Object object) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot serialize " + object, e);
        }
        // The bytes are read only after the try has closed the stream, which flushes its buffer;
        // reading them inside the try could return a truncated array.
        return bytes.toByteArray();
    }

    public static Object unserialize(byte[] bytes) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            // The object must have been Serializable when written, and its class must be loadable
            // here when read, or the call throws.
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalArgumentException("cannot unserialize the value", e);
        }
    }
}
