/*
 * Names the table and data source as real fields, while every other property of the row stays in
 * PassThroughDTO.
 */
package ixrano.platform6.eformbpms.dto;

import ixrano.platform6.core.domain.PassThroughDTO;

/**
 * 表数据: a request on the rows of a form table in a data source. The row's other properties are
 * kept under their own names beside the table name and data source.
 */
public class TableData extends PassThroughDTO {

    private static final long serialVersionUID = 1L;

    /**
     * Together with dataSourceId, this is the same pair that DbTable holds for a table.
     */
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
