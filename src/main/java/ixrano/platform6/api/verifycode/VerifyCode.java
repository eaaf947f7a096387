/*
 * Enforces a captcha check at login for client IPs that have built up enough failed logins, and
 * clears that IP's failure counter once a login succeeds. It plugs into two login pipelines: the
 * SecurityInterceptor hooks, which take an HttpRequestResponseHolder, and the IxranoLoginValidate
 * hooks, which take an IxranoSubject. Both pipelines route to the same private valid check and the
 * same cache delete. VerifyCodeUtil.isShow decides whether a captcha is required. The shared state
 * is the cache entry keyed by VerifyCodeUtil.LFD plus the client IP, and the captcha value kept in
 * the HTTP session.
 */
package ixrano.platform6.api.verifycode;

import ixrano.platform6.api.session.SessionHelper;
import ixrano.platform6.api.sysshirolog.impl.IxranoLoginValidate;
import ixrano.platform6.api.sysshirolog.impl.IxranoSubject;
import ixrano.platform6.api.sysshirolog.intercept.SecurityInterceptor;
import ixrano.platform6.api.sysshirolog.utils.HttpRequestResponseHolder;
import ixrano.platform6.core.exception.LoginException;
import ixrano.platform6.core.redisCacheManager.CacheHelper;

import javax.servlet.http.HttpServletRequest;

import org.springframework.core.Ordered;
import org.springframework.stereotype.Component;

@Component
public class VerifyCode implements SecurityInterceptor,Ordered,IxranoLoginValidate {

    @Override
    public void beforeLogin(HttpRequestResponseHolder httpRequestResponseHolder) throws Exception {
        valid(httpRequestResponseHolder.getRequest());
    }

    @Override
    public void afterLogin(HttpRequestResponseHolder httpRequestResponseHolder) throws Exception {
        // Deleting the per-IP counter resets the failure count, so this IP needs no captcha until
        // isShow's threshold is reached again.
        CacheHelper.getInstance().del(VerifyCodeUtil.LFD + SessionHelper.getClientIp(httpRequestResponseHolder.getRequest()));
    }

    /**
     * The login-failure and authorization hooks do nothing in this class.
     */
    @Override
    public void loginFailure(HttpRequestResponseHolder httpRequestResponseHolder) throws Exception {

    }

    @Override
    public void beforeAuthorization(HttpRequestResponseHolder httpRequestResponseHolder) throws Exception {

    }

    @Override
    public void afterAuthorization(HttpRequestResponseHolder httpRequestResponseHolder) throws Exception {

    }

    @Override
    public void authorizationFailure(HttpRequestResponseHolder httpRequestResponseHolder) throws Exception {

    }




    @Override
    public int getOrder() {
        // Spring sorts lower order values first, so 0 puts this ahead of any interceptor with a
        // positive order.
        return 0;
    }

    /**
     * 是否一定要执行IxranoLoginValidate
     * @param ixranoSubject
     * @return
     */
    @Override
    public boolean preValidate(IxranoSubject ixranoSubject) {
        //验证码不需要
        return false;
    }

    /**
     * 登录之前校验
     * @param ixranoSubject
     * @throws Exception
     */
    public void beforLogin(IxranoSubject ixranoSubject) throws Exception{
            // Same check as the interceptor path, applied to the request carried by the subject.
            valid(ixranoSubject.request);
    }

    /**
     * 登录之后
     * @param ixranoSubject
     * @throws Exception
     */
    public void afterLogin(IxranoSubject ixranoSubject) throws Exception{
        CacheHelper.getInstance().del(VerifyCodeUtil.LFD + SessionHelper.getClientIp(ixranoSubject.request));
    }

    /**
     * Does nothing when isShow is false for the caller's IP; otherwise it throws LoginException
     * unless the session captcha and the inputCode parameter are both non-empty and equal.
     */
    private void valid(HttpServletRequest request)throws  Exception{

        String ip = SessionHelper.getClientIp(request);
        if(VerifyCodeUtil.isShow(ip)) {
            String validateCode = (String)request.getSession().getAttribute("KAPTCHA_SESSION_KEY");
            // The stored code is removed before any comparison, so each generated code allows one
            // attempt only; after a wrong guess the session holds no code and the next attempt
            // fails until a new code is stored.
            request.getSession().removeAttribute("KAPTCHA_SESSION_KEY");
            String inputCode = request.getParameter("inputCode");

            // A missing or empty stored code is rejected, so login cannot pass if no captcha was
            // ever put in the session.
            if(validateCode == null || validateCode.equals("")){
                throw new LoginException("验证码错误");
            }

            if (inputCode == null || inputCode.equals("")) {
                throw new LoginException("验证码错误");
            }

            // Uses exact String.equals, so the match is case-sensitive: "AbC" against "abc" is
            // rejected.
            if (!inputCode.equals(validateCode)) {
                throw new LoginException("验证码错误");
            }
        }
    }





}
