/*
 * Writes the licence JSON straight into the cache and reads it back through LicenseAPI. The
 * earlier value is kept first so that restore can put it back after each test.
 */
package ixrano.platform6.api.license.impl;

import ixrano.platform6.TestPlatform;
import ixrano.platform6.api.license.LicenseAPI;
import ixrano.platform6.core.redisCacheManager.CacheHelper;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The licence is read from the JSON under "platform6.license.bean"; a missing or unreadable value
 * gives an empty LicenseInfo. Every read gives its connection back to the pool (more reads than
 * the pool holds would otherwise block).
 */
class LicenseAPITest {

    private static final String KEY = "platform6.license.bean";

    /**
     * Holds the value found before the test, or null when the key was absent, so restore knows
     * whether to delete the key or reset it.
     */
    private String saved;

    @AfterEach
    void restore() {
        if (saved == null) {
            CacheHelper.getInstance().del(KEY);
        } else {
            CacheHelper.getInstance().set(KEY, saved);
        }
    }

    @Test
    void licenceFromRedisOrEmpty() {
        LicenseAPI licenseAPI = TestPlatform.bean(LicenseAPI.class);
        // Must run before the first set. Otherwise the test's own value would be saved and left
        // behind by restore.
        saved = CacheHelper.getInstance().get(KEY);
        CacheHelper.getInstance().set(KEY, "{\"customer\":\"acme\"}");
        assertEquals("acme", licenseAPI.getLicenseInfo().getProperties().get("customer"));
        // A value that is not JSON still gives a LicenseInfo, with an empty properties map rather
        // than an exception.
        CacheHelper.getInstance().set(KEY, "not json");
        assertTrue(licenseAPI.getLicenseInfo().getProperties().isEmpty());
        CacheHelper.getInstance().del(KEY);
        // Each pass reads the missing key and must still get an empty LicenseInfo. The count only
        // needs to exceed the pool size for a connection that is not returned to show up as a
        // block.
        for (int i = 0; i < 20; i++) {
            assertTrue(licenseAPI.getLicenseInfo().getProperties().isEmpty());
        }
    }
}
