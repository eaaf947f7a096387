/*
 * Pairs a DbTable with an entity name, a db id and its generated fields keyed by field name.
 */
package ixrano.platform6.eformbpms.generator.entity;

import ixrano.platform6.db.dbtabletype.dto.DbTable;

import java.io.Serializable;
import java.util.Map;

public class GeneratorTable implements Serializable {

	private static final long serialVersionUID = 1L;
	private String entityName;
	private String dbId;

	private Map<String, GeneratorField> fields;
	private DbTable table;

	public String getDbId() {
		return dbId;
	}

	public void setDbId(String dbId) {
		this.dbId = dbId;
	}

	public String getEntityName() {
		return entityName;
	}

	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}


	public Map<String, GeneratorField> getFields() {
		return fields;
	}

	public void setFields(Map<String, GeneratorField> fields) {
		this.fields = fields;
	}

	public DbTable getTable() {
		return table;
	}

	public void setTable(DbTable table) {
		this.table = table;
	}

	/**
	 * Writes into the map given to setFields; with none set it throws NullPointerException, and a
	 * repeated fieldName replaces the earlier field.
	 */
	public void addField(String fieldName, GeneratorField field) {
		fields.put(fieldName, field);
	}

}
