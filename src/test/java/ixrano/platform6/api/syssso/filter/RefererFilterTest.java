/*
 * Drives RefererFilter with mock requests whose query strings carry tokens made by
 * RefererUtils.Encryption. A request counts as passing when MockFilterChain received it; one that
 * is not passed on is forwarded elsewhere instead. The tests cover anon paths, the referer rule
 * for signed links of the logged-in user, requests outside that rule, and how a token binds to the
 * user and the query.
 */
package ixrano.platform6.api.syssso.filter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ixrano.platform6.api.sysuser.dto.SysUser;
import ixrano.platform6.core.filter.session.LoginSessionInfo;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockFilterConfig;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

class RefererFilterTest {

    private static final String USER_ID = "referer0000000000000000000001";
    private static final String LOGIN_NAME = "referer";
    private static final String DETAIL = "/console/flow/detail.jsp";

    private RefererFilter filter;

    @BeforeEach
    void init() throws Exception {
        filter = new RefererFilter();
        filter.init(new MockFilterConfig());
    }

    /**
     * Takes the text between '?' and '#' (or the end). For "/x.jsp?a=1&t=…#top" this is "a=1&t=…";
     * without a '?', indexOf gives -1, so the text starts at index 0.
     */
    private static String query(String url) {
        int hash = url.indexOf('#');
        return url.substring(url.indexOf('?') + 1, hash < 0 ? url.length() : hash);
    }

    /** A request for path with a valid token and no referer; logged in as the login chain leaves the session. */
    private static MockHttpServletRequest signedRequest(String path, boolean loggedIn) throws Exception {
        MockHttpServletRequest request = new MockHttpServletRequest("GET", path);
        request.setServletPath(path);
        // The token is made for the user id over "?id=42", so the query string holds id=42 and the
        // token.
        request.setQueryString(query(RefererUtils.Encryption(path + "?id=42", USER_ID)));
        if (loggedIn) {
            SysUser user = new SysUser();
            user.setId(USER_ID);
            user.setLoginName(LOGIN_NAME);
            LoginSessionInfo info = new LoginSessionInfo();
            info.put("CURRENT_LOGINUSER", user);
            info.put("LOGIN", LOGIN_NAME);
            info.put("isLogin", "t");
            // The session gets both the LoginSessionInfo under "k" and the plain isLogin flag, as
            // LoginChainTest finds after a real login.
            request.getSession().setAttribute("k", info);
            request.getSession().setAttribute("isLogin", "t");
        }
        return request;
    }

    private boolean passes(MockHttpServletRequest request) throws Exception {
        MockFilterChain chain = new MockFilterChain();
        filter.doFilter(request, new MockHttpServletResponse(), chain);
        // MockFilterChain keeps the request only when the filter called doFilter on it.
        return chain.getRequest() != null;
    }

    @Test
    void anonPathsAndStaticFilesPassUnchecked() throws Exception {
        assertTrue(passes(signedRequest("/login/console/toplogin.jsp", true)));
        assertTrue(passes(signedRequest("/scripts/app.js", true)));
    }

    @Test
    void signedLinkOfTheLoggedInUserNeedsAReferer() throws Exception {
        MockFilterChain chain = new MockFilterChain();
        MockHttpServletResponse response = new MockHttpServletResponse();
        filter.doFilter(signedRequest(DETAIL, true), response, chain);
        // Without a referer the chain is not called, and the response is forwarded to the page the
        // filter was initialised with.
        assertNull(chain.getRequest());
        assertEquals("abcd/efgh.jsp", response.getForwardedUrl());

        MockHttpServletRequest withReferer = signedRequest(DETAIL, true);
        withReferer.addHeader("referer", "http://127.0.0.1/console/index");
        assertTrue(passes(withReferer));
    }

    @Test
    void otherRequestsPass() throws Exception {
        // Neither a session without a login nor a query without a token triggers the referer rule.
        assertTrue(passes(signedRequest(DETAIL, false)));
        MockHttpServletRequest unsigned = signedRequest(DETAIL, true);
        unsigned.setQueryString("id=42");
        assertTrue(passes(unsigned));
    }

    @Test
    void tokenHoldsOnlyForItsUserAndItsQuery() throws Exception {
        String query = query(RefererUtils.Encryption("/x.jsp?a=1&b=2", USER_ID));
        assertTrue(RefererUtils.validEncryptText(query, USER_ID, LOGIN_NAME));
        assertFalse(RefererUtils.validEncryptText(query, "other", "otherName"));
        // Changing a parameter value or appending one invalidates the token, so it covers the
        // exact query.
        assertFalse(RefererUtils.validEncryptText(query.replace("a=1", "a=2"), USER_ID, LOGIN_NAME));
        assertFalse(RefererUtils.validEncryptText(query + "&c=3", USER_ID, LOGIN_NAME));
        // made for the login name, or for a URL with no query but a fragment
        assertTrue(RefererUtils.validEncryptText(query(RefererUtils.Encryption("/x.jsp?a=1", LOGIN_NAME)), USER_ID, LOGIN_NAME));
        // For a URL without a query, the token is inserted before the fragment, and validation
        // succeeds with a null login name.
        String bare = RefererUtils.Encryption("/x.jsp#top", USER_ID);
        assertTrue(bare.startsWith("/x.jsp?" + RefererUtils.TOKEN_NAME + "=") && bare.endsWith("#top"), bare);
        assertTrue(RefererUtils.validEncryptText(query(bare), USER_ID, null));
    }
}
