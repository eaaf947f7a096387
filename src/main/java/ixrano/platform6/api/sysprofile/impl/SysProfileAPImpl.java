/*
 * Implements SysProfileAPI with a single GET through UserApiRest to the "sysprofile" host, reading
 * a String out of the response.
 */
package ixrano.platform6.api.sysprofile.impl;

import ixrano.platform6.api.sysprofile.SysProfileAPI;
import ixrano.platform6.api.sysuser.impl.UserApiRest;
import ixrano.platform6.core.rest.msg.ResponseMsg;

import javax.ws.rs.core.GenericType;

/**
 * Client of the profile endpoint of the "sysprofile" service.
 */
public class SysProfileAPImpl implements SysProfileAPI {

    @Override
    public String getProfileValueByCodeByAppId(String code, String appId) {
        // Both code and appId go into the path as is; for example, code "A" and app "B" give
        // .../getProfileValueByCodeByAppId/A/B/v1.
        return UserApiRest.get("sysprofile", "/api/platform6/sysprofile/SysProfileRest/getProfileValueByCodeByAppId/"
                + code + "/" + appId + "/v1", new GenericType<ResponseMsg<String>>() {});
    }
}
