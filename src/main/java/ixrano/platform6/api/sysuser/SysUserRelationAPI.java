package ixrano.platform6.api.sysuser;

import ixrano.platform6.api.sysuser.dto.SysUser;
import ixrano.platform6.api.sysuser.dto.SysUserRelation;

import java.util.List;

/**
 * 系统用户关系API接口
 */
public interface SysUserRelationAPI {

    /**
     * 根据主用户与关系类型获取用户列表
     * @param user1Id 主用户ID
     * @param relation 关系类型
     * @return List<SysUser>
     */
    List<SysUser> getSysUser2ListByUser1IdAndRelation(String user1Id, String relation, String orgId);

    /**
     * 根据主用户与关系类型获取用户列表
     * @param user2Id 主用户ID
     * @param relation 关系类型
     * @return List<SysUser>
     */
    List<SysUser> getSysUser1ListByUser2IdAndRelation(String user2Id, String relation, String orgId);

    /**
     * 根据usr1Id与user2Id当前用户关系（有效的）
     * @param user1Id
     * @param user2Id
     * @return
     */
    SysUserRelation getSysUserRelationByUser1IdAndUser2Id(String user1Id, String user2Id, String orgId);

    /**
     * 根据id获取用户关系
     * @param id
     * @return
     */
    SysUserRelation getSysUserRelationById(String id);

}
