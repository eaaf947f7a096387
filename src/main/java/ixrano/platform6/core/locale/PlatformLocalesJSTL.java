/*
 * Loads the bundle once, when the class is first used, into a static Properties. Later lookups
 * only read that table.
 */
package ixrano.platform6.core.locale;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * The platform's messages by key, from the bundle platformLocales.properties (UTF-8) on the
 * classpath.
 */
public class PlatformLocalesJSTL {

    public static final String BUNDLE = "platformLocales.properties";

    private static final Properties messages = new Properties();

    static {
        try (InputStream in = PlatformLocalesJSTL.class.getClassLoader().getResourceAsStream(BUNDLE)) {
            // A missing bundle is not an error: the table stays empty and every lookup echoes its
            // key.
            if (in != null) {
                // Read as UTF-8 through a Reader, because Properties.load on a raw stream would
                // decode as ISO-8859-1.
                messages.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + BUNDLE, e);
        }
    }

    /**
     * The message of the key; the key itself when the bundle has none.
     */
    public static String getBundleValue(String key) {
        return messages.getProperty(key, key);
    }
}
