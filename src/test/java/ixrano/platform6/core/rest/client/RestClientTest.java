/*
 * Checks that RestClient.doPost answers a call to a loopback port with no service behind it with a
 * ResponseMsg, never null. That ResponseMsg has a retCode other than "200" and an error
 * description naming the called URL.
 */
package ixrano.platform6.core.rest.client;

import ixrano.platform6.core.rest.msg.ResponseMsg;

import org.junit.jupiter.api.Test;

import javax.ws.rs.core.GenericType;

import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The callers read retCode at once: a service that does not answer gives a failed ResponseMsg, never null.
 */
class RestClientTest {

    @Test
    void aServiceThatDoesNotAnswerGivesAFailedResponseMsg() {
        ResponseMsg<String> msg = RestClient.doPost("http://127.0.0.1:1/none/v1", "x", new GenericType<ResponseMsg<String>>() {
        });
        assertNotEquals("200", msg.getRetCode());
        assertTrue(msg.getErrorDesc().contains("http://127.0.0.1:1/none/v1"));
    }
}
