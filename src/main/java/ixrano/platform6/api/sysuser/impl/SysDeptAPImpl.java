/*
 * Reads a department, or its name in a given language, from the user service with GET requests
 * that put the id (and the language code) in the path. Unlike the other clients, it implements no
 * interface.
 */
package ixrano.platform6.api.sysuser.impl;

import ixrano.platform6.api.sysuser.dto.SysDept;
import ixrano.platform6.core.rest.msg.ResponseMsg;

import javax.ws.rs.core.GenericType;

/**
 * Client of the department endpoints of the "sysuser" service.
 */
public class SysDeptAPImpl {

    public static final String SYSDEPT_REST_URL = "/api/platform6/sysuser/SysDeptRest/";

    public SysDept getSysDeptBySysDeptId(String deptId) {
        // For example, id d1 calls the sysuser host plus
        // /api/platform6/sysuser/SysDeptRest/getSysDeptBySysDeptId/d1/v1.
        return UserApiRest.get("sysuser", SYSDEPT_REST_URL + "getSysDeptBySysDeptId/" + deptId + "/v1",
                new GenericType<ResponseMsg<SysDept>>() {});
    }

    /**
     * The name of the department in a language.
     */
    public String getSysDeptNameBySysDeptId(String deptId, String languageCode) {
        return UserApiRest.get("sysuser", SYSDEPT_REST_URL + "getSysDeptNameBySysDeptId/" + deptId + "/" + languageCode
                + "/v1", new GenericType<ResponseMsg<String>>() {});
    }
}
