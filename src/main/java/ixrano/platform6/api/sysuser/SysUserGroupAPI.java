package ixrano.platform6.api.sysuser;

import ixrano.platform6.api.sysuser.dto.SysGroup;
import ixrano.platform6.api.sysuser.dto.SysUser;

import java.util.List;

/**
 * 系统用户组API接口
 */
public interface SysUserGroupAPI {

    /**
     * 获取用户组包含用户列表
     * @param sysGroupId
     * @return
     */
    List<SysUser> getSysUserListBySysGroupId(String sysGroupId);

    /**
     * 获取用户组包含用户列表
     * @param sysGroupId
     * @return
     */
    List<SysUser> getSysUserListBySysGroupId(String sysGroupId, int numLimit);

    /**
     * 获取用户所拥有的用户组
     * @param sysUserId
     * @return
     */
    List<SysGroup> getSysGroupListBySysUserId(String sysUserId);

    /**
     * 获得用戶列表 根据key分组id
     * @param groupId 用户组id
     * @param key 关键字
     * @return
     */
    List<SysUser> getSysUserListByGroupIdsAndkeyWord(List<String> groupId, String key,String userid);

}
