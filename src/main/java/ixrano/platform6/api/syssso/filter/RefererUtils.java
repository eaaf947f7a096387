/*
 * Adds and checks a per-user signature on a link's query string. Encryption and validEncryptText
 * share one private sign step, so both ends must see the same setting, user string and query text
 * for a token to match.
 */
package ixrano.platform6.api.syssso.filter;

import ixrano.platform6.core.properties.PlatformProperties;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs links for one user. {@link #Encryption} appends {@value #TOKEN_NAME}=&lt;token&gt; as the last
 * parameter of a URL's query; the token is an HMAC-SHA256, keyed by the setting {@value #SECRET_KEY},
 * over the user and the query as it stood before the token. {@link #validEncryptText} recomputes it
 * from the query string a request arrives with, so any change to the query breaks it.
 */
public class RefererUtils {

    public static final String TOKEN_NAME = "refererToken";

    public static final String SECRET_KEY = "referer.secret";

    /**
     * @param url    a URL, with or without a query; a fragment stays last
     * @param userId the user the link is made for
     */
    public static String Encryption(String url, String userId) throws UnsupportedEncodingException {
        // The fragment is cut off first so a '#' part never becomes part of the signed query, and
        // it is put back after the token. For example, "/p?a=1#x" becomes
        // "/p?a=1&refererToken=T#x", with T signed over "a=1".
        String fragment = "";
        int hash = url.indexOf('#');
        if (hash >= 0) {
            fragment = url.substring(hash);
            url = url.substring(0, hash);
        }
        int q = url.indexOf('?');
        String query = q < 0 ? "" : url.substring(q + 1);
        // With no '?', one is added; a bare trailing '?' takes the token directly; otherwise '&'
        // joins it to the query. So "/p" and "/p?" both end in "?refererToken=T", signed over an
        // empty query.
        String separator = q < 0 ? "?" : (query.isEmpty() ? "" : "&");
        return url + separator + TOKEN_NAME + "=" + sign(query, userId) + fragment;
    }

    /**
     * True when the query ends with the token {@link #Encryption} made for this user, named by the id
     * or by the login name, over the rest of the query unchanged.
     */
    public static boolean validEncryptText(String queryString, String userId, String loginName) throws UnsupportedEncodingException {
        if (queryString == null) {
            return false;
        }
        // The last occurrence is taken, and it must start the query or follow '&', so a parameter
        // that merely ends in the token name is refused. For "a=1&refererToken=T", at is 4, the
        // token is "T" and the signed query is "a=1".
        int at = queryString.lastIndexOf(TOKEN_NAME + "=");
        if (at < 0 || (at > 0 && queryString.charAt(at - 1) != '&')) {
            return false;
        }
        byte[] token = queryString.substring(at + TOKEN_NAME.length() + 1).getBytes("UTF-8");
        String query = at == 0 ? "" : queryString.substring(0, at - 1);
        return matches(token, query, userId) || matches(token, query, loginName);
    }

    private static boolean matches(byte[] token, String query, String user) throws UnsupportedEncodingException {
        // MessageDigest.isEqual takes time that does not depend on where the bytes first differ; a
        // null user never matches.
        return user != null && MessageDigest.isEqual(token, sign(query, user).getBytes("UTF-8"));
    }

    private static String sign(String query, String user) throws UnsupportedEncodingException {
        // An unset or empty key throws IllegalStateException, so no token is made or accepted
        // without one.
        String secret = PlatformProperties.getProperty(SECRET_KEY);
        if (secret == null || secret.isEmpty()) {
            throw new IllegalStateException(SECRET_KEY + " is not set");
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes("UTF-8"), "HmacSHA256"));
            // The newline keeps the user apart from the query in the signed text.
            byte[] digest = mac.doFinal((user + "\n" + query).getBytes("UTF-8"));
            // URL-safe Base64 without padding uses only letters, digits, '-' and '_', so the token
            // needs no escaping in a query.
            return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
