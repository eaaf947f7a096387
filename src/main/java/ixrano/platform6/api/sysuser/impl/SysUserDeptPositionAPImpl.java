/*
 * Implements SysUserDeptPositionAPI with two GET calls to the user service. Each puts the user id
 * into the path and returns the list from the answer body as it is, so the main-department-first
 * order comes from the service, not from this code.
 */
package ixrano.platform6.api.sysuser.impl;

import ixrano.platform6.api.sysuser.SysUserDeptPositionAPI;
import ixrano.platform6.api.sysuser.dto.SysDept;
import ixrano.platform6.api.sysuser.dto.SysPosition;
import ixrano.platform6.core.rest.msg.ResponseMsg;

import java.util.List;

import javax.ws.rs.core.GenericType;

/**
 * Client of the user-department-position endpoints of the "sysuser" service.
 */
public class SysUserDeptPositionAPImpl implements SysUserDeptPositionAPI {

    public static final String DEPT_POSITION_REST_URL = "/api/platform6/sysuser/SysUserDeptPositionRest/";

    @Override
    public List<SysDept> getSysDeptListBySysUserId(String userId) {
        return UserApiRest.get("sysuser", DEPT_POSITION_REST_URL + "getSysDeptListBySysUserId/" + userId + "/v1",
                new GenericType<ResponseMsg<List<SysDept>>>() {});
    }

    @Override
    public List<SysPosition> getSysPositionListBySysUserId(String userId) {
        // Same pattern as the department read, under getSysPositionListBySysUserId.
        return UserApiRest.get("sysuser", DEPT_POSITION_REST_URL + "getSysPositionListBySysUserId/" + userId + "/v1",
                new GenericType<ResponseMsg<List<SysPosition>>>() {});
    }
}
