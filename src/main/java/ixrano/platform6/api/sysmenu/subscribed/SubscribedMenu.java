/*
 * Listens for application events on the platform event bus. When an application is inserted, it
 * creates two root menus for that application and organisation: a console tree and a portal tree.
 * When an application is deleted, it deletes menus by application id and organisation identity.
 * Each handler works through a fresh MenuAPI fluent builder, and a private recursive helper
 * deletes a menu subtree children-first.
 */
package ixrano.platform6.api.sysmenu.subscribed;

import ixrano.platform6.api.application.dto.SysApplication;
import ixrano.platform6.api.application.event.ApplicationDeleteEvent;
import ixrano.platform6.api.application.event.ApplicationInsertEvent;
import ixrano.platform6.api.sysmenu.MenuAPI;
import ixrano.platform6.api.sysmenu.dto.MenuDto;
import ixrano.platform6.commons.utils.ComUtil;
import ixrano.platform6.core.eventbus.SubscribedBean;
import ixrano.platform6.core.eventbus.SubscribedMethod;
import ixrano.platform6.core.properties.Platform6Constant;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@SubscribedBean
class SubscribedMenu {
    @Autowired
    private MenuAPI menuAPI;

    @SubscribedMethod
    public void insertMenuAfterAppication(ApplicationInsertEvent event) {
        // 获取对应的实体
        SysApplication sysapp = event.getSysApplication();
        // 构建fluent接口
        MenuAPI.MenuFluentAPI builder = menuAPI.builder();
        // 创建menuDto控制台根目录
        MenuDto menuDto = new MenuDto();
        menuDto.setId(ComUtil.getId());
        menuDto.setMenuName("后台菜单树");
        menuDto.setAppId(sysapp.getId());
        menuDto.setParentId("-1");
        menuDto.setMenuType(Platform6Constant.MENU_CONSOLE);
        menuDto.setOrgIdentity(sysapp.getAttribute01());
        menuDto.setMenuOrder(0);
        // With application code APP and attribute01 ORG1 this gives CONSOLE_ROOT_APPORG1, and the
        // portal root below gives PORTAL_ROOTAPPORG1.
        menuDto.setMenuCode("CONSOLE_ROOT_" + sysapp.getApplicationCode() + sysapp.getAttribute01());
        menuDto.setIsMenu(Platform6Constant.MENU_URL);
        builder.insertMenu(menuDto);
        // The same DTO is reused, so the portal root keeps the app id, parent -1, organisation,
        // order 0 and isMenu set above; only a fresh id keeps the two inserted rows apart.
        menuDto.setId(ComUtil.getId());
        menuDto.setMenuName("前台菜单树");
        menuDto.setMenuType(Platform6Constant.MENU_PORTAL);
        menuDto.setMenuCode("PORTAL_ROOT" + sysapp.getApplicationCode() + sysapp.getAttribute01());
        builder.insertMenu(menuDto);
    }

    @SubscribedMethod
    public void deleteMenuAfterAppication(ApplicationDeleteEvent event) {
        // args[0] is passed as the application id and args[1] as the organisation identity; an
        // array with fewer than two elements throws here.
        String[] args = event.getSysApplicationId();
        // 构建fluent接口
        MenuAPI.MenuFluentAPI builder = menuAPI.builder();
        // 按应用id和组织标识删除菜单
        builder.deleteMenuByAppIdAndOrgIdentity(args[0],args[1]);
    }

    private void cascadDelete(List<MenuDto> subMenus, MenuAPI.MenuFluentAPI builder) {
        if (subMenus.size() == 0) {
            return;
        }
        // Depth-first: each menu's children, fetched by parent id, are deleted before the menu
        // itself, so no child is left pointing at a removed parent.
        for (MenuDto menu : subMenus) {
            cascadDelete(builder.listByPid(menu.getId()),builder);
            builder.deleteMenuByKey(menu.getId());
        }
    }
}
