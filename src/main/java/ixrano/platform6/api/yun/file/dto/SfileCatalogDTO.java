/*
 * Maps a row of sfile_catalog, one folder in a tree of folders. Each folder records its owner, its
 * parent (the root's parentId is -1), a delete flag, a sort index and a path string built from its
 * ancestor ids, such as -1-23. @FieldRemark links each field to its column and display name.
 * @LogField marks the id, owner, parent, delete flag, index and path fields, but not the name or
 * description. The log getters return the values set on BeanDTO when present and otherwise the
 * table name "文件柜-目录表结构" and the module_operate type.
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
 *   SfileCatalogDTO 实体对象
 *
 */
@PojoRemark(table = "sfile_catalog", object = "SfileCatalogDTO", name = "文件柜-目录表结构")
public class SfileCatalogDTO extends BeanDTO {

	private static final long serialVersionUID = 1L;

	
	/**
	 *主键
	 */
	@Id
	@LogField
	@FieldRemark(column = "id", field = "id", name = "主键")
	private String id;
	
	/**
	 *文件目录全名称
	 */
	@FieldRemark(column = "clg_name", field = "clgName", name = "文件目录全名称")
	private String clgName;
	
	/**
	 *创建者ID
	 */
	@LogField
	@FieldRemark(column = "clg_owner_id", field = "clgOwnerId", name = "创建者ID")
	private String clgOwnerId;
	
	/**
	 *创建者名称
	 */
	@LogField
	@FieldRemark(column = "clg_owner_name", field = "clgOwnerName", name = "创建者名称")
	private String clgOwnerName;

	/**
	 *父目录id:根 目录父id为-1
	 */
	@LogField
	@FieldRemark(column = "parent_id", field = "parentId", name = "父目录id:根 目录父id为-1")
	private String parentId;
	
	/**
	 *是否删除：0没删除，1删除
	 */
	@LogField
	@FieldRemark(column = "del_status", field = "delStatus", name = "是否删除：0没删除，1删除")
	private String delStatus;
	
	/**
	 *目录描述
	 */
	@FieldRemark(column = "clg_des", field = "clgDes", name = "目录描述")
	private String clgDes;
	
	/**
	 *目录排序
	 */
	@LogField
	@FieldRemark(column = "clg_index", field = "clgIndex", name = "目录排序")
	private long clgIndex;
	
	/**
	 *目录的path路径，例如-1-23
	 */
	@LogField
	@FieldRemark(column = "clg_path", field = "clgPath", name = "目录的path路径，例如-1-23")
	private String clgPath;
	
	public void setId(String id) {
 		this.id = id;
 	}
 	
 	public String getId() {
		return this.id;
 	}
 	public void setClgName(String clgName) {
 		this.clgName = clgName;
 	}
 	
 	public String getClgName() {
		return this.clgName;
 	}
 	public void setClgOwnerId(String clgOwnerId) {
 		this.clgOwnerId = clgOwnerId;
 	}
 	
 	public String getClgOwnerId() {
		return this.clgOwnerId;
 	}
 	public void setClgOwnerName(String clgOwnerName) {
 		this.clgOwnerName = clgOwnerName;
 	}
 	
 	public String getClgOwnerName() {
		return this.clgOwnerName;
 	}
 	/**
 	 * parentId is a String, so the root marker is the text "-1", not a number.
 	 */
 	public void setParentId(String parentId) {
 		this.parentId = parentId;
 	}
 	
 	public String getParentId() {
		return this.parentId;
 	}
 	/**
 	 * delStatus is textual; its column note defines "0" as not deleted and "1" as deleted.
 	 */
 	public void setDelStatus(String delStatus) {
 		this.delStatus = delStatus;
 	}
 	
 	public String getDelStatus() {
		return this.delStatus;
 	}
 	public void setClgDes(String clgDes) {
 		this.clgDes = clgDes;
 	}
 	
 	public String getClgDes() {
		return this.clgDes;
 	}
 	/**
 	 * clgIndex is a primitive long, so an unset index reads as 0, never null.
 	 */
 	public void setClgIndex(long clgIndex) {
 		this.clgIndex = clgIndex;
 	}
 	
 	public long getClgIndex() {
		return this.clgIndex;
 	}
 	/**
 	 * The path concatenates ids with "-" separators starting from the root marker, as in -1-23 for
 	 * folder 23 under the root.
 	 */
 	public void setClgPath(String clgPath) {
 		this.clgPath = clgPath;
 	}
 	
 	public String getClgPath() {
		return this.clgPath;
 	}
 	
	/**
	 * A null or empty logFormName falls back to "文件柜-目录表结构".
	 */
	@Override
	public String getLogFormName() {
		if (super.logFormName != null && !super.logFormName.equals("")) {
			return super.logFormName;
		} else {
			return "文件柜-目录表结构";
		}
	}
	/**
	 * The same null-or-empty fallback applies to logTitle.
	 */
	@Override
	public String getLogTitle() {
		if (super.logTitle != null && !super.logTitle.equals("")) {
			return super.logTitle;
		} else {
			return "文件柜-目录表结构";
		}
	}
	/**
	 * Returns the base class logType when set, otherwise module_operate.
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
