/*
 * Static helpers that read login values out of one session attribute. The private get finds the
 * session without creating one, reads the Map stored under LOGIN_RECORD and looks up a fixed key
 * in it. The getters without a request take the request from ContextHolder, so they depend on a
 * request having been bound to the current thread; otherwise they fall back to their defaults.
 */
package ixrano.platform6.api.session;

import ixrano.platform6.api.sysshirolog.context.ContextHolder;
import ixrano.platform6.api.sysuser.dto.SysUser;
import ixrano.platform6.core.rest.client.RestClientConfig;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Reads the login record the login chain keeps in the session under key "k" (InitIxranoSession).
 * The methods without a request read the request of the current thread (ContextHolder).
 */
public class SessionHelper {

    private static final String LOGIN_RECORD = "k";

    private static final String DEFAULT_LANGUAGE_CODE = "zh_CN";

    /**
     * The address the request came from (the servlet container's remote address).
     */
    public static String getClientIp(HttpServletRequest request) {
        return request.getRemoteAddr();
    }

    /**
     * The language of the login; the system default before a login.
     */
    public static String getCurrentLanguageCode() {
        Object code = get(ContextHolder.getRequest(), "CURRENT_LANGUAGE");
        // A stored value of any type becomes text through toString. For example, a record holding
        // "en_US" yields "en_US", while no session or no record yields "zh_CN".
        return code == null ? getSystemDefaultLanguageCode() : code.toString();
    }

    public static String getSystemDefaultLanguageCode() {
        return DEFAULT_LANGUAGE_CODE;
    }

    /**
     * The application of the login; this system's id before a login.
     */
    public static String getApplicationId() {
        Object appId = get(ContextHolder.getRequest(), "CURRENT_APPLICATIONIDR");
        // This falls back to RestClientConfig.systemid when the record lacks the key, when there
        // is no session, or when no request is bound to the thread.
        return appId == null ? RestClientConfig.systemid : appId.toString();
    }

    /**
     * The org the user works in for this session; null before a login.
     */
    public static String getCurrentOrgIdentity(HttpServletRequest request) {
        Object org = get(request, "CURRENT_ORG_IDENTITY");
        return org == null ? null : org.toString();
    }

    public static SysUser getLoginSysUser(HttpServletRequest request) {
        // The cast throws ClassCastException if something other than a SysUser is stored under the
        // key; a null value passes through as null.
        return (SysUser) get(request, "CURRENT_LOGINUSER");
    }

    public static String getLoginName(HttpServletRequest request) {
        // The same cast rule applies here: a non-String value throws, and an absent one returns
        // null.
        return (String) get(request, "LOGIN");
    }

    private static Object get(HttpServletRequest request, String key) {
        // getSession(false) stops a read from creating a session for a request that has none.
        HttpSession session = request == null ? null : request.getSession(false);
        Object record = session == null ? null : session.getAttribute(LOGIN_RECORD);
        // Any record that is not a Map, including null, reads as absent, so every getter then sees
        // null for every key.
        return record instanceof Map ? ((Map<?, ?>) record).get(key) : null;
    }
}
