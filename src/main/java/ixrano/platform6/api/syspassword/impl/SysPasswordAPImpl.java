/*
 * Implements SysPasswordAPI with a single POST through UserApiRest to the "syspassword" host.
 */
package ixrano.platform6.api.syspassword.impl;

import ixrano.platform6.api.syspassword.SysPasswordAPI;
import ixrano.platform6.api.sysuser.impl.UserApiRest;
import ixrano.platform6.core.rest.msg.Muti2Bean;
import ixrano.platform6.core.rest.msg.ResponseMsg;

import java.util.Map;

import javax.ws.rs.core.GenericType;

/**
 * Client of the password template endpoint of the "syspassword" service.
 */
public class SysPasswordAPImpl implements SysPasswordAPI {

    @Override
    public Map<String, String> getSysPasswordTempletByKey(String secretLevel, String... keys) {
        // The secret level and the key array travel together in one Muti2Bean because the call
        // takes a single body object. The reply body is read as a String-to-String map.
        return UserApiRest.post("syspassword", "/api/platform6/syspassword/SysPasswordRest/getSysPasswordTempletByKey/v1",
                new Muti2Bean<String, String[]>(secretLevel, keys), new GenericType<ResponseMsg<Map<String, String>>>() {});
    }
}
