package ixrano.platform6.api.syscustomed;

/**
 * 用户个性化设置API接口
 */
public interface SysCustomedAPI {

    /**
     * The org and department the user last worked in, as [orgId, deptId]; null when none is kept.
     */
    String[] getLastOrgAndDeptId(String userId);
}
