/*
 * Tree node that pairs one MenuDto with child nodes of the same type, so a menu and its submenus
 * can nest to any depth.
 */
package ixrano.platform6.api.sysmenu.dto;

import java.util.List;

/**
 * 菜单及其子菜单
 */
public class MenuSubDto {

    private MenuDto menuDto;
    private List<MenuSubDto> subMenus;

    public MenuDto getMenuDto() {
        return menuDto;
    }

    public void setMenuDto(MenuDto menuDto) {
        this.menuDto = menuDto;
    }

    public List<MenuSubDto> getSubMenus() {
        return subMenus;
    }

    public void setSubMenus(List<MenuSubDto> subMenus) {
        this.subMenus = subMenus;
    }
}
