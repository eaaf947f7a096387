/*
 * Checks where IxranoFormAuthenticationFilter sends an unauthenticated request. With the is_portal
 * system property set to "true" it goes to the top login page whatever login URL is configured;
 * otherwise it goes to the configured one.
 */
package ixrano.platform6.api.sysshirolog.filter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

class IxranoFormAuthenticationFilterTest {

    /**
     * Sets is_portal only around one redirect and then puts back the earlier value. clearProperty
     * is needed when there was none, because System.setProperty rejects a null value.
     */
    private String redirectWithPortal(String isPortal) throws Exception {
        String before = System.getProperty("is_portal");
        System.setProperty("is_portal", isPortal);
        try {
            IxranoFormAuthenticationFilter filter = new IxranoFormAuthenticationFilter();
            filter.setLoginUrl("/login/login.jsp");
            MockHttpServletResponse response = new MockHttpServletResponse();
            filter.redirectToLogin(new MockHttpServletRequest("GET", "/console/index"), response);
            // The mock response records the redirect target instead of sending it.
            return response.getRedirectedUrl();
        } finally {
            if (before == null) {
                System.clearProperty("is_portal");
            } else {
                System.setProperty("is_portal", before);
            }
        }
    }

    @Test
    void portalGoesToTheTopLoginPageOtherwiseToTheConfiguredOne() throws Exception {
        assertEquals("/login/console/toplogin.jsp", redirectWithPortal("true"));
        assertEquals("/login/login.jsp", redirectWithPortal("false"));
    }
}
