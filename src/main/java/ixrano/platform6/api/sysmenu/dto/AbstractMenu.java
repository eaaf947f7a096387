/*
 * Holds the shared fields of a menu-like record as a package-private BeanDTO subclass. @LogField
 * and @FieldRemark annotate each field that carries a column name, a property name and a display
 * label, and getLogFormName names the form 门户小页 (portal portlet). appId and orgIdentity carry no
 * such annotations.
 */
package ixrano.platform6.api.sysmenu.dto;

import ixrano.platform6.core.annotation.log.FieldRemark;
import ixrano.platform6.core.annotation.log.LogField;
import ixrano.platform6.core.domain.BeanDTO;

class AbstractMenu extends BeanDTO {

	private String appId;
	/**
	 * menuCode, menuUrl, menuOrder, menuStatus and menuView are protected, so subclasses and
	 * same-package classes can reach them without getters; the other fields are private. Among all
	 * these fields, explicit = true is set only on menuCode and menuName.
	 */
	@LogField
	@FieldRemark(column = "menu_code", field = "menuCode", name = "小页编码", explicit = true)
	protected String menuCode;
	@LogField
	@FieldRemark(column = "menu_name", field = "menuName", name = "小页名称", explicit = true)
	private String menuName;
	@LogField
	@FieldRemark(column = "menu_url", field = "menuUrl", name = "小页地址")
	protected String menuUrl;
	@LogField
	@FieldRemark(column = "menu_order", field = "menuOrder", name = "排序")
	protected Integer menuOrder;
	/**
	 * The mapping attribute pairs stored values with labels: 0 means disabled (禁用) and 1 means
	 * enabled (启用).
	 */
	@LogField
	@FieldRemark(column = "menu_status", field = "menuStatus", name = "状态", mapping = "0:禁用,1:启用")
	protected String menuStatus;
	@LogField
	@FieldRemark(column = "menu_view", field = "menuView", name = "视图地址")
	protected String menuView;
	private String orgIdentity;
	@LogField
	@FieldRemark(column = "menu_icon", field = "menuIcon", name = "菜单图标")
	private String menuIcon;
	@LogField
	@FieldRemark(column = "menu_des", field = "menuDes", name = "菜单描述")
	private String menuDes;

	private static final long serialVersionUID = -1580266269755779537L;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getMenuUrl() {
		return menuUrl;
	}

	public void setMenuUrl(String menuUrl) {
		this.menuUrl = menuUrl;
	}

	public Integer getMenuOrder() {
		return menuOrder;
	}

	public void setMenuOrder(Integer menuOrder) {
		this.menuOrder = menuOrder;
	}

	public String getMenuStatus() {
		return menuStatus;
	}

	public void setMenuStatus(String menuStatus) {
		this.menuStatus = menuStatus;
	}

	public String getMenuView() {
		return menuView;
	}

	public void setMenuView(String menuView) {
		this.menuView = menuView;
	}

	public String getOrgIdentity() {
		return orgIdentity;
	}

	public void setOrgIdentity(String orgIdentity) {
		this.orgIdentity = orgIdentity;
	}

    public String getMenuName() {
		return menuName;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}

	public String getMenuIcon() {
        return menuIcon;
    }

    public void setMenuIcon(String menuIcon) {
        this.menuIcon = menuIcon;
    }

    public String getMenuDes() {
        return menuDes;
    }

    public void setMenuDes(String menuDes) {
        this.menuDes = menuDes;
    }

    public String getMenuCode() {
		return menuCode;
	}

	public void setMenuCode(String menuCode) {
		this.menuCode = menuCode;
	}

	/**
	 * Returns a fixed label whatever the object's state, whereas MenuDto falls back to its default
	 * only when the inherited name is empty.
	 */
	@Override
	public String getLogFormName() {
		return "门户小页";
	}
}
