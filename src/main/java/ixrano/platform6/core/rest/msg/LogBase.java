/*
 * Immutable: the constructor sets all five values and only getters follow. A JSON mapper therefore
 * writes it as appId, userId, userName, orgIdentity and loginIp.
 */
package ixrano.platform6.core.rest.msg;

/**
 * Who logs in from where, sent with the login records to the security service.
 */
public class LogBase {

    private final String appId;
    private final String userId;
    private final String userName;
    private final String orgIdentity;
    private final String loginIp;

    /**
     * Argument order matters: all five are Strings, so swapped values still compile.
     */
    public LogBase(String appId, String userId, String userName, String orgIdentity, String loginIp) {
        this.appId = appId;
        this.userId = userId;
        this.userName = userName;
        this.orgIdentity = orgIdentity;
        this.loginIp = loginIp;
    }

    public String getAppId() {
        return appId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getOrgIdentity() {
        return orgIdentity;
    }

    public String getLoginIp() {
        return loginIp;
    }
}
