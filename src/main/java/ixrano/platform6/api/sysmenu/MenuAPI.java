/*
 * Declares the menu service contract: direct lookups return MenuDto lists or single menus for
 * console and portal by code, app id and language, or by parent id or id, and builder() hands out
 * the nested MenuFluentAPI. With the fluent form, callers chain the methods that return
 * MenuFluentAPI, then end with a call that returns menus, ids, a new id string or an int count.
 */
package ixrano.platform6.api.sysmenu;

import ixrano.platform6.api.sysmenu.dto.MenuDto;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface MenuAPI {
	
	public MenuFluentAPI builder();
	
	public List<MenuDto> getAllMenu();

	public List<MenuDto> getAllMenuConsole(String code, String appId, String langCode);

	public List<MenuDto> getAllMenuPortal(String code, String appId, String langCode);

	public MenuDto getMenuConsoleRoot(String code, String appId, String langCode);

	public MenuDto getMenuPortalRoot(String code, String appId, String langCode);

	public List<MenuDto> getMenuConsoleFistLevel(String code, String appId, String langCode);

	/**
	 * Overload of the three-argument form that adds an authMenu switch; the portal pair below
	 * follows the same pattern.
	 */
	public List<MenuDto> getMenuConsoleFistLevel(String code, String appId, String langCode, boolean authMenu);

	public List<MenuDto> getMenuPortalFistLevel(String code, String appId, String langCode);
	
	public List<MenuDto> getMenuPortalFistLevel(String code, String appId, String langCode, boolean authMenu);

	public List<MenuDto> getMenusByPid(String pid, String langCode);

	/**
	 * Unlike the pid and langCode overload above, this one takes an appId and an addAttr flag
	 * instead of a language code.
	 */
	public List<MenuDto> getMenusByPid(final String pid, final String appId, final boolean addAttr);

	MenuDto getMenusById(final String id,final String langCode);
	
	/**
	 * Each method here that returns MenuFluentAPI can be chained; the methods returning lists,
	 * DTOs, strings, ints or void end the chain.
	 */
	public interface MenuFluentAPI {
		
		public String insertMenu(final MenuDto menu, final String locale);

		public String insertMenu(final MenuDto menu);
		
		public int updateMenu(final MenuDto menu, final String locale);
		
		public int updateMenu(final MenuDto menu);
		
		public int deleteMenuByKey(final String id);

		public MenuFluentAPI appId(final String appId);

		public MenuFluentAPI userId(final String userId);

		public MenuFluentAPI orgIndentity(final String orgIndentity);

		public MenuFluentAPI langCode(final String langCode);

		public MenuFluentAPI orderBy();

		public MenuFluentAPI invalid();

		public MenuFluentAPI allShow();

		public MenuFluentAPI menuAndRes();

		public MenuFluentAPI like(final String menuName);
		
		public MenuFluentAPI equalTo(final String code);
		
		public MenuFluentAPI authorize();
		
		public List<MenuDto> listAllMenuConsole();
		
		/**
		 * Returns rows as maps of keys to values rather than as MenuDto, and
		 * insertAllMenuConsoleByUserid below takes a collection of the same shape.
		 */
		public Collection<Map<String, Object>> listAllMenuConsoleByUserid();
		
		public void insertAllMenuConsoleByUserid(final Collection<Map<String, Object>> usrMenus);
		
		public List<MenuDto> listAllMenuPortal();
		
		public MenuDto getConsoleRoot();

		public MenuDto getPortalRoot();

		public List<MenuDto> listConsoleFistLevel();

		public List<MenuDto> listPortalFistLevel();

		public List<MenuDto> listByPid(String pid);
		
		public List<String> listIdsByPid(String pid);

		public MenuDto getById(String id);

		public MenuDto getByCode(String code);

		public String insertSubMenu(final MenuDto menu, final String appId);

		public int deleteMenuByAppIdAndOrgIdentity(final String appId, final String orgIdentity);

	}
	
}
