/*
 * Checks the static ExpressionParserAPI calls to SysExpressionRest. The rule and its parameters go
 * as the named fields expr and paramMaps rather than dto1 and dto2. A failed answer throws a
 * RuntimeException whose message is the errorDesc.
 */
package ixrano.platform6.api.expression;

import ixrano.platform6.TestPlatform;
import ixrano.platform6.stubs.RestServiceStandIn;

import org.junit.jupiter.api.Test;

import java.util.HashMap;

import static ixrano.platform6.RestAnswers.fail;
import static ixrano.platform6.RestAnswers.ok;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

/**
 * ExpressionParserAPI (static) against the stand-in of the expr service.
 */
class ExpressionParserAPITest {

    private static final String URL = "/api/expr/SysExpressionRest/";
    /**
     * Only the stub is needed here, because the API methods are static and no bean is fetched.
     */
    private final RestServiceStandIn stub = TestPlatform.stub();

    @Test
    void executeRule() {
        stub.answer(URL + "executeRule/v1", ok("\"3\""));
        HashMap<String, Object> params = new HashMap<>();
        params.put("a", 1);
        assertEquals("3", ExpressionParserAPI.executeRule("a+2", params));
        // Parameter values keep their JSON type, so the integer 1 is sent unquoted.
        assertEquals("{\"expr\":\"a+2\",\"paramMaps\":{\"a\":1}}", stub.lastBody(URL + "executeRule/v1"));
    }

    @Test
    void groupMapAndAll() {
        stub.answer(URL + "getGroupMap/v1", ok("{\"date\":[{\"id\":\"e1\",\"marcoName\":\"now\"}]}"));
        // The answer maps a group name to a list of entries, and each entry is read back as an
        // object exposing getMarcoName.
        assertEquals("now", ExpressionParserAPI.getGroupMap().get("date").get(0).getMarcoName());

        stub.answer(URL + "getAll/v1", fail("500", "no rules"));
        // getAll takes no argument, so it fits a method reference, and its failure still carries
        // the errorDesc.
        assertEquals("no rules", assertThrows(RuntimeException.class, ExpressionParserAPI::getAll).getMessage());
    }
}
