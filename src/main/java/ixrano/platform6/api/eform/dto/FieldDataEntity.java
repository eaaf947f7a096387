/*
 * Serializable holder that pairs one column name with its value and a data type string. The value
 * is an untyped Object, so its Java type has to be read together with dataType, and nothing here
 * checks that the two agree or that dataType is one of the listed names.
 */
package ixrano.platform6.api.eform.dto;

import java.io.Serializable;

/**
 * 字段数据: the value of one column of a form table row and its data type
 * ("VARCHAR", "DECIMAL", "TIMESTAMP", "DATE", "BLOB", "CLOB").
 */
public class FieldDataEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String columnName;
    private Object data;
    private String dataType;

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }
}
