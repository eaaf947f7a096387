package ixrano.platform6.api.sysuserlimitip;

import ixrano.platform6.api.sysuserlimitip.dto.SysUserLimitIp;

import java.util.List;
import java.util.Map;

/**
 * 用户登录IP限制API接口
 */
public interface SysUserLimitIpAPI {

    /**
     * The address rules of the user: under "1" the addresses it may not log in from, under "0"
     * the only addresses it may log in from.
     */
    Map<String, List<SysUserLimitIp>> finduserLimitByUserId(String userId);
}
