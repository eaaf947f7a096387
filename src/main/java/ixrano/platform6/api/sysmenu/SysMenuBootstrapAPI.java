/*
 * Declares deprecated calls that take an app id, a SecurityUser, a SecurityMenu, a locale code and
 * a Class, and return either a String or a SysMenuItem.
 */
package ixrano.platform6.api.sysmenu;

import ixrano.platform6.api.session.dto.SecurityMenu;
import ixrano.platform6.api.session.dto.SecurityUser;
import ixrano.platform6.api.sysmenu.dto.SysMenuItem;

/**
 * userId、menu见SecurityUser.java、SecurityMenu.java
 */
@Deprecated
public interface SysMenuBootstrapAPI {

	/**
	 * The throws clause matches the checked exceptions of reflective instantiation from the passed
	 * Class.
	 */
	public String getBootStrapMenu(final String appId, final SecurityUser securityUser, final SecurityMenu menu, final String localeCode, final Class<?> menuClass) throws InstantiationException, IllegalAccessException;

	public SysMenuItem getMenuItemList(final String appId, final SecurityUser securityUser, final SecurityMenu menu, final String localeCode, final Class<?> clazz) throws InstantiationException, IllegalAccessException;

}
