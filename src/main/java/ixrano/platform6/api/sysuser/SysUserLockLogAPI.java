package ixrano.platform6.api.sysuser;

import ixrano.platform6.api.sysuser.dto.SysUserLockLog;

/**
 * 账号锁定日志API接口
 */
public interface SysUserLockLogAPI {
    /**
     * 添加账号锁定日志
     * @param sysUserLockLog
     */
    void saveSysUserLockLog(SysUserLockLog sysUserLockLog);
}
