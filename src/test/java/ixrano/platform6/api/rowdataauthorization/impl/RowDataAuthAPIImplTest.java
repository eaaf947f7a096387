/*
 * Checks RowDataAuthAPI against RowDataServiceRest, whose paths have no "/v1" suffix. Both calls
 * return the parsed answer on success and null, not an exception, when the answer fails. Two
 * string arguments go as dto1 and dto2, while a String array is posted as a bare JSON array.
 */
package ixrano.platform6.api.rowdataauthorization.impl;

import ixrano.platform6.TestPlatform;
import ixrano.platform6.api.rowdataauthorization.RowDataAuthAPI;
import ixrano.platform6.stubs.RestServiceStandIn;

import org.junit.jupiter.api.Test;

import static ixrano.platform6.RestAnswers.fail;
import static ixrano.platform6.RestAnswers.ok;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

/**
 * RowDataAuthAPI (component-scanned) against the stand-in of the rowdataauthorization service.
 */
class RowDataAuthAPIImplTest {

    /**
     * Each path below is this prefix plus the method name alone.
     */
    private static final String URL = "/api/rowdataauthorization/RowDataServiceRest/";
    private final RestServiceStandIn stub = TestPlatform.stub();
    private final RowDataAuthAPI api = TestPlatform.bean(RowDataAuthAPI.class);

    @Test
    void userListIsNullOnFailure() {
        stub.answer(URL + "getUserList", ok("{\"users\":\"u1,u2\"}"));
        assertEquals("u1,u2", api.getUserList("u1", "mapper").get("users"));
        assertEquals("{\"dto1\":\"u1\",\"dto2\":\"mapper\"}", stub.lastBody(URL + "getUserList"));

        stub.answer(URL + "getUserList", fail("500", "down"));
        assertNull(api.getUserList("u1", "mapper"));
    }

    @Test
    void configCountIsNullOnFailure() {
        // The count arrives as a JSON string and is returned as the String 4, not as a number.
        stub.answer(URL + "getConfigCount", ok("\"4\""));
        assertEquals("4", api.getConfigCount(new String[] {"a", "b"}));
        assertEquals("[\"a\",\"b\"]", stub.lastBody(URL + "getConfigCount"));

        stub.answer(URL + "getConfigCount", fail("500", "down"));
        assertNull(api.getConfigCount(new String[] {"a"}));
    }
}
