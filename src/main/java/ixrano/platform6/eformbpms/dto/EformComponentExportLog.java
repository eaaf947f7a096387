/*
 * Carries one export record of an electronic form module: who exported it (user and department ids
 * plus display names), the module id, the result, a log text, the export time, and a start/end
 * pair of dates. Only fields tagged with FieldRemark name a column; the display names and the date
 * pair carry no column mapping here.
 */
package ixrano.platform6.eformbpms.dto;

import ixrano.platform6.core.annotation.log.FieldRemark;
import ixrano.platform6.core.domain.BeanDTO;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.util.Date;

/**
 * @Description 电子表单模块导出日志
 */

public class EformComponentExportLog extends BeanDTO implements Serializable {


    private static final long serialVersionUID = -2113234473028130648L;

    @FieldRemark(column = "id", field = "id", name = "主键Id")
    private String id;

    @FieldRemark(column = "user_id", field = "userId", name = "操作人ID")
    private String userId;

    /**
     * Unlike userId it has no FieldRemark, so no column is named for it; the same holds for
     * deptName.
     */
    private String userName;


    @FieldRemark(column = "dept_id", field = "deptId", name = "操作人部门")
    private String deptId;

    private String deptName;

    @FieldRemark(column = "eform_componenet_id", field = "eformComponentId", name = "模块id")
    private String eformComponentId;

    /**
     * 操作结果 :成功/失败
     */
    @FieldRemark(column = "op_result", field = "opResult", name = "操作结果")
    private String opResult;
    /**
     * 操作日志 {“操作内容”:”导出”,”详细步骤”:””，”操作人名”:超级管理员}
     */
    private String logContent;

    /**
     * Jackson writes this date with minute precision in GMT+8 whatever the server zone, so an
     * instant of 06:30:45 UTC appears as 14:30, and the seconds are lost when the text is parsed
     * back.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm", timezone = "GMT+8")
    @FieldRemark(column = "export_date", field = "exportDate", name = "操作时间")
    private Date exportDate;

    /**
     * Unlike exportDate, neither bound has a column mapping or a JSON pattern, so Jackson writes
     * them in its configured default date form.
     */
    private Date exportDateStart;
    private Date exportDateEnd;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getEformComponentId() {
        return eformComponentId;
    }

    public void setEformComponentId(String eformComponentId) {
        this.eformComponentId = eformComponentId;
    }

    public String getOpResult() {
        return opResult;
    }

    public void setOpResult(String opResult) {
        this.opResult = opResult;
    }

    public String getLogContent() {
        return logContent;
    }

    public void setLogContent(String logContent) {
        this.logContent = logContent;
    }

    public Date getExportDate() {
        return exportDate;
    }

    public void setExportDate(Date exportDate) {
        this.exportDate = exportDate;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public Date getExportDateStart() {
        return exportDateStart;
    }

    public void setExportDateStart(Date exportDateStart) {
        this.exportDateStart = exportDateStart;
    }

    public Date getExportDateEnd() {
        return exportDateEnd;
    }

    public void setExportDateEnd(Date exportDateEnd) {
        this.exportDateEnd = exportDateEnd;
    }

    /**
     * Always returns the same fixed module label, independent of any field of the record.
     */
    public String getLogFormName() {
        return "电子表单分组";
    }
}
