/*
 * Stores the detail of one form control as a bean, whose getters and setters only read and write
 * fields. It ties a columnId to a form, a layout table and a tab form, and keeps the detail itself
 * as raw bytes in columnDetail. Audit fields (created/updated by and date, update IP, version) sit
 * alongside, and the Swagger annotations hide them and the id from the generated API model. The
 * BeanDTO log accessors all return null, so this bean offers no logging identity.
 */
package ixrano.platform6.eform.dto;

import ixrano.platform6.core.domain.BeanDTO;
import ixrano.platform6.core.properties.PlatformConstant;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * 功能描述： 实体类<br>
 */
@ApiModel(value = "EformTabColumnsDetail" , description ="表单控件属性")
public class EformTabColumnsDetail extends BeanDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	
	/**
	 * hidden=true only removes the property from the Swagger model. Jackson still serializes it,
	 * and required=true is documentation that nothing here enforces.
	 */
	@ApiModelProperty(value = "主键", name = "id", required = true, hidden=true)
	private String id;             

	@ApiModelProperty(value = "列id", name = "columnId")
	private String columnId;      
	
	@ApiModelProperty(value = "最后修改时间", name = "lastUpdateDate", hidden=true)
	private Date lastUpdateDate;  
	
	@ApiModelProperty(value = "最后修改人", name = "lastUpdatedBy", hidden=true)
	private String lastUpdatedBy; 
	
	@ApiModelProperty(value = "创建时间", name = "creationDate", hidden=true)
	private Date creationDate;    

	@ApiModelProperty(value = "创建人", name = "createdBy", hidden=true)
	private String createdBy;     
	 
	@ApiModelProperty(value = "修改IP", name = "lastUpdateIp", hidden=true)
	private String lastUpdateIp;  
	
	/**
	 * A nullable Long; nothing in this class sets or increments it, so its value is whatever the
	 * caller or persistence layer assigns.
	 */
	@ApiModelProperty(value = "版本", name = "version", hidden=true)
	private Long version;         
	
	/**
	 * The getter returns and the setter stores this very array reference with no copy. Writing
	 * into the array from either side therefore changes the bean's content as well.
	 */
	@ApiModelProperty(value = "列详细", name = "columnDetail")
	private byte[] columnDetail;      
	
	@ApiModelProperty(value = "电子表单ID", name = "formInfoId")
	private String formInfoId;   

	/**
	 * layoutTableId and tabFormId are independent plain strings; setting one does not update or
	 * check the other, or formInfoId.
	 */
	@ApiModelProperty(value = "页面所属表格ID", name = "layoutTableId")
	private String layoutTableId;
	
	@ApiModelProperty(value = "电子表单设计表ID", name = "tabFormId")
	private String tabFormId;

	public String getTabFormId() {
		return tabFormId;
	}

	public void setTabFormId(String tabFormId) {
		this.tabFormId = tabFormId;
	}

	/**
	 * 获得主键
	 */
	public String getId() {
		return this.id;
	}
	/**
	 * 设置主键
	 */
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * 获得列id
	 */
	public String getColumnId() {
		return this.columnId;
	}
	/**
	 * 设置列id
	 */
	public void setColumnId(String columnId) {
		this.columnId = columnId;
	}
	/**
	 * 获得最后修改时间
	 */
	public Date getLastUpdateDate() {
		return this.lastUpdateDate;
	}
	/**
	 * 设置最后修改时间
	 */
	public void setLastUpdateDate(Date lastUpdateDate) {
		this.lastUpdateDate = lastUpdateDate;
	}
	/**
	 * 获得最后修改人
	 */
	public String getLastUpdatedBy() {
		return this.lastUpdatedBy;
	}
	/**
	 * 设置最后修改人
	 */
	public void setLastUpdatedBy(String lastUpdatedBy) {
		this.lastUpdatedBy = lastUpdatedBy;
	}
	/**
	 * 获得创建时间
	 */
	public Date getCreationDate() {
		return this.creationDate;
	}
	/**
	 * 设置创建时间
	 */
	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}
	/**
	 * 获得创建人
	 */
	public String getCreatedBy() {
		return this.createdBy;
	}
	/**
	 * 设置创建人
	 */
	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}
	/**
	 * 获得修改IP
	 */
	public String getLastUpdateIp() {
		return this.lastUpdateIp;
	}
	/**
	 * 设置修改IP
	 */
	public void setLastUpdateIp(String lastUpdateIp) {
		this.lastUpdateIp = lastUpdateIp;
	}
	/**
	 * 获得版本
	 */
	public Long getVersion() {
		return this.version;
	}
	/**
	 * 设置版本
	 */
	public void setVersion(Long version) {
		this.version = version;
	}

	/**
	 * 获得列详细
	 */
	public byte[] getColumnDetail() {
		return this.columnDetail;
	}
	/**
	 * 设置列详细
	 */
	public void setColumnDetail(byte[] columnDetail) {
		this.columnDetail = columnDetail;
	}

	/**
	 * 获得电子表单ID
	 */
	public String getFormInfoId() {
		return this.formInfoId;
	}
	/**
	 * 设置电子表单ID
	 */
	public void setFormInfoId(String formInfoId) {
		this.formInfoId = formInfoId;
	}

	public String getLayoutTableId() {
		return layoutTableId;
	}

	public void setLayoutTableId(String layoutTableId) {
		this.layoutTableId = layoutTableId;
	}


	/**
	 * All three overrides return null, so any code that builds log entries from BeanDTO accessors
	 * gets nothing for this bean.
	 */
	@Override
	public String getLogFormName() {
		return null;
	}

	@Override
	public String getLogTitle() {
		return null;
	}

	@Override
	public PlatformConstant.LogType getLogType() {
		return null;
	}
}
