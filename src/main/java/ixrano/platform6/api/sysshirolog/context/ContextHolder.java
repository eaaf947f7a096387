/*
 * Two ThreadLocal slots, one for the security context and one for the request, read and written
 * through static methods. A value set on one thread is never seen by another.
 */
package ixrano.platform6.api.sysshirolog.context;

import javax.servlet.http.HttpServletRequest;

/**
 * The security context and the request of the current thread. The login chain sets both for the
 * login request; a host sets them for its other requests and clears them when a request ends.
 */
public class ContextHolder {

    private static final ThreadLocal<FrameworkContext> CONTEXT = new ThreadLocal<FrameworkContext>();

    private static final ThreadLocal<HttpServletRequest> REQUEST = new ThreadLocal<HttpServletRequest>();

    /**
     * The context of this thread; an empty DefaultFrameworkContext, kept for the thread, when none
     * was set.
     */
    public static FrameworkContext getContext() {
        FrameworkContext context = CONTEXT.get();
        // A default is created and stored on the first read, so repeated calls on the same thread
        // return the same instance. Changes made to it stay until setContext or clear.
        if (context == null) {
            context = new DefaultFrameworkContext();
            CONTEXT.set(context);
        }
        return context;
    }

    public static void setContext(FrameworkContext context) {
        CONTEXT.set(context);
    }

    public static HttpServletRequest getRequest() {
        return REQUEST.get();
    }

    public static void setRequest(HttpServletRequest request) {
        REQUEST.set(request);
    }

    public static void clear() {
        // Both slots are removed rather than set to null, so a pooled thread carries nothing into
        // its next request. After clear, getContext creates a new empty context.
        CONTEXT.remove();
        REQUEST.remove();
    }
}
