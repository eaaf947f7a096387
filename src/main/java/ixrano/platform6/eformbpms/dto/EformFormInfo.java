/*
 * Describes one electronic form for the API layer: its name and code, owning module, data source,
 * publish and enable flags, current version, owner, department and sort order. An open-ended attrs
 * map holds extra properties. Swagger annotations document each field and hide the id and module
 * id from the generated schema. The audit accessors (creation and last-update data, IP, version)
 * read and write inherited BeanDTO state directly, and several of them override BeanDTO methods.
 */
package ixrano.platform6.eformbpms.dto;

import ixrano.platform6.core.domain.BeanDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

@ApiModel(value = "eformFormInfo", description = "电子表单信息")
public class EformFormInfo extends BeanDTO implements Serializable {

    private static final long serialVersionUID = -6514566360479812359L;

    /**
     * required = true marks the id as mandatory in the schema, while hidden = true keeps it out of
     * the generated docs.
     */
    @ApiModelProperty(value = "主键", name = "id", required = true, hidden = true)
    private String id;

    @ApiModelProperty(value = "排序", name = "orderBy")
    private Integer orderBy;

    @ApiModelProperty(value = "多应用ID", name = "sysApplicationId")
    private String sysApplicationId;

    /**
     * This flag, tableIsUpload and enabled are plain strings; this class applies no check to their
     * values.
     */
    @ApiModelProperty(value = "是否流程表单", name = "isBpm")
    private String isBpm;

    @ApiModelProperty(value = "是否带附件表单 有待商榷 是否做成控件", name = "tableIsUpload")
    private String tableIsUpload;

    @ApiModelProperty(value = "生成表单样式：0EasyUI、1Bootstrap", name = "formStyle")
    private String formStyle;

    @ApiModelProperty(value = "表单名称", name = "formName")
    private String formName;

    @ApiModelProperty(value = "表单编码", name = "formCode")
    private String formCode;

    @ApiModelProperty(value = "组件id", name = "eformComponentId", required = true, hidden = true)
    private String eformComponentId;

    @ApiModelProperty(value = "发布状态", name = "publishStatus")
    private String publishStatus;

    @ApiModelProperty(value = "数据源id", name = "dataSourceId")
    private String dataSourceId;

    @ApiModelProperty(value = "可用", name = "enabled")
    private String enabled;

    @ApiModelProperty(value = "当前版本号", name = "currentVersion")
    private String currentVersion;
    @ApiModelProperty(value = "所属人", name = "userId")
    private String userId;
    @ApiModelProperty(value = "所属部门", name = "deptId")
    private String deptId;
    /**
     * 拓展属性
     */
    @ApiModelProperty(value = "扩展属性", name = "attrs")
    private Map<String, Object> attrs = new HashMap<>();

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptId() {
        return deptId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    /**
     * Returns the live map, so entries added through it are visible to getAttr and removeAttr.
     */
    public Map<String, Object> getAttrs() {
        return attrs;
    }

    /**
     * Replaces the map wholesale; passing null makes putAttr, getAttr and removeAttr throw
     * NullPointerException, since each dereferences attrs.
     */
    public void setAttrs(Map<String, Object> attrs) {
        this.attrs = attrs;
    }

    /**
     * Overwrites any existing value for the key; the default HashMap also accepts a null key and
     * null values.
     */
    public void putAttr(String key, Object value) {
        this.attrs.put(key, value);
    }

    public Object getAttr(String key) {
        // Returns null both when the key is absent and when it maps to null, so callers cannot
        // tell the two apart: after putAttr("k", null), getAttr("k") and getAttr("x") both give
        // null.
        if (this.attrs.containsKey(key)) {
            return this.attrs.get(key);
        } else {
            return null;
        }
    }

    public void removeAttr(String key) {
        // The containsKey check means a missing key never reaches remove, so the call does nothing
        // in that case.
        if (this.attrs.containsKey(key)) {
            this.attrs.remove(key);
        }
    }


    public Integer getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(Integer orderBy) {
        this.orderBy = orderBy;
    }

    public String getSysApplicationId() {
        return sysApplicationId;
    }

    public void setSysApplicationId(String sysApplicationId) {
        this.sysApplicationId = sysApplicationId;
    }

    public String getIsBpm() {
        return isBpm;
    }

    public void setIsBpm(String isBpm) {
        this.isBpm = isBpm;
    }

    public String getTableIsUpload() {
        return tableIsUpload;
    }

    public void setTableIsUpload(String tableIsUpload) {
        this.tableIsUpload = tableIsUpload;
    }

    public String getFormStyle() {
        return formStyle;
    }

    public void setFormStyle(String formStyle) {
        this.formStyle = formStyle;
    }

    public String getFormName() {
        return formName;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public String getFormCode() {
        return formCode;
    }

    public void setFormCode(String formCode) {
        this.formCode = formCode;
    }

    public String getEformComponentId() {
        return eformComponentId;
    }

    public void setEformComponentId(String eformComponentId) {
        this.eformComponentId = eformComponentId;
    }

    /**
     * Overrides the BeanDTO getter but returns the same inherited field directly.
     */
    @Override
    public Date getLastUpdateDate() {
        return lastUpdateDate;
    }

    public void setLastUpdateDate(Date lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public String getLastUpdatedBy() {
        return lastUpdatedBy;
    }

    public void setLastUpdatedBy(String lastUpdatedBy) {
        this.lastUpdatedBy = lastUpdatedBy;
    }

    @Override
    public Date getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    @Override
    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getLastUpdateIp() {
        return lastUpdateIp;
    }

    public void setLastUpdateIp(String lastUpdateIp) {
        this.lastUpdateIp = lastUpdateIp;
    }

    public Long getVersion() {
        return version;
    }

    /**
     * Only the setter is marked as an override; the getter above reads the same inherited version
     * field.
     */
    @Override
    public void setVersion(Long version) {
        this.version = version;
    }

    public String getPublishStatus() {
        return publishStatus;
    }

    public void setPublishStatus(String publishStatus) {
        this.publishStatus = publishStatus;
    }

    /**
     * 获取日志模块名称
     *
     * @return String
     */
    public String getLogFormName() {
        // Fixed label used as the module name; it does not depend on any field.
        return "电子表单";
    }

    public String getDataSourceId() {
        return dataSourceId;
    }

    public void setDataSourceId(String dataSourceId) {
        this.dataSourceId = dataSourceId;
    }

    public String getEnabled() {
        return enabled;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }
}
