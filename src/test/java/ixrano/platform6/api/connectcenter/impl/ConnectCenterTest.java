/*
 * Checks the connect-center APIs (database connection test, RESTful execution, servlet execution)
 * against their paths on the shared RestServiceStandIn. Each test fetches its API bean from
 * TestPlatform, sets an answer, calls the API and compares the recorded body. RESTful and servlet
 * calls pack their arguments into dto slots, while testConnect posts the DataBase object itself. A
 * failure is thrown with errorDesc as the message.
 */
package ixrano.platform6.api.connectcenter.impl;

import ixrano.platform6.TestPlatform;
import ixrano.platform6.api.connectcenter.ConnectDataBaseAPI;
import ixrano.platform6.api.connectcenter.DataBase;
import ixrano.platform6.api.connectcenter.RestFulAPI;
import ixrano.platform6.api.connectcenter.ServletAPI;
import ixrano.platform6.stubs.RestServiceStandIn;

import org.junit.jupiter.api.Test;

import java.util.Collections;

import static ixrano.platform6.RestAnswers.fail;
import static ixrano.platform6.RestAnswers.ok;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

/**
 * The connect-center APIs against the stand-in of the connectcenter service.
 */
class ConnectCenterTest {

    private final RestServiceStandIn stub = TestPlatform.stub();

    @Test
    void testConnectFailsAlsoOnA200WithErrorDesc() throws Exception {
        String path = "/api/platform6/database/connectDataBaseRest/testConnect/v1";
        ConnectDataBaseAPI api = TestPlatform.bean(ConnectDataBaseAPI.class);
        stub.answer(path, ok("1"));
        DataBase ds = new DataBase();
        ds.setProperty("url", "jdbc:h2:mem");
        api.testConnect(ds);
        // testConnect posts the DataBase properties directly, with no dto1 wrapper.
        assertEquals("{\"url\":\"jdbc:h2:mem\"}", stub.lastBody(path));

        // A raw envelope instead of ok(...): retCode is 200 but errorDesc is set, and testConnect
        // still throws with that text.
        stub.answer(path, "{\"retCode\":\"200\",\"responseBody\":0,\"errorDesc\":\"refused\"}");
        assertEquals("refused", assertThrows(RuntimeException.class, () -> api.testConnect(new DataBase())).getMessage());
    }

    @Test
    void execRestFul() throws Exception {
        String path = "/api/RestFulRest/execRestFul/v1";
        stub.answer(path, ok("\"done\""));
        assertEquals("done", TestPlatform.bean(RestFulAPI.class)
                .execRestFul("s1", Collections.<String, Object>singletonMap("p", 1), "text", Collections.<String, Object>singletonMap("v", "x")));
        // Both maps are serialized as nested JSON objects, in slots dto2 and dto4.
        assertEquals("{\"dto1\":\"s1\",\"dto2\":{\"p\":1},\"dto3\":\"text\",\"dto4\":{\"v\":\"x\"}}", stub.lastBody(path));
    }

    @Test
    void execServletThrowsErrorDesc() {
        String path = "/api/ServletRest/execServlet/v1";
        stub.answer(path, fail("500", "no servlet"));
        assertEquals("no servlet", assertThrows(RuntimeException.class, () -> TestPlatform.bean(ServletAPI.class)
                .execServlet("s2", Collections.<String, Object>emptyMap(), null)).getMessage());
        // The null fourth argument is still sent, as JSON null in dto3, and the empty map becomes
        // {}.
        assertEquals("{\"dto1\":\"s2\",\"dto2\":{},\"dto3\":null}", stub.lastBody(path));
    }
}
