/*
 * Lazily starts one RestServiceStandIn and, after it, one Spring context built from
 * Platform6Configuration, and hands both to the tests. Before the context is built, each key
 * starting with rest.host. in the platform properties resource is set as a system property
 * pointing at the loopback port of that service. context() always runs stub() first to keep that
 * order.
 */
package ixrano.platform6;

import ixrano.platform6.core.properties.PlatformProperties;
import ixrano.platform6.core.spring.Platform6Configuration;
import ixrano.platform6.stubs.RestServiceStandIn;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import java.io.InputStream;
import java.util.Properties;

/**
 * One stand-in for the platform's REST services and one Spring context per test JVM,
 * started the way a caller starts the module; every REST host points at the stand-in.
 */
public final class TestPlatform {

    private static RestServiceStandIn stub;
    private static AnnotationConfigApplicationContext context;

    private TestPlatform() {
    }

    /**
     * Synchronized, so test classes running in parallel still share one instance. Port 0 is passed
     * to start, and the URL uses whatever getPort then reports.
     */
    public static synchronized RestServiceStandIn stub() {
        if (stub == null) {
            try (InputStream in = TestPlatform.class.getClassLoader().getResourceAsStream(PlatformProperties.FILE)) {
                stub = RestServiceStandIn.start(0);
                Properties props = new Properties();
                props.load(in);
                for (String key : props.stringPropertyNames()) {
                    if (key.startsWith("rest.host.")) {
                        System.setProperty(key, "http://127.0.0.1:" + stub.getPort());
                    }
                }
            } catch (Exception e) {
                // A missing properties resource (load on a null stream) or a failed start surfaces
                // here as an IllegalStateException.
                throw new IllegalStateException(e);
            }
        }
        return stub;
    }

    public static synchronized AnnotationConfigApplicationContext context() {
        if (context == null) {
            // Runs first so the rest.host. overrides exist before any bean of the context is
            // created.
            stub();
            context = new AnnotationConfigApplicationContext(Platform6Configuration.class);
        }
        return context;
    }

    public static <T> T bean(Class<T> type) {
        return context().getBean(type);
    }
}
