/*
 * A serializable bean holding one column's name, an untyped value and the JDBC type from
 * EformConstant that goes with that value.
 */
package ixrano.platform6.eformbpms.dto;

import ixrano.platform6.eform.EformConstant;

import java.io.Serializable;

/**
 * 字段值: a column, its value and its JDBC type.
 */
public class TableColData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String colName;
    /**
     * Declared as Object so a value of any class fits; colJdbcType states which of VARCHAR,
     * TIMESTAMP or DECIMAL it is meant as.
     */
    private Object colValue;
    private EformConstant.ColJdbcTypeEnum colJdbcType;

    public String getColName() {
        return colName;
    }

    public void setColName(String colName) {
        this.colName = colName;
    }

    public Object getColValue() {
        return colValue;
    }

    public void setColValue(Object colValue) {
        this.colValue = colValue;
    }

    public EformConstant.ColJdbcTypeEnum getColJdbcType() {
        return colJdbcType;
    }

    public void setColJdbcType(EformConstant.ColJdbcTypeEnum colJdbcType) {
        this.colJdbcType = colJdbcType;
    }
}
