/*
 * Checks SoapWebserviceAPI against SoapWebserviceRest. Single ids are posted as the bare body, and
 * the call taking an id plus parameters wraps them as dto1 and dto2. Answers are parsed into a
 * String, a DTO with a properties map, or a plain map. A failed answer throws a RuntimeException
 * whose message is the errorDesc.
 */
package ixrano.platform6.api.soapWebservice.impl;

import ixrano.platform6.TestPlatform;
import ixrano.platform6.api.soapWebservice.SoapWebserviceAPI;
import ixrano.platform6.stubs.RestServiceStandIn;

import org.junit.jupiter.api.Test;

import java.util.Collections;

import static ixrano.platform6.RestAnswers.fail;
import static ixrano.platform6.RestAnswers.ok;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

/**
 * SoapWebserviceAPI against the stand-in of the connectcenter service.
 */
class SoapWebserviceAPImplTest {

    private static final String URL = "/api/SoapWebserviceRest/";
    private final RestServiceStandIn stub = TestPlatform.stub();
    private final SoapWebserviceAPI api = TestPlatform.bean(SoapWebserviceAPI.class);

    @Test
    void requests() {
        stub.answer(URL + "webserviceRq/v1", ok("\"<r/>\""));
        // The SOAP response comes back as a JSON string and is returned unquoted.
        assertEquals("<r/>", api.webserviceRq("w1"));
        assertEquals("w1", stub.lastBody(URL + "webserviceRq/v1"));

        stub.answer(URL + "webserviceRqPara/v1", fail("500", "soap fault"));
        // The two-argument overload of webserviceRq posts to webserviceRqPara, not to
        // webserviceRq.
        assertEquals("soap fault", assertThrows(RuntimeException.class,
                () -> api.webserviceRq("w1", Collections.<String, Object>singletonMap("p", "v"))).getMessage());
        // The body was sent before the failure, so it can be checked after the throw. The
        // parameter map stays a nested JSON object in dto2.
        assertEquals("{\"dto1\":\"w1\",\"dto2\":{\"p\":\"v\"}}", stub.lastBody(URL + "webserviceRqPara/v1"));
    }

    @Test
    void serviceAndItsParameters() {
        stub.answer(URL + "get/v1", ok("{\"id\":\"w1\"}"));
        assertEquals("w1", api.getWebServiceById("w1").getProperties().get("id"));
        assertEquals("w1", stub.lastBody(URL + "get/v1"));

        stub.answer(URL + "getWsParaMapById/v1", ok("{\"p\":\"v\"}"));
        assertEquals("v", api.getWsParaMapById("w1").get("p"));
        assertEquals("w1", stub.lastBody(URL + "getWsParaMapById/v1"));
    }
}
