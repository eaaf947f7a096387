/*
 * Event announcing a newly created SysUser; getUser casts the DTO stored by AbstractEvent back to
 * SysUser.
 */
package ixrano.platform6.api.sysuser.dto;

import ixrano.platform6.core.eventbus.AbstractEvent;

/**
 * 新建人员事件
 */
public class SysuserInsertEvent extends AbstractEvent {
    public SysuserInsertEvent(SysUser source) {
        super(source);
    }

    /**
     * 获得人员信息
     * @return SysUser
     */
    public SysUser getUser() {
        return (SysUser) super.getDto();
    }
}
