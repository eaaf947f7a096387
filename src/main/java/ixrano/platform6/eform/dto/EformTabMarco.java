/*
 * Holds one macro definition as a bean whose getters and setters only read and write fields. It
 * carries name, description, implementation, result type, macro type and the expression, plus
 * audit fields and a version. It has no Swagger or FieldRemark annotations, and its three BeanDTO
 * log accessors return null.
 */
package ixrano.platform6.eform.dto;

import ixrano.platform6.core.domain.BeanDTO;
import ixrano.platform6.core.properties.PlatformConstant;

import java.io.Serializable;
import java.util.Date;

/**
 * 功能描述： 实体类<br>
 */
public class EformTabMarco extends BeanDTO implements Serializable{
	/**
	 * Fixing serialVersionUID at 1 keeps the serialized form's identity stable, so retyping or
	 * removing fields can break reading older streams.
	 */
	private static final long serialVersionUID = 1L;
	
	
	private String id;            
	private String marcoName;     
	private String marcoDesc;     
	private String marcoImpl;     
	/**
	 * marcoResultType and marcoType are free strings; no check here limits them to a set of
	 * values, so validation must happen where they are consumed.
	 */
	private String marcoResultType;
	private String marcoType;      
	private Date lastUpdateDate; 
	private String lastUpdatedBy;
	private Date creationDate;   
	private String createdBy;    
	private String lastUpdateIp; 
	/**
	 * A nullable Long that nothing in this class sets or increments.
	 */
	private Long version;
	private String marcoExp;	//宏表达式

	public String getId() {
		return this.id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getMarcoName() {
		return this.marcoName;
	}
	public void setMarcoName(String marcoName) {
		this.marcoName = marcoName;
	}
	public String getMarcoDesc() {
		return this.marcoDesc;
	}
	public void setMarcoDesc(String marcoDesc) {
		this.marcoDesc = marcoDesc;
	}
	public String getMarcoImpl() {
		return this.marcoImpl;
	}
	public void setMarcoImpl(String marcoImpl) {
		this.marcoImpl = marcoImpl;
	}
	public String getMarcoResultType() {
		return this.marcoResultType;
	}
	public void setMarcoResultType(String marcoResultType) {
		this.marcoResultType = marcoResultType;
	}
	public String getMarcoType() {
		return this.marcoType;
	}
	public void setMarcoType(String marcoType) {
		this.marcoType = marcoType;
	}
	public Date getLastUpdateDate() {
		return this.lastUpdateDate;
	}
	public void setLastUpdateDate(Date lastUpdateDate) {
		this.lastUpdateDate = lastUpdateDate;
	}
	public String getLastUpdatedBy() {
		return this.lastUpdatedBy;
	}
	public void setLastUpdatedBy(String lastUpdatedBy) {
		this.lastUpdatedBy = lastUpdatedBy;
	}
	public Date getCreationDate() {
		return this.creationDate;
	}
	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}
	public String getCreatedBy() {
		return this.createdBy;
	}
	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}
	public String getLastUpdateIp() {
		return this.lastUpdateIp;
	}
	public void setLastUpdateIp(String lastUpdateIp) {
		this.lastUpdateIp = lastUpdateIp;
	}
	
	public String getMarcoExp() {
		return marcoExp;
	}
	public void setMarcoExp(String marcoExp) {
		this.marcoExp = marcoExp;
	}
	public Long getVersion() {
		return version;
	}
	public void setVersion(Long version) {
		this.version = version;
	}
	/**
	 * The null returns mean this bean gives no form name, title or log type to logging code that
	 * reads BeanDTO accessors.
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
