/*
 * Starts a Spring context from SanYuanConfig alone and reads the bean sysSanYanAPI. The system
 * property is changed after the bean exists and the results follow it, which shows the setting is
 * read on each call and not at startup. The earlier property is captured when the test instance is
 * created and put back after each test, so the JVM-wide setting does not leak into other tests.
 */
package ixrano.platform6.api.sanyuan.impl;

import ixrano.platform6.api.sanyuan.SanYuanAPI;
import ixrano.platform6.core.properties.PlatformConstant;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import java.util.Arrays;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Three-member roles: the bean sysSanYanAPI follows the setting sany.enable.
 */
class SanYuanConfigTest {

    /**
     * Read at construction, before the test changes it. Null means the property was unset, and
     * restore must then clear it.
     */
    private final String saved = System.getProperty("sany.enable");

    @AfterEach
    void restore() {
        if (saved == null) {
            System.clearProperty("sany.enable");
        } else {
            System.setProperty("sany.enable", saved);
        }
    }

    @Test
    void roleIdsFollowTheSetting() {
        List<String> four = Arrays.asList(PlatformConstant.ID_ADMIN, PlatformConstant.ID_SYSADMIN,
                PlatformConstant.ID_SAFEADMIN, PlatformConstant.ID_SAFEAUDI);
        try (AnnotationConfigApplicationContext ctx = new AnnotationConfigApplicationContext(SanYuanConfig.class)) {
            SanYuanAPI api = ctx.getBean("sysSanYanAPI", SanYuanAPI.class);

            // With the setting off, getSanyuanId is empty while getSanyuanIdNotStartUP still lists
            // the four role ids in this order.
            System.setProperty("sany.enable", "false");
            assertFalse(api.sanYuanEnable());
            assertTrue(api.getSanyuanId().isEmpty());
            assertEquals(four, api.getSanyuanIdNotStartUP());

            // Upper-case TRUE also turns the setting on, so the comparison ignores case. Both
            // lists then hold the same four ids.
            System.setProperty("sany.enable", "TRUE");
            assertTrue(api.sanYuanEnable());
            assertEquals(four, api.getSanyuanId());
            assertEquals(four, api.getSanyuanIdNotStartUP());
        }
    }
}
