/*
 * Shared transport of the user-side clients. It joins the host for a key with a path, sends the
 * request through RestClient, and unwraps the ResponseMsg in one place, so every client fails the
 * same way.
 */
package ixrano.platform6.api.sysuser.impl;

import ixrano.platform6.core.rest.client.RestClient;
import ixrano.platform6.core.rest.client.RestClientConfig;
import ixrano.platform6.core.rest.msg.ResponseMsg;

import javax.ws.rs.core.GenericType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The calls the user-side API implementations make: a read by keys is a GET with the keys as path
 * segments (as the permission read of InitIxranoSession), a query or a write is a POST of the
 * body. The answer's body on retCode "200"; otherwise the error is logged and thrown as a
 * RuntimeException with its errorDesc.
 */
public final class UserApiRest {

    private static final Logger LOGGER = LoggerFactory.getLogger(UserApiRest.class);

    private UserApiRest() {
    }

    public static <T> T get(String hostKey, String path, GenericType<ResponseMsg<T>> type) {
        // The host is looked up by its key on every call; for example, the host for "sysuser" plus
        // "/api/.../v1" forms the full URL.
        String restURL = RestClientConfig.getRestHost(hostKey) + path;
        return answer(restURL, RestClient.doGet(restURL, type));
    }

    public static <T> T post(String hostKey, String path, Object body, GenericType<ResponseMsg<T>> type) {
        String restURL = RestClientConfig.getRestHost(hostKey) + path;
        return answer(restURL, RestClient.doPost(restURL, body, type));
    }

    private static <T> T answer(String restURL, ResponseMsg<T> responseMsg) {
        // The code is compared as the string "200"; a null code or any other code, including other
        // 2xx values, goes to the error branch.
        if ("200".equals(responseMsg.getRetCode())) {
            LOGGER.debug("调用rest服务成功：" + restURL);
            // A successful answer with no body returns null.
            return responseMsg.getResponseBody();
        }
        LOGGER.info("调用rest服务出错：:" + restURL + "," + responseMsg.getRetCode() + "," + responseMsg.getErrorDesc());
        throw new RuntimeException(responseMsg.getErrorDesc());
    }
}
