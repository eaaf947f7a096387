/*
 * A serializable bean pairing a table's name with its id and with the id of the data source
 * holding it.
 */
package ixrano.platform6.db.dbtabletype.dto;

import java.io.Serializable;

/**
 * 表: a form table and the data source that holds it.
 */
public class DbTable implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String tableName;
    /**
     * The same pairing of table name and data source id appears in TableData.
     */
    private String dataSourceId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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
