/*
 * Maps a row of sfile_item_check, which grants viewing of a single file record (catItemId) to a
 * user or a role. catAclType chooses between user and role, and catAclId gives the id. It mirrors
 * the catalog view mapping, with a file id in place of a catalog id, and all four fields carry
 * @LogField. @FieldRemark ties each field to its column and display name. The log getters return
 * values set on BeanDTO when present and otherwise "文件查看" and the module_operate type.
 */
package ixrano.platform6.api.yun.file.dto;

import ixrano.platform6.core.annotation.log.FieldRemark;
import ixrano.platform6.core.annotation.log.LogField;
import ixrano.platform6.core.annotation.log.PojoRemark;
import ixrano.platform6.core.domain.BeanDTO;
import ixrano.platform6.core.properties.PlatformConstant;

import javax.persistence.Id;

/**
 *
 *   SfileItemCheckDTO 实体对象
 *
 */
@PojoRemark(table = "sfile_item_check", object = "SfileItemCheckDTO", name = "文件查看")
public class SfileItemCheckDTO extends BeanDTO {

	private static final long serialVersionUID = 1L;

	
	/**
	 *主键
	 */
	@Id
	@LogField
	@FieldRemark(column = "id", field = "id", name = "主键")
	private String id;
	
	/**
	 *文件id
	 */
	@LogField
	@FieldRemark(column = "cat_item_id", field = "catItemId", name = "文件id")
	private String catItemId;
	
	/**
	 *控制类型： USER:用户；ROLE:角色
	 */
	@LogField
	@FieldRemark(column = "cat_acl_type", field = "catAclType", name = "控制类型： USER:用户；ROLE:角色")
	private String catAclType;
	
	/**
	 *控制类型id
	 */
	@LogField
	@FieldRemark(column = "cat_acl_id", field = "catAclId", name = "控制类型id")
	private String catAclId;
	
	
	/**
	 * Plain accessors; nothing is validated, so null values pass through.
	 */
	public void setId(String id) {
 		this.id = id;
 	}
 	
 	public String getId() {
		return this.id;
 	}
 	public void setCatItemId(String catItemId) {
 		this.catItemId = catItemId;
 	}
 	
 	public String getCatItemId() {
		return this.catItemId;
 	}
 	public void setCatAclType(String catAclType) {
 		this.catAclType = catAclType;
 	}
 	
 	public String getCatAclType() {
		return this.catAclType;
 	}
 	public void setCatAclId(String catAclId) {
 		this.catAclId = catAclId;
 	}
 	
 	public String getCatAclId() {
		return this.catAclId;
 	}
 	
	/**
	 * A null or empty logFormName falls back to "文件查看".
	 */
	@Override
	public String getLogFormName() {
		if (super.logFormName != null && !super.logFormName.equals("")) {
			return super.logFormName;
		} else {
			return "文件查看";
		}
	}
	/**
	 * logTitle follows the same fallback to "文件查看".
	 */
	@Override
	public String getLogTitle() {
		if (super.logTitle != null && !super.logTitle.equals("")) {
			return super.logTitle;
		} else {
			return "文件查看";
		}
	}
	/**
	 * The base class logType wins when set; otherwise module_operate is returned.
	 */
	@Override
	public PlatformConstant.LogType getLogType() {
		if (super.logType != null && !super.logType.equals("")) {
			return super.logType;
		} else {
			return PlatformConstant.LogType.module_operate;
		}
	}

}
