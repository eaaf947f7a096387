/*
 * Holds the design content of one electronic form view: its view id and version, the schema and
 * layout as raw bytes, paths to custom JS and CSS, a sort order and an application id. PojoRemark
 * ties the class to the eform_view_content table, while FieldRemark maps only id, orderBy and
 * sysApplicationId to columns. The three log getters return module-level defaults whenever the
 * inherited log fields are unset.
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

@PojoRemark(table = "eform_view_content", object = "EformViewContentDTO", name = "EFORM_VIEW_CONTENT")
@ApiModel(value = "eformViewContent", description = "电子表单视图设计内容信息")
public class EformViewContent extends BeanDTO {
    private static final long serialVersionUID = 1L;

    @Id
    @LogField
    @FieldRemark(column = "id", field = "id", name = "ID")
    @ApiModelProperty(value = "主键", name = "id", required = true, hidden = true)
    private String id;

    /**
     * Neither this bound nor the three below has a FieldRemark, and hidden = true keeps all four
     * out of the API docs.
     */
    @ApiModelProperty(value = "最后修改时间开始时间", name = "lastUpdateDateBegin", hidden = true)
    private Date lastUpdateDateBegin;

    @ApiModelProperty(value = "最后修改时间截止时间", name = "lastUpdateDateEnd", hidden = true)
    private Date lastUpdateDateEnd;

    @ApiModelProperty(value = "创建时间开始时间", name = "creationDateBegin", hidden = true)
    private Date creationDateBegin;

    @ApiModelProperty(value = " 创建时间截止时间", name = "creationDateEnd", hidden = true)
    private Date creationDateEnd;

    /**
     * Long here, while EformFormInfo holds its sort order as an Integer.
     */
    @FieldRemark(column = "order_by", field = "orderBy", name = "ORDER_BY")
    @ApiModelProperty(value = "排序", name = "orderBy", hidden = true)
    private Long orderBy;

    @FieldRemark(column = "sys_application_id", field = "sysApplicationId", name = "SYS_APPLICATION_ID")
    @ApiModelProperty(value = "多应用ID", name = "sysApplicationId")
    private String sysApplicationId;

    @ApiModelProperty(value = "视图ID", name = "viewId")
    private String viewId;

    /**
     * Schema and layout are kept as raw byte arrays, and their getters and setters hand over the
     * array itself, not a copy.
     */
    @ApiModelProperty(value = "视图实体", name = "viewSchema")
    private byte[] viewSchema;
    @ApiModelProperty(value = "视图布局", name = "viewLayout")
    private byte[] viewLayout;
    @ApiModelProperty(value = "视图版本号", name = "viewVersion")
    private String viewVersion;

    @ApiModelProperty(value = "自定义设计js url路径", name = "tableJs")
    private String tableJs;

    @ApiModelProperty(value = "自定义设计样式css  url路径", name = "tableUrlCss")
    private String tableUrlCss;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Date getLastUpdateDateBegin() {
        return lastUpdateDateBegin;
    }

    public void setLastUpdateDateBegin(Date lastUpdateDateBegin) {
        this.lastUpdateDateBegin = lastUpdateDateBegin;
    }

    public Date getLastUpdateDateEnd() {
        return lastUpdateDateEnd;
    }

    public void setLastUpdateDateEnd(Date lastUpdateDateEnd) {
        this.lastUpdateDateEnd = lastUpdateDateEnd;
    }

    public Date getCreationDateBegin() {
        return creationDateBegin;
    }

    public void setCreationDateBegin(Date creationDateBegin) {
        this.creationDateBegin = creationDateBegin;
    }

    public Date getCreationDateEnd() {
        return creationDateEnd;
    }

    public void setCreationDateEnd(Date creationDateEnd) {
        this.creationDateEnd = creationDateEnd;
    }

    public Long getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(Long orderBy) {
        this.orderBy = orderBy;
    }

    public String getSysApplicationId() {
        return sysApplicationId;
    }

    public void setSysApplicationId(String sysApplicationId) {
        this.sysApplicationId = sysApplicationId;
    }

    @ApiModelProperty(value = "日志所属模块", name = "logFormName")
    public String getLogFormName() {
        // An empty string is treated like null, so a blank logFormName still yields the default
        // module name, while any other set value wins.
        if (this.logFormName != null && !this.logFormName.equals("")) {
            return this.logFormName;
        } else {
            return "电子表单视图";
        }
    }

    @ApiModelProperty(value = "日志的标题", name = "logTitle", hidden = false)
    public String getLogTitle() {
        // Same fallback as the module name: a null or empty logTitle gives the fixed
        // EFORM_VIEW_INFO title.
        if (this.logTitle != null && !this.logTitle.equals("")) {
            return this.logTitle;
        } else {
            return "EFORM_VIEW_INFO";
        }
    }

    @ApiModelProperty(value = "日志类型", name = "logType", hidden = false)
    public PlatformConstant.LogType getLogType() {
        // logType is an enum, and an enum never equals a String, so the second test is always
        // true; only a null logType falls back to module_operate.
        if (this.logType != null && !this.logType.equals("")) {
            return this.logType;
        } else {
            return PlatformConstant.LogType.module_operate;
        }
    }

    public String getViewId() {
        return viewId;
    }

    public void setViewId(String viewId) {
        this.viewId = viewId;
    }


    /**
     * Returns the stored array, so writing into it changes this object's schema.
     */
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

    public String getViewVersion() {
        return viewVersion;
    }

    public void setViewVersion(String viewVersion) {
        this.viewVersion = viewVersion;
    }

    public String getTableJs() {
        return tableJs;
    }

    public void setTableJs(String tableJs) {
        this.tableJs = tableJs;
    }

    public String getTableUrlCss() {
        return tableUrlCss;
    }

    public void setTableUrlCss(String tableUrlCss) {
        this.tableUrlCss = tableUrlCss;
    }
}
