/*
 * Declares the reads of platform users by login string, login name, id or query, and a user's
 * secret level in an org.
 */
package ixrano.platform6.api.sysuser;

import ixrano.platform6.api.sysuser.dto.SysUser;

import java.util.List;

/**
 * 系统用户API接口
 */
public interface SysUserAPI {

    /**
     * The user a login string (the name typed at login) stands for; null when none.
     */
    SysUser getSysUserByLoginString(String loginString);

    /**
     * The user with this login name; null when none.
     */
    SysUser getSysUserByLoginName(String loginName);

    /**
     * Looks the user up by the same value SysUser.getId returns.
     */
    SysUser getSysUserById(String id);

    /**
     * The secret level of the user in an org.
     */
    String getUserSecretLevel(String userId, String orgId);

    /**
     * Users found by a query with positional parameters, e.g. "from SysUser where id=?".
     */
    List<SysUser> getSysUserByHQL(String hql, String[] params);
}
