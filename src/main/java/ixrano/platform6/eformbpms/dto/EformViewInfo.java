/*
 * Carries one electronic-form view design record between layers: identity, owning application,
 * storage-model table id, style, name, code, description, filter text, version, publish and
 * enabled flags, and the view's schema and layout as raw bytes. It extends BeanDTO. The three log
 * getters near the end read the inherited logFormName, logTitle and logType and substitute a fixed
 * default when the inherited value is unset, so callers get a module name, title and type even if
 * they set none. Apart from those defaults, the class is plain get/set pairs, with field
 * annotations for column mapping, log marking and API documentation.
 */
package ixrano.platform6.eformbpms.dto;

import ixrano.platform6.core.annotation.log.FieldRemark;
import ixrano.platform6.core.annotation.log.LogField;
import ixrano.platform6.core.annotation.log.PojoRemark;
import ixrano.platform6.core.domain.BeanDTO;
import ixrano.platform6.core.properties.PlatformConstant;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.persistence.Id;

@PojoRemark(table = "eform_view_info", object = "EformViewInfoDTO", name = "EFORM_VIEW_INFO")
@ApiModel(value = "eformViewInfo", description = "电子表单视图设计信息")
public class EformViewInfo extends BeanDTO {

    private static final long serialVersionUID = 1L;

    /**
     * ID.
     */
    @Id
    @LogField
    @FieldRemark(column = "id", field = "id", name = "ID")
    @ApiModelProperty(value = "主键", name = "id", required = true, hidden =  true)
    private String id;
    /**
     * lastUpdateDateBegin.
     */
    @ApiModelProperty(value = "最后修改时间开始时间", name = "lastUpdateDateBegin", hidden = true)
    private Date lastUpdateDateBegin;
    /**
     * LastUpdateDateEnd.
     */
    @ApiModelProperty(value = "最后修改时间截止时间", name = "lastUpdateDateEnd", hidden = true)
    private Date lastUpdateDateEnd;
    /**
     * CreationDateBegin.
     */
    @ApiModelProperty(value = "创建时间开始时间", name = "creationDateBegin", hidden = true)
    private Date creationDateBegin;
    /**
     * CreationDateEnd.
     */
    @ApiModelProperty(value = " 创建时间截止时间", name = "creationDateEnd", hidden = true)
    private Date creationDateEnd;
    /**
     * ORDER_BY.
     */
    @FieldRemark(column = "order_by", field = "orderBy", name = "ORDER_BY")
    @ApiModelProperty(value = "排序", name = "orderBy", hidden = true)
    private Long orderBy;
    /**
     * SYS_APPLICATION_ID.
     */
    @FieldRemark(column = "sys_application_id", field = "sysApplicationId", name = "SYS_APPLICATION_ID")
    @ApiModelProperty(value = "多应用ID", name = "sysApplicationId")
    private String sysApplicationId;
    /**
     * TABLE_ID.
     */
    @FieldRemark(column = "table_id", field = "tableId", name = "存储模型")
    @ApiModelProperty(value = "存储模型", name = "tableId")
    private String tableId;
    /**
     * VIEW_STYLE.
     */
    @FieldRemark(column = "view_style", field = "viewStyle", name = "样式 bootstrap easyui")
    @ApiModelProperty(value = "样式 bootstrap easyui", name = "viewStyle")
    private String viewStyle;
    /**
     * VIEW_NAME.
     */
    @FieldRemark(column = "view_name", field = "viewName", name = "视图名称")
    @ApiModelProperty(value = "视图名称", name = "viewName")
    private String viewName;
    /**
     * eformComponent表ID.
     */
    @LogField
    @FieldRemark(column = "eform_component_id", field = "eformComponentId", name = "EFORM_COMPONENT表ID")
    @ApiModelProperty(value = "EFORM_COMPONENT表ID", name = "eformComponentId")
    private String eformComponentId;
    /**
     * VIEW_DESC.
     */
    @FieldRemark(column = "view_desc", field = "viewDesc", name = "描述")
    @ApiModelProperty(value = "描述", name = "viewDesc")
    private String viewDesc;

    /**
     * VIEW_WHERE.
     */
    @FieldRemark(column = "view_where", field = "viewWhere", name = "where过滤")
    @ApiModelProperty(value = "where过滤", name = "viewWhere")
    private String viewWhere;
    /**
     * VIEW_CODE.
     */
    @FieldRemark(column = "VIEW_CODE", field = "viewCode", name = "视图编码")
    @ApiModelProperty(value = "视图编码", name = "viewCode")
    private String viewCode;

    /**
     * 当前版本号.
     */
    @FieldRemark(column = "CURRENT_VERSION", field = "currentVersion", name = "当前版本号")
    @ApiModelProperty(value = "当前版本号", name = "currentVersion")
    private String currentVersion;

    @ApiModelProperty(value = "发布状态", name = "publishStatus")
    private String publishStatus;
    @ApiModelProperty(value = "可用", name = "enabled")
    private String enabled;

    /**
     * The schema is held as raw bytes with no encoding recorded in this class. The getter and
     * setter hand over the same array reference, so a caller that edits the returned array changes
     * this object's content.
     */
    @ApiModelProperty(value = "视图实体", name = "viewSchema")
    private byte[] viewSchema;
    /**
     * Held like viewSchema: raw bytes, shared by reference through the getter and setter.
     */
    @ApiModelProperty(value = "视图布局", name = "viewLayout")
    private byte[] viewLayout;
    /**
     * tableName sits beside tableId, but no code here ties the two together, so setting one does
     * not update the other.
     */
    @ApiModelProperty(value = "表名", name = "tableName")
    private String tableName;

    /**
     * 获取  ID.
     *
     * @return id
     */
    public String getId() {
        return this.id;
    }

    /**
     * 设置 ID.
     *
     * @param id ID
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 获取 lastUpdateDateBegin.
     *
     * @return lastUpdateDateBegin
     */
    public Date getLastUpdateDateBegin() {
        // This field and the other three Begin/End dates carry no @FieldRemark and are hidden from
        // the API model. Nothing in this class checks that a Begin value comes before its End.
        return this.lastUpdateDateBegin;
    }

    /**
     * 设置 lastUpdateDateBegin.
     *
     * @param lastUpdateDateBegin lastUpdateDateBegin
     */
    public void setLastUpdateDateBegin(Date lastUpdateDateBegin) {
        this.lastUpdateDateBegin = lastUpdateDateBegin;
    }

    /**
     * 获取 LastUpdateDateEnd.
     *
     * @return LastUpdateDateEnd
     */
    public Date getLastUpdateDateEnd() {
        return this.lastUpdateDateEnd;
    }

    /**
     * 设置  LastUpdateDateEnd.
     *
     * @param lastUpdateDateEnd lastUpdateDateEnd
     */
    public void setLastUpdateDateEnd(Date lastUpdateDateEnd) {
        this.lastUpdateDateEnd = lastUpdateDateEnd;
    }

    /**
     * 获取  CreationDateBegin.
     *
     * @return CreationDateBegin
     */
    public Date getCreationDateBegin() {
        return this.creationDateBegin;
    }

    /**
     * 设置  CreationDateBegin.
     *
     * @param creationDateBegin creationDateBegin
     */
    public void setCreationDateBegin(Date creationDateBegin) {
        this.creationDateBegin = creationDateBegin;
    }

    /**
     * 获取 CreationDateEnd.
     *
     * @return CreationDateEnd
     */
    public Date getCreationDateEnd() {
        return this.creationDateEnd;
    }

    /**
     * 设置 CreationDateEnd.
     *
     * @param creationDateEnd creationDateEnd
     */
    public void setCreationDateEnd(Date creationDateEnd) {
        this.creationDateEnd = creationDateEnd;
    }

    /**
     * 获取 ORDER_BY.
     *
     * @return ORDER_BY
     */
    public Long getOrderBy() {
        // orderBy is a nullable Long; null means no order value was set, and this class applies no
        // default.
        return this.orderBy;
    }

    /**
     * 设置  ORDER_BY.
     *
     * @param orderBy orderBy
     */
    public void setOrderBy(Long orderBy) {
        this.orderBy = orderBy;
    }

    /**
     * 获取 SYS_APPLICATION_ID.
     *
     * @return SYS_APPLICATION_ID
     */
    public String getSysApplicationId() {
        return this.sysApplicationId;
    }

    /**
     * 设置  SYS_APPLICATION_ID.
     *
     * @param sysApplicationId sysApplicationId
     */
    public void setSysApplicationId(String sysApplicationId) {
        this.sysApplicationId = sysApplicationId;
    }

    /**
     * 获取 TABLE_ID.
     *
     * @return TABLE_ID
     */
    public String getTableId() {
        return this.tableId;
    }

    /**
     * 设置 TABLE_ID.
     *
     * @param tableId tableId
     */
    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    /**
     * 获取 视图样式.
     *
     * @return 视图样式
     */
    public String getViewStyle() {
        return this.viewStyle;
    }

    /**
     * 设置 视图样式.
     *
     * @param viewStyle 视图样式
     */
    public void setViewStyle(String viewStyle) {
        this.viewStyle = viewStyle;
    }

    /**
     * 获取 VIEW_NAME.
     *
     * @return VIEW_NAME
     */
    public String getViewName() {
        return this.viewName;
    }

    /**
     * 设置 VIEW_NAME.
     *
     * @param viewName viewName
     */
    public void setViewName(String viewName) {
        this.viewName = viewName;
    }

    /**
     * 获取 eformComponent表ID.
     *
     * @return eformComponent表ID
     */
    public String getEformComponentId() {
        return this.eformComponentId;
    }

    /**
     * 设置 eformComponent表ID.
     *
     * @param eformComponentId eformComponent表ID
     */
    public void setEformComponentId(String eformComponentId) {
        this.eformComponentId = eformComponentId;
    }

    /**
     * 获取 描述.
     *
     * @return 描述
     */
    public String getViewDesc() {
        return this.viewDesc;
    }

    /**
     * 设置 描述.
     *
     * @param viewDesc 描述
     */
    public void setViewDesc(String viewDesc) {
        this.viewDesc = viewDesc;
    }

    /**
     * 获取 where过滤.
     *
     * @return where过滤
     */
    public String getViewWhere() {
        return this.viewWhere;
    }

    /**
     * 设置 where过滤.
     *
     * @param viewWhere where过滤
     */
    public void setViewWhere(String viewWhere) {
        this.viewWhere = viewWhere;
    }

    /**
     * 获取 视图编码.
     *
     * @return 视图编码
     */
    public String getViewCode() {
        return this.viewCode;
    }

    /**
     * 设置 视图编码.
     *
     * @param viewCode 视图编码
     */
    public void setViewCode(String viewCode) {
        this.viewCode = viewCode;
    }

    /**
     * 获取 发布状态.
     *
     * @return 发布状态
     */
    public String getPublishStatus() {
        return publishStatus;
    }

    /**
     * 设置 发布状态.
     *
     * @param publishStatus 发布状态
     */
    public void setPublishStatus(String publishStatus) {
        this.publishStatus = publishStatus;
    }

    /**
     * 获取可用.
     *
     * @return 可用
     */
    public String getEnabled() {
        return enabled;
    }

    /**
     * 设置可用
     *
     * @param enabled 可用
     */
    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    /**
     * Returns the inherited logFormName unless it is null or empty, in which case it returns the
     * fixed label meaning electronic form view. The log module name is therefore never null or
     * empty.
     */
    @ApiModelProperty(value = "日志所属模块", name = "logFormName")
    public String getLogFormName() {
        // equals("") treats an empty string like null, so a blank value set by a caller still
        // falls back to the default. A value made only of spaces is returned as it is.
        if (super.logFormName == null || super.logFormName.equals("")) {
            return "电子表单视图";

        } else {
            return super.logFormName;
        }
    }

    /**
     * Follows the same pattern as getLogFormName, defaulting to the text EFORM_VIEW_INFO when the
     * inherited logTitle is null or empty.
     */
    @ApiModelProperty(value = "日志的标题", name = "logTitle", hidden = false)
    public String getLogTitle() {
        if (super.logTitle == null || super.logTitle.equals("")) {
            return "EFORM_VIEW_INFO";

        } else {
            return super.logTitle;
        }
    }

    /**
     * Defaults to module_operate from PlatformConstant.LogType when the inherited logType is null;
     * a value that is already set is passed through unchanged.
     */
    @ApiModelProperty(value = "日志类型", name = "logType", hidden = false)
    public PlatformConstant.LogType getLogType() {
        if (super.logType == null || super.logType.equals("")) {
            return PlatformConstant.LogType.module_operate;
        } else {
            return super.logType;
        }
    }

    public byte[] getViewSchema() {
        return viewSchema;
    }

    public void setViewSchema(byte[] viewSchema) {
        this.viewSchema = viewSchema;
    }

    public byte[] getViewLayout() {
        return viewLayout;
    }

    public void setViewLayout(byte[] viewLayout) {
        this.viewLayout = viewLayout;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    /**
     * The version is kept as text; nothing in this class parses, compares or increments it.
     */
    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }
}
