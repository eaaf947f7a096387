/*
 * Carries one row of the sys_db_relationship table. Each row ties a table to a chosen subject,
 * coded by type as role, department, user, post or group, with pream fields setting which data
 * that subject may see. Fields with FieldRemark map to columns. The Alias fields and the four
 * Begin/End dates have no column mapping. The three log overrides at the end fall back to fixed
 * defaults when the inherited log settings are blank.
 */
package ixrano.platform6.api.rowdataauthorization.sysdbrelationship.dto;

import ixrano.platform6.core.annotation.log.FieldRemark;
import ixrano.platform6.core.annotation.log.LogField;
import ixrano.platform6.core.annotation.log.PojoRemark;
import ixrano.platform6.core.domain.BeanDTO;
import ixrano.platform6.core.properties.PlatformConstant;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

import javax.persistence.Id;

/**
 * The table and label given here match the default form name and title returned by the log
 * overrides below.
 */
@PojoRemark(table = "sys_db_relationship", object = "SysDbRelationshipDTO", name = "权限关系维护表")
public class SysDbRelationshipDTO extends BeanDTO {

	/**
	 * Kept fixed so serialized instances stay readable while the field set is unchanged.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 表主键
	 */
	@Id
	@LogField
	@FieldRemark(column = "id", field="id", name = "表主键")
	private String id;

	/**
	 * 表ID
	 */
	@FieldRemark(column = "table_id", field="tableId", name = "表ID")
	private String tableId;

	/**
	 * 表名称
	 */
	@FieldRemark(column = "table_name", field="tableName", name = "表名称")
	private String tableName;

	/**
	 * 选择类型（1角色，2部门，3用户，4岗位，5群组）
	 */
	@FieldRemark(column = "type", field="type", name = "选择类型（1角色，2部门，3用户，4岗位，5群组）")
	private String type;

	/**
	 * 选择类型ID
	 */
	@FieldRemark(column = "type_id", field="typeId", name = "选择类型ID")
	private String typeId;

	/**
	 * 自己的数据     0:未勾选  1:勾选
	 */
	@FieldRemark(column = "pream1", field="pream1", name = "自己的数据      0:未勾选  1:勾选")
	private String pream1;

	/**
	 * 自己部门数据      0:未勾选  1:勾选
	 */
	@FieldRemark(column = "pream2", field="pream2", name = "自己部门数据      0:未勾选  1:勾选")
	private String pream2;

	/**
	 * 自己部门下N级数据
	 */
	@FieldRemark(column = "pream3", field="pream3", name = "自己部门下N级数据 ")
	private String pream3;

	/**
	 * 自己部门上N级数据
	 */
	@FieldRemark(column = "pream4", field="pream4", name = "自己部门上N级数据")
	private String pream4;

	/**
	 * 权重
	 */
	@FieldRemark(column = "weight", field="weight", name = "权重")
	private String weight;

	/**
	 * 指定组织的数据
	 */
	@FieldRemark(column = "pream5", field="pream5", name = "指定组织的数据")
	private String pream5;

	/**
	 * 指定组织的数据（组织名称）
	 */
	private String pream5Alias;

	/**
	 * 应用ID
	 */
	@FieldRemark(column = "sys_application_id", field="sysApplicationId", name = "应用ID")
	private String sysApplicationId;

	/**
	 * 组织
	 */
	@FieldRemark(column = "org_identity", field="orgIdentity", name = "组织")
	private String orgIdentity;

	//最后更新日期begin
	@JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
	private Date lastUpdateDateBegin;
	//最后更新日期end
	@JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
	private Date lastUpdateDateEnd;
	//创建日期begin
	@JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
	private Date creationDateBegin;
	//创建日期end
	@JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
	private Date creationDateEnd;

	/**
	 * 指定部门的数据
	 */
	@FieldRemark(column = "pream6", field="pream6", name = "指定部门的数据")
	private String pream6;

	/**
	 * 指定部门的数据（部门名）
	 */
	private String pream6Alias;

	/**
	 * 指定用户的数据（用户名）
	 */
	private String pream7Alias;

	/**
	 * 指定用户的数据
	 */
	@FieldRemark(column = "pream7", field="pream7", name = "指定用户的数据")
	private String pream7;

	/**
	 * 指定范围的数据
	 */
	@FieldRemark(column = "pream8", field="pream8", name = "指定范围的数据")
	private String pream8;

	/**
	 * 应用权限控制
	 */
	@FieldRemark(column = "pream9", field="pream9", name = "应用权限控制")
	private String pream9;

	/**
	 * 扩展
	 */
	@FieldRemark(column = "pream10", field="pream10", name = "扩展")
	private String pream10;

	/**
	 * 扩展
	 */
	@FieldRemark(column = "pream11", field="pream11", name = "扩展")
	private String pream11;

	/**
	 * Weight is held as a String; nothing here parses or orders it.
	 */
	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	/**
	 * Holds the organization name shown for pream5. It has no column mapping, and nothing here
	 * keeps it in step with pream5.
	 */
	public String getPream5Alias() {
		return pream5Alias;
	}

	public void setPream5Alias(String pream5Alias) {
		this.pream5Alias = pream5Alias;
	}

	/**
	 * Display name for pream6, with no column mapping.
	 */
	public String getPream6Alias() {
		return pream6Alias;
	}

	public void setPream6Alias(String pream6Alias) {
		this.pream6Alias = pream6Alias;
	}

	/**
	 * Display name for pream7, with no column mapping.
	 */
	public String getPream7Alias() {
		return pream7Alias;
	}

	public void setPream7Alias(String pream7Alias) {
		this.pream7Alias = pream7Alias;
	}

	/**
	 * 获取：表主键
	 */

	public String getId() {
		// The only field marked both @Id and @LogField.
		return id;
	}
	/**
	 * 设置：表主键
	 */
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * 获取：表ID
	 */

	public String getTableId() {
		return tableId;
	}
	/**
	 * 设置：表ID
	 */
	public void setTableId(String tableId) {
		this.tableId = tableId;
	}
	/**
	 * 获取：表名称
	 */

	public String getTableName() {
		return tableName;
	}
	/**
	 * 设置：表名称
	 */
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}
	/**
	 * 获取：选择类型（1角色，2部门，3用户，4岗位，5群组）
	 */

	public String getType() {
		// The codes are strings "1" to "5"; the setter accepts any value without checking.
		return type;
	}
	/**
	 * 设置：选择类型（1角色，2部门，3用户，4岗位，5群组）
	 */
	public void setType(String type) {
		this.type = type;
	}
	/**
	 * 获取：选择类型ID
	 */

	public String getTypeId() {
		return typeId;
	}
	/**
	 * 设置：选择类型ID
	 */
	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}
	/**
	 * 获取：自己的数据     0:未勾选  1:勾选
	 */

	public String getPream1() {
		// Expected to hold "0" or "1" as a string; any other string is stored unchecked.
		return pream1;
	}
	/**
	 * 设置：自己的数据     0:未勾选  1:勾选
	 */
	public void setPream1(String pream1) {
		this.pream1 = pream1;
	}
	/**
	 * 获取：自己部门数据      0:未勾选  1:勾选
	 */

	public String getPream2() {
		return pream2;
	}
	/**
	 * 设置：自己部门数据      0:未勾选  1:勾选
	 */
	public void setPream2(String pream2) {
		this.pream2 = pream2;
	}
	/**
	 * 获取：自己部门下N级数据
	 */

	public String getPream3() {
		// The level count N is kept as text, not as a number.
		return pream3;
	}
	/**
	 * 设置：自己部门下N级数据
	 */
	public void setPream3(String pream3) {
		this.pream3 = pream3;
	}
	/**
	 * 获取：自己部门上N级数据
	 */

	public String getPream4() {
		return pream4;
	}
	/**
	 * 设置：自己部门上N级数据
	 */
	public void setPream4(String pream4) {
		this.pream4 = pream4;
	}
	/**
	 * 获取：指定组织的数据
	 */

	public String getPream5() {
		return pream5;
	}
	/**
	 * 设置：指定组织的数据
	 */
	public void setPream5(String pream5) {
		this.pream5 = pream5;
	}
	/**
	 * 获取：应用ID
	 */
	public String getSysApplicationId() {
		return sysApplicationId;
	}
	/**
	 * 设置：应用ID
	 */
	public void setSysApplicationId(String sysApplicationId) {
		this.sysApplicationId = sysApplicationId;
	}
	/**
	 * 获取：组织
	 */
	public String getOrgIdentity() {
		return orgIdentity;
	}
	/**
	 * 设置：组织
	 */
	public void setOrgIdentity(String orgIdentity) {
		this.orgIdentity = orgIdentity;
	}
	
	//最后更新日期
	public Date getLastUpdateDateBegin() {
		// With yyyy-MM-dd in GMT+8, JSON drops the time of day. An instant at 20:00 UTC is written
		// as the next calendar day, since it falls past midnight in GMT+8.
		return lastUpdateDateBegin;
	}
	//最后更新日期
	public void setLastUpdateDateBegin(Date lastUpdateDateBegin) {
		this.lastUpdateDateBegin = lastUpdateDateBegin;
	}
		
	//最后更新日期
	public Date getLastUpdateDateEnd() {
		// Same format and time zone as the Begin bound.
		return lastUpdateDateEnd;
	}
	
	//最后更新日期
	public void setLastUpdateDateEnd(Date lastUpdateDateEnd) {
		this.lastUpdateDateEnd = lastUpdateDateEnd;
	}
	
	//创建日期
	public Date getCreationDateBegin() {
		return creationDateBegin;
	}
	
	//创建日期
	public void setCreationDateBegin(Date creationDateBegin) {
		this.creationDateBegin = creationDateBegin;
	}
	
	//创建日期
	public Date getCreationDateEnd() {
		return creationDateEnd;
	}
	
	//创建日期
	public void setCreationDateEnd(Date creationDateEnd) {
		this.creationDateEnd = creationDateEnd;
	}

	/**
	 * 获取：指定部门的数据
	 */
	public String getPream6() {
		return pream6;
	}
	/**
	 * 设置：指定部门的数据
	 */
	public void setPream6(String pream6) {
		this.pream6 = pream6;
	}
	/**
	 * 获取：指定用户的数据
	 */
	public String getPream7() {
		return pream7;
	}
	/**
	 * 设置：指定用户的数据
	 */
	public void setPream7(String pream7) {
		this.pream7 = pream7;
	}
	/**
	 * 获取：指定范围的数据
	 */
	public String getPream8() {
		return pream8;
	}
	/**
	 * 设置：指定范围的数据
	 */
	public void setPream8(String pream8) {
		this.pream8 = pream8;
	}
	/**
	 * 获取：应用权限控制
	 */
	public String getPream9() {
		return pream9;
	}
	/**
	 * 设置：应用权限控制
	 */
	public void setPream9(String pream9) {
		this.pream9 = pream9;
	}
	/**
	 * 获取：扩展
	 */
	public String getPream10() {
		// pream10 and pream11 carry the same label and no rule here tells them apart.
		return pream10;
	}
	/**
	 * 设置：扩展
	 */
	public void setPream10(String pream10) {
		this.pream10 = pream10;
	}
	/**
	 * 获取：扩展
	 */
	public String getPream11() {
		return pream11;
	}
	/**
	 * 设置：扩展
	 */
	public void setPream11(String pream11) {
		this.pream11 = pream11;
	}

	@Override
	public String getLogFormName() {
		// Both null and "" fall back to the table label; a string of only spaces is returned as it
		// is.
		if (super.logFormName != null && !super.logFormName.equals("")) {
			return super.logFormName;
		}
		return "权限关系维护表";
	}

	@Override
	public String getLogTitle() {
		// Same fallback rule as the form name.
		if (super.logTitle != null && !super.logTitle.equals("")) {
			return super.logTitle;
		}
		return "权限关系维护表";
	}

	@Override
	public PlatformConstant.LogType getLogType() {
		// A null logType falls back to module_operate.
		if (super.logType != null && !super.logType.equals("")) {
			return super.logType;
		}
		return PlatformConstant.LogType.module_operate;
	}

}
