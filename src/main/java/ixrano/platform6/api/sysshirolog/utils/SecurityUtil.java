/*
 * Answers three security questions for the rest of the module: the stored hash of a password,
 * whether a user holds the platform administrator role, and whether the current Shiro subject may
 * open a URL. The administrator tests fetch their beans from SpringFactory on every call and read
 * from the user service. isAdministrator first resolves the login name to a user, then reads that
 * user's roles for the system id held in RestClientConfig.
 */
package ixrano.platform6.api.sysshirolog.utils;

import ixrano.platform6.api.session.dto.SecurityUser;
import ixrano.platform6.api.sysuser.SysRoleAPI;
import ixrano.platform6.api.sysuser.SysUserAPI;
import ixrano.platform6.api.sysuser.dto.SysRole;
import ixrano.platform6.api.sysuser.dto.SysUser;
import ixrano.platform6.core.properties.PlatformConstant;
import ixrano.platform6.core.rest.client.RestClientConfig;
import ixrano.platform6.core.spring.SpringFactory;

import java.util.List;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.crypto.hash.Sha256Hash;

/**
 * Password hashing, the platform administrator tests and the permission test of the current
 * Shiro subject.
 */
public class SecurityUtil {

    /**
     * The stored form of a password: its SHA-256 hash salted with the login name, in hex; null for
     * a null password.
     */
    public static String encodePassword(String loginName, String password) {
        // A null password gives null, never a hash of nothing.
        if (password == null) {
            return null;
        }
        // Shiro's Sha256Hash uses the login name as salt, so one password gives different hashes
        // for different users; changing the salt or the hex encoding stops new hashes from
        // matching those already stored.
        return new Sha256Hash(password, loginName).toHex();
    }

    /**
     * Same as encodePassword(user.getLoginName(), password).
     */
    public static String encodePassword(SecurityUser user, String password) {
        return encodePassword(user.getLoginName(), password);
    }

    /**
     * Whether the user holds the platform administrator role (PlatformConstant.ID_ADMIN) in this
     * system.
     */
    public static boolean isPlatformAdministratorByUserId(String userId) {
        // The roles are read afresh on every call; nothing is cached here, and a null list means
        // false.
        List<SysRole> roles = SpringFactory.getBean(SysRoleAPI.class).getRolesByUserId(userId, RestClientConfig.systemid);
        if (roles != null) {
            for (SysRole role : roles) {
                // Only the role id is matched, not roleCode or validFlag; null entries in the list
                // are skipped.
                if (role != null && PlatformConstant.ID_ADMIN.equals(role.getId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Whether the user with this login name is a platform administrator; false for an unknown name.
     */
    public static boolean isAdministrator(String loginName) {
        SysUser user = SpringFactory.getBean(SysUserAPI.class).getSysUserByLoginName(loginName);
        // An unknown login name stops here with false and skips the role lookup.
        return user != null && isPlatformAdministratorByUserId(user.getId());
    }

    /**
     * Whether the current subject is permitted the url (or menu id).
     */
    public static boolean checkUrl(String url) {
        // Shiro returns the subject bound to the current thread, so the answer is about the
        // request being served.
        return SecurityUtils.getSubject().isPermitted(url);
    }
}
