/*
 * Checks MenuAPI and PortletAPI authorize() with a Shiro subject bound to the current thread. The
 * realm resolves the user's roles and permission sets through REST answers and Redis. A user
 * holding the platform_manager role keeps every entry, and any other user keeps an entry only if
 * permitted its url, or its id when it has no url. Each test binds its user, lists both kinds, and
 * unbinds afterwards.
 */
package ixrano.platform6.api.sysmenu.impl;

import ixrano.platform6.TestPlatform;
import ixrano.platform6.api.session.dto.SecurityUser;
import ixrano.platform6.api.sysmenu.MenuAPI;
import ixrano.platform6.api.sysmenu.PortletAPI;
import ixrano.platform6.api.sysmenu.dto.MenuDto;
import ixrano.platform6.api.sysmenu.dto.MenuPortletDto;
import ixrano.platform6.api.sysshirolog.LoginAnswers;
import ixrano.platform6.api.sysshirolog.PermissionSets;
import ixrano.platform6.api.sysuser.dto.SysUser;
import ixrano.platform6.core.properties.Platform6Constant;
import ixrano.platform6.core.redisCacheManager.RedisCacheData;
import ixrano.platform6.core.shiroSecurity.IxranoRealm;
import ixrano.platform6.core.shiroSecurity.shiroCache.ShiroCacheManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.shiro.subject.SimplePrincipalCollection;
import org.apache.shiro.subject.Subject;
import org.apache.shiro.util.ThreadContext;
import org.apache.shiro.web.mgt.DefaultWebSecurityManager;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static ixrano.platform6.RestAnswers.ok;
import static ixrano.platform6.api.sysshirolog.LoginAnswers.APP;
import static ixrano.platform6.api.sysshirolog.LoginAnswers.USER;
import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * MenuAPI and PortletAPI authorize() with a Shiro subject on the configuration's security manager:
 * the platform administrator sees every entry, another user those whose url (or id, when there is
 * no url) it is permitted through the realm (permission sets in Redis).
 */
class MenuPortletAuthorizeTest {

    private static final String ORG = "authOrg";
    private static final RedisCacheData DATA = new RedisCacheData();
    /**
     * Permission sets written to Redis for the realm to read; closed with DATA after all tests.
     */
    private static final PermissionSets SETS = new PermissionSets();
    /**
     * Both users share APP; they differ only in the roles and permission sets registered for them.
     */
    private static final SysUser ADMIN = LoginAnswers.user("login-adm", "loginadmin", "x");
    private static final SysUser PLAIN = LoginAnswers.user("login-usr", "loginplain", "x");

    private static MenuDto menu(String id, String url) {
        MenuDto menu = new MenuDto();
        menu.setId(id);
        menu.setMenuUrl(url);
        menu.setParentId("login-root");
        menu.setMenuType(Platform6Constant.MENU_CONSOLE);
        menu.setMenuName(id);
        menu.setMenuCode("code-" + id);
        menu.setMenuStatus(Platform6Constant.MENU_NORMAL);
        menu.setIsMenu(Platform6Constant.MENU_URL);
        menu.setIsShow(Platform6Constant.MENU_SHOW);
        menu.setAppId(APP);
        menu.setOrgIdentity(ORG);
        return menu;
    }

    private static MenuPortletDto portlet(String id, String url) {
        MenuPortletDto portlet = new MenuPortletDto();
        portlet.setId(id);
        portlet.setMenuUrl(url);
        portlet.setMenuName(id);
        portlet.setMenuCode("code-" + id);
        portlet.setMenuStatus(Platform6Constant.MENU_NORMAL);
        portlet.setAppId(APP);
        portlet.setOrgIdentity(ORG);
        return portlet;
    }

    @BeforeAll
    static void putData() {
        TestPlatform.context();
        // One menu and one portlet lack a url, so they can only be permitted by id; am3 and ap2
        // are never granted to the plain user.
        DATA.put(menu("login-am1", "/login/a"), menu("login-am2", null), menu("login-am3", "/login/c"),
                portlet("login-ap1", "/login/pa"), portlet("login-ap2", "/login/pb"), portlet("login-ap3", null));
        for (SysUser user : Arrays.asList(ADMIN, PLAIN)) {
            // Both users get a user answer and no memberships; only the admin is then given a
            // role.
            LoginAnswers.answerUser(user);
            LoginAnswers.answerNoMemberships(user.getId(), APP);
        }
        // The admin's role id platform_manager is what lets it see every entry.
        LoginAnswers.answer(USER + "SysRoleRest/getRolesByUserId/login-adm/" + APP + "/v1", ok("[{\"id\":\"platform_manager\"}]"));
        // The plain user's permission-set key is user id, app and "null_IN_"; it grants /login/a,
        // the id login-am2, /login/pa and the id login-ap3.
        SETS.add("login-usr" + APP + "null_IN_", "/login/a", "login-am2", "/login/pa", "login-ap3");
    }

    @AfterAll
    static void deleteData() {
        DATA.close();
        SETS.close();
    }

    @AfterEach
    void unbind() {
        // The subject is bound per thread, so it is removed after each test to keep the next test
        // from running as the previous user.
        ThreadContext.remove();
    }

    private static void bind(SysUser user) {
        SecurityUser principal = new SecurityUser(user);
        // Drops any authorization cached for this principal, so the realm builds it again from the
        // answers and sets above.
        ShiroCacheManager.instance.getCache(null).remove(principal);
        Subject subject = new Subject.Builder(TestPlatform.bean(DefaultWebSecurityManager.class))
                .principals(new SimplePrincipalCollection(principal, TestPlatform.bean(IxranoRealm.class).getName()))
                .authenticated(true).buildSubject();
        ThreadContext.bind(subject);
    }

    private static List<String> menuIds() {
        List<String> ids = new ArrayList<>();
        for (MenuDto menu : TestPlatform.bean(MenuAPI.class).builder().appId(APP).orgIndentity(ORG).authorize()
                .listAllMenuConsole()) {
            ids.add(menu.getId());
        }
        // Sorted because only membership is compared, not the order authorize() returns.
        ids.sort(null);
        return ids;
    }

    private static List<String> portletIds() {
        List<String> ids = new ArrayList<>();
        for (MenuPortletDto portlet : TestPlatform.bean(PortletAPI.class).builder().appId(APP).orgIndentity(ORG)
                .authorize().listPortlets()) {
            ids.add(portlet.getId());
        }
        ids.sort(null);
        return ids;
    }

    @Test
    void administratorSeesEveryMenuAndPortlet() {
        bind(ADMIN);
        assertEquals(Arrays.asList("login-am1", "login-am2", "login-am3"), menuIds());
        assertEquals(Arrays.asList("login-ap1", "login-ap2", "login-ap3"), portletIds());
    }

    @Test
    void otherUserSeesOnlyPermittedUrlsOrIds() {
        bind(PLAIN);
        // am1 passes by url and am2 by id; am3's url /login/c is not in the set.
        assertEquals(Arrays.asList("login-am1", "login-am2"), menuIds());
        // ap1 passes by url /login/pa and ap3 by id; ap2's /login/pb is not granted.
        assertEquals(Arrays.asList("login-ap1", "login-ap3"), portletIds());
    }
}
