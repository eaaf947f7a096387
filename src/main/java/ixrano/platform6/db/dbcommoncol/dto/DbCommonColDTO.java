/*
 * Maps one row of DB_COMMON_COL, a stored column definition with its name, data type, length,
 * decimals, sort order, DOM type, class and description, tagged with an application id and an
 * organization identity. The four Date fields and colDomTypeName carry no FieldRemark; the dates
 * bound last-update and creation time ranges. The log hooks return the inherited values when these
 * are set, and otherwise the table label and module_operate.
 */
package ixrano.platform6.db.dbcommoncol.dto;

import ixrano.platform6.core.annotation.log.FieldRemark;
import ixrano.platform6.core.annotation.log.LogField;
import ixrano.platform6.core.annotation.log.PojoRemark;
import ixrano.platform6.core.domain.BeanDTO;
import ixrano.platform6.core.properties.PlatformConstant;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.Transient;

/**
 * 
 * 存储常用字段表DTO
 */
@PojoRemark(table = "DB_COMMON_COL", object = "DbCommonColDTO", name = "存储常用字段表")
public class DbCommonColDTO extends BeanDTO
{	
	private static final long serialVersionUID = 1L;
	// 主键
	@Id
	@LogField
	@FieldRemark(column = "ID", field = "id", name = "主键")
	private String id;
	// 字段名称
	@FieldRemark(column = "COL_NAME", field = "colName", name = "字段名称")
	private String colName;
	// 数据类型
	@FieldRemark(column = "COL_TYPE", field = "colType", name = "数据类型", dataType = "lookup", lookupType = "PLATFORM_MENU_MARK")
	private String colType;
	// 字段长度
	@FieldRemark(column = "COL_LENGTH", field = "colLength", name = "字段长度")
	private String colLength;
	// 小数位数
	@FieldRemark(column = "COL_DECIMAL", field = "colDecimal", name = "小数位数")
	private String colDecimal;
	// 排序
	@FieldRemark(column = "ORDER_BY", field = "orderBy", name = "排序")
	private BigDecimal orderBy;
	// 字段类型
	@FieldRemark(column = "COL_DOM_TYPE", field = "colDomType", name = "字段类型", dataType = "lookup", lookupType = "PLATFORM_VALID_FLAG")
	private String colDomType;
	
	/**
	 * This field has no FieldRemark or LogField, so it carries no column mapping of its own.
	 * getColDomTypeName exposes it.
	 */
	@Transient
	private String colDomTypeName;
	
	// 所属分类
	@FieldRemark(column = "COL_CLASS", field = "colClass", name = "所属分类", dataType = "lookup", lookupType = "PLATFORM_PROGRAM_VERSION_OPENMODE")
	private String colClass;
	// 描述
	@FieldRemark(column = "COL_COMMENTS", field = "colComments", name = "描述")
	private String colComments;
	// SYS_APPLICATION_ID
	@FieldRemark(column = "SYS_APPLICATION_ID", field = "sysApplicationId", name = "SYS_APPLICATION_ID")
	private String sysApplicationId;
	// ORG_IDENTITY
	@FieldRemark(column = "ORG_IDENTITY", field = "orgIdentity", name = "ORG_IDENTITY")
	private String orgIdentity;
	//最后更新时间－开始时间参数
	private Date lastUpdateDateBegin;
	//最后更新时间－结束时间参数
	private Date lastUpdateDateEnd;
	//创建时间－开始时间参数
	private Date creationDateBegin;
	//创建时间－结束时间参数
	private Date creationDateEnd;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getColName() {
		return colName;
	}
	public void setColName(String colName) {
		this.colName = colName;
	}
	public String getColType() {
		return colType;
	}
	public void setColType(String colType) {
		this.colType = colType;
	}
	public String getColLength() {
		return colLength;
	}
	public void setColLength(String colLength) {
		this.colLength = colLength;
	}
	public String getColDecimal() {
		return colDecimal;
	}
	public void setColDecimal(String colDecimal) {
		this.colDecimal = colDecimal;
	}
	public BigDecimal getOrderBy() {
		return orderBy;
	}
	public void setOrderBy(BigDecimal orderBy) {
		this.orderBy = orderBy;
	}
	public String getColDomType() {
		return colDomType;
	}
	public void setColDomType(String colDomType) {
		this.colDomType = colDomType;
	}
	public String getColClass() {
		return colClass;
	}
	public void setColClass(String colClass) {
		this.colClass = colClass;
	}
	public String getColComments() {
		return colComments;
	}
	public void setColComments(String colComments) {
		this.colComments = colComments;
	}
	public String getSysApplicationId() {
		return sysApplicationId;
	}
	public void setSysApplicationId(String sysApplicationId) {
		this.sysApplicationId = sysApplicationId;
	}
	public String getOrgIdentity() {
		return orgIdentity;
	}
	public void setOrgIdentity(String orgIdentity) {
		this.orgIdentity = orgIdentity;
	}
	public Date getLastUpdateDateBegin() {
		return lastUpdateDateBegin;
	}
	public void setLastUpdateDateBegin(Date lastUpdateDateBegin) {
		this.lastUpdateDateBegin = lastUpdateDateBegin;
	}
	public Date getLastUpdateDateEnd() {
		return lastUpdateDateEnd;
	}
	public void setLastUpdateDateEnd(Date lastUpdateDateEnd) {
		this.lastUpdateDateEnd = lastUpdateDateEnd;
	}
	public Date getCreationDateBegin() {
		return creationDateBegin;
	}
	public void setCreationDateBegin(Date creationDateBegin) {
		this.creationDateBegin = creationDateBegin;
	}
	public Date getCreationDateEnd() {
		return creationDateEnd;
	}
	public void setCreationDateEnd(Date creationDateEnd) {
		this.creationDateEnd = creationDateEnd;
	}
	
	@Override
	public String getLogFormName()
	{
		// An empty or null inherited form name falls back to the table label, so a form name is
		// never blank.
		if (super.logFormName !=null && !super.logFormName.equals(""))
			return super.logFormName;
		else
			return "存储常用字段表";
	}

	@Override
	public String getLogTitle()
	{
		// Uses the same fallback as the form name, giving the title the table label when none was
		// set on the instance.
		if (super.logTitle !=null && !super.logTitle.equals(""))
			return super.logTitle;
		else
			return "存储常用字段表";
	}

	@Override
	public PlatformConstant.LogType getLogType()
	{
		// When no log type was assigned, module_operate is returned so callers always receive a
		// log type.
		if (super.logType !=null && !super.logType.equals(""))
			return super.logType;
		else
			return PlatformConstant.LogType.module_operate;
	}
	
	/**
	 * 字段类型的显示名称，不持久化
	 */
	public String getColDomTypeName() {
		return colDomTypeName;
	}
	public void setColDomTypeName(String colDomTypeName) {
		this.colDomTypeName = colDomTypeName;
	}
}
