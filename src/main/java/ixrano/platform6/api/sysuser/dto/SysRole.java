/*
 * Serializable bean of a role as the role lookups return it; SecurityUtil matches roles by id
 * alone.
 */
package ixrano.platform6.api.sysuser.dto;

import java.io.Serializable;

/**
 * 角色: a role; validFlag "0" means not valid.
 */
public class SysRole implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String roleCode;
    /**
     * The flag is compared as text; the list from SysUserRoleAPI includes roles flagged "0".
     */
    private String validFlag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    public String getValidFlag() {
        return validFlag;
    }

    public void setValidFlag(String validFlag) {
        this.validFlag = validFlag;
    }
}
