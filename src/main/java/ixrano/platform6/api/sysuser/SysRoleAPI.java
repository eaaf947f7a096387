package ixrano.platform6.api.sysuser;

import ixrano.platform6.api.sysuser.dto.SysRole;

import java.util.List;

/**
 * 系统角色API接口
 */
public interface SysRoleAPI {

    /**
     * Whether the user holds an administrator role.
     */
    boolean isAdministratorByUserId(String userId);

    /**
     * The roles of the user in an application.
     */
    List<SysRole> getRolesByUserId(String userId, String appId);
}
