/*
 * Serializable holder for a menu's name and description in one language. Both are plain strings
 * set and read without checks, and the menu id and language they belong to are not stored in the
 * object itself.
 */
package ixrano.platform6.api.sysmenu.dto;

import java.io.Serializable;

/**
 * 菜单翻译: the name and description of a menu in one language, cached by menu id and language.
 */
public class MenuTranslator implements Serializable {

    private static final long serialVersionUID = 1L;

    private String menuName;
    private String menuDes;

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getMenuDes() {
        return menuDes;
    }

    public void setMenuDes(String menuDes) {
        this.menuDes = menuDes;
    }
}
