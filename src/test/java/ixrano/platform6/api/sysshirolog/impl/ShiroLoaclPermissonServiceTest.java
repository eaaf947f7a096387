/*
 * Checks how ShiroLoaclPermissonService assembles permissions from Redis. Memberships come from
 * the REST stub, and each member id plus app plus org, with "_IN_" or "_NOT_" appended, names a
 * set that PermissionSets fills and later deletes. The first test traces union and subtraction,
 * the second reads the values of a hash, and the third looks up extended report permissions, which
 * have no org.
 */
package ixrano.platform6.api.sysshirolog.impl;

import ixrano.platform6.TestPlatform;
import ixrano.platform6.api.sysshirolog.LoginAnswers;
import ixrano.platform6.api.sysshirolog.PermissionSets;
import ixrano.platform6.core.properties.PlatformConstant;
import ixrano.platform6.core.redis.JedisSentinelPool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.Test;

import redis.clients.jedis.ShardedJedis;

import static ixrano.platform6.RestAnswers.ok;
import static ixrano.platform6.api.sysshirolog.LoginAnswers.USER;
import static ixrano.platform6.api.sysshirolog.LoginAnswers.answer;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The permissions of a user from the Redis sets of its roles, departments, groups, positions and
 * itself (bean of the Spring configuration, memberships from the REST stand-in, real Redis).
 */
class ShiroLoaclPermissonServiceTest {

    private static final String ID = "login-p1";
    /**
     * Its own app id, so the membership answers here are separate from those LoginChainTest gives
     * for the configured system id.
     */
    private static final String APP = "loginapp";
    private static final String ORG = "loginorg";

    @Test
    void findPermissionsUnionsInSetsAndTakesAwayNotSets() {
        ShiroLoaclPermissonService service = TestPlatform.bean(ShiroLoaclPermissonService.class);
        LoginAnswers.answerNoMemberships(ID, APP);
        // Role loginr2 has validFlag "0", so its set, holding only z, must not contribute; z is
        // absent from both expected results.
        answer(USER + "SysUserRoleRest/getSysRoleListBySysUserId/" + ID + "/" + APP + "/v1",
                ok("[{\"id\":\"loginr1\",\"validFlag\":\"1\"},{\"id\":\"loginr2\",\"validFlag\":\"0\"}]"));
        answer(USER + "SysUserDeptPositionRest/getSysDeptListBySysUserId/" + ID + "/v1", ok("[{\"id\":\"logind1\"}]"));
        answer(USER + "SysUserGroupRest/getSysGroupListBySysUserId/" + ID + "/v1", ok("[{\"id\":\"loging1\"}]"));
        answer(USER + "SysUserDeptPositionRest/getSysPositionListBySysUserId/" + ID + "/v1", ok("[{\"id\":\"loginp1\"}]"));
        // Every key is member id + app + org + suffix, e.g. "loginr1" + "loginapp" + "loginorg" +
        // "_IN_".
        String tail = APP + ORG;
        try (PermissionSets sets = new PermissionSets()) {
            sets.add("loginr1" + tail + "_IN_", "a", "b").add("loginr2" + tail + "_IN_", "z")
                    .add("logind1" + tail + "_IN_", "c").add("loging1" + tail + "_IN_", "d")
                    .add("loginp1" + tail + "_IN_", "e").add(ID + tail + "_IN_", "f")
                    .add("loging1" + tail + "_NOT_", "b").add(ID + tail + "_NOT_", "c");
            // The IN sets give a, b (r1), c (d1), d (g1), e (p1) and f (the user itself); the NOT
            // sets take away b (g1) and c (the user), leaving a, d, e, f.
            assertEquals(new HashSet<>(Arrays.asList("a", "d", "e", "f")), service.findPermissions(ID, APP, ORG));

            // With prohibit_shiroPermiss_flag "false" the NOT sets are not subtracted, so the
            // result is the whole union a–f; the property is cleared afterwards.
            System.setProperty("prohibit_shiroPermiss_flag", "false");
            try {
                assertEquals(new HashSet<>(Arrays.asList("a", "b", "c", "d", "e", "f")), service.findPermissions(ID, APP, ORG));
            } finally {
                System.clearProperty("prohibit_shiroPermiss_flag");
            }
        }
    }

    @Test
    void getAllFromCacheBaseAddsEachValueOfTheHash() {
        ShiroLoaclPermissonService service = TestPlatform.bean(ShiroLoaclPermissonService.class);
        List<String> values = new ArrayList<>();
        // The hash is created and deleted on the same connection; the assertion runs after the
        // connection is closed.
        try (ShardedJedis jedis = TestPlatform.bean(JedisSentinelPool.class).getResource()) {
            jedis.hset("login-hash", "k1", "console/index");
            service.getAllFromCacheBase("login-hash", String.class, values);
            jedis.del("login-hash");
        }
        assertEquals(Collections.singletonList("console/index"), values);
    }

    @Test
    void checkExtendPermisssLooksInTheReportSetsWithoutOrg() {
        ShiroLoaclPermissonService service = TestPlatform.bean(ShiroLoaclPermissonService.class);
        LoginAnswers.answerNoMemberships(ID, PlatformConstant.ExtendPermissType.ex_report.getAppid());
        try (PermissionSets sets = new PermissionSets()) {
            // The org is null, and Java string concatenation turns it into "null", so the report
            // sets are keyed id + "ex_report" + "null" + suffix.
            sets.add(ID + "ex_reportnull_IN_", "/report/sales", "/report/stock").add(ID + "ex_reportnull_NOT_", "/report/stock");
            assertTrue(service.checkExtendPermisss(ID, "/report/sales"));
            // /report/stock is in the IN set and the NOT set, so it is refused; /report/other is
            // in neither set.
            assertFalse(service.checkExtendPermisss(ID, "/report/stock"));
            assertFalse(service.checkExtendPermisss(ID, "/report/other"));
        }
    }
}
