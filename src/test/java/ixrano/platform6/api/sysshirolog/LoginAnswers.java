/*
 * Registers canned REST answers so the platform's login chain can run for one test user without
 * its user, profile and Shiro services. user builds the SysUser, answerUser and
 * answerNoMemberships answer its lookups and memberships, and answerLogin adds one department plus
 * the profile, permission and log endpoints. Every answer goes through answer to the shared stub
 * of TestPlatform. The tests count on a later answer for a path replacing an earlier one, as
 * answerLogin does for the department list and LoginChainTest does when it answers the user again.
 */
package ixrano.platform6.api.sysshirolog;

import ixrano.platform6.TestPlatform;
import ixrano.platform6.api.sysshirolog.utils.SecurityUtil;
import ixrano.platform6.api.sysuser.dto.SysDept;
import ixrano.platform6.api.sysuser.dto.SysUser;
import ixrano.platform6.commons.utils.JsonHelper;
import ixrano.platform6.core.rest.client.RestClientConfig;

import java.util.Collections;
import java.util.Date;

import static ixrano.platform6.RestAnswers.fail;
import static ixrano.platform6.RestAnswers.ok;

/**
 * The stand-in's answers for one user of the login chain: the user, its one department in org
 * "loginorg", no roles, groups or positions, an empty password template, the login profiles
 * (default password "Init@123", captcha on after 2 failures) and the log endpoints
 * (loginFailure answers "500").
 */
public final class LoginAnswers {

    /**
     * The app-scoped paths below are built with the system id the REST client is configured with.
     */
    public static final String APP = RestClientConfig.systemid;
    public static final String ORG = "loginorg";
    public static final String USER = "/api/platform6/sysuser/";
    public static final String PROFILE = "/api/platform6/sysprofile/SysProfileRest/getProfileValueByCodeByAppId/";
    public static final String SHIRO = "/api/platform6/shiroSecurity/permisstion/";
    public static final String TEMPLET = "/api/platform6/syspassword/SysPasswordRest/getSysPasswordTempletByKey/v1";

    private LoginAnswers() {
    }

    /**
     * The password is kept in the form SecurityUtil.encodePassword gives for this login name;
     * LoginChainTest expects a login with the same name and plain password to succeed. Console
     * type "0" leads to the next URL console/index in LoginChainTest, and "1" leads to portal.
     */
    public static SysUser user(String id, String loginName, String password) {
        SysUser user = new SysUser();
        user.setId(id);
        user.setName("name of " + loginName);
        user.setLoginName(loginName);
        user.setLoginPassword(SecurityUtil.encodePassword(loginName, password));
        user.setConsoleType("0");
        user.setCreationDate(new Date());
        return user;
    }

    /**
     * Serialises the value as a response body, for example the SysUser for the lookups or the
     * single-department list.
     */
    public static String json(Object value) {
        return JsonHelper.getInstance().writeValueAsString(value);
    }

    /** the lookups of the user by its login name */
    public static void answerUser(SysUser user) {
        answer(USER + "SysUserRest/getSysUserByLoginString/" + user.getLoginName() + "/v1", ok(json(user)));
        answer(USER + "SysUserRest/getSysUserByLoginName/" + user.getLoginName() + "/v1", ok(json(user)));
    }

    /** no roles, departments, groups or positions for the user in the app */
    public static void answerNoMemberships(String id, String app) {
        answer(USER + "SysRoleRest/getRolesByUserId/" + id + "/" + app + "/v1", ok("[]"));
        answer(USER + "SysUserRoleRest/getSysRoleListBySysUserId/" + id + "/" + app + "/v1", ok("[]"));
        answer(USER + "SysUserDeptPositionRest/getSysDeptListBySysUserId/" + id + "/v1", ok("[]"));
        answer(USER + "SysUserDeptPositionRest/getSysPositionListBySysUserId/" + id + "/v1", ok("[]"));
        answer(USER + "SysUserGroupRest/getSysGroupListBySysUserId/" + id + "/v1", ok("[]"));
    }

    /** answerUser, answerNoMemberships but one department, and what else a login of the user needs */
    public static void answerLogin(SysUser user) {
        answerUser(user);
        String id = user.getId();
        answerNoMemberships(id, APP);
        SysDept dept = new SysDept();
        dept.setId("logindept");
        dept.setDeptCode("D5");
        dept.setDeptName("dept five");
        dept.setOrgIdentity(ORG);
        // Answers again the department path that answerNoMemberships answered with an empty list.
        // The one department carries ORG, the org identity that the secret-level and permission
        // paths below use and that the session records as the current org.
        answer(USER + "SysUserDeptPositionRest/getSysDeptListBySysUserId/" + id + "/v1", ok(json(Collections.singletonList(dept))));
        answer(USER + "SysUserRest/getSysUserByLoginName/PT6_ALLUSER/v1", ok("null"));
        answer(USER + "SysRoleRest/isAdministratorByUserId/" + id + "/v1", ok("false"));
        // Profile and secret-level values are JSON strings, hence the inner quotes; a "null" body
        // answers a lookup that finds nothing.
        answer(USER + "SysUserRest/getUserSecretLevel/" + id + "/" + ORG + "/v1", ok("\"1\""));
        answer("/api/platform6/customed/SysCustomed/getLastOrgAndDeptId/" + id + "/v1", ok("null"));
        answer(TEMPLET, ok("{}"));
        answer(PROFILE + "PLATFORM_V6_DEFAULT_PASSWORD/" + APP + "/v1", ok("\"Init@123\""));
        answer(PROFILE + "PLATFORM_V6_VERIFYCODE/" + APP + "/v1", ok("\"true\""));
        answer(PROFILE + "PLATFORM_V6_VERIFYFAILD/" + APP + "/v1", ok("\"2\""));
        // The only permission the subject gets: LoginChainTest checks that console/index is
        // permitted and portal is not.
        answer(SHIRO + "doGetAuthorizationInfoPermissions/" + id + "/" + APP + "/" + ORG + "/v1", ok("[\"console/index\"]"));
        answer(SHIRO + "afterLogin/v1", ok("null"));
        answer(SHIRO + "recordLoginlog/v1", ok("null"));
        // The only failing answer: a wrong password reports it, and LoginChainTest expects its
        // message in the session.
        answer(SHIRO + "loginFailure/v1", fail("500", "用户名或密码错误"));
    }

    public static void answer(String path, String responseMsgJson) {
        TestPlatform.stub().answer(path, responseMsgJson);
    }
}
