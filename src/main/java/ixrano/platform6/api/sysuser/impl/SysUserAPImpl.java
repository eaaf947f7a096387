/*
 * Implements SysUserAPI over the user service. The four key lookups are GETs with the key as a
 * path segment; the HQL query is a POST because its text and parameter array travel in the body.
 * Each answer body is returned as UserApiRest gives it, so a missing user comes back as whatever
 * the service puts in the body.
 */
package ixrano.platform6.api.sysuser.impl;

import ixrano.platform6.api.sysuser.SysUserAPI;
import ixrano.platform6.api.sysuser.dto.SysUser;
import ixrano.platform6.core.rest.msg.Muti2Bean;
import ixrano.platform6.core.rest.msg.ResponseMsg;

import java.util.List;

import javax.ws.rs.core.GenericType;

/**
 * Client of the user endpoints of the "sysuser" service.
 */
public class SysUserAPImpl implements SysUserAPI {

    public static final String SYSUSER_REST_URL = "/api/platform6/sysuser/SysUserRest/";

    @Override
    public SysUser getSysUserByLoginString(String loginString) {
        return UserApiRest.get("sysuser", SYSUSER_REST_URL + "getSysUserByLoginString/" + loginString + "/v1",
                new GenericType<ResponseMsg<SysUser>>() {});
    }

    @Override
    public SysUser getSysUserByLoginName(String loginName) {
        // For example, login name u1 goes to the sysuser host plus
        // /api/platform6/sysuser/SysUserRest/getSysUserByLoginName/u1/v1.
        return UserApiRest.get("sysuser", SYSUSER_REST_URL + "getSysUserByLoginName/" + loginName + "/v1",
                new GenericType<ResponseMsg<SysUser>>() {});
    }

    @Override
    public SysUser getSysUserById(String id) {
        return UserApiRest.get("sysuser", SYSUSER_REST_URL + "getSysUserById/" + id + "/v1",
                new GenericType<ResponseMsg<SysUser>>() {});
    }

    @Override
    public String getUserSecretLevel(String userId, String orgId) {
        return UserApiRest.get("sysuser", SYSUSER_REST_URL + "getUserSecretLevel/" + userId + "/" + orgId + "/v1",
                new GenericType<ResponseMsg<String>>() {});
    }

    @Override
    public List<SysUser> getSysUserByHQL(String hql, String[] params) {
        // Muti2Bean pairs the query with its parameters; the i-th parameter fills the i-th '?'.
        return UserApiRest.post("sysuser", SYSUSER_REST_URL + "getSysUserByHQL/v1",
                new Muti2Bean<String, String[]>(hql, params), new GenericType<ResponseMsg<List<SysUser>>>() {});
    }
}
