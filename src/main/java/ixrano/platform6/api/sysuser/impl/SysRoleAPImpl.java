/*
 * Implements SysRoleAPI with GET calls to the user service, building each path from the keys and
 * passing the answer to UserApiRest.
 */
package ixrano.platform6.api.sysuser.impl;

import ixrano.platform6.api.sysuser.SysRoleAPI;
import ixrano.platform6.api.sysuser.dto.SysRole;
import ixrano.platform6.core.rest.msg.ResponseMsg;

import java.util.List;

import javax.ws.rs.core.GenericType;

/**
 * Client of the role endpoints of the "sysuser" service.
 */
public class SysRoleAPImpl implements SysRoleAPI {

    public static final String SYSROLE_REST_URL = "/api/platform6/sysuser/SysRoleRest/";

    @Override
    public boolean isAdministratorByUserId(String userId) {
        Boolean admin = UserApiRest.get("sysuser", SYSROLE_REST_URL + "isAdministratorByUserId/" + userId + "/v1",
                new GenericType<ResponseMsg<Boolean>>() {});
        // A null answer body counts as false instead of failing on unboxing.
        return Boolean.TRUE.equals(admin);
    }

    @Override
    public List<SysRole> getRolesByUserId(String userId, String appId) {
        // The app id is sent as given; SecurityUtil passes the configured system id here.
        return UserApiRest.get("sysuser", SYSROLE_REST_URL + "getRolesByUserId/" + userId + "/" + appId + "/v1",
                new GenericType<ResponseMsg<List<SysRole>>>() {});
    }
}
