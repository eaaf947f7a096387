/*
 * Holds one row of the db_table_index table, describing an index on a storage model table, as a
 * bean whose getters and setters only read and write fields. Fields that map to columns carry
 * FieldRemark metadata giving column name, property name and label. indexTypeName and the four
 * Begin/End Date fields have no FieldRemark. The three log accessors override BeanDTO and fall
 * back to fixed values when the inherited log fields are unset, so each of them returns a non-null
 * value.
 */
package ixrano.platform6.db.dbtableindex.dto;

import ixrano.platform6.core.annotation.log.FieldRemark;
import ixrano.platform6.core.annotation.log.LogField;
import ixrano.platform6.core.annotation.log.PojoRemark;
import ixrano.platform6.core.domain.BeanDTO;
import ixrano.platform6.core.properties.PlatformConstant;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

import javax.persistence.Id;

/**
 * 功能描述： 实体类<br>
 */
@PojoRemark(
        table = "db_table_index",
        object = "DbTableIndexDTO",
        name = "存储模型索引表"
)
public class DbTableIndexDTO extends BeanDTO {
    private static final long serialVersionUID = 1L;

    /**
     * Marked as the JPA identifier and, through LogField, as the field flagged for logging; it is
     * the only field in this class with either annotation.
     */
    @Id
    @LogField
    @FieldRemark(column = "id", field = "id", name = "主键")
    private String id;

    /**
     * Indexes are fetched by this value through DbControlUtil.getIndexByTableId, which returns a
     * list, so one table can own several index rows.
     */
    @FieldRemark(column = "table_id", field = "tableId", name = "表外键ID")
    private String tableId;

    @FieldRemark(column = "index_name", field = "indexName", name = "索引英文名称")
    private String indexName;

    /**
     * Nothing in this class assigns a value, so a new instance holds null here until setIndexType
     * is called.
     */
    @FieldRemark(column = "index_type", field = "indexType", name = "索引类型，默认为normal")
    private String indexType;

    /**
     * Has no FieldRemark, so unlike its neighbours it declares no column mapping and is filled and
     * read only through its accessors.
     */
    private String indexTypeName;


    @FieldRemark(column = "index_col", field = "indexCol", name = "索引列")
    private String indexCol;

    @FieldRemark(column = "sys_application_id", field = "sysApplicationId", name = "应用ID")
    private String sysApplicationId;

    @FieldRemark(column = "org_identity", field = "orgIdentity", name = "组织ID")
    private String orgIdentity;

    /**
     * Jackson writes and reads these Date fields as day-only strings in GMT+8, so a parsed value
     * is midnight GMT+8, which is 16:00 UTC of the previous day. Any time-of-day part is dropped
     * when the value is written out.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date lastUpdateDateBegin;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date lastUpdateDateEnd;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date creationDateBegin;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date creationDateEnd;


    /**
     * 获得id主键
     */
    public String getId() {
        return this.id;
    }

    /**
     * 设置id主键
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 获得表外键ID
     */
    public String getTableId() {
        return this.tableId;
    }

    /**
     * 设置表外键ID
     */
    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    /**
     * 获得索引英文名称
     */
    public String getIndexName() {
        return this.indexName;
    }

    /**
     * 设置索引英文名称
     */
    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    /**
     * 获得索引类型，默认为normal
     */
    public String getIndexType() {
        return this.indexType;
    }

    /**
     * 设置索引类型，默认为normal
     */
    public void setIndexType(String indexType) {
        this.indexType = indexType;
    }


    /**
     * 获得索引类型名称
     */
    public String getIndexTypeName() {
        return this.indexTypeName;
    }

    /**
     * 设置索引类型名称
     */
    public void setIndexTypeName(String indexTypeName) {
        this.indexTypeName = indexTypeName;
    }

    /**
     * 获得索引列
     */
    public String getIndexCol() {
        return this.indexCol;
    }

    /**
     * 设置索引列
     */
    public void setIndexCol(String indexCol) {
        this.indexCol = indexCol;
    }

    public String getSysApplicationId() {
        return sysApplicationId;
    }

    public void setSysApplicationId(String sysApplicationId) {
        this.sysApplicationId = sysApplicationId;
    }

    public String getOrgIdentity() {
        return orgIdentity;
    }

    public void setOrgIdentity(String orgIdentity) {
        this.orgIdentity = orgIdentity;
    }

    /**
     * 获得最后更新时间起始
     */
    public Date getLastUpdateDateBegin() {
        return this.lastUpdateDateBegin;
    }

    /**
     * 设置最后更新时间起始
     */
    public void setLastUpdateDateBegin(Date lastUpdateDateBegin) {
        this.lastUpdateDateBegin = lastUpdateDateBegin;
    }

    /**
     * 获得最后更新时间截止
     */
    public Date getLastUpdateDateEnd() {
        return this.lastUpdateDateEnd;
    }

    /**
     * 设置最后更新时间截止
     */
    public void setLastUpdateDateEnd(Date lastUpdateDateEnd) {
        this.lastUpdateDateEnd = lastUpdateDateEnd;
    }

    /**
     * 获得创建时间起始
     */
    public Date getCreationDateBegin() {
        return this.creationDateBegin;
    }

    /**
     * 设置创建时间起始
     */
    public void setCreationDateBegin(Date creationDateBegin) {
        this.creationDateBegin = creationDateBegin;
    }

    /**
     * 获得创建时间截止
     */
    public Date getCreationDateEnd() {
        return this.creationDateEnd;
    }

    /**
     * 设置创建时间截止
     */
    public void setCreationDateEnd(Date creationDateEnd) {
        this.creationDateEnd = creationDateEnd;
    }


    /**
     * Uses the inherited name only when it is neither null nor the empty string; otherwise it
     * returns the table's display name, the same text as the PojoRemark name.
     */
    @Override
    public String getLogFormName() {
        if (super.logFormName != null && !super.logFormName.equals("")) {
            return super.logFormName;
        } else {
            return "存储模型索引表";
        }
    }

    /**
     * Follows the same rule as getLogFormName: a null or "" inherited title falls back to the
     * table's display name.
     */
    @Override
    public String getLogTitle() {
        if (super.logTitle != null && !super.logTitle.equals("")) {
            return super.logTitle;
        } else {
            return "存储模型索引表";
        }
    }

    /**
     * Returns the inherited log type when one has been set and module_operate otherwise, so
     * callers never receive null.
     */
    @Override
    public PlatformConstant.LogType getLogType() {
        if (super.logType != null && !super.logType.equals("")) {
            return super.logType;
        } else {
            return PlatformConstant.LogType.module_operate;
        }
    }
}
