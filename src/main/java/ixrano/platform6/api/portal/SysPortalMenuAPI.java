/*
 * Declares portal menu lookups by config, by parent or by key, and removal of a menu's config
 * rows.
 */
package ixrano.platform6.api.portal;

import ixrano.platform6.api.portal.dto.SysPortalMenu;

import java.util.List;

public interface SysPortalMenuAPI {
	/**
	 * 删除配置表中与该菜单相关的数据
	 * @param menuId
	 */
	void deleltePortalMenuByMenuId(String menuId);

	/**
	 * 获取守护菜单数据
	 * @return
	 */
	List<SysPortalMenu> getPortalMenusByConfigId(String configId);

	/**
	 * Like the config lookup, but limited to entries under one parent id.
	 */
	List<SysPortalMenu> getPortalMenusByConfigIdAndPid( String configId ,String pid);
	
	/**
	 * 获取主键获取守护菜单数据
	 * @param menuId
	 * @return
	 */
	SysPortalMenu getPortalMenuById(String menuId);
}
