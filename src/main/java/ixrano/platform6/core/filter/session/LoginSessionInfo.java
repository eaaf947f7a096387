/*
 * A plain HashMap from value name to value. It is serializable, so it can be stored in a session.
 */
package ixrano.platform6.core.filter.session;

import java.util.HashMap;

/**
 * The login record kept in the session under key "k": the login user, department, org, language,
 * address and the other values the login chain sets, by name.
 */
public class LoginSessionInfo extends HashMap<String, Object> {

    private static final long serialVersionUID = 1L;
}
