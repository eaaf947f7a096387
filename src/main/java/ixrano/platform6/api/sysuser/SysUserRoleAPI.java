package ixrano.platform6.api.sysuser;

import ixrano.platform6.api.sysuser.dto.SysRole;

import java.util.List;

/**
 * 用户角色关系API接口
 */
public interface SysUserRoleAPI {

    /**
     * The roles given to the user in an application, valid or not.
     */
    List<SysRole> getSysRoleListBySysUserId(String userId, String appId);
}
