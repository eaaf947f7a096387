/*
 * Shiro calls doGetAuthenticationInfo first, which loads the user through SysUserAPI, then
 * assertCredentialsMatch, which runs the matcher set in the constructor and only then fills
 * ContextHolder. Permissions are built by doGetAuthorizationInfo when Shiro first needs them and
 * then stay cached under the SecurityUser.
 */
package ixrano.platform6.core.shiroSecurity;

import ixrano.platform6.api.session.SessionHelper;
import ixrano.platform6.api.session.dto.SecurityUser;
import ixrano.platform6.api.sysshirolog.context.ContextHolder;
import ixrano.platform6.api.sysshirolog.impl.ShiroLoaclPermissonService;
import ixrano.platform6.api.sysshirolog.utils.SecurityUtil;
import ixrano.platform6.api.sysuser.SysUserAPI;
import ixrano.platform6.api.sysuser.dto.SysUser;
import ixrano.platform6.core.locale.PlatformLocalesJSTL;
import ixrano.platform6.core.shiroSecurity.shiroCache.ShiroCacheManager;

import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authc.AuthenticationInfo;
import org.apache.shiro.authc.AuthenticationToken;
import org.apache.shiro.authc.SimpleAuthenticationInfo;
import org.apache.shiro.authc.UnknownAccountException;
import org.apache.shiro.authc.UsernamePasswordToken;
import org.apache.shiro.authc.credential.CredentialsMatcher;
import org.apache.shiro.authz.AuthorizationInfo;
import org.apache.shiro.authz.SimpleAuthorizationInfo;
import org.apache.shiro.realm.AuthorizingRealm;
import org.apache.shiro.subject.PrincipalCollection;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The platform's Shiro realm. A login (IxranoUsernamePasswordToken, or any UsernamePasswordToken)
 * passes when SecurityUtil.encodePassword of the typed password equals the user's stored hash; the
 * user then becomes the primary principal as a SecurityUser, also kept as the login user of the
 * thread's security context (ContextHolder). The permissions of the principal are those
 * ShiroLoaclPermissonService finds for the user in the session's application and org; they are
 * cached in the authorization cache of ShiroCacheManager under the SecurityUser itself.
 */
public class IxranoRealm extends AuthorizingRealm {

    /**
     * Injected by Spring after construction, so it can be used in doGetAuthenticationInfo but not
     * in the constructor.
     */
    @Autowired
    private SysUserAPI sysUserAPI;

    @Autowired
    private ShiroLoaclPermissonService shiroLoaclPermissonService;

    public IxranoRealm() {
        // ShiroCacheManager returns the cache of this name, the same one getCache(null) gives.
        setAuthorizationCacheName(ShiroCacheManager.AUTHORIZATION_CACHE);
        // Replaces Shiro's default matcher; assertCredentialsMatch calls it once for every login.
        setCredentialsMatcher(new CredentialsMatcher() {
            @Override
            public boolean doCredentialsMatch(AuthenticationToken token, AuthenticationInfo info) {
                // The principal is the SecurityUser made in doGetAuthenticationInfo, so this cast
                // holds for info from this realm.
                SecurityUser user = (SecurityUser) info.getPrincipals().getPrimaryPrincipal();
                // encodePassword is given the user as well as the typed password; a token that is
                // not a UsernamePasswordToken fails this cast.
                String hash = SecurityUtil.encodePassword(user, new String(((UsernamePasswordToken) token).getPassword()));
                // A null hash is a failed login, even when the stored credentials are null too.
                return hash != null && hash.equals(info.getCredentials());
            }
        });
    }

    @Override
    protected AuthenticationInfo doGetAuthenticationInfo(AuthenticationToken token) throws AuthenticationException {
        SysUser user = sysUserAPI.getSysUserByLoginString(((UsernamePasswordToken) token).getUsername());
        if (user == null) {
            // Thrown before any password check, with the message taken from the platform's locale
            // bundle.
            throw new UnknownAccountException(PlatformLocalesJSTL.getBundleValue("UserStatusValidate.user.notExist"));
        }
        // The stored hash becomes the credentials that the matcher compares against.
        return new SimpleAuthenticationInfo(new SecurityUser(user), user.getLoginPassword(), getName());
    }

    @Override
    protected void assertCredentialsMatch(AuthenticationToken token, AuthenticationInfo info) throws AuthenticationException {
        // Throws on a wrong password, so the context below is filled only after a match.
        super.assertCredentialsMatch(token, info);
        ContextHolder.getContext().setLoginUser((SecurityUser) info.getPrincipals().getPrimaryPrincipal());
        ContextHolder.getContext().setLoginUsername(((UsernamePasswordToken) token).getUsername());
    }

    @Override
    protected AuthorizationInfo doGetAuthorizationInfo(PrincipalCollection principals) {
        // The same SecurityUser that authentication made the primary principal.
        SecurityUser user = (SecurityUser) principals.getPrimaryPrincipal();
        SimpleAuthorizationInfo info = new SimpleAuthorizationInfo();
        // Application and org come from the session and the current request, not from the
        // principal; the permissions found here are then kept in the cache for later checks.
        info.setStringPermissions(shiroLoaclPermissonService.findPermissions(user.getUserId(),
                SessionHelper.getApplicationId(), SessionHelper.getCurrentOrgIdentity(ContextHolder.getRequest())));
        return info;
    }

    /**
     * The SecurityUser, as InitIxranoSession reads the cache.
     */
    @Override
    protected Object getAuthorizationCacheKey(PrincipalCollection principals) {
        // Returning the principal instead of the whole collection lets the entry be found or
        // removed with only the SecurityUser.
        return principals.getPrimaryPrincipal();
    }
}
