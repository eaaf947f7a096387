/*
 * Declares the reads of a user's departments and positions by the user's id.
 */
package ixrano.platform6.api.sysuser;

import ixrano.platform6.api.sysuser.dto.SysDept;
import ixrano.platform6.api.sysuser.dto.SysPosition;

import java.util.List;

/**
 * 用户部门岗位关系API接口
 */
public interface SysUserDeptPositionAPI {

    /**
     * The departments of the user, its main department first.
     */
    List<SysDept> getSysDeptListBySysUserId(String userId);

    /**
     * The positions of the user; unlike the department list, no order is stated.
     */
    List<SysPosition> getSysPositionListBySysUserId(String userId);
}
