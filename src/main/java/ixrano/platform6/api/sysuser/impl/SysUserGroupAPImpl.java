/*
 * Implements SysUserGroupAPI over the user service. The group-to-user and user-to-group lookups
 * are GETs with their keys in the path; the keyword search is a POST because it carries a list of
 * group ids.
 */
package ixrano.platform6.api.sysuser.impl;

import ixrano.platform6.api.sysuser.SysUserGroupAPI;
import ixrano.platform6.api.sysuser.dto.SysGroup;
import ixrano.platform6.api.sysuser.dto.SysUser;
import ixrano.platform6.core.rest.msg.Muti3Bean;
import ixrano.platform6.core.rest.msg.ResponseMsg;

import java.util.List;

import javax.ws.rs.core.GenericType;

/**
 * Client of the user-group endpoints of the "sysuser" service.
 */
public class SysUserGroupAPImpl implements SysUserGroupAPI {

    public static final String GROUP_REST_URL = "/api/platform6/sysuser/SysUserGroupRest/";

    @Override
    public List<SysUser> getSysUserListBySysGroupId(String sysGroupId) {
        return UserApiRest.get("sysuser", GROUP_REST_URL + "getSysUserListBySysGroupId/" + sysGroupId + "/v1",
                new GenericType<ResponseMsg<List<SysUser>>>() {});
    }

    @Override
    public List<SysUser> getSysUserListBySysGroupId(String sysGroupId, int numLimit) {
        // The limit goes into the path as a decimal segment: group g1 with 20 gives
        // .../getSysUserListBySysGroupId/g1/20/v1. The one-argument overload uses the same
        // endpoint name without the limit segment.
        return UserApiRest.get("sysuser", GROUP_REST_URL + "getSysUserListBySysGroupId/" + sysGroupId + "/" + numLimit
                + "/v1", new GenericType<ResponseMsg<List<SysUser>>>() {});
    }

    @Override
    public List<SysGroup> getSysGroupListBySysUserId(String sysUserId) {
        return UserApiRest.get("sysuser", GROUP_REST_URL + "getSysGroupListBySysUserId/" + sysUserId + "/v1",
                new GenericType<ResponseMsg<List<SysGroup>>>() {});
    }

    @Override
    public List<SysUser> getSysUserListByGroupIdsAndkeyWord(List<String> groupId, String key, String userid) {
        // Muti3Bean carries the group ids, the keyword and the user id, in that order.
        return UserApiRest.post("sysuser", GROUP_REST_URL + "getSysUserListByGroupIdsAndkeyWord/v1",
                new Muti3Bean<List<String>, String, String>(groupId, key, userid),
                new GenericType<ResponseMsg<List<SysUser>>>() {});
    }
}
