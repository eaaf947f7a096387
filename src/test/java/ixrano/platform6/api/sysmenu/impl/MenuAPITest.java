/*
 * Checks MenuAPI's fluent builder against menus written straight into Redis, and its writes
 * against the REST stub. The builder carries appId, orgIndentity, language, filters and ordering,
 * and a terminal list or get call applies them to the cached menus. By default only menus with
 * status "1", isMenu "1" and isShow "0" are returned, and invalid(), menuAndRes() and allShow()
 * each lift one of those filters. Writes go to paths built from app, org, menu type and language,
 * and a non-200 answer becomes a RuntimeException carrying errorDesc.
 */
package ixrano.platform6.api.sysmenu.impl;

import ixrano.platform6.TestPlatform;
import ixrano.platform6.api.sysmenu.MenuAPI;
import ixrano.platform6.api.sysmenu.dto.MenuDto;
import ixrano.platform6.api.sysmenu.dto.MenuTranslator;
import ixrano.platform6.core.redisCacheManager.CacheHelper;
import ixrano.platform6.core.redisCacheManager.RedisCacheData;
import ixrano.platform6.stubs.RestServiceStandIn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * MenuAPI through the bean of the Spring configuration: reads from the cache in Redis, writes
 * over REST to the stand-in.
 */
class MenuAPITest {

    private static final String APP = "menuApp";
    private static final String ORG = "menuOrg";
    private static final RedisCacheData DATA = new RedisCacheData();

    private static MenuAPI menuAPI;
    private static RestServiceStandIn stub;

    /**
     * Every menu gets code "code-" plus its id, which is what getByCode and the translation
     * fallback are checked against.
     */
    static MenuDto menu(String id, String parentId, String type, String name, Integer order, String status, String isMenu, String isShow) {
        MenuDto menu = new MenuDto();
        menu.setId(id);
        menu.setParentId(parentId);
        menu.setMenuType(type);
        menu.setMenuName(name);
        menu.setMenuCode("code-" + id);
        menu.setMenuOrder(order);
        menu.setMenuStatus(status);
        menu.setIsMenu(isMenu);
        menu.setIsShow(isShow);
        menu.setAppId(APP);
        menu.setOrgIdentity(ORG);
        return menu;
    }

    @BeforeAll
    static void putMenus() {
        menuAPI = TestPlatform.bean(MenuAPI.class);
        stub = TestPlatform.stub();
        MenuTranslator english = new MenuTranslator();
        english.setMenuName("Alpha EN");
        english.setMenuDes("first menu");
        // Two roots with parent "-1" (type "0" console, "1" portal). Under the console root, m1
        // and m2 pass the default filters, and m3 is disabled, m4 a resource and m5 hidden, one
        // filter each. m2 has no order.
        DATA.put(menu("menu-rc", "-1", "0", "Console root", 0, "1", "1", "0"),
                menu("menu-rp", "-1", "1", "Portal root", 0, "1", "1", "0"),
                menu("menu-m1", "menu-rc", "0", "Alpha menu", 2, "1", "1", "0"),
                menu("menu-m2", "menu-rc", "0", "Beta menu", null, "1", "1", "0"),
                menu("menu-m3", "menu-rc", "0", "Disabled", 1, "0", "1", "0"),
                menu("menu-m4", "menu-rc", "0", "Resource", 3, "1", "0", "0"),
                menu("menu-m5", "menu-rc", "0", "Hidden", 4, "1", "1", "1"),
                menu("menu-p1", "menu-rp", "1", "Portal one", 1, "1", "1", "0"))
                .put("PLATFORM6_MENUTRANSLATOR_NEW", "menu-m1en_US", english);
    }

    @AfterAll
    static void deleteMenus() {
        DATA.close();
    }

    @BeforeEach
    void clearStub() {
        // The stub is shared across tests, so its answers and bodies are reset before each one.
        stub.clear();
    }

    private static MenuAPI.MenuFluentAPI builder() {
        // Console and portal menus are scoped by both app and org; without orgIndentity the list
        // calls throw.
        return menuAPI.builder().appId(APP).orgIndentity(ORG);
    }

    private static Set<String> ids(Collection<MenuDto> menus) {
        Set<String> ids = new HashSet<>();
        for (MenuDto menu : menus) {
            ids.add(menu.getId());
        }
        return ids;
    }

    private static List<String> orderedIds(List<MenuDto> menus) {
        List<String> ids = new ArrayList<>();
        for (MenuDto menu : menus) {
            ids.add(menu.getId());
        }
        return ids;
    }

    private static Set<String> set(String... ids) {
        return new HashSet<>(Arrays.asList(ids));
    }

    @Test
    void consoleAndPortalMenusRootsAndFirstLevels() {
        // Ordering by menuOrder gives root 0, m1 2, then m2, whose null order sorts last.
        assertEquals(Arrays.asList("menu-rc", "menu-m1", "menu-m2"), orderedIds(builder().orderBy().listAllMenuConsole()));
        assertEquals(set("menu-rp", "menu-p1"), ids(builder().listAllMenuPortal()));
        assertEquals("menu-rc", builder().getConsoleRoot().getId());
        assertEquals("menu-rp", builder().getPortalRoot().getId());
        assertEquals(Arrays.asList("menu-m1", "menu-m2"), orderedIds(builder().orderBy().listConsoleFistLevel()));
        assertEquals(set("menu-p1"), ids(builder().listPortalFistLevel()));
        // getMenuConsoleFistLevel returns every child of the console root, m3 to m5 included, so
        // it skips the builder's default filters.
        assertEquals(set("menu-m1", "menu-m2", "menu-m3", "menu-m4", "menu-m5"), ids(menuAPI.getMenuConsoleFistLevel(APP, ORG, "zh_CN")));
        // A different app sees none of these menus.
        assertTrue(builder().appId("menuNoApp").listConsoleFistLevel().isEmpty());
    }

    @Test
    void byParentIdAndCode() {
        assertEquals(set("menu-m1", "menu-m2"), ids(builder().listByPid("menu-rc")));
        assertEquals(set("menu-m1", "menu-m2"), new HashSet<>(menuAPI.builder().listIdsByPid("menu-rc")));
        assertEquals("Alpha menu", builder().getById("menu-m1").getMenuName());
        // The disabled m3 is filtered out of getById until invalid() is added.
        assertNull(builder().getById("menu-m3"));
        assertEquals("menu-m3", builder().invalid().getById("menu-m3").getId());
        assertEquals("menu-m2", builder().getByCode("code-menu-m2").getId());
    }

    @Test
    void fluentFilters() {
        assertEquals(set("menu-m1", "menu-m2", "menu-m3"), ids(builder().invalid().listByPid("menu-rc")));
        // Each switch lifts exactly one filter, adding m3, m4 or m5 respectively; all three
        // together give every child.
        assertEquals(set("menu-m1", "menu-m2", "menu-m4"), ids(builder().menuAndRes().listByPid("menu-rc")));
        assertEquals(set("menu-m1", "menu-m2", "menu-m5"), ids(builder().allShow().listByPid("menu-rc")));
        assertEquals(set("menu-m1", "menu-m2", "menu-m3", "menu-m4", "menu-m5"),
                new HashSet<>(builder().invalid().menuAndRes().allShow().listIdsByPid("menu-rc")));
        // like matches part of the name, so "menu" finds "Alpha menu" and "Beta menu"; equalTo
        // needs the whole name.
        assertEquals(set("menu-m1", "menu-m2"), ids(builder().like("menu").listByPid("menu-rc")));
        assertEquals(set("menu-m2"), ids(builder().equalTo("Beta menu").listByPid("menu-rc")));
    }

    @Test
    void translationOutsideZhCnAndOrderWithMenusWithoutOrderLast() {
        List<MenuDto> menus = builder().langCode("en_US").orderBy().listByPid("menu-rc");
        assertEquals(Arrays.asList("menu-m1", "menu-m2"), orderedIds(menus));
        // Outside zh_CN, name and description come from the translation. m2 has none, so its menu
        // code stands in as its name, while the default zh_CN read keeps "Beta menu".
        assertEquals("Alpha EN", menus.get(0).getMenuName());
        assertEquals("first menu", menus.get(0).getMenuDes());
        assertEquals("code-menu-m2", menus.get(1).getMenuName());
        assertEquals("Beta menu", builder().getById("menu-m2").getMenuName());
    }

    @Test
    void missingOrgIdentityFails() {
        // The message names the missing orgIndentity; without appId too, getConsoleRoot fails the
        // same way.
        NullPointerException e = assertThrows(NullPointerException.class, () -> menuAPI.builder().appId(APP).listAllMenuConsole());
        assertTrue(e.getMessage().contains("orgIndentity"));
        assertThrows(NullPointerException.class, () -> menuAPI.builder().getConsoleRoot());
    }

    @Test
    void perUserMenuCache() {
        Map<String, Object> entry = new HashMap<>();
        entry.put("id", "menu-m1");
        List<Map<String, Object>> menus = new ArrayList<>(Collections.singletonList(entry));
        MenuAPI.MenuFluentAPI user = builder().userId("menuUser1");
        try {
            // The per-user list is stored under a key built from the user id, app and org, so
            // another user id reads an empty list.
            user.insertAllMenuConsoleByUserid(menus);
            assertEquals(menus, builder().userId("menuUser1").listAllMenuConsoleByUserid());
            assertTrue(builder().userId("menuUser2").listAllMenuConsoleByUserid().isEmpty());
        } finally {
            // This entry is written outside DATA, so it is deleted here by its key even when an
            // assertion fails.
            CacheHelper.getInstance().del("PLATFORM6_PERMISS_USERID_R3menuUser1" + APP + ORG);
        }
    }

    @Test
    void insertChecksFillsDefaultsAndPostsToTheAppOrgTypeLangPath() {
        // Insert path segments are app, org, menu type ("0" console) and language, which defaults
        // to zh_CN.
        String path = "/api/platform6/menu/insertMenu/menuApp-menuOrg-0-zh_CN/v1";
        stub.answer(path, "{\"retCode\":\"200\",\"responseBody\":\"menu-new\"}");
        MenuDto menu = menu("menu-new", "menu-rc", "0", "New", 5, null, null, null);
        menu.setAppId(null);
        // The menu's appId is null, yet the insert succeeds with the builder's app in the path,
        // and the new id comes from responseBody.
        assertEquals("menu-new", builder().insertMenu(menu));
        String body = stub.lastBody(path);
        // Unset fields are filled before posting: isMenu "1", isShow "0", menuStatus "1", openType
        // "_mainframe".
        assertTrue(body.contains("\"isMenu\":\"1\"") && body.contains("\"isShow\":\"0\"")
                && body.contains("\"menuStatus\":\"1\"") && body.contains("\"openType\":\"_mainframe\""), body);

        MenuDto noName = menu("menu-x", "menu-rc", "0", null, 1, null, null, null);
        // A missing name fails with NullPointerException before anything is posted.
        assertThrows(NullPointerException.class, () -> builder().insertMenu(noName));
        MenuDto noOrg = menu("menu-x", "menu-rc", "0", "X", 1, null, null, null);
        noOrg.setOrgIdentity(null);
        // With no org on either the menu or the builder, the insert fails with
        // IllegalArgumentException instead.
        assertThrows(IllegalArgumentException.class, () -> menuAPI.builder().insertMenu(noOrg));

        stub.answer(path, "{\"retCode\":\"500\",\"errorDesc\":\"menu code exists\"}");
        // A 500 answer throws with errorDesc as the message.
        RuntimeException e = assertThrows(RuntimeException.class, () -> builder().insertMenu(menu));
        assertEquals("menu code exists", e.getMessage());
    }

    @Test
    void updateDeleteAndSubMenusOverRest() {
        stub.answer("/api/platform6/menu/updateMenu/menuApp-menuOrg-0-en_US/v1", "{\"retCode\":\"200\"}");
        // Update and delete return 0 on a 200 answer; update carries the builder's language in its
        // path.
        assertEquals(0, builder().langCode("en_US").updateMenu(menu("menu-m1", "menu-rc", "0", "Alpha", 2, "1", "1", "0")));

        stub.answer("/api/platform6/menu/deleteMenu/menuApp-org-0-zh_CN/v1", "{\"retCode\":\"200\"}");
        assertEquals(0, builder().deleteMenuByKey("menu-m1"));
        // Delete posts the id as a one-element JSON array on a path whose org segment is "org".
        assertEquals("[\"menu-m1\"]", stub.lastBody("/api/platform6/menu/deleteMenu/menuApp-org-0-zh_CN/v1"));

        // insertSubMenu uses a fixed path without app, org or language and takes the app as a
        // separate argument.
        stub.answer("/api/platform6/menu/insertSubMenu/v1", "{\"retCode\":\"200\",\"responseBody\":\"menu-sub\"}");
        assertEquals("menu-sub", builder().insertSubMenu(menu("menu-sub", "menu-m1", "0", "Sub", 1, null, null, null), APP));

        String byApp = "/api/platform6/menu/deleteMenuByAppIdAndOrgIdentity/menuApp-menuOrg/v1";
        stub.answer(byApp, "{\"retCode\":\"200\"}");
        assertEquals(0, menuAPI.builder().deleteMenuByAppIdAndOrgIdentity(APP, ORG));
        // The app and org are joined with "-" both in the path and in the single-element body.
        assertEquals("[\"menuApp-menuOrg\"]", stub.lastBody(byApp));

        stub.answer(byApp, "{\"retCode\":\"500\",\"errorDesc\":\"cannot delete\"}");
        assertEquals("cannot delete",
                assertThrows(RuntimeException.class, () -> menuAPI.builder().deleteMenuByAppIdAndOrgIdentity(APP, ORG)).getMessage());
    }
}
