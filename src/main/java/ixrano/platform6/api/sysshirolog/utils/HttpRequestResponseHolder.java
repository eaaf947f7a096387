/*
 * Immutable pair of a servlet request and response, set once in the constructor. Neither is
 * checked, so either getter returns null if null was passed in.
 */
package ixrano.platform6.api.sysshirolog.utils;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The request and response of one call, handed to the security interceptors.
 */
public class HttpRequestResponseHolder {

    private final HttpServletRequest request;

    private final HttpServletResponse response;

    public HttpRequestResponseHolder(HttpServletRequest request, HttpServletResponse response) {
        this.request = request;
        this.response = response;
    }

    public HttpServletRequest getRequest() {
        return request;
    }

    public HttpServletResponse getResponse() {
        return response;
    }
}
