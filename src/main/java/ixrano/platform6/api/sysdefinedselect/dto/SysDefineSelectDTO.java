/*
 * Carries one row of the sys_define_select table: a code, a description, SQL text and a validity
 * flag, plus date-range bounds. The annotations on the persisted fields map each one to its column
 * and mark it for change logging. The overridden log getters give the base bean a default form
 * name, title and log type whenever none has been set.
 */
package ixrano.platform6.api.sysdefinedselect.dto;

import ixrano.platform6.core.annotation.log.FieldRemark;
import ixrano.platform6.core.annotation.log.LogField;
import ixrano.platform6.core.annotation.log.PojoRemark;
import ixrano.platform6.core.domain.BeanDTO;
import ixrano.platform6.core.properties.PlatformConstant;

import java.util.Date;

import javax.persistence.Id;

@PojoRemark(table = "sys_define_select" ,object ="SysDefineSelectDTO",name = "维护")
public class SysDefineSelectDTO extends BeanDTO {

    private static final long serialVersionUID = 1L;
    @Id
    @LogField
    @FieldRemark(column = "id", field = "id", name = "主键ID")
    private String id;

    @LogField
    @FieldRemark(column = "code_", field = "code_", name = "编码")
    private String code_;

    @LogField
    @FieldRemark(column = "des_", field = "des_", name = "描述")
    private String des_;

    /**
     * Held as plain text; nothing in this class checks or runs the SQL.
     */
    @LogField
    @FieldRemark(column = "sql_", field = "sql_", name = "sql语句")
    private String sql_;

    @LogField
    @FieldRemark(column = "sign_", field = "sign_", name = "有效标识")
    private String sign_;

    private Date lastUpdateDateBegin;
    private Date lastUpdateDateEnd;
    private Date creationDateBegin;
    private Date creationDateEnd;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode_() {
        return code_;
    }

    public void setCode_(String code_) {
        this.code_ = code_;
    }

    public String getDes_() {
        return des_;
    }

    public void setDes_(String des_) {
        this.des_ = des_;
    }

    public String getSql_() {
        return sql_;
    }

    public void setSql_(String sql_) {
        this.sql_ = sql_;
    }

    public String getSign_() {
        return sign_;
    }

    public void setSign_(String sign_) {
        this.sign_ = sign_;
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

    /**
     * Returns the base bean's form name if one was set; a null or empty value falls back to the
     * fixed label 维护, which getLogTitle also uses.
     */
    @Override
    public String getLogFormName() {
        if (super.logFormName == null || super.logFormName.equals("")) {
            return "维护";
        }else{
            return super.logFormName;
        }
    }

    @Override
    public String getLogTitle() {
        if (super.logTitle == null || super.logTitle.equals("")) {
            return "维护";
        } else {
            return super.logTitle;
        }
    }

    /**
     * Falls back to module_operate when the base bean has no log type set.
     */
    @Override
    public PlatformConstant.LogType getLogType(){
        if (super.logType == null || super.logType.equals("")) {
            return PlatformConstant.LogType.module_operate;
        } else {
            return super.logType;
        }
    }
}
