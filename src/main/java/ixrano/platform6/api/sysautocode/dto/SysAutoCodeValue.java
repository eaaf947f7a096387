/*
 * Carries one row of the sys_auto_code_value table: a generated code value, its counter, the code
 * definition and business record it belongs to, plus creation and update date bounds and
 * application and organization ids. Plain getters and setters hold the state. The three overridden
 * log accessors supply the form name, title and log type used when the bean is logged. Each
 * prefers a value set on the inherited BeanDTO field and otherwise falls back to a fixed default.
 */
package ixrano.platform6.api.sysautocode.dto;

import ixrano.platform6.core.annotation.log.FieldRemark;
import ixrano.platform6.core.annotation.log.LogField;
import ixrano.platform6.core.annotation.log.PojoRemark;
import ixrano.platform6.core.domain.BeanDTO;
import ixrano.platform6.core.properties.PlatformConstant;

import java.util.Date;

import javax.persistence.Id;

@PojoRemark(table = "sys_auto_code_value", object = "SysAutoCodeValueDTO", name = "编值表")
public class SysAutoCodeValue extends BeanDTO {
    private static final long serialVersionUID = 1L;

    @Id
    @LogField
    @FieldRemark(column = "id", field = "id", name = "表主键")
    private String id;

    @FieldRemark(column = "auto_code", field = "autoCode", name = "自动编码编号串")
    private String autoCode;

    /**
     * Held as a boxed Long, so null means no counter value has been set, which is distinct from
     * zero.
     */
    @FieldRemark(column = "auto_increase_value", field = "autoIncreaseValue", name = "当前自增长值")
    private Long autoIncreaseValue;

    /**
     * Points to the parent code definition by its primary key string, not by an object reference.
     */
    @FieldRemark(column = "sys_auto_code_id", field = "sysAutoCodeId", name = "关联SYS_AUTO_CODE的主键")
    private String sysAutoCodeId;

    @LogField
    @FieldRemark(column = "auto_increase_code", field = "autoIncreaseCode", name = "关联自增长编号串 e.g $$YF_ZT$$2009$$")
    private String autoIncreaseCode;

    @FieldRemark(column = "reference_record_id", field = "referenceRecordId", name = "关联此自动编码对应的业务记录ID")
    private String referenceRecordId;

    private java.util.Date lastUpdateDateBegin;
    private java.util.Date lastUpdateDateEnd;
    private java.util.Date creationDateBegin;
    private java.util.Date creationDateEnd;


    @FieldRemark(column = "sys_application_id", field = "sysApplicationId", name = "应用ID")
    private String sysApplicationId;
    @FieldRemark(column = "org_identity", field = "orgIdentity", name = "组织ID")
    private String orgIdentity;

    /**
     * 设置   表主键
     * */
    public void setId (String id) {
        this.id = id;
    }

    /**
     * 获取   表主键
     * */
    public String getId () {
        return id;
    }
    /**
     * 设置   自动编码编号串
     * */
    public void setAutoCode (String autoCode) {
        this.autoCode = autoCode;
    }

    /**
     * 获取   自动编码编号串
     * */
    public String getAutoCode () {
        return autoCode;
    }
    /**
     * 设置   当前自增长值
     * */
    public void setAutoIncreaseValue (Long autoIncreaseValue) {
        this.autoIncreaseValue = autoIncreaseValue;
    }

    /**
     * 获取   当前自增长值
     * */
    public Long getAutoIncreaseValue () {
        return autoIncreaseValue;
    }
    /**
     * 设置   关联SYS_AUTO_CODE的主键
     * */
    public void setSysAutoCodeId (String sysAutoCodeId) {
        this.sysAutoCodeId = sysAutoCodeId;
    }

    /**
     * 获取   关联SYS_AUTO_CODE的主键
     * */
    public String getSysAutoCodeId () {
        return sysAutoCodeId;
    }
    /**
     * 设置   关联自增长编号串 e.g $$YF_ZT$$2009$$
     * */
    public void setAutoIncreaseCode (String autoIncreaseCode) {
        this.autoIncreaseCode = autoIncreaseCode;
    }

    /**
     * 获取   关联自增长编号串 e.g $$YF_ZT$$2009$$
     * */
    public String getAutoIncreaseCode () {
        return autoIncreaseCode;
    }
    /**
     * 设置   关联此自动编码对应的业务记录ID
     * */
    public void setReferenceRecordId (String referenceRecordId) {
        this.referenceRecordId = referenceRecordId;
    }

    /**
     * 获取   关联此自动编码对应的业务记录ID
     * */
    public String getReferenceRecordId () {
        return referenceRecordId;
    }
    /**
     * 设置   最后更新时间 - 开始
     * */
    public void setLastUpdateDateBegin (java.util.Date lastUpdateDateBegin) {
        this.lastUpdateDateBegin = lastUpdateDateBegin;
    }

    /**
     * 获取   最后更新时间 - 开始
     * */
    public java.util.Date getLastUpdateDateBegin () {
        return lastUpdateDateBegin;
    }

    /**
     * 设置   最后更新时间 - 结束
     * */
    public void setLastUpdateDateEnd (java.util.Date lastUpdateDateEnd) {
        this.lastUpdateDateEnd = lastUpdateDateEnd;
    }

    /**
     * 获取   最后更新时间 - 结束
     * */
    public java.util.Date getLastUpdateDateEnd () {
        return lastUpdateDateEnd;
    }
    /**
     * 设置   创建时间 - 开始
     * */
    public void setCreationDateBegin (java.util.Date creationDateBegin) {
        this.creationDateBegin = creationDateBegin;
    }

    /**
     * 获取   创建时间 - 开始
     * */
    public java.util.Date getCreationDateBegin () {
        return creationDateBegin;
    }

    /**
     * 设置   创建时间 - 结束
     * */
    public void setCreationDateEnd (java.util.Date creationDateEnd) {
        this.creationDateEnd = creationDateEnd;
    }

    /**
     * 获取   创建时间 - 结束
     * */
    public java.util.Date getCreationDateEnd () {
        return creationDateEnd;
    }

    /**
     * 设置   应用ID
     * */
    public void setSysApplicationId (String sysApplicationId) {
        this.sysApplicationId = sysApplicationId;
    }

    /**
     * 获取   应用ID
     * */
    public String getSysApplicationId () {
        return sysApplicationId;
    }
    /**
     * 设置   组织ID
     * */
    public void setOrgIdentity (String orgIdentity) {
        this.orgIdentity = orgIdentity;
    }

    /**
     * 获取   组织ID
     * */
    public String getOrgIdentity () {
        return orgIdentity;
    }

    /**
     * Returns the inherited logFormName when it is non-null and non-empty; null or "" falls back
     * to the table's display name, so the result is never null.
     */
    @Override
    public String getLogFormName() {
        if( (super.logFormName != null) && (!super.logFormName.equals("")) ) {
            return super.logFormName;
        } else {
            return "编值表";
        }
    }

    /**
     * Same fallback rule as getLogFormName, applied to logTitle; for example, logTitle set to ""
     * yields the default display name.
     */
    @Override
    public String getLogTitle() {
        if( (super.logTitle != null) && (!super.logTitle.equals("")) ) {
            return super.logTitle;
        } else {
            return "编值表";
        }
    }

    /**
     * Any non-null inherited logType is returned as is; when it is null, module_operate is used,
     * so callers always get a log type.
     */
    @Override
    public PlatformConstant.LogType getLogType() {
        if( (super.logType != null) && (!super.logType.equals("")) ) {
            return super.logType;
        } else {
            return PlatformConstant.LogType.module_operate;
        }
    }

}
