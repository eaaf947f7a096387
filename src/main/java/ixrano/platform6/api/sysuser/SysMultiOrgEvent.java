package ixrano.platform6.api.sysuser;

import ixrano.platform6.api.sysuser.dto.SysOrgVo;

/**
 * 系统组织权限切换时的事件
 *
 *
 */
public interface SysMultiOrgEvent {
    /**
     * 兼职切换到兼职后的回调
     */
    void afterChangeToMultiOrg(SysOrgVo multiOrg);

    /**
     * 兼职切换到主职后的回调
     */
    void afterChangeToOrg(SysOrgVo defaultOrg);
}
