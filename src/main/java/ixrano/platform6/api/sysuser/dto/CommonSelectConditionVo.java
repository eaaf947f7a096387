/*
 * Holds the criteria for a user-selection query: search text, organization ids, an app id, the
 * role, group, position and department ids to load by default, flags for system users and
 * departments, ids already chosen, and secret level, node, department level and count limits. Each
 * list field starts as an empty ArrayList, so its getter returns a non-null list until a setter
 * replaces it. Setters store the given reference as is, and getters hand back the live list.
 * addOrgId is the only method with logic.
 */
package ixrano.platform6.api.sysuser.dto;

import java.util.ArrayList;
import java.util.List;

public class CommonSelectConditionVo {
    private String searchText; //查询 联系方式 ，用户名 ，登录名的 值
    /**
     * Starts empty rather than null; addOrgId calls contains and add on it, so it must not be set
     * to null before that call.
     */
    private List<String> orgIds = new ArrayList<String>(); //查询 所属 组织
    private String appId;

    //<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<默认加载部分<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
    private List<String> defaultLoadRoleIds = new ArrayList<String>(); //  查询 角色Ids
    private List<String> defaultLoadGroupIds = new ArrayList<String>(); // 查询 用户组Ids
    private List<String> defaultLoadPositionIds = new ArrayList<String>(); //查询职位Ids
    private List<String> defaultLoadDeptIds = new ArrayList<String>();  //查询部门Ids
    /**
     * A primitive boolean, so it is false until set.
     */
    private boolean viewSystemUser ; //是否包含系统用户
    private List<String> selectedUserIds = new ArrayList<String>(); //已经选择的 UserID
    //<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<默认加载部分<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<

    private  String secretLevel;
    private  String nodeId;
    private  String nodeType;
    /**
     * A primitive int, so it reads 0 when never set.
     */
    private int numLimit;   //最多的加载人数

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public List<String> getOrgIds() {
        return orgIds;
    }

    /**
     * Keeps the caller's list itself, so later addOrgId calls also change that caller's list.
     */
    public void setOrgIds(List<String> orgIds) {
        this.orgIds = orgIds;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public List<String> getDefaultLoadRoleIds() {
        return defaultLoadRoleIds;
    }

    public void setDefaultLoadRoleIds(List<String> defaultLoadRoleIds) {
        this.defaultLoadRoleIds = defaultLoadRoleIds;
    }

    public List<String> getDefaultLoadGroupIds() {
        return defaultLoadGroupIds;
    }

    public void setDefaultLoadGroupIds(List<String> defaultLoadGroupIds) {
        this.defaultLoadGroupIds = defaultLoadGroupIds;
    }

    public List<String> getDefaultLoadPositionIds() {
        return defaultLoadPositionIds;
    }

    public void setDefaultLoadPositionIds(List<String> defaultLoadPositionIds) {
        this.defaultLoadPositionIds = defaultLoadPositionIds;
    }

    public List<String> getDefaultLoadDeptIds() {
        return defaultLoadDeptIds;
    }

    public void setDefaultLoadDeptIds(List<String> defaultLoadDeptIds) {
        this.defaultLoadDeptIds = defaultLoadDeptIds;
    }

    public boolean isViewSystemUser() {
        return viewSystemUser;
    }

    public void setViewSystemUser(boolean viewSystemUser) {
        this.viewSystemUser = viewSystemUser;
    }

    public boolean isViewSystemDept() {
        return viewSystemDept;
    }

    public void setViewSystemDept(boolean viewSystemDept) {
        this.viewSystemDept = viewSystemDept;
    }

    /**
     * Declared after its accessors, which is legal in Java; like viewSystemUser it defaults to
     * false.
     */
    private boolean viewSystemDept ; //是否包含系统部门
    private String deptLevel;

    public String getSecretLevel() {
        return secretLevel;
    }

    public void setSecretLevel(String secretLevel) {
        this.secretLevel = secretLevel;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getNodeType() {
        return nodeType;
    }

    public void setNodeType(String nodeType) {
        this.nodeType = nodeType;
    }

    public List<String> getSelectedUserIds() {
        return selectedUserIds;
    }

    public void setSelectedUserIds(List<String> selectedUserIds) {
        this.selectedUserIds = selectedUserIds;
    }

    public int getNumLimit() {
        return numLimit;
    }

    public void setNumLimit(int numLimit) {
        this.numLimit = numLimit;
    }

    public String getDeptLevel() {
        return deptLevel;
    }

    public void setDeptLevel(String deptLevel) {
        this.deptLevel = deptLevel;
    }

    /**
     * Adds the id only when absent, using a linear contains scan: with orgIds [a], addOrgId("a")
     * leaves [a] and addOrgId("b") gives [a, b]. A null id is added once, since ArrayList.contains
     * matches null.
     */
    public void addOrgId(String id){
        if (!orgIds.contains(id)) {
            orgIds.add(id);
        }
    }
}
