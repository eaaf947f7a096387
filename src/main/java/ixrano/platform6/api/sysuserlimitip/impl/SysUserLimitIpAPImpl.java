/*
 * Implements SysUserLimitIpAPI with one GET to the user service, with the user id in the path, and
 * returns the map of rule lists decoded from the answer body.
 */
package ixrano.platform6.api.sysuserlimitip.impl;

import ixrano.platform6.api.sysuser.impl.UserApiRest;
import ixrano.platform6.api.sysuserlimitip.SysUserLimitIpAPI;
import ixrano.platform6.api.sysuserlimitip.dto.SysUserLimitIp;
import ixrano.platform6.core.rest.msg.ResponseMsg;

import java.util.List;
import java.util.Map;

import javax.ws.rs.core.GenericType;

/**
 * Client of the login address rules endpoint of the "sysuser" service.
 */
public class SysUserLimitIpAPImpl implements SysUserLimitIpAPI {

    @Override
    public Map<String, List<SysUserLimitIp>> finduserLimitByUserId(String userId) {
        // The full generic type is passed so the map's lists decode into SysUserLimitIp beans, not
        // plain maps.
        return UserApiRest.get("sysuser", "/api/platform6/sysuserlimitip/SysUserLimitIpRest/finduserLimitByUserId/"
                + userId + "/v1", new GenericType<ResponseMsg<Map<String, List<SysUserLimitIp>>>>() {});
    }
}
