/*
 * Plain Serializable bean of one department, filled from the user service's answers.
 */
package ixrano.platform6.api.sysuser.dto;

import java.io.Serializable;

/**
 * 部门: a department and the organisation it belongs to.
 */
public class SysDept implements Serializable {

    /**
     * Kept fixed so Java-serialized copies stay readable after the class is recompiled.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String deptCode;
    private String deptName;
    /**
     * The organisation is held as text, not as a SysOrgVo.
     */
    private String orgIdentity;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getOrgIdentity() {
        return orgIdentity;
    }

    public void setOrgIdentity(String orgIdentity) {
        this.orgIdentity = orgIdentity;
    }
}
