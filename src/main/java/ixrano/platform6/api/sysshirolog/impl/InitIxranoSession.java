/*
 * Builds the HTTP session state after a successful login and refreshes the user's cached Shiro
 * permissions. afterLogin reads the login user from ContextHolder, and the IP, language and
 * department from LogUserHolder's thread-local values. It fills in the user's department and
 * secret level and collects everything into one LoginSessionInfo map stored in the session. It
 * picks the post-login landing page from the console type, then calls reflashShiroCache. That
 * refresh makes Shiro load authorization info, evicts the cached entry, fetches permission strings
 * from the remote security service and puts the updated info back.
 */
package ixrano.platform6.api.sysshirolog.impl;

import ixrano.platform6.api.session.SessionHelper;
import ixrano.platform6.api.session.dto.SecurityUser;
import ixrano.platform6.api.syscustomed.SysCustomedAPI;
import ixrano.platform6.api.sysshirolog.context.ContextHolder;
import ixrano.platform6.api.sysuser.SysUserAPI;
import ixrano.platform6.api.sysuser.dto.SysDept;
import ixrano.platform6.api.sysuser.dto.SysUser;
import ixrano.platform6.api.sysuser.impl.SysDeptAPImpl;
import ixrano.platform6.commons.utils.JsonHelper;
import ixrano.platform6.core.filter.session.LoginSessionInfo;
import ixrano.platform6.core.redis.RedisCallback;
import ixrano.platform6.core.redis.RedisTemplate;
import ixrano.platform6.core.rest.client.RestClient;
import ixrano.platform6.core.rest.client.RestClientConfig;
import ixrano.platform6.core.rest.msg.ResponseMsg;
import ixrano.platform6.core.shiroSecurity.shiroCache.ShiroCache;
import ixrano.platform6.core.shiroSecurity.shiroCache.ShiroCacheManager;
import ixrano.platform6.core.spring.SpringFactory;

import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.ws.rs.core.GenericType;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.authz.AuthorizationInfo;
import org.apache.shiro.authz.SimpleAuthorizationInfo;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.StringUtils;
import org.springframework.web.servlet.i18n.SessionLocaleResolver;

import redis.clients.jedis.ShardedJedis;

/**
 * Spring service implementing the IxranoLoginValidate hooks; preValidate always passes and
 * beforLogin is empty, so the real work is in afterLogin.
 */
@Service
public class InitIxranoSession implements IxranoLoginValidate {

    private static final Logger logger = LoggerFactory.getLogger(InitIxranoSession.class);
    /**
     * Read once at class load, so changing the log level at runtime does not affect the debug
     * message at the end of afterLogin.
     */
    private static final boolean debugEnabled = logger.isDebugEnabled();

    /**
     * Keys for entries of the LoginSessionInfo map built in afterLogin; the map itself is stored
     * in the session under LOGIN_RECORD.
     */
    private static final String SESSION_CURRENT_DEPT = "CURRENT_DEPT";
    private static final String SESSION_CURRENT_DEPT_TL = "CURRENT_DEPT_TL";
    private static final String SESSION_CURRENT_USER = "CURRENT_LOGINUSER";
    private static final String SESSION_APPLICATIONID = "CURRENT_APPLICATIONIDR";
    private static final String SESSION_IP = "CURRENT_IP";
    private static final String SESSION_CURRENT_LANGUAGE_CODE = "CURRENT_LANGUAGE";
    private static final String SESSION_CURRENT_DEPT_ID = "deptId";
    private static final String SESSION_CURRENT_USER_ID = "userId";
    private static final String SESSION_CURRENT_USER_SKIN = "userSkin";
    private static final String SESSION_CURRENT_SKIN_SWITCH = "userSkinSwitch";
    private static final String SESSION_CURRENT_LOGINUSER_SECURITY = "CURRENT_LOGINUSER_SECURITY";
    /**
     * Set directly on the HttpSession, not in the map; it holds the relative landing path
     * "console/index" or "portal".
     */
    private static final String LOGIN_SUCCESS_NEXT_URL = "LOGINSUCCESSNEXTURL_";

    private static final String SESSION_PORTLET_MENU = "PORTLET_MENU";
    private static final String SESSION_IS_ADMIN = "USER_ADMIN";
    private static final String SESSION_CURRENT_ORG = "CURRENT_ORG_IDENTITY";
    private static final String SESSION_CURRENT_LOGIN_NAME = "LOGIN";
    private static final String SESSION_CURRENT_USER_SECRETLEVEL = "CURRENT_USER_SECRETLEVEL";

    /**
     * Session attribute under which the whole LoginSessionInfo map is stored.
     */
    private static final String LOGIN_RECORD = "k";
    @Autowired
    private SysCustomedAPI sysCustomedAPI;
    @Autowired
    private SysUserAPI sysUserAPI;
    @Autowired(required = true)
    private SysDeptAPImpl sysDeptAPI;

    /**
     * Used only to delete the user's permission key after the remote permission fetch succeeds.
     */
    @Autowired
    private RedisTemplate redisTemplate;

    /**
     * Requires the login user in ContextHolder, and the department, IP and language in
     * LogUserHolder for the current thread; a null department throws NullPointerException when its
     * id is read.
     */
    @Override
    public void afterLogin(IxranoSubject ixranoSubject) {
        //初始化Session
        HttpServletRequest request = ixranoSubject.request;
        // Application id comes from the static RestClientConfig.systemid, so it is the same for
        // every login handled by this process.
        String appId = RestClientConfig.systemid;
        SecurityUser securityUser = ContextHolder.getContext().getLoginUser();
        SysUser sysUser = securityUser.getUser();
        String ip = LogUserHolder.getLoginIp();

        //初始化登录用户信息
        securityUser.setCurrentLoginIp(ip);
        securityUser.setApplicationId(appId);


        String lan_code = LogUserHolder.getLanguageCode();
        // A code such as "zh_CN" becomes Locale zh_CN; this locale is put both into the map and
        // into its own session attribute.
        Locale locale = StringUtils.parseLocaleString(lan_code);

        //取部门信息
        SysDept sysDept = LogUserHolder.ThreadLocal_DEPT.get();
        sysUser.setDeptId(sysDept.getId());
        sysUser.setDeptCode(sysDept.getDeptCode());
        //部门名称为空时按系统默认语言查询
        String deptName = sysDept.getDeptName();
        // Blank covers null, empty and whitespace-only names; the name is then looked up by
        // department id in the system default language.
        if (org.apache.commons.lang3.StringUtils.isBlank(deptName)) {
            deptName = this.sysDeptAPI.getSysDeptNameBySysDeptId(sysDept.getId(), SessionHelper.getSystemDefaultLanguageCode());
        }
        //记录用户最后登录部门信息
        sysUser.setDeptName(deptName);
        sysUser.setLastLoginDeptId(sysDept.getId());
        // attribute05 receives the same department id as lastLoginDeptId.
        sysUser.setAttribute05(sysDept.getId());

        LoginSessionInfo info = new LoginSessionInfo();
        //初始化用户的最后登录部门

        String[] lastOrgAndDeptId = sysCustomedAPI.getLastOrgAndDeptId(sysUser.getId());
        if (lastOrgAndDeptId == null) {
            info.put(SESSION_CURRENT_ORG, sysDept.getOrgIdentity());
            info.put(SESSION_CURRENT_DEPT_TL, deptName);
            info.put(SESSION_CURRENT_DEPT_ID, sysDept.getId());
            info.put(SESSION_CURRENT_DEPT, sysDept);
        } else {
            String last_org_id = lastOrgAndDeptId[0];
            String last_dept_id = lastOrgAndDeptId[1];
            // The department is reloaded by id so the stored SysDept matches the previous
            // department; the sysUser dept fields set above still hold the login department, while
            // the map holds the previous one.
            SysDept dept = this.sysDeptAPI.getSysDeptBySysDeptId(last_dept_id);
            String dept_name = dept.getDeptName();
            if (org.apache.commons.lang3.StringUtils.isBlank(dept_name)) {
                dept_name = this.sysDeptAPI.getSysDeptNameBySysDeptId(last_dept_id, SessionHelper.getSystemDefaultLanguageCode());
            }
            info.put(SESSION_CURRENT_ORG, last_org_id);
            info.put(SESSION_CURRENT_DEPT_TL, dept_name);
            info.put(SESSION_CURRENT_DEPT_ID, last_dept_id);
            info.put(SESSION_CURRENT_DEPT, dept);
        }
        //用户在当前单位密级
        String _current_user_secretlevel = this.sysUserAPI.getUserSecretLevel(sysUser.getId(), info.get(SESSION_CURRENT_ORG).toString());
        sysUser.setSecretLevel(_current_user_secretlevel);
        info.put(SESSION_CURRENT_LANGUAGE_CODE, lan_code);
        info.put(SESSION_CURRENT_USER_ID, sysUser.getId());
        info.put(SESSION_CURRENT_USER, sysUser);
        info.put(SESSION_CURRENT_LOGINUSER_SECURITY, securityUser);
        info.put(SESSION_APPLICATIONID, appId);
        info.put(SESSION_IP, ip);
        info.put(SESSION_IS_ADMIN, LogUserHolder.isAdmin());
        info.put(SESSION_CURRENT_USER_SECRETLEVEL, _current_user_secretlevel);
        info.put(SessionLocaleResolver.LOCALE_SESSION_ATTRIBUTE_NAME, locale);
        if (sysUser != null) {
            info.put(SESSION_CURRENT_LOGIN_NAME, (sysUser.getLoginName() != null) ? sysUser.getLoginName() : "");
        }
        // When the in-memory user has no console type, the user row is reloaded by id and its
        // console type copied; an empty result leaves it blank.
        if (org.apache.commons.lang3.StringUtils.isBlank(sysUser.getConsoleType())) {
            List<SysUser> users = sysUserAPI.getSysUserByHQL("from SysUser where id=?", new String[]{sysUser.getId()});
            if (users.size() != 0) {
                sysUser.setConsoleType((users.get(0)).getConsoleType());
            }
        }
        //区分上次登录是前台用户还是后台用户
        if (org.apache.commons.lang3.StringUtils.isNotBlank(sysUser.getConsoleType()) && sysUser.getConsoleType().equals("0")) {
            logger.info("后台用户登录，即将跳转后台");
            request.getSession().setAttribute(LOGIN_SUCCESS_NEXT_URL, "console/index");
        } else if (org.apache.commons.lang3.StringUtils.isNotBlank(sysUser.getConsoleType()) && sysUser.getConsoleType().equals("1")) {
            logger.info("前台用户登录，即将跳转前台");
            request.getSession().setAttribute(LOGIN_SUCCESS_NEXT_URL, "portal");
        } else {
            logger.info("用户前后台标识属性为空，默认跳转前台");
            logger.info(JsonHelper.getInstance().writeValueAsString(sysUser));
            request.getSession().setAttribute(LOGIN_SUCCESS_NEXT_URL, "portal");
        }
        HttpSession session = request.getSession();
        // The isLogin marker is kept both inside the map and as a separate session attribute.
        info.put("isLogin", "t");
        session.setAttribute(LOGIN_RECORD, info);
        // isLogin and the locale are read as session attributes of their own (RefererFilter,
        // Spring's SessionLocaleResolver), so they are set there too.
        session.setAttribute("isLogin", "t");
        session.setAttribute(SessionLocaleResolver.LOCALE_SESSION_ATTRIBUTE_NAME, locale);
        //处理用户换单位登录客户端菜单时，验证权限问题
        reflashShiroCache();
        if (debugEnabled) {
            logger.debug("用户session初始化完成");
        }
    }

    //刷新用户shirocache
    private void reflashShiroCache() {
        // The primary principal is cast to SecurityUser, so the subject must already be
        // authenticated with that principal type.
        SecurityUser shiroUser = (SecurityUser) SecurityUtils.getSubject().getPrincipals().getPrimaryPrincipal();
        SimpleAuthorizationInfo info =null;
        if (shiroUser != null) {
           if (info==null) {
            // Called only for its side effect of making Shiro load authorization info into the
            // cache; the answer for the fixed permission string is ignored.
            SecurityUtils.getSubject().isPermitted("shuaxinquanxia");
            info = (SimpleAuthorizationInfo) ShiroCacheManager.instance.getCache(null).get(shiroUser);
            }
            info = (SimpleAuthorizationInfo) ShiroCacheManager.instance.getCache(null).get(shiroUser);
        }
        // The same cache is fetched again as the Spring bean; the entry is removed and then put
        // back with the same AuthorizationInfo object, whose roles are kept and whose permission
        // strings are replaced.
        ShiroCacheManager shiroCacheManager = (ShiroCacheManager) SpringFactory.getBean("shiroCacheManager");
        ShiroCache<Object, AuthorizationInfo> shirocache = (ShiroCache) shiroCacheManager.getCache(null);
        shirocache.remove(shiroUser);
        HttpServletRequest req=ContextHolder.getRequest();
        // If the remote call does not return "200", the error is logged and the permission set
        // stored here is null.
        info.setStringPermissions(doGetAuthorizationInfoPermissions(shiroUser.getUserId(), SessionHelper.getApplicationId(), SessionHelper.getCurrentOrgIdentity(req)));
        shirocache.put(shiroUser, info);
    }
    /*获取用户的所有权限*/
    private Set<String> doGetAuthorizationInfoPermissions(String userId, String appid, String orgId) {
        // Each Assert.notNull throws IllegalArgumentException on null, before any remote call is
        // made.
        Assert.notNull(userId);
        Assert.notNull(appid);
        Assert.notNull(orgId);
        String restHost = RestClientConfig.getRestHost("syshirosecurity");
        // For user u1, app a and org o this gives host +
        // "/api/platform6/shiroSecurity/permisstion/doGetAuthorizationInfoPermissions/u1/a/o/v1";
        // the values are joined in without encoding.
        String restURL = restHost + "/api/platform6/shiroSecurity/permisstion/" + "doGetAuthorizationInfoPermissions"
                + "/" + userId + "/" + appid + "/" + orgId + "/v1";
        ResponseMsg<Set<String>> responseMsg = RestClient.doGet(
                restURL,
                new GenericType<ResponseMsg<Set<String>>>(){});
        Set<String> authorizationInfoPermissions = null;
        // Success is the string "200"; only then is the body used and the Redis key cleared.
        if(responseMsg.getRetCode().equals("200")) {
            authorizationInfoPermissions = responseMsg.getResponseBody();
            //清除redis中该用户的权限缓存
            redisTemplate.execute(new RedisCallback<Void>() {
                @Override
                public Void doRedisOptions(ShardedJedis jedis) {
                    // The key is a fixed prefix followed by userId, appid and orgId joined with no
                    // separator, e.g. prefix + "u1" + "a" + "o".
                    String permisstionUserid = "PLATFORM6_PERMISS_USERID_R3" + userId + appid + orgId;
                    jedis.del(permisstionUserid);
                    return null;
                }
            });
        } else {
            logger.error("url:" + restURL + ",error:" + responseMsg.getErrorDesc());
        }
        return authorizationInfoPermissions;
    }


    /**
     * 执行用户权限登录验证
     *
     * @param ixranoSubject 用户信息对象
     * @return {boolean} true:下一个验证，false:退出登录
     */
    @Override
    public boolean preValidate(IxranoSubject ixranoSubject) {
        // Always true, so this validator never stops the validation chain.
        return true;
    }

    /**
     * 登录前操作
     *
     * @param ixranoSubject
     */
    @Override
    public void beforLogin(IxranoSubject ixranoSubject) {

    }
}
