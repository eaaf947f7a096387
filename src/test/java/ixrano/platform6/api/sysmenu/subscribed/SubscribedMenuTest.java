/*
 * Checks that SubscribedMenu reacts to application events posted on the platform bus by calling
 * MenuAPI. An insert event creates a console root and a portal root for the app, and a delete
 * event removes all of the app's menus. The assertions follow each post directly, so delivery to
 * the subscriber happens within post().
 */
package ixrano.platform6.api.sysmenu.subscribed;

import ixrano.platform6.TestPlatform;
import ixrano.platform6.api.application.dto.SysApplication;
import ixrano.platform6.api.application.event.ApplicationDeleteEvent;
import ixrano.platform6.api.application.event.ApplicationInsertEvent;
import ixrano.platform6.core.eventbus.PlatformEventBus;
import ixrano.platform6.stubs.RestServiceStandIn;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Application events posted on the platform's bus reach SubscribedMenu, which keeps the app's
 * menus in step through MenuAPI (REST to the stand-in).
 */
class SubscribedMenuTest {

    @Test
    void applicationInsertAddsRootMenusAndDeleteRemovesTheAppsMenus() {
        RestServiceStandIn stub = TestPlatform.stub();
        PlatformEventBus bus = TestPlatform.bean(PlatformEventBus.class);
        String console = "/api/platform6/menu/insertMenu/menuApp9-menuOrg9-0-zh_CN/v1";
        String portal = "/api/platform6/menu/insertMenu/menuApp9-menuOrg9-1-zh_CN/v1";
        stub.answer(console, "{\"retCode\":\"200\",\"responseBody\":\"c\"}");
        stub.answer(portal, "{\"retCode\":\"200\",\"responseBody\":\"p\"}");
        SysApplication app = new SysApplication();
        app.setId("menuApp9");
        app.setApplicationCode("MENU");
        // attribute01 serves as the org identity, which is why menuOrg9 appears in every path.
        app.setAttribute01("menuOrg9");

        bus.post(new ApplicationInsertEvent(app));
        // The console root (type "0") gets code CONSOLE_ROOT_MENU plus the org and parent "-1",
        // marking it a root.
        assertTrue(stub.lastBody(console).contains("\"menuCode\":\"CONSOLE_ROOT_MENUmenuOrg9\""), stub.lastBody(console));
        assertTrue(stub.lastBody(console).contains("\"parentId\":\"-1\""));
        // The portal root posts to the type "1" path with code PORTAL_ROOTMENU plus the org.
        assertTrue(stub.lastBody(portal).contains("\"menuCode\":\"PORTAL_ROOTMENUmenuOrg9\""), stub.lastBody(portal));

        String delete = "/api/platform6/menu/deleteMenuByAppIdAndOrgIdentity/menuApp9-menuOrg9/v1";
        stub.answer(delete, "{\"retCode\":\"200\"}");
        // The delete event carries app id and org; they are joined with "-" into both the path and
        // the one-element body.
        bus.post(new ApplicationDeleteEvent(new String[]{"menuApp9", "menuOrg9"}));
        assertEquals("[\"menuApp9-menuOrg9\"]", stub.lastBody(delete));
    }
}
