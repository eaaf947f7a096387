/*
 * Carries one menu record between layers and into a cache. JPA marks id as the key, Swagger
 * annotations describe or hide each field in generated API docs, and @LogField/@FieldRemark give
 * the column, property name and label for fields such as URL, order, status and parent id. As a
 * BaseCacheBean it reports its id, a fixed prefix and a map of cache keys built from id, parentId,
 * menuCode, appId, menuType and orgIdentity. The three log getters return the inherited
 * logFormName, logTitle or logType when set, and a fixed default otherwise.
 */
package ixrano.platform6.api.sysmenu.dto;

import ixrano.platform6.core.annotation.log.FieldRemark;
import ixrano.platform6.core.annotation.log.LogField;
import ixrano.platform6.core.domain.BeanDTO;
import ixrano.platform6.core.properties.PlatformConstant;
import ixrano.platform6.core.redisCacheManager.BaseCacheBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.Id;
import javax.persistence.Transient;

@ApiModel(value = "menu", description = "菜单信息")
public class MenuDto extends BeanDTO implements BaseCacheBean {
	/**
	 * MENU_NEW is both the cache prefix returned by prefix() and the stem of the id and parent
	 * keys; MENU_NEW_CODE and MENU_NEW_CONSOLE_APPID name the other two key families built in
	 * returnCacheKey.
	 */
	public static final String MENU_NEW = "PLATFORM6_MENU_NEW";
	public static final String MENU_NEW_CODE = "PLATFORM6_MENU_NEW_CODE";
	public static final String MENU_NEW_CONSOLE_APPID = "MENU_NEW_CONSOLE_APPID";

	@ApiModelProperty(value = "", name = "appId", hidden = true)
	private String appId;
	@LogField
	@FieldRemark(column = "menu_url", field = "menuUrl", name = "菜单URL")
	@ApiModelProperty(value = "菜单URL", name = "menuUrl", hidden = true)
	private String menuUrl;
	@LogField
	@FieldRemark(column = "menu_order", field = "menuOrder", name = "菜单排序")
	@ApiModelProperty(value = "菜单排序", name = "menuOrder", hidden = true)
	private Integer menuOrder;
	@LogField
	@FieldRemark(column = "menu_status", field = "menuStatus", name = "菜单状态", mapping = "0:禁用,1:启用")
	@ApiModelProperty(value = "菜单状态 0:禁用,1:启用", name = "menuStatus", hidden = true)
	private String menuStatus;
	@LogField
	@FieldRemark(column = "menu_view", field = "menuView", name = "视图地址")
	@ApiModelProperty(value = "", name = "menuView", hidden = true)
	private String menuView;
	/**
	 * The mapping pairs stored values such as _blank or _self with their labels; _mainframe is
	 * listed beside the HTML target names _blank, _self and _top.
	 */
	@LogField
	@FieldRemark(column = "open_type", field = "openType", name = "打开方式", mapping = "_mainframe:mainframe, _blank:blank, _self:self, _top:top")
	@ApiModelProperty(value = "打开方式", name = "openType", hidden = true)
	private String openType;
	@ApiModelProperty(value = "多组织应用ID", name = "orgIdentity", hidden = true)
	private String orgIdentity;
	/**
	 * Only menuName, menuCode and parentId stay visible in the Swagger model, and each is marked
	 * required; every other field is hidden.
	 */
	@LogField
	@FieldRemark(column = "menu_name", field = "menuName", name = "菜单名称", explicit = true)
	@ApiModelProperty(value = "菜单名称", name = "menuName", required = true)
	private String menuName;
	@ApiModelProperty(value = "", name = "menuIcon", hidden = true)
	private String menuIcon;
	@LogField
	@FieldRemark(column = "menu_des", field = "menuDes", name = "菜单描述")
	@ApiModelProperty(value = "", name = "menuDes", hidden = true)
	private String menuDes;
	@LogField
	@FieldRemark(column = "menu_code", field = "menuCode", name = "菜单编码", explicit = true)
	@ApiModelProperty(value = "菜单编码", name = "menuCode", required = true)
	private String menuCode;
	@Id
	@LogField
	@FieldRemark(column = "id", field = "id", name = "主键")
	@ApiModelProperty(value = "主键", name = "id", hidden = true)
	private String id;
	@LogField
	@FieldRemark(column = "parent_id", field = "parentId", name = "父id")
	@ApiModelProperty(value = "父菜单id", name = "parentId", required = true)
	private String parentId;
	@ApiModelProperty(value = "", name = "menuType", hidden = true)
	private String menuType;
	@ApiModelProperty(value = "", name = "isMenu", hidden = true)
	private String isMenu;
	/**
	 * Unlike menuStatus, here 0 means shown (显示) and 1 means hidden (隐藏).
	 */
	@LogField
	@FieldRemark(column = "is_show", field = "isShow", name = "首页展示", mapping = "0:显示,1:隐藏")
	@ApiModelProperty(value = "首页展示 0:显示,1:隐藏", name = "isShow", hidden = true)
	private String isShow;
	@LogField
	@FieldRemark(column = "menu_mark", field = "menuMark", name = "菜单标记", mapping = "new:new,hot:hot,新:新")
	@ApiModelProperty(value = "菜单标记", name = "menuMark", hidden = true)
	private String menuMark;
	/**
	 * markEndDate is labelled as an expiry time (失效时间) and is logged next to menuMark.
	 */
	@LogField
	@FieldRemark(column = "mark_end_date", field = "markEndDate", name = "失效时间")
	@ApiModelProperty(value = "失效时间", name = "markEndDate", hidden = true)
	private Date markEndDate;

	private static final long serialVersionUID = -127186869636833569L;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getOpenType() {
		return openType;
	}

	public void setOpenType(String openType) {
		this.openType = openType;
	}

	public String getMenuType() {
		return menuType;
	}

	public void setMenuType(String menuType) {
		this.menuType = menuType;
	}

	public String getIsMenu() {
		return isMenu;
	}

	public void setIsMenu(String isMenu) {
		this.isMenu = isMenu;
	}

	public String getIsShow() {
		return isShow;
	}

	public void setIsShow(String isShow) {
		this.isShow = isShow;
	}

	public String getMenuMark() {
		return menuMark;
	}

	public void setMenuMark(String menuMark) {
		this.menuMark = menuMark;
	}

	public Date getMarkEndDate() {
		return markEndDate;
	}

	public void setMarkEndDate(Date markEndDate) {
		this.markEndDate = markEndDate;
	}

	@Override
	public String returnId() {
		return id;
	}

	@Override
	public String returnValidFlag() {
		return null;
	}


	/**
	 * Builds the cache keys for this menu; each maps to the id except MENU_NEW_CODE, which maps to
	 * menuCode. The code key is the constant alone, with nothing per-menu appended. String
	 * concatenation turns a null part into the text null, so appId a1, menuType 1 and a null
	 * orgIdentity give the console key MENU_NEW_CONSOLE_APPIDa11null.
	 */
	@Override
	public Map<String, ?> returnCacheKey() {
		Map<String, Object> map =  new HashMap<>();
		map.put(MENU_NEW, this.id);
		// Keyed by parent: parentId p9 gives PLATFORM6_MENU_NEWp9 mapped to id, and a null
		// parentId gives PLATFORM6_MENU_NEWnull.
		map.put(MENU_NEW + parentId, id);
		map.put(MENU_NEW + parentId, id);
		map.put(MENU_NEW_CODE,menuCode);
		map.put(MENU_NEW_CONSOLE_APPID + appId + getMenuType() + orgIdentity, id);
		return map;
	}

	@Override
	public String prefix() {
		return MENU_NEW;
	}

	public String returnAppId() {
		return appId;
	}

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

	@Transient
	@Override
	public String getLogFormName() {
		if (super.logFormName != null && !super.logFormName.equals("")) {
			return super.logFormName;
		} else {
			return "菜单维护模块";
		}
	}

	/**
	 * Falls back to SYSMENU when the inherited logTitle is null or empty.
	 */
	@Transient
	@Override
	public String getLogTitle() {
		if (super.logTitle != null && !super.logTitle.equals("")) {
			return super.logTitle;
		} else {
			return "SYSMENU";
		}

	}

	/**
	 * Returns the inherited logType when it is non-null, otherwise
	 * PlatformConstant.LogType.system_manage.
	 */
	@Transient
	@Override
	public PlatformConstant.LogType getLogType() {
		if (super.logType != null && !super.logType.equals("")) {
			return super.logType;
		} else {
			return PlatformConstant.LogType.system_manage;
		}
	}
}
