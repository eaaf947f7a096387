package ixrano.platform6.eformbpms.dto;

import java.io.Serializable;

/**
 * 表数据: a request on the rows of a form table in a data source.
 */
public class TableData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String tableName;
    private String dataSourceId;

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getDataSourceId() {
        return dataSourceId;
    }

    public void setDataSourceId(String dataSourceId) {
        this.dataSourceId = dataSourceId;
    }
}
