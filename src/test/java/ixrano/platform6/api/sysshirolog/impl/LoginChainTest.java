/*
 * Runs real logins through IxranoSubject against the Spring beans, answering the REST calls from
 * LoginAnswers and keeping failure counters in Redis. Each test starts with a cleared stub,
 * freshly answered user data and deleted counters, and ends by unbinding the Shiro subject and
 * clearing ContextHolder and LogUserHolder from the thread. login builds and binds a subject, then
 * drives the chain; refusal expects an IxranoAuthException and returns its message. Assertions
 * then read the mock session, the bodies the stub received and the counters.
 */
package ixrano.platform6.api.sysshirolog.impl;

import ixrano.platform6.TestPlatform;
import ixrano.platform6.api.sysshirolog.LoginAnswers;
import ixrano.platform6.api.sysshirolog.context.ContextHolder;
import ixrano.platform6.api.sysshirolog.token.IxranoUsernamePasswordToken;
import ixrano.platform6.api.sysuser.dto.SysUser;
import ixrano.platform6.api.verifycode.VerifyCodeUtil;
import ixrano.platform6.core.exception.IxranoAuthException;
import ixrano.platform6.core.filter.session.LoginSessionInfo;
import ixrano.platform6.core.redisCacheManager.CacheHelper;

import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.servlet.http.HttpSession;

import org.apache.shiro.subject.Subject;
import org.apache.shiro.util.ThreadContext;
import org.apache.shiro.web.mgt.DefaultWebSecurityManager;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.web.servlet.i18n.SessionLocaleResolver;

import static ixrano.platform6.RestAnswers.ok;
import static ixrano.platform6.api.sysshirolog.LoginAnswers.SHIRO;
import static ixrano.platform6.api.sysshirolog.LoginAnswers.TEMPLET;
import static ixrano.platform6.api.sysshirolog.LoginAnswers.USER;
import static ixrano.platform6.api.sysshirolog.LoginAnswers.answer;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The login chain (IxranoSubject → AuthValidateTemplateEngine → validators → realm → session)
 * through the beans of the Spring configuration, a Shiro subject on its security manager, mock
 * servlet objects, the REST stand-in and Redis (the failure counter).
 */
class LoginChainTest {

    private static final String NAME = "loginuser";
    private static final String PASSWORD = "Secret#1";

    /** the client addresses the tests log in from; their failure counters are deleted before and after */
    private static final String[] IPS = {"10.55.0.1", "10.55.0.2", "10.55.0.9", "10.9.8.7", "10.2.0.1"};

    /**
     * Rebuilt before each test; the tests change it and answer it again.
     */
    private SysUser user;

    @BeforeEach
    void answerUser() {
        // Clearing first removes answers a previous test re-answered, such as an administrator
        // flag or password template.
        TestPlatform.stub().clear();
        user = LoginAnswers.user("login-u1", NAME, PASSWORD);
        LoginAnswers.answerLogin(user);
        deleteCounters();
    }

    @AfterEach
    void unbind() {
        // The subject is bound per thread, so a subject left over from this test would otherwise
        // be seen by the next one on the same thread.
        ThreadContext.remove();
        ContextHolder.clear();
        LogUserHolder.clear();
        deleteCounters();
    }

    /**
     * The counter key is VerifyCodeUtil.LFD followed by the client address, one key per address in
     * IPS.
     */
    private static void deleteCounters() {
        for (String ip : IPS) {
            TestPlatform.bean(CacheHelper.class).del(VerifyCodeUtil.LFD + ip);
        }
    }

    private static MockHttpServletRequest request(String ip) {
        MockHttpServletRequest request = new MockHttpServletRequest("POST", "/login");
        request.setRemoteAddr(ip);
        return request;
    }

    private static Subject login(MockHttpServletRequest request, String name, String password) throws IxranoAuthException {
        // The subject is bound to the thread before authSubject runs, so code in the chain that
        // looks up the current subject finds this one.
        Subject subject = new Subject.Builder(TestPlatform.bean(DefaultWebSecurityManager.class)).buildSubject();
        ThreadContext.bind(subject);
        // authSubject runs the whole chain; a refusal surfaces as the IxranoAuthException this
        // method declares.
        IxranoSubject.$AuthRegistry().setSubject(subject).setToken(new IxranoUsernamePasswordToken(name, password))
                .setUserName(name).setPassword(password).setHttpServletRequest(request)
                .setHttpServletResponse(new MockHttpServletResponse()).build().authSubject();
        return subject;
    }

    private static String refusal(MockHttpServletRequest request, String name, String password) {
        // Fails the test if the login succeeds; otherwise returns the refusal message.
        return assertThrows(IxranoAuthException.class, () -> login(request, name, password)).getMessage();
    }

    private static String counter(String ip) {
        return CacheHelper.getInstance().get(VerifyCodeUtil.LFD + ip);
    }

    @Test
    void loginSucceedsFailsOrRefusesUnknownUser() throws Exception {
        String ip = IPS[0];

        MockHttpServletRequest request = request(ip);
        Subject subject = login(request, NAME, PASSWORD);
        HttpSession session = request.getSession();
        assertTrue(subject.isAuthenticated());
        // The session attribute "k" holds the LoginSessionInfo the chain fills with the user id,
        // current org and client address.
        LoginSessionInfo record = (LoginSessionInfo) session.getAttribute("k");
        assertEquals("login-u1", record.get("userId"));
        assertEquals(LoginAnswers.ORG, record.get("CURRENT_ORG_IDENTITY"));
        assertEquals(ip, record.get("CURRENT_IP"));
        assertEquals("console/index", session.getAttribute("LOGINSUCCESSNEXTURL_"));
        assertEquals("t", session.getAttribute("isLogin"));
        assertEquals(Locale.CHINA, session.getAttribute(SessionLocaleResolver.LOCALE_SESSION_ATTRIBUTE_NAME));
        // the permissions InitIxranoSession read over REST replaced those of the realm's cache
        assertTrue(subject.isPermitted("console/index"));
        assertFalse(subject.isPermitted("portal"));
        // afterLogin may be posted after login returns, so the loop polls the received body every
        // 20 ms for up to five seconds.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(5);
        while (TestPlatform.stub().lastBody(SHIRO + "afterLogin/v1") == null && System.nanoTime() < end) {
            Thread.sleep(20);
        }
        assertTrue(TestPlatform.stub().lastBody(SHIRO + "afterLogin/v1").contains("login-u1"));

        // Console type "1" with the same answers changes only the next URL, to portal.
        user.setConsoleType("1");
        LoginAnswers.answerUser(user);
        MockHttpServletRequest portal = request(ip);
        login(portal, NAME, PASSWORD);
        assertEquals("portal", portal.getSession().getAttribute("LOGINSUCCESSNEXTURL_"));

        MockHttpServletRequest wrong = request(ip);
        refusal(wrong, NAME, "wrong");
        assertTrue(TestPlatform.stub().lastBody(SHIRO + "loginFailure/v1").contains(NAME));
        assertEquals("用户名或密码错误", wrong.getSession().getAttribute("exception_msg_"));
        // The earlier successful logins left no counter for this address, so the single wrong
        // password gives "1".
        assertEquals("1", counter(ip));

        // A lookup answered with null makes the chain refuse with the unknown-user message.
        answer(USER + "SysUserRest/getSysUserByLoginString/nobody/v1", ok("null"));
        assertEquals("用户不存在", refusal(request(ip), "nobody", PASSWORD));
    }

    @Test
    void passwordPolicyAsksForAChange() {
        // The user now holds the default password from the profile answers, and the template
        // answers firstLogin "0", so logging in with that password is refused with code 1 and the
        // user id is left in the session.
        SysUser initial = LoginAnswers.user("login-u1", NAME, "Init@123");
        LoginAnswers.answerUser(initial);
        answer(TEMPLET, ok("{\"firstLogin\":\"0\"}"));
        MockHttpServletRequest first = request(IPS[1]);
        assertEquals("初始密码需要修改！", refusal(first, NAME, "Init@123"));
        assertEquals(1, first.getSession().getAttribute("_&_"));
        assertEquals("login-u1", first.getSession().getAttribute("_&_U"));

        // Last change 40 days ago against a howLongModify of 30 days: 40 > 30, so the login is
        // refused with code 3.
        user.setLastPasswordDate(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(40)));
        LoginAnswers.answerUser(user);
        answer(TEMPLET, ok("{\"howLongModify\":\"30\"}"));
        MockHttpServletRequest old = request(IPS[1]);
        assertEquals("由于系统密码在30天内没有修改，请修改密码！", refusal(old, NAME, PASSWORD));
        assertEquals(3, old.getSession().getAttribute("_&_"));
    }

    @Test
    void threeMemberRulesRefuseAdministratorAndBarredAddresses() {
        String before = System.getProperty("sany.enable");
        // The sany.enable property switches on the rules tested here; its earlier value is put
        // back in the finally block.
        System.setProperty("sany.enable", "true");
        // Replacing "sysuser/" in USER gives the sysuserlimitip path of the rules for login-u1.
        String rules = USER.replace("sysuser/", "sysuserlimitip/SysUserLimitIpRest/finduserLimitByUserId/login-u1/v1");
        try {
            answer(USER + "SysRoleRest/isAdministratorByUserId/login-u1/v1", ok("true"));
            // An administrator is refused with the same message as an unknown user.
            assertEquals("用户不存在", refusal(request(IPS[3]), NAME, PASSWORD));

            answer(USER + "SysRoleRest/isAdministratorByUserId/login-u1/v1", ok("false"));
            // The rules map holds barred addresses under "1" and allowed ones under "0";
            // limitTypeIpType "0" is one address and "1" a from–end range. The fourth address
            // equals the barred single address, so it is refused.
            answer(rules, ok("{\"1\":[{\"limitTypeIpType\":\"0\",\"userLimitIpFrom\":\"10.9.8.7\"}],\"0\":[]}"));
            assertEquals("当前IP禁止访问", refusal(request(IPS[3]), NAME, PASSWORD));

            answer(rules, ok("{\"1\":[],\"0\":[{\"limitTypeIpType\":\"1\",\"userLimitIpFrom\":\"10.1.0.0\","
                    + "\"userLimitIpEnd\":\"10.1.255.255\"}]}"));
            // The fifth address falls outside the only allowed range, so the login is refused even
            // though nothing is barred.
            assertEquals("当前IP不在允许访问的IP范围内", refusal(request(IPS[4]), NAME, PASSWORD));

            // A map without the "1" key and with one allowed address that differs from the
            // client's is still refused as out of range.
            answer(rules, ok("{\"0\":[{\"limitTypeIpType\":\"0\",\"userLimitIpFrom\":\"10.1.0.1\"}]}"));
            assertEquals("当前IP不在允许访问的IP范围内", refusal(request(IPS[4]), NAME, PASSWORD));
        } finally {
            if (before == null) {
                System.clearProperty("sany.enable");
            } else {
                System.setProperty("sany.enable", before);
            }
        }
    }

    @Test
    void captchaAfterRepeatedFailures() throws Exception {
        String ip = IPS[2];
        // The captcha profile answers show it after 2 failures: one wrong password gives a counter
        // of 1 and no captcha, the second gives 2 and the captcha.
        refusal(request(ip), NAME, "wrong");
        assertFalse(VerifyCodeUtil.isShow(ip));
        refusal(request(ip), NAME, "wrong");
        assertTrue(VerifyCodeUtil.isShow(ip));

        // Once the captcha shows, even the right password is refused without a code, and the
        // counter goes to 3.
        assertEquals("验证码错误", refusal(request(ip), NAME, PASSWORD));
        // the captcha failure is counted under the request's address too
        assertEquals("3", counter(ip));

        MockHttpServletRequest request = request(ip);
        // A code matching the one kept in the session under KAPTCHA_SESSION_KEY lets the login
        // through, and success deletes the address's counter.
        request.getSession().setAttribute("KAPTCHA_SESSION_KEY", "x7Kp");
        request.setParameter("inputCode", "x7Kp");
        assertTrue(login(request, NAME, PASSWORD).isAuthenticated());
        assertNull(counter(ip));
    }
}
