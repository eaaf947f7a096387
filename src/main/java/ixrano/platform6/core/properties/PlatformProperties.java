/*
 * Loads the file once, in the static initializer, into a private Properties. Every lookup then
 * checks the JVM system properties first and falls back to the file.
 */
package ixrano.platform6.core.properties;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The platform's settings, read from platform6.properties on the classpath.
 * A JVM system property of the same name overrides the file's value.
 */
public final class PlatformProperties {

    public static final String FILE = "platform6.properties";

    private static final Properties PROPS = new Properties();

    static {
        try (InputStream in = PlatformProperties.class.getClassLoader().getResourceAsStream(FILE)) {
            // A missing file leaves the table empty, so only system properties and defaults can
            // answer.
            if (in != null) {
                PROPS.load(in);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + FILE, e);
        }
    }

    private PlatformProperties() {
    }

    public static String getProperty(String key) {
        // The file value is passed as the default of System.getProperty. For example,
        // -Dredis.port=6380 wins over a file's 6379. Null comes back when neither source has the
        // key.
        return System.getProperty(key, PROPS.getProperty(key));
    }

    public static String getProperty(String key, String defaultValue) {
        String value = getProperty(key);
        return value == null ? defaultValue : value;
    }
}
