/*
 * Holds one link between an electronic form version and a process: the form id and version, an
 * entry id, a task id, a business id and a binary data payload. The fields have package access, so
 * classes in this package can read and write them without the accessors.
 */
package ixrano.platform6.eformbpms.dto;

import ixrano.platform6.core.domain.BeanDTO;

import java.io.Serializable;

/**
 * 电子表单和流程关联关系
 *
 */
public class EformFlowCopy extends BeanDTO implements Serializable {
    private static final long serialVersionUID = -6153734998035628257L;

    String id;
    String eformFormId;

    String eformVersion;
    String entryId;
    String taskId;
    String businessId;
    byte[] dataLob;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEformFormId() {
        return eformFormId;
    }

    public void setEformFormId(String eformFormId) {
        this.eformFormId = eformFormId;
    }

    public String getEformVersion() {
        return eformVersion;
    }

    public void setEformVersion(String eformVersion) {
        this.eformVersion = eformVersion;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getEntryId() {
        return entryId;
    }

    public void setEntryId(String entryId) {
        this.entryId = entryId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * Returns the stored array itself, so changes the caller makes to it show up in this object.
     */
    public byte[] getDataLob() {
        return dataLob;
    }

    public void setDataLob(byte[] dataLob) {
        this.dataLob = dataLob;
    }

    /**
     * 获取日志模块名称
     *
     * @return String
     */
    public String getLogFormName() {
        // Returns null rather than a module name, unlike the other DTOs in this package.
        return null;
    }
}
