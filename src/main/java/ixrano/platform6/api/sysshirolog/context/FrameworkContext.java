/*
 * Serializable, mutable holder for the logged-in SecurityUser and the user name given at login.
 * The two values are set independently, so either may be null, and the fields are protected so
 * subclasses such as DefaultFrameworkContext can reach them.
 */
package ixrano.platform6.api.sysshirolog.context;

import ixrano.platform6.api.session.dto.SecurityUser;

import java.io.Serializable;

/**
 * The security context of a request: the logged-in user and the name it logged in with.
 */
public class FrameworkContext implements Serializable {

    private static final long serialVersionUID = 1L;

    protected SecurityUser loginUser;

    protected String loginUsername;

    public FrameworkContext() {
    }

    public SecurityUser getLoginUser() {
        return loginUser;
    }

    public void setLoginUser(SecurityUser loginUser) {
        this.loginUser = loginUser;
    }

    public String getLoginUsername() {
        return loginUsername;
    }

    public void setLoginUsername(String loginUsername) {
        this.loginUsername = loginUsername;
    }
}
