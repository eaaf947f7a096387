/*
 * Shiro UsernamePasswordToken with one extra flag. The two-argument constructor leaves casFlag
 * false, and because there is no setter, the flag is fixed once the token is built.
 */
package ixrano.platform6.api.sysshirolog.token;

import org.apache.shiro.authc.UsernamePasswordToken;

/**
 * The login token of the platform: user name and password, and whether the user was already
 * authenticated by CAS (single sign-on).
 */
public class IxranoUsernamePasswordToken extends UsernamePasswordToken {

    private static final long serialVersionUID = 1L;

    private boolean casFlag;

    public IxranoUsernamePasswordToken(String username, String password) {
        super(username, password);
    }

    public IxranoUsernamePasswordToken(String username, String password, boolean casFlag) {
        super(username, password);
        this.casFlag = casFlag;
    }

    public boolean getCasFlag() {
        return casFlag;
    }
}
