/*
 * Checks PortletAPI's fluent builder against portlets written straight into Redis, and its insert,
 * update and delete against the REST stub. The builder is scoped by app and org and by default
 * skips portlets whose status is not "1". Writes fill default fields before posting, and a non-200
 * answer throws with errorDesc.
 */
package ixrano.platform6.api.sysmenu.impl;

import ixrano.platform6.TestPlatform;
import ixrano.platform6.api.sysmenu.PortletAPI;
import ixrano.platform6.api.sysmenu.dto.MenuPortletDto;
import ixrano.platform6.api.sysmenu.dto.MenuTranslator;
import ixrano.platform6.core.redisCacheManager.RedisCacheData;
import ixrano.platform6.stubs.RestServiceStandIn;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * PortletAPI through the bean of the Spring configuration: reads from the cache in Redis, writes
 * over REST to the stand-in.
 */
class PortletAPITest {

    private static final String APP = "menuApp";
    private static final String ORG = "menuOrg";
    private static final RedisCacheData DATA = new RedisCacheData();

    private static PortletAPI portletAPI;

    private static MenuPortletDto portlet(String id, String name, Integer order, String status) {
        MenuPortletDto portlet = new MenuPortletDto();
        portlet.setId(id);
        portlet.setMenuName(name);
        portlet.setMenuCode("code-" + id);
        portlet.setMenuOrder(order);
        portlet.setMenuStatus(status);
        portlet.setAppId(APP);
        portlet.setOrgIdentity(ORG);
        return portlet;
    }

    @BeforeAll
    static void putPortlets() {
        portletAPI = TestPlatform.bean(PortletAPI.class);
        MenuTranslator english = new MenuTranslator();
        english.setMenuName("Weather EN");
        // pt1 has order 2 and an English translation, pt2 has no order, and pt3 is disabled with
        // order 1.
        DATA.put(portlet("menu-pt1", "Weather", 2, "1"), portlet("menu-pt2", "News", null, "1"), portlet("menu-pt3", "Old news", 1, "0"))
                .put("PLATFORM6_MENUTRANSLATOR_NEW", "menu-pt1en_US", english);
    }

    @AfterAll
    static void deletePortlets() {
        DATA.close();
    }

    private static PortletAPI.PortletFluentAPI builder() {
        return portletAPI.builder().appId(APP).orgIndentity(ORG);
    }

    @Test
    void listsIdsByIdByCodeTranslationAndOrder() {
        List<MenuPortletDto> portlets = builder().orderBy().listPortlets();
        assertEquals("menu-pt1", portlets.get(0).getId());
        assertEquals("menu-pt2", portlets.get(1).getId());
        // pt3 is filtered out despite its lower order, and pt2's null order sorts after pt1,
        // leaving two entries.
        assertEquals(2, portlets.size());
        assertEquals(new HashSet<>(Arrays.asList("menu-pt1", "menu-pt2")), new HashSet<>(builder().listPortletIds()));
        // invalid() brings the disabled pt3 back, giving three ids.
        assertEquals(3, builder().invalid().listPortletIds().size());
        // "New" is matched within the name, so "News" is found while "Old news" stays excluded by
        // status.
        assertEquals("News", builder().like("New").listPortlets().get(0).getMenuName());
        assertEquals(1, builder().invalid().equalTo("Old news").listPortlets().size());
        assertEquals("Weather", portletAPI.getMenuPortletById("menu-pt1", "zh_CN").getMenuName());
        // getById applies the status filter, so the disabled pt3 is null.
        assertNull(builder().getById("menu-pt3"));
        assertEquals("menu-pt2", builder().getByCode("code-menu-pt2").getId());

        Map<String, String> english = new HashMap<>();
        portletAPI.getAllMenuPortlets(APP, ORG, "en_US", false).forEach(p -> english.put(p.getId(), p.getMenuName()));
        assertEquals("Weather EN", english.get("menu-pt1"));
        // Without a translation, pt2's name becomes its menu code, as with menus.
        assertEquals("code-menu-pt2", english.get("menu-pt2"));
    }

    @Test
    void insertUpdateWithItsDefaultsAndDeleteOverRest() {
        RestServiceStandIn stub = TestPlatform.stub();
        // Portlet paths have no type segment: only app, org and language.
        String insert = "/api/platform6/menu/insertPortlet/menuApp-menuOrg-zh_CN/v1";
        stub.answer(insert, "{\"retCode\":\"200\",\"responseBody\":\"menu-pt9\"}");
        assertEquals("menu-pt9", builder().insertMenuPortlet(portlet("menu-pt9", "New one", 9, null)));
        String inserted = stub.lastBody(insert);
        // Insert fills isClose "1" and menuStatus "1" when the portlet leaves them null.
        assertTrue(inserted.contains("\"isClose\":\"1\"") && inserted.contains("\"menuStatus\":\"1\""), inserted);

        String update = "/api/platform6/menu/updatePortlet/menuApp-menuOrg-zh_CN/v1";
        stub.answer(update, "{\"retCode\":\"200\"}");
        assertEquals(0, builder().updateMenuPortlet(portlet("menu-pt1", "Weather", 2, null)));
        String body = stub.lastBody(update);
        // Update fills more defaults than insert: isDrag "0" and showTitle "0" as well.
        assertTrue(body.contains("\"isClose\":\"1\"") && body.contains("\"isDrag\":\"0\"")
                && body.contains("\"showTitle\":\"0\"") && body.contains("\"menuStatus\":\"1\""), body);
        // A null menuOrder fails the update with NullPointerException, even with a status set.
        assertThrows(NullPointerException.class, () -> builder().updateMenuPortlet(portlet("menu-pt1", "Weather", null, "1")));

        String delete = "/api/platform6/menu/deletePortlet/menuApp-org-zh_CN/v1";
        stub.answer(delete, "{\"retCode\":\"200\"}");
        assertEquals(0, builder().deleteMenuPortletByKey("menu-pt1"));
        // Delete posts the id as a one-element array, on a path whose org segment is "org".
        assertEquals("[\"menu-pt1\"]", stub.lastBody(delete));
        stub.answer(delete, "{\"retCode\":\"500\",\"errorDesc\":\"portlet in use\"}");
        // A 500 answer throws with errorDesc as the message.
        assertEquals("portlet in use", assertThrows(RuntimeException.class, () -> builder().deleteMenuPortletByKey("menu-pt1")).getMessage());
    }
}
