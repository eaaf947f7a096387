/*
 * Describes one generated field: its name, the backing column DTO, Boolean flags for trans,
 * uniqueness and vir, a colBpmVar string, and a dateType.
 */
package ixrano.platform6.eformbpms.generator.entity;

import ixrano.platform6.db.dbtablecol.dto.DbTableColDTO;

import java.io.Serializable;

public class GeneratorField implements Serializable {

	private static final long serialVersionUID = 1L;

	private String fieldName;
	private DbTableColDTO dbCol;
	private Boolean isTrans;
	private Boolean colIsUnique;
	private String colBpmVar;
	private Boolean isVir;

	/**
	 * dateType is public, so it can be written directly as well as through setDateType.
	 */
	public String dateType;

	/**
	 * isTrans and getTrans return the same Boolean field, which may be null; unboxing a null
	 * result into a boolean throws NullPointerException.
	 */
	public Boolean isTrans() {
		return isTrans;
	}

	public String getDateType() {
		return dateType;
	}

	public void setDateType(String dateType) {
		this.dateType = dateType;
	}

	public Boolean getTrans() {
		return isTrans;
	}

	public void setTrans(Boolean trans) {
		isTrans = trans;
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public DbTableColDTO getDbCol() {
		return dbCol;
	}

	public void setDbCol(DbTableColDTO dbCol) {
		this.dbCol = dbCol;
	}

	public Boolean getColIsUnique() {
		return colIsUnique;
	}

	public void setColIsUnique(Boolean colIsUnique) {
		this.colIsUnique = colIsUnique;
	}

	public String getColBpmVar() {
		return colBpmVar;
	}

	public void setColBpmVar(String colBpmVar) {
		this.colBpmVar = colBpmVar;
	}

	public Boolean getVir() {
		return isVir;
	}

	public void setVir(Boolean vir) {
		isVir = vir;
	}
}
