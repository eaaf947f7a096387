/*
 * Runs one login attempt through a fixed pipeline and reports the outcome. executeValidate first
 * rejects sanyuan administrators and runs the prepared callbacks. It then runs the
 * before-validators, Shiro's login with the subject's token, the after-validators and the
 * completed callbacks. The validator maps are filled at construction, using an overriding bean
 * found by name or else a built-in default. Every failure is rethrown as IxranoAuthException, and
 * login failures are also posted to a remote failure service; on success the firstUrl cookie is
 * rewritten and a login log is posted asynchronously from a shared thread pool.
 */
package ixrano.platform6.api.sysshirolog.impl;

import ixrano.platform6.api.sanyuan.SanYuanAPI;
import ixrano.platform6.api.session.SessionHelper;
import ixrano.platform6.api.sysshirolog.utils.SecurityUtil;
import ixrano.platform6.api.sysuser.SysRoleAPI;
import ixrano.platform6.api.sysuser.SysUserAPI;
import ixrano.platform6.api.sysuser.dto.SysUser;
import ixrano.platform6.api.verifycode.VerifyCode;
import ixrano.platform6.api.verifycode.VerifyCodeUtil;
import ixrano.platform6.core.exception.IxranoAuthException;
import ixrano.platform6.core.exception.ExpireException;
import ixrano.platform6.core.rest.client.RestClient;
import ixrano.platform6.core.rest.client.RestClientConfig;
import ixrano.platform6.core.rest.msg.LogBase;
import ixrano.platform6.core.rest.msg.Muti2Bean;
import ixrano.platform6.core.rest.msg.Muti5Bean;
import ixrano.platform6.core.rest.msg.ResponseMsg;
import ixrano.platform6.core.shiroSecurity.contextThread.ContextCommonHolder;
import ixrano.platform6.core.spring.SpringFactory;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.ws.rs.core.GenericType;

import org.apache.commons.lang.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <pre>
 * 系统：云平台6.0
 * 模块：通用功能组件
 * 子模块：shiro安全验证
 * 当前类描述：认证验证模板引擎
 * </pre>
 */
@Service
public class AuthValidateTemplateEngine {

    /**
     * The logger is named by a fixed category string rather than by the class, so log
     * configuration must target that name.
     */
    private Logger logger = LoggerFactory.getLogger("登录验证");

    /**
     * *
     * <pre>
     * 默认回调接口，(在此) :可以通过dobefoeValidate做环境预初始化（使用者自定义）
     * </pre>
     */
    private Collection<PreparedLoginCallback> preparedCallbacks = SpringFactory.getApplicationContext()
            .getBeansOfType(PreparedLoginCallback.class).values();

    /**
     * Holds every CompledLoginCallback bean present when this engine is built, and the set stays
     * fixed for the bean's life. These initializers call SpringFactory directly, so its
     * application context must be ready before this bean is constructed.
     */
    private Collection<CompledLoginCallback> compledCallbacks = SpringFactory.getApplicationContext()
            .getBeansOfType(CompledLoginCallback.class).values();

    /**
     * Default validators, looked up by bean name; the maps below fall back to them when no
     * override bean exists. They must be declared above both maps, because field initializers run
     * in textual order and the maps read these fields while being built.
     */
    private SanYuanValidateLoginServiceImpl sanyuanValidate = (SanYuanValidateLoginServiceImpl) SpringFactory
            .getBean("sanYuanValidateLoginServiceImpl");

    private UserStatusValidate userStatusValidate = (UserStatusValidate) SpringFactory.getBean("userStatusValidate");

    private PasswordValidateLoginServiceImpl passwordValidate = 
            (PasswordValidateLoginServiceImpl) SpringFactory
            .getBean("passwordValidateLoginServiceImpl");

    private VerifyCode verifyCode = (VerifyCode) SpringFactory.getBean("verifyCode");

    private InitIxranoSession initSession = (InitIxranoSession) SpringFactory.getBean("initIxranoSession");

    public void recordLog() {
    }

    public void setCookie() {
    }

    /**
     * <pre>
     * 异步记录登录日志的线程池
     * </pre>
     */
    private static final ExecutorService execs = Executors.newFixedThreadPool(5);

    /**
     * *
     * <pre>
     * 登录后记录日志的任务
     * </pre>
     */
    private class RecordLog implements Runnable {

        private final SysUser user;

        private final LogBase lb;

        private final String sid;

        /**
         * *
         * <pre>
         * 构造器
         * </pre>
         */
        public RecordLog() {
            // 在请求主线程总获取
            SysUser user = LogUserHolder.getSysUser();
            // The department comes from a ThreadLocal, so it and the user are read here on the
            // calling thread. A missing user or department throws here, before anything is queued.
            LogBase lb =
                    new LogBase(RestClientConfig.systemid, user.getId(), user.getName(),
                            LogUserHolder.ThreadLocal_DEPT.get().getOrgIdentity(),
                            LogUserHolder.getLoginIp());
            this.user = user;
            this.lb = lb;
            // The cookie mid is captured for the same reason and is restored on the pool thread in
            // run.
            sid = ContextCommonHolder.getCookeMid();
        }

        @Override
        public void run() {
            // 异步线程设置
            Muti2Bean<SysUser, LogBase> args = new Muti2Bean<SysUser, LogBase>(user, lb);
            // Restores the request's value on this pool thread before the REST call, so code
            // running here that reads ContextCommonHolder sees it.
            ContextCommonHolder.setCookeMid(sid);
            String host = RestClientConfig.getRestHost("syshirosecurity");
            String url = host + "/api/platform6/shiroSecurity/permisstion/afterLogin/v1";
            final ResponseMsg<Void> responseMsg =
                    RestClient.doPost(url, args, new GenericType<ResponseMsg<Void>>() {});
            // A non-"200" code, including a null one, is only logged; the login has already
            // succeeded by now and is not affected.
            if (!"200".equals(responseMsg.getRetCode())) {
                logger.info("url:" + url + ",error:" + responseMsg.getErrorDesc());
            }
        }
    }

    /**
     * *
     * <pre>
     * 请求中带有firstUrl cookie时重新写入该cookie
     * </pre>
     */
    private class ConfigCookie {
        /**
         * *
         * <pre>
         * 构造器
         * </pre>
         */
        public ConfigCookie(final HttpServletRequest request, final HttpServletResponse response) {
            // The constructor does all the work: it rewrites firstUrl only when the browser
            // already sent that cookie, and it stops at the first match. A null or empty cookie
            // array does nothing.
            Cookie[] cookies = request.getCookies();
            Cookie sCookie = null;
            if (cookies != null && cookies.length > 0) {
                for (int i = 0; i < cookies.length; i++) {
                    sCookie = cookies[i];
                    if (sCookie.getName().equals("firstUrl")) {
                        Cookie firstUrlCookie = new Cookie("firstUrl", "true");
                        // Max age -1 makes it a browser-session cookie, and path "/" makes it
                        // visible to the whole site.
                        firstUrlCookie.setMaxAge(-1);
                        firstUrlCookie.setPath("/");
                        response.addCookie(firstUrlCookie);
                        return;
                    }
                }
            }
        }
    }

    /**
     * These fields are injected after construction, so unlike the SpringFactory lookups above they
     * can only be used from method calls.
     */
    @Autowired
    private SysRoleAPI sysRoleAPI;

    @Autowired
    private SanYuanAPI sanYuanAPI;
    /**
     * *
     * <pre>
     * api注入
     * </pre>
     */
    @Autowired
    private SysUserAPI sysUserAPI;

    /**
     * *
     * <pre>
     * 三员用户检查
     * </pre>
     */
    private final boolean sanyuanValidate(IxranoSubject ixranoSubject) {
        // Returns true only when sanyuan mode is on, a user matches the token's username and that
        // user is an administrator. A missing user or disabled mode gives false, which lets the
        // login continue.
        if (sanYuanAPI.sanYuanEnable()) {
            SysUser user = sysUserAPI.getSysUserByLoginString(ixranoSubject.token.getUsername());
            if (user == null) {
                return false;
            }
            return sysRoleAPI.isAdministratorByUserId(user.getId());
        }
        return false;
    }

    /**
     * *
     * <pre>
     * 登录失败处理
     * </pre>
     */
    private class LoginFailure {

        private HttpServletRequest request;

        private HttpServletResponse response;

        private String exceptionMsg;

        private SysUser user;

        /**
         * *
         * <pre>
         * 构造器
         * </pre>
         */
        public LoginFailure(final HttpServletRequest request, final HttpServletResponse response,
                final String exceptionMsg, final SysUser user) {
            this.request = request;
            this.response = response;
            this.exceptionMsg = exceptionMsg;
            this.user = user;
        }

        public void loginFailure() {
            // Sends the attempted user, application id, client IP, a platform-administrator flag
            // and the current language code to the remote failure service as one Muti5Bean.
            String appId = RestClientConfig.systemid;
            String clientIp = LogUserHolder.getLoginIp();
            String host = RestClientConfig.getRestHost("syshirosecurity");
            String url = host + "/api/platform6/shiroSecurity/permisstion/loginFailure/v1";
            Muti5Bean<SysUser, String, String, Boolean, String> muti =
                    new Muti5Bean<SysUser, String, String, Boolean, String>();
            muti.setDto1(user);
            muti.setDto2(appId);
            muti.setDto3(clientIp);
            // With no user known, the admin flag is sent as false and no lookup is made.
            if (user == null) {
                muti.setDto4(false);
            } else {
                muti.setDto4(SecurityUtil.isPlatformAdministratorByUserId(user.getId()));
            }
            muti.setDto5(SessionHelper.getCurrentLanguageCode());
            final ResponseMsg<Map<String, String>> responseMsg =
                    RestClient.doPost(url, muti,
                            new GenericType<ResponseMsg<Map<String, String>>>() {});
            // Only a non-"200" reply is handled locally: the service's error text becomes the
            // session message, the failure goes to LoginLogUtils, and a failed attempt is recorded
            // for the client IP. On "200" nothing is written to the session here.
            if (!responseMsg.getRetCode().equals("200")) {
                logger.error((user == null ? "" : user.getLoginName()) + responseMsg.getErrorDesc());
                request.getSession().setAttribute(AuthValidateTemplateEngine.error_key,
                        responseMsg.getErrorDesc());
                LoginLogUtils.failture(responseMsg.getErrorDesc());
                VerifyCodeUtil.loginFaild(LogUserHolder.getLoginIp());
            }
        }
    }

    /**
     * *
     * <pre>
     * 错误关键字
     * </pre>
     */
    private final static String error_key = "exception_msg_";

    /**
     * <pre>
     * 系统 shiro内置的验证方法 前验证
     * </pre>
     */
    private Map<String, IxranoLoginValidate> innerBeforeValidate =
            new LinkedHashMap<String, IxranoLoginValidate>() {

                private static final long serialVersionUID = 1L;

                /**
                 * *
                 * <pre>
                 * 获取验证方法
                 * </pre>
                 */
                abstract class GetCustomBeforeValidate {
                    /**
                     * *
                     * <pre>
                     * bean获取，未定义时使用默认实现
                     * </pre>
                     */
                    IxranoLoginValidate getCustomValidate(String beanName) {
                        // Any exception from the lookup, including a missing bean or a bean of
                        // another type failing the cast, leaves customValidate null, so the
                        // default is used.
                        IxranoLoginValidate customValidate = null;
                        try {
                            customValidate = (IxranoLoginValidate) SpringFactory.getBean(beanName);
                        } catch (Exception e) {
                            // nothing
                        }

                        // The default is chosen by key, and any other key, such as the department
                        // key put below, falls back to sanyuanValidate. For example, with no bean
                        // named by PASSWORD_VALIDATE the entry gets passwordValidate.
                        if (beanName.equals(LoginConstant.USER_STATUS_VALIDATE)) {
                            return customValidate == null ? userStatusValidate : customValidate;
                        } else if (beanName.equals(LoginConstant.PASSWORD_VALIDATE)) {
                            return customValidate == null ? passwordValidate : customValidate;
                        } else if (beanName.equals(LoginConstant.VERIFY_CODE)) {
                            return customValidate == null ? verifyCode : customValidate;
                        } else {
                            return customValidate == null ? sanyuanValidate : customValidate;
                        }
                    }
                }

                {
                    // Insertion order is run order, because LinkedHashMap iterates in that order:
                    // verify code, user status, department, then password. Each line creates a
                    // fresh anonymous subclass only to reach the lookup, since the helper class is
                    // abstract.
                    put(LoginConstant.VERIFY_CODE, new GetCustomBeforeValidate() {}.getCustomValidate(LoginConstant.VERIFY_CODE));
                    put(LoginConstant.USER_STATUS_VALIDATE,
                            new GetCustomBeforeValidate() {}.getCustomValidate(LoginConstant.USER_STATUS_VALIDATE));
                    put(LoginConstant.USER_DEPT_VALIDATE,
                            new GetCustomBeforeValidate() {}.getCustomValidate(LoginConstant.USER_DEPT_VALIDATE));
                    put(LoginConstant.PASSWORD_VALIDATE,
                            new GetCustomBeforeValidate() {}.getCustomValidate(LoginConstant.PASSWORD_VALIDATE));
                }
            };
    /**
     * <pre>
     * shiro内置的后验证方法
     * </pre>
     */
    private Map<String, IxranoLoginValidate> innerAfterValidate =
            new LinkedHashMap<String, IxranoLoginValidate>() {

                private static final long serialVersionUID = 1L;

                /**
                 * *
                 * <pre>
                 * 获取验证方法
                 * </pre>
                 */
                abstract class GetCustomAfterValidate {
                    /**
                     * *
                     * <pre>
                     * bean获取，未定义时使用默认实现
                     * </pre>
                     */
                    IxranoLoginValidate getCustomValidate(String beanName) {
                        IxranoLoginValidate customValidate = null;
                        try {
                            customValidate = (IxranoLoginValidate) SpringFactory.getBean(beanName);
                        } catch (Exception e) {
                            // nothing
                        }

                        // The same fallback rule with a different set of defaults: session
                        // initialisation, user status and verify code have their own defaults, and
                        // any other key gets sanyuanValidate.
                        if (beanName.equals(LoginConstant.INIT_IXRANO_SESSION)) {
                            return customValidate == null ? initSession : customValidate;
                        } else if (beanName.equals(LoginConstant.USER_STATUS_VALIDATE)) {
                            return customValidate == null ? userStatusValidate : customValidate;
                        } else if (beanName.equals(LoginConstant.VERIFY_CODE)) {
                            return customValidate == null ? verifyCode : customValidate;
                        } else {
                            return customValidate == null ? sanyuanValidate : customValidate;
                        }
                    }
                }

                {
                    // After-login run order: department, user status, session initialisation, then
                    // verify code.
                    put(LoginConstant.USER_DEPT_VALIDATE,
                            new GetCustomAfterValidate() {}.getCustomValidate(LoginConstant.USER_DEPT_VALIDATE));
                    put(LoginConstant.USER_STATUS_VALIDATE,
                            new GetCustomAfterValidate() {}.getCustomValidate(LoginConstant.USER_STATUS_VALIDATE));
                    put(LoginConstant.INIT_IXRANO_SESSION,
                            new GetCustomAfterValidate() {}.getCustomValidate(LoginConstant.INIT_IXRANO_SESSION));
                    put(LoginConstant.VERIFY_CODE, new GetCustomAfterValidate() {}.getCustomValidate(LoginConstant.VERIFY_CODE));
                }
            };

    /**
     * *
     * <pre>
     * 执行验证
     * </pre>
     * 
     * @throws IxranoAuthException
     */
    public void executeValidate(IxranoSubject ixranoSubject) throws IxranoAuthException {
        // Order is fixed: three-member admin check and prepared callbacks, then before-validators,
        // Shiro login, after-validators, completed callbacks, then cookie and async log. Every
        // failure stores its message in the session under error_key and rethrows as
        // IxranoAuthException.
        assert (ixranoSubject != null);
        try {
            // Validate.isTrue throws IllegalArgumentException with the message "用户不存在" when the
            // sanyuan check returns true, for example when sanyuan mode is on and the username
            // belongs to an administrator. The catch below turns it into the session message and
            // an IxranoAuthException.
            Validate.isTrue(!sanyuanValidate(ixranoSubject), "用户不存在");
            // Each prepared callback gets its no-argument hook and then its subject hook. An
            // exception from any of them stops the loop and the login.
            for (PreparedLoginCallback preparedLoginCallback : preparedCallbacks) {
                preparedLoginCallback.dobeforeValidate();
                preparedLoginCallback.dobeforeValidate(ixranoSubject);
            }
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            ixranoSubject.request.getSession().setAttribute(error_key, e.getMessage());
            throw new IxranoAuthException(e.getMessage());
        }

        // 验证开始
        try {
            // An exception from any before-validator skips the rest of the map, so for example
            // password checking, which is last, does not run for that attempt.
            for (Map.Entry<String, IxranoLoginValidate> innerBeforeValidateEntry : innerBeforeValidate
                    .entrySet()) {
                innerBeforeValidateEntry.getValue().beforLogin(ixranoSubject);
            }
        } catch (Exception e) {
            // ExpireException is logged by its message only, without a stack trace; other failures
            // log the full trace.
            if (e instanceof ExpireException) {
                logger.error(e.getLocalizedMessage());
            } else {
                logger.error(e.getMessage(), e);
            }
            // Only before-validator failures count a failed attempt against the client IP here;
            // login failures count it inside LoginFailure. The address is taken from the request,
            // as VerifyCode reads it: LogUserHolder is not yet filled when the captcha fails.
            VerifyCodeUtil.loginFaild(SessionHelper.getClientIp(ixranoSubject.request));
            ixranoSubject.request.getSession().setAttribute(error_key, e.getMessage());
            throw new IxranoAuthException(e.getMessage());
        }

        // 账号验证开始
        try {
            // Shiro's Subject.login authenticates the token. Its exceptions are not written to the
            // session here, only through LoginFailure when the remote service replies with a
            // non-"200" code.
            ixranoSubject.currentUser.login(ixranoSubject.token);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            // The user comes from LogUserHolder and may be null, in which case the admin flag sent
            // is false.
            new LoginFailure(ixranoSubject.request, ixranoSubject.response, e.getMessage(),
                    LogUserHolder.getSysUser()).loginFailure();
            throw new IxranoAuthException(e.getMessage());
        }

        // 后验证开始
        try {
            // After-validators run only once the Shiro login has succeeded, and they run in the
            // after-map order.
            for (Map.Entry<String, IxranoLoginValidate> innerAfterValidateEntry : innerAfterValidate
                    .entrySet()) {
                innerAfterValidateEntry.getValue().afterLogin(ixranoSubject);
            }
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            ixranoSubject.request.getSession().setAttribute(error_key, e.getMessage());
            throw new IxranoAuthException(e.getMessage());
        }

        // 验证結束
        try {
            // Completed callbacks get both hooks in the same order as the prepared callbacks.
            for (CompledLoginCallback compledLoginCallback : compledCallbacks) {
                compledLoginCallback.doAfterValidate();
                compledLoginCallback.doAfterValidate(ixranoSubject);
            }
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            ixranoSubject.request.getSession().setAttribute(error_key, e.getMessage());
            throw new IxranoAuthException(e.getMessage());
        }
        // The object is constructed only for its side effect on the response cookie.
        new ConfigCookie(ixranoSubject.request, ixranoSubject.response);
        // The task reads thread-bound data in its constructor on this thread. The post itself runs
        // on a pool of five threads shared by every engine instance, and this method returns
        // without waiting, so a failed log post never fails the login.
        execs.execute(new RecordLog());
    }
}
