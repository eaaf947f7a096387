/*
 * Implements SysCustomedAPI with a single GET through UserApiRest to the "consoleothemesskins"
 * host, reading a String array out of the response.
 */
package ixrano.platform6.api.syscustomed.impl;

import ixrano.platform6.api.syscustomed.SysCustomedAPI;
import ixrano.platform6.api.sysuser.impl.UserApiRest;
import ixrano.platform6.core.rest.msg.ResponseMsg;

import javax.ws.rs.core.GenericType;

/**
 * Client of the last-org endpoint of the customed records ("consoleothemesskins" service, as
 * CustomedAPImpl).
 */
public class SysCustomedAPImpl implements SysCustomedAPI {

    @Override
    public String[] getLastOrgAndDeptId(String userId) {
        // userId is placed into the path as is, between getLastOrgAndDeptId/ and /v1; for example,
        // user "u1" gives .../getLastOrgAndDeptId/u1/v1.
        return UserApiRest.get("consoleothemesskins", "/api/platform6/customed/SysCustomed/getLastOrgAndDeptId/"
                + userId + "/v1", new GenericType<ResponseMsg<String[]>>() {});
    }
}
