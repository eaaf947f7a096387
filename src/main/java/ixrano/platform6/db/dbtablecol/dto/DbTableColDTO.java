/*
 * A serializable bean describing one table column through plain getters and setters. Every
 * property is held as a String, the length and the primary-key and unique flags included.
 */
package ixrano.platform6.db.dbtablecol.dto;

import java.io.Serializable;

/**
 * 表字段: a column of a form table. colIsPk "Y" marks the primary key.
 */
public class DbTableColDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String tableId;
    private String colName;
    private String colType;
    /**
     * Held as text and never parsed here; a caller that needs a number must convert it and handle
     * null.
     */
    private String colLength;
    private String colIsPk;
    /**
     * Stored as given; no value of it is checked or normalised here.
     */
    private String colIsUnique;
    private String colComments;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTableId() {
        return tableId;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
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

    public String getColIsPk() {
        return colIsPk;
    }

    public void setColIsPk(String colIsPk) {
        this.colIsPk = colIsPk;
    }

    public String getColIsUnique() {
        return colIsUnique;
    }

    public void setColIsUnique(String colIsUnique) {
        this.colIsUnique = colIsUnique;
    }

    public String getColComments() {
        return colComments;
    }

    public void setColComments(String colComments) {
        this.colComments = colComments;
    }
}
