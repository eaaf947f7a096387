/*
 * Serializable bean of one user: identity, login name, password field, secret level, dates,
 * console type and a flat copy of a department. Every field is a String or a Date, so the whole
 * object can go through Java serialization (as SerializeUtil does) and through JSON mapping alike.
 */
package ixrano.platform6.api.sysuser.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户: a user of the platform, as the user service sends it and the login keeps it in the session.
 */
public class SysUser implements Serializable {

    /**
     * Kept fixed so serialized users, such as those held in a session, stay readable after the
     * class is recompiled.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String loginName;
    private String loginPassword;
    /**
     * Holds the text as set; SysUserAPI.getUserSecretLevel reads a separate level for each org.
     */
    private String secretLevel;
    /**
     * The Dates are stored and returned as the same mutable objects, so changing a Date taken from
     * a getter also changes the user.
     */
    private Date lastPasswordDate;
    private Date creationDate;
    private String consoleType;
    /**
     * Department id, code and name are kept as plain fields on the user, matching the fields of
     * SysDept.
     */
    private String deptId;
    private String deptCode;
    private String deptName;
    private String lastLoginDeptId;
    private String attribute05;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    /**
     * Returns the value as it was set; nothing here hashes it, and SecurityUtil.encodePassword
     * gives the hashed form.
     */
    public String getLoginPassword() {
        return loginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    public String getSecretLevel() {
        return secretLevel;
    }

    public void setSecretLevel(String secretLevel) {
        this.secretLevel = secretLevel;
    }

    public Date getLastPasswordDate() {
        return lastPasswordDate;
    }

    public void setLastPasswordDate(Date lastPasswordDate) {
        this.lastPasswordDate = lastPasswordDate;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public String getConsoleType() {
        return consoleType;
    }

    public void setConsoleType(String consoleType) {
        this.consoleType = consoleType;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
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

    public String getLastLoginDeptId() {
        return lastLoginDeptId;
    }

    public void setLastLoginDeptId(String lastLoginDeptId) {
        this.lastLoginDeptId = lastLoginDeptId;
    }

    public String getAttribute05() {
        return attribute05;
    }

    public void setAttribute05(String attribute05) {
        this.attribute05 = attribute05;
    }
}
