/*
 * Declares the permission-resource service: reloading, listing, looking up by table and account
 * data name, cross-department lookup per user, child lookup, deletion, and permission rewriting of
 * SQL.
 */
package ixrano.platform6.api.syspermissionresource;

import ixrano.platform6.api.syspermissionresource.dto.SysPermissionResource;

import java.util.List;

public interface SysPermissionResourceAPI {
    public void reLoad() throws Exception;

    public List<SysPermissionResource> getAllSysPermissionRes();

    public SysPermissionResource getSysPermissionResourceByMetaData(String tableName, String accountDataName);

    public String getCrossDeptByUserId(String userId);

    public List<String> getPermissionResourceByParentId(String parentId);

    public void deleteSysPermissionResource(String id);

    /**
     * Takes the SQL together with a parameter name and a map key and returns the result as a
     * string.
     */
    public String analyzePermissionSql(String sql,String paramName,String mapKey);
}
