/*
 * Posts a lock log entry to the user service; nothing is returned, and UserApiRest throws a
 * RuntimeException on an answer that is not "200".
 */
package ixrano.platform6.api.sysuser.impl;

import ixrano.platform6.api.sysuser.SysUserLockLogAPI;
import ixrano.platform6.api.sysuser.dto.SysUserLockLog;
import ixrano.platform6.core.rest.msg.ResponseMsg;

import javax.ws.rs.core.GenericType;

/**
 * Client of the account-lock log endpoint of the "sysuser" service.
 */
public class SysUserLockLogAPImpl implements SysUserLockLogAPI {

    @Override
    public void saveSysUserLockLog(SysUserLockLog sysUserLockLog) {
        // The entry itself is the request body.
        UserApiRest.post("sysuser", "/api/platform6/sysuser/SysUserLockLogRest/saveSysUserLockLog/v1", sysUserLockLog,
                new GenericType<ResponseMsg<Void>>() {});
    }
}
