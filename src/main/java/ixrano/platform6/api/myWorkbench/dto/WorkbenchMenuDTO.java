/*
 * Carries one workbench menu entry as a bean extending BeanDTO: user id, menu id, alias name, icon
 * class, org identity and sort order. The id, user id, menu id and alias carry @FieldRemark column
 * mappings, and the last three are also marked @LogField. Two @Transient log getters fall back to
 * fixed module and title names when the inherited values are unset.
 */
package ixrano.platform6.api.myWorkbench.dto;

import ixrano.platform6.core.annotation.log.FieldRemark;
import ixrano.platform6.core.annotation.log.LogField;
import ixrano.platform6.core.annotation.log.PojoRemark;
import ixrano.platform6.core.domain.BeanDTO;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Transient;

@PojoRemark(table = "SYS_WORKBENCH_MENU", object = "WorkbenchMenuDTO", name = "我的工作台菜单表")
public class WorkbenchMenuDTO extends BeanDTO{
	
	/**
	 * 序列化UID
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * 主键
	 */
	@Id
    @FieldRemark(column = "ID", field = "id", name = "主键")
	private String id;
	
	/**
	 * 用户id
	 */
	@LogField
    @FieldRemark(column = "SYSUSERID", field = "sysUserId", name = "用户id")
	private String sysUserId;
	
	/**
	 * 菜单id
	 */
	@LogField
    @FieldRemark(column = "SYSMENUID", field = "sysMenuId", name = "菜单id")
	private String sysMenuId;
	
	/**
	 * 菜单别称
	 */
	@LogField
    @FieldRemark(column = "ALIASMENUNAME", field = "aliasMenuName", name = "菜单别称")
    private String aliasMenuName;
	
	/**
	 * 图标class
	 */
	private String iconClass;

	/**
	 * 组织机构信息
	 */
	private String orgIdentity;

	/**
	 * 排序
	 */
	private int sort;

	@Column(name = "ORG_IDENTITY", length = 32)
	public String getOrgIdentity() {
		return orgIdentity;
	}

	public void setOrgIdentity(String orgIdentity) {
		this.orgIdentity = orgIdentity;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSysUserId() {
		return sysUserId;
	}

	public void setSysUserId(String sysUserId) {
		this.sysUserId = sysUserId;
	}

	public String getSysMenuId() {
		return sysMenuId;
	}

	public void setSysMenuId(String sysMenuId) {
		this.sysMenuId = sysMenuId;
	}

	public String getAliasMenuName() {
		return aliasMenuName;
	}

	public void setAliasMenuName(String aliasMenuName) {
		this.aliasMenuName = aliasMenuName;
	}

	public String getIconClass() {
		return iconClass;
	}

	public void setIconClass(String iconClass) {
		this.iconClass = iconClass;
	}

	/**
	 * sort is a primitive int, so an entry that was never given a sort reads as 0, not null.
	 */
	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	/**
	 * 请返回日志中记录的模块名称
	 *
	 * @return 日志追踪模块名称
	 */
	@Override
	@Transient
	public String getLogFormName() {
		// The inherited logFormName wins when it is non-null and non-empty. Null or "" falls back
		// to the fixed menu module name.
		if (super.logFormName != null && !super.logFormName.equals("")) {
			return super.logFormName;
		}
		return "我的工作台菜单模块";
	}

	/**
	 * 请返回日志中记录的标题，一般按照语义化、易读的方式去标注
	 *
	 * @return 日志追踪标题名称
	 */
	@Override
	@Transient
	public String getLogTitle() {
		// The same fallback rule as getLogFormName applies: a set, non-empty inherited logTitle is
		// returned, and otherwise "WorkbenchMenu".
		if (super.logTitle != null && !super.logTitle.equals("")) {
			return super.logTitle;
		}
		return "WorkbenchMenu";
	}

}
