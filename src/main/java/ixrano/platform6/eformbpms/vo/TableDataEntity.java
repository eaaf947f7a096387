/*
 * Holds one table's data for writing to the database: column definitions are split into ordinary
 * and CLOB maps keyed by column name, values sit in a column-to-value map, and child-table rows
 * nest as further TableDataEntity objects in subData. Callers build it with addField,
 * addClobField, putData and addSubData, and hasSub reports whether any child rows are attached.
 */
package ixrano.platform6.eformbpms.vo;

import ixrano.platform6.api.eform.dto.FieldDataEntity;
import ixrano.platform6.eform.dto.EformCustomButton;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TableDataEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private String tableName;// 表名
    private String tableTitle;//表名
    /**
     * Keyed by column name, so adding a second field with the same column name replaces the first.
     */
    private Map<String, FieldDataEntity> fields = new HashMap<>();//CLOB无法用此变量，采用clobFields变量
    private Map<String, FieldDataEntity> clobFields = new HashMap<>();//CLOB类型字段
    private Map<String, Object> data = new HashMap<>();// key-value形式，其中key是列名，value是列值，主要是在更新数据库时使用；
    private Map<String, Object> logContent;
    private String pk;//表的主键，不一定为单一项
    private String fkCol; //表的外键,一对多时，本字段为一配置多时，子表填写主表主键
    private String datasourceId;

    public String getFkCol() {
        return fkCol;
    }

    public void setFkCol(String fkCol) {
        this.fkCol = fkCol;
    }

    /**
     * The lists and maps start empty rather than null, so the add methods and hasSub work on a
     * fresh object; a setter given null would make those later calls throw NullPointerException.
     */
    private List<EformCustomButton> buttons = new ArrayList<>();// 子表单按钮
    private List<TableDataEntity> subData = new ArrayList<>();// 子表数据

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getTableTitle() {
        return tableTitle;
    }

    public void setTableTitle(String tableTitle) {
        this.tableTitle = tableTitle;
    }

    public Map<String, FieldDataEntity> getFields() {
        return fields;
    }

    public void setFields(Map<String, FieldDataEntity> fields) {
        this.fields = fields;
    }

    public Map<String, FieldDataEntity> getClobFields() {
        return clobFields;
    }

    public void setClobFields(Map<String, FieldDataEntity> clobFields) {
        this.clobFields = clobFields;
    }

    public Map<String, Object> getLogContent() {
        return logContent;
    }

    public void setLogContent(Map<String, Object> logContent) {
        this.logContent = logContent;
    }

    public List<TableDataEntity> getSubData() {
        return subData;
    }

    public void setSubData(List<TableDataEntity> subData) {
        this.subData = subData;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }

    public List<EformCustomButton> getButton() {
        return buttons;
    }

    public void setButton(List<EformCustomButton> buttons) {
        this.buttons = buttons;
    }

    public String getPk() {
        return pk;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    public String getDatasourceId() {
        return datasourceId;
    }

    public void setDatasourceId(String datasourceId) {
        this.datasourceId = datasourceId;
    }

    /**
     * A null field is ignored; otherwise it is stored under its column name, overwriting any
     * earlier entry with that name.
     */
    public void addField(FieldDataEntity field) {
        if (field != null) {
            fields.put(field.getColumnName(), field);
        }
    }

    public void  addClobField(FieldDataEntity field) {
        if (field != null) {
            clobFields.put(field.getColumnName(), field);
        }
    }

    /**
     * Unlike addField there is no null check, so with the default HashMap a null column name or
     * value is stored as given.
     */
    public void putData(String colName, Object value) {
        data.put(colName, value);
    }

    /**
     * Null child rows are skipped, so hasSub counts only real entries.
     */
    public void addSubData(TableDataEntity sub) {
        if (sub != null) {
            subData.add(sub);
        }
    }

    /**
     * True once at least one child row has been added or set; an empty list gives false.
     */
    public boolean hasSub() {
        return subData.size() > 0;
    }
}
