/*
 * Holds one relation between two form tables as a bean whose getters and setters only read and
 * write fields. Each relation links a parent table id to a child table id, and also names a
 * foreign key column and a target id. Audit fields and a version sit alongside, and unlike
 * EformTabColumnsDetail none of them are hidden in the Swagger model. It overrides only two
 * BeanDTO log accessors, both returning null.
 */
package ixrano.platform6.eform.dto;

import ixrano.platform6.core.domain.BeanDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * 功能描述： 实体类<br>
 */
@ApiModel(value = "eformTableRelation" , description ="电子表单关系信息")
public class EformTableRelation extends BeanDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Only this property is hidden from the API model and flagged required. The flag is
	 * documentation and nothing here enforces it.
	 */
	@ApiModelProperty(value = "主键", name = "id", required = true, hidden=true)
	private String id;             

	/**
	 * parentTableId and childTableId are set independently. Nothing here stops both from holding
	 * the same id, or checks that either is non-null.
	 */
	@ApiModelProperty(value = "父表id", name = "parentTableId")
	private String parentTableId; //父表id
	
	@ApiModelProperty(value = "子表id", name = "childTableId")
	private String childTableId;   //子表id

	@ApiModelProperty(value = "最后修改时间", name = "lastUpdateDate")
	private Date lastUpdateDate;  

	@ApiModelProperty(value = "最后修改人", name = "lastUpdatedBy")
	private String lastUpdatedBy; 

	@ApiModelProperty(value = "创建时间", name = "creationDate")
	private Date creationDate;    

	@ApiModelProperty(value = "创建人", name = "createdBy")
	private String createdBy;     

	@ApiModelProperty(value = "修改IP", name = "lastUpdateIp")
	private String lastUpdateIp;  

	/**
	 * A nullable Long that nothing in this class sets or increments.
	 */
	@ApiModelProperty(value = "版本", name = "version")
	private Long version;          

	/**
	 * Holds only a column name as text; this class never checks that the column exists on the
	 * child or parent table.
	 */
	@ApiModelProperty(value = "外键列名", name = "fkColName")
	private String fkColName;    //外键列名

	/**
	 * Stored as a plain id string with no link to the other fields; which record it points at is
	 * decided by the code that sets it.
	 */
	@ApiModelProperty(value = "目标id", name = "targetId")
	private String targetId;       //目标id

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
	 * 获得父表id
	 */
	public String getParentTableId() {
		return this.parentTableId;
	}

	/**
	 * 获得目标id
	 */
	public String getTargetId() {
		return targetId;
	}

	/**
	 * 设置目标id
	 */
	public void setTargetId(String targetId) {
		this.targetId = targetId;
	}
	/**
	 * 设置父表id
	 */
	public void setParentTableId(String parentTableId) {
		this.parentTableId = parentTableId;
	}
	/**
	 * 获得子表id
	 */
	public String getChildTableId() {
		return this.childTableId;
	}
	/**
	 * 设置子表id
	 */
	public void setChildTableId(String childTableId) {
		this.childTableId = childTableId;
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
	 * 获得外键列名
	 */
	public String getFkColName() {
		return this.fkColName;
	}
	/**
	 * 设置外键列名
	 */
	public void setFkColName(String fkColName) {
		this.fkColName = fkColName;
	}


	/**
	 * getLogFormName and getLogTitle return null, and getLogType is not overridden, so that call
	 * resolves to BeanDTO's own version.
	 */
	@Override
	public String getLogFormName() {
		return null;
	}

	@Override
	public String getLogTitle() {
		return null;
	}

}
