/*
 * Both values go through PlatformProperties, so a JVM system property wins over the file. systemid
 * is read once at class load; hosts are read on every call.
 */
package ixrano.platform6.core.rest.client;

import ixrano.platform6.core.properties.PlatformProperties;

/**
 * Where the platform's REST services are: the host of each service key and the id of this system,
 * read from the settings (platform6.properties, or a JVM system property of the same name).
 */
public final class RestClientConfig {

    /** The id of this system, sent to the services; setting {@code RestClientConfig.systemid}. */
    public static String systemid = PlatformProperties.getProperty("RestClientConfig.systemid");

    private RestClientConfig() {
    }

    /**
     * The host of a service, e.g. {@code http://127.0.0.1:18080} without a trailing slash; setting
     * {@code rest.host.<serviceKey>}.
     */
    public static String getRestHost(String serviceKey) {
        // Null when the key is set nowhere. For example, serviceKey "auth" reads rest.host.auth.
        return PlatformProperties.getProperty("rest.host." + serviceKey);
    }
}
