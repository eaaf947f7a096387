/*
 * Holds the settings for one data-table column: the field it binds, its width and whether it is
 * shown. It is Serializable with a fixed serialVersionUID, so instances can be written out and
 * read back.
 */
package ixrano.platform6.api.sysdatatables.dto;

import java.io.Serializable;

public class SysDatatableUserDefineColumn implements Serializable {

    private static final long serialVersionUID = 1L;

    private String columnField;
    private Integer columnWidth;
    private Boolean columnShow;

    public String getColumnField() {
        return columnField;
    }

    public void setColumnField(String columnField) {
        this.columnField = columnField;
    }

    public Integer getColumnWidth() {
        return columnWidth;
    }

    public void setColumnWidth(Integer columnWidth) {
        this.columnWidth = columnWidth;
    }

    public Boolean getColumnShow() {
        return columnShow;
    }

    public void setColumnShow(Boolean columnShow) {
        this.columnShow = columnShow;
    }

    @Override
    public String toString() {
        // All three values are boxed types, so any value that was never set prints as null.
        return "Column [columnField=" + columnField + ", columnWidth=" + columnWidth + ", columnShow=" + columnShow + "]";
    }
}
