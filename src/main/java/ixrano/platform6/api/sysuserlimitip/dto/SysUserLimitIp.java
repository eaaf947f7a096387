/*
 * Serializable bean of one login address rule, as the address rule lookup returns it grouped under
 * "0" or "1".
 */
package ixrano.platform6.api.sysuserlimitip.dto;

import java.io.Serializable;

/**
 * 用户IP限制: one IP rule of a user. limitTypeIpType "0" is a single address (userLimitIpFrom),
 * "1" a range from userLimitIpFrom to userLimitIpEnd.
 */
public class SysUserLimitIp implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Compared as text, "0" or "1".
     */
    private String limitTypeIpType;
    private String userLimitIpFrom;
    /**
     * The bounds are text; IpUtil compares them as numbers and gives false when either one is not
     * a dotted IPv4 address.
     */
    private String userLimitIpEnd;

    public String getLimitTypeIpType() {
        return limitTypeIpType;
    }

    public void setLimitTypeIpType(String limitTypeIpType) {
        this.limitTypeIpType = limitTypeIpType;
    }

    public String getUserLimitIpFrom() {
        return userLimitIpFrom;
    }

    public void setUserLimitIpFrom(String userLimitIpFrom) {
        this.userLimitIpFrom = userLimitIpFrom;
    }

    public String getUserLimitIpEnd() {
        return userLimitIpEnd;
    }

    public void setUserLimitIpEnd(String userLimitIpEnd) {
        this.userLimitIpEnd = userLimitIpEnd;
    }
}
