/*
 * Declares the portlet counterpart of the menu service: getAllMenuPortlets and getMenuPortletById
 * look portlets up directly. builder() returns a PortletFluentAPI whose filter and scope methods
 * return itself for chaining, and whose list, get, insert, update and delete methods end the chain
 * with MenuPortletDto data, ids, a new id string or an int count.
 */
package ixrano.platform6.api.sysmenu;

import ixrano.platform6.api.sysmenu.dto.MenuPortletDto;

import java.util.List;

public interface PortletAPI {
	
	public PortletFluentAPI builder();
	
	public List<MenuPortletDto> getAllMenuPortlets(String userId, String appId, String langCode);

	/**
	 * Same lookup as the three-argument form, plus an addAttr flag.
	 */
	public List<MenuPortletDto> getAllMenuPortlets(String userId, String appId, String langCode, boolean addAttr);
	
	public MenuPortletDto getMenuPortletById(final String permissionCode,final String langCode);
	
	public interface PortletFluentAPI {

		public PortletFluentAPI like(final String portletName);
		
		public PortletFluentAPI equalTo(final String code);
		
		public PortletFluentAPI appId(final String appId);
		
		public PortletFluentAPI orgIndentity(final String orgIndentity);
		
		public PortletFluentAPI langCode(final String langCode);
		
		public PortletFluentAPI orderBy();
		
		public PortletFluentAPI invalid();

		public PortletFluentAPI authorize();

		public List<MenuPortletDto> listPortlets();
		
		public List<String> listPortletIds();

		public MenuPortletDto getById(String id);

		public String insertMenuPortlet(final MenuPortletDto menuPortlet, final String locale);
		
		public String insertMenuPortlet(final MenuPortletDto menuPortlet);

		public int updateMenuPortlet(final MenuPortletDto menuPortlet, final String locale);
		
		public int updateMenuPortlet(final MenuPortletDto menuPortlet);
		
		public int deleteMenuPortletByKey(final String id);

		public MenuPortletDto getByCode(String code);
		
	}
	
	
}
