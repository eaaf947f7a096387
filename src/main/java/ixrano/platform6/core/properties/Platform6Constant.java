/*
 * Static-only holder of the string codes stored in the menu and portlet flag columns. Code
 * compares column values against these, so each must match the stored value exactly. The same "0"
 * or "1" means different things in different columns.
 */
package ixrano.platform6.core.properties;

/**
 * Values of the menu and portlet flags, as the columns' mappings read.
 */
public final class Platform6Constant {

    private Platform6Constant() {
    }

    /** menuType of the console (back-office) menu tree */
    public static final String MENU_CONSOLE = "0";
    /** menuType of the portal (front) menu tree */
    public static final String MENU_PORTAL = "1";
    /** menuStatus "0:禁用,1:启用": enabled */
    public static final String MENU_NORMAL = "1";
    /** isShow "0:显示,1:隐藏": shown */
    public static final String MENU_SHOW = "0";
    /** isMenu: a menu with a URL, as opposed to a resource */
    public static final String MENU_URL = "1";
    /** isClose "0:开启,1:关闭": closed */
    public static final String MENU_PORTAL_CLOSE = "1";
    /** isDrag "0:禁止,1:允许": not draggable */
    public static final String MENU_PORTAL_UNDRAG = "0";
    /** showTitle "0:显示,1:隐藏": title shown */
    public static final String MENU_PORTAL_SHOWTITLE = "0";
}
