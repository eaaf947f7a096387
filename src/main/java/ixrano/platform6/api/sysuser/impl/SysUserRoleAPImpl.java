/*
 * Implements SysUserRoleAPI with one GET to the user service, with the user id and app id as path
 * segments, and returns the roles as the service sends them.
 */
package ixrano.platform6.api.sysuser.impl;

import ixrano.platform6.api.sysuser.SysUserRoleAPI;
import ixrano.platform6.api.sysuser.dto.SysRole;
import ixrano.platform6.core.rest.msg.ResponseMsg;

import java.util.List;

import javax.ws.rs.core.GenericType;

/**
 * Client of the user-role endpoint of the "sysuser" service.
 */
public class SysUserRoleAPImpl implements SysUserRoleAPI {

    @Override
    public List<SysRole> getSysRoleListBySysUserId(String userId, String appId) {
        return UserApiRest.get("sysuser", "/api/platform6/sysuser/SysUserRoleRest/getSysRoleListBySysUserId/"
                + userId + "/" + appId + "/v1", new GenericType<ResponseMsg<List<SysRole>>>() {});
    }
}
