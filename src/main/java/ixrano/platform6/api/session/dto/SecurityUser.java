/*
 * Serializable principal that wraps a SysUser together with the login address and the application
 * id. Identity comes only from the wrapped user's id: equals and hashCode both use getUserId and
 * ignore the address and the application. As a result, two logins of the same user from different
 * addresses compare equal.
 */
package ixrano.platform6.api.session.dto;

import ixrano.platform6.api.sysuser.dto.SysUser;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

/**
 * The logged-in user as the security layer holds it: the Shiro principal, kept in the session
 * with the address and the application of the login. Two of them are equal when they are the
 * same user, so the principal finds its cached authorisation again after the session is read back.
 */
public class SecurityUser implements Serializable {

    private static final long serialVersionUID = 1L;

    private SysUser user;
    private String currentLoginIp;
    private String applicationId;

    public SecurityUser() {
    }

    public SecurityUser(SysUser user) {
        this.user = user;
    }

    public SysUser getUser() {
        return user;
    }

    public void setUser(SysUser user) {
        this.user = user;
    }

    @JsonIgnore
    public String getUserId() {
        // JsonIgnore keeps this derived id, and the login name below, out of the serialised form,
        // so only the user they come from is written.
        return user == null ? null : user.getId();
    }

    @JsonIgnore
    public String getLoginName() {
        return user == null ? null : user.getLoginName();
    }

    public String getCurrentLoginIp() {
        return currentLoginIp;
    }

    public void setCurrentLoginIp(String currentLoginIp) {
        this.currentLoginIp = currentLoginIp;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SecurityUser)) {
            return false;
        }
        String id = getUserId();
        // A principal without a user, or with a user whose id is null, equals only itself, because
        // a null id never matches here.
        return id != null && id.equals(((SecurityUser) o).getUserId());
    }

    @Override
    public int hashCode() {
        String id = getUserId();
        // Null ids hash to 0. This stays consistent with equals, because such principals are equal
        // only to themselves.
        return id == null ? 0 : id.hashCode();
    }
}
