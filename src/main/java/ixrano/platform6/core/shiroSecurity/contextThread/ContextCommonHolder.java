/*
 * Holds one string per thread; a value set while serving a request stays on that thread until it
 * is set again, since nothing here removes it.
 */
package ixrano.platform6.core.shiroSecurity.contextThread;

/**
 * The session cookie id (the "mid") of the request the current thread serves.
 */
public final class ContextCommonHolder {

    private static final ThreadLocal<String> COOKE_MID = new ThreadLocal<>();

    private ContextCommonHolder() {
    }

    public static String getCookeMid() {
        return COOKE_MID.get();
    }

    public static void setCookeMid(String cookeMid) {
        COOKE_MID.set(cookeMid);
    }
}
