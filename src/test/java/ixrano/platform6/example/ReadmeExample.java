package ixrano.platform6.example;

import ixrano.platform6.api.sysmenu.MenuAPI;
import ixrano.platform6.api.sysmenu.dto.MenuDto;
import ixrano.platform6.core.properties.Platform6Constant;
import ixrano.platform6.core.redisCacheManager.RedisCacheData;
import ixrano.platform6.core.spring.Platform6Configuration;
import ixrano.platform6.stubs.RestServiceStandIn;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * The README's example: starts the Spring configuration against the local Redis and the REST
 * stand-in, puts a few menus into the cache, prints the menus read through MenuAPI.builder() and
 * the answer of a menu insert over REST. It removes its cache entries when done.
 */
public final class ReadmeExample {

    /**
     * Every menu gets the same app, org and console flags that the query below filters on, and the
     * menu code equals the id.
     */
    private static MenuDto menu(String id, String parentId, String name, int order) {
        MenuDto menu = new MenuDto();
        menu.setId(id);
        menu.setParentId(parentId);
        menu.setMenuName(name);
        menu.setMenuCode(id);
        menu.setMenuOrder(order);
        menu.setMenuType(Platform6Constant.MENU_CONSOLE);
        menu.setMenuStatus(Platform6Constant.MENU_NORMAL);
        menu.setIsMenu(Platform6Constant.MENU_URL);
        menu.setIsShow(Platform6Constant.MENU_SHOW);
        menu.setAppId("readmeApp");
        menu.setOrgIdentity("readmeOrg");
        return menu;
    }

    public static void main(String[] args) throws Exception {
        // Port 0 takes a free port, so the property below is built from the port actually bound.
        RestServiceStandIn standIn = RestServiceStandIn.start(0);
        System.setProperty("rest.host.sysmenu", "http://127.0.0.1:" + standIn.getPort());
        standIn.answer("/api/platform6/menu/insertMenu/readmeApp-readmeOrg-0-zh_CN/v1",
                "{\"retCode\":\"200\",\"responseBody\":\"readme-reports\"}");
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(Platform6Configuration.class);
             RedisCacheData cache = new RedisCacheData()) {
            // The orders 0, 2 and 1 differ from the insertion order, so the effect of orderBy
            // shows in the printed list.
            cache.put(menu("readme-root", "-1", "Console", 0), menu("readme-users", "readme-root", "Users", 2),
                    menu("readme-roles", "readme-root", "Roles", 1));
            MenuAPI.MenuFluentAPI menus = context.getBean(MenuAPI.class).builder().appId("readmeApp").orgIndentity("readmeOrg");
            System.out.println("Console menus of readmeApp/readmeOrg, read from Redis:");
            for (MenuDto menu : menus.orderBy().listAllMenuConsole()) {
                System.out.println("  " + menu.getMenuOrder() + " " + menu.getId() + " " + menu.getMenuName());
            }
            // The id printed is the responseBody of the answer registered above, readme-reports.
            String id = menus.insertMenu(menu("readme-reports", "readme-root", "Reports", 3));
            System.out.println("insertMenu over REST answered id: " + id);
        } finally {
            standIn.stop();
        }
        // the stand-in's idle worker threads would keep the JVM up for another minute
        System.exit(0);
    }
}
