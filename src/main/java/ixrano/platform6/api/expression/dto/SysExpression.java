/*
 * Holds one stored expression record as a serializable bean: its id, name, description,
 * implementation, result type, type and expression text, plus audit fields for creation, last
 * update, updater IP and a version number. The accessors only read and write fields, with no
 * validation, so every property may be null.
 */
package ixrano.platform6.api.expression.dto;

import java.io.Serializable;

public class SysExpression implements Serializable {

	/**
	 * Fixed at 1L; a mismatch between this value and that of a stored serialized instance makes
	 * deserializing that instance fail.
	 */
	private static final long serialVersionUID = 1L;
	private String id;
	/**
	 * The marco* properties mirror, in camel case, the marco_* column names that MacroDto maps.
	 */
	private String marcoName;
	private String marcoDesc;
	private String marcoImpl;
	private String marcoResultType;
	private String marcoType;
	/**
	 * The Date getters and setters pass the same mutable object in and out, so changing a returned
	 * Date also changes this record.
	 */
	private java.util.Date lastUpdateDate;
	private String lastUpdatedBy;
	private java.util.Date creationDate;
	private String createdBy;
	private String lastUpdateIp;
	/**
	 * Boxed, so an unset version reads as null rather than 0.
	 */
	private Long version;
	private String marcoExp;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMarcoName() {
		return marcoName;
	}

	public void setMarcoName(String marcoName) {
		this.marcoName = marcoName;
	}

	public String getMarcoDesc() {
		return marcoDesc;
	}

	public void setMarcoDesc(String marcoDesc) {
		this.marcoDesc = marcoDesc;
	}

	public String getMarcoImpl() {
		return marcoImpl;
	}

	public void setMarcoImpl(String marcoImpl) {
		this.marcoImpl = marcoImpl;
	}

	public String getMarcoResultType() {
		return marcoResultType;
	}

	public void setMarcoResultType(String marcoResultType) {
		this.marcoResultType = marcoResultType;
	}

	public String getMarcoType() {
		return marcoType;
	}

	public void setMarcoType(String marcoType) {
		this.marcoType = marcoType;
	}

	public java.util.Date getLastUpdateDate() {
		return lastUpdateDate;
	}

	public void setLastUpdateDate(java.util.Date lastUpdateDate) {
		this.lastUpdateDate = lastUpdateDate;
	}

	public String getLastUpdatedBy() {
		return lastUpdatedBy;
	}

	public void setLastUpdatedBy(String lastUpdatedBy) {
		this.lastUpdatedBy = lastUpdatedBy;
	}

	public java.util.Date getCreationDate() {
		return creationDate;
	}

	public void setCreationDate(java.util.Date creationDate) {
		this.creationDate = creationDate;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public String getLastUpdateIp() {
		return lastUpdateIp;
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
}
