/*
 * Checks that each SysDataPermissionAPI method posts its arguments to its own REST path and how it
 * turns the answer into a result. Every call sends one JSON object whose keys dto1, dto2, ...
 * carry the arguments in order. On a failed answer, the check methods give an empty list and
 * splicingSelectSql an empty string. splicingSql instead throws the error text, since its result
 * is the statement that will be run.
 */
package ixrano.platform6.api.sysdatapermissions.api;

import ixrano.platform6.TestPlatform;
import ixrano.platform6.stubs.RestServiceStandIn;

import org.junit.jupiter.api.Test;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import static ixrano.platform6.RestAnswers.fail;
import static ixrano.platform6.RestAnswers.ok;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * SysDataPermissionAPI (component-scanned) against the stand-in: a failed answer gives the default,
 * or an error where the SQL would otherwise run without its row conditions.
 */
class SysDataPermissionAPITest {

    /**
     * Common prefix of every path; each method appends its own name and "/v1", and the stub is
     * keyed by that full path.
     */
    private static final String URL = "/api/platform6/msystem/sysdatapermissions/sysdatapermissionsauth/SysDataPermissionsAuthRest/";
    /**
     * One rule whose "formula" entry is the row condition, in the list-of-maps shape the check
     * methods return.
     */
    private static final String RULES = "[{\"formula\":\"a=1\"}]";
    private final RestServiceStandIn stub = TestPlatform.stub();
    private final SysDataPermissionAPI api = TestPlatform.bean(SysDataPermissionAPI.class);

    @Test
    void checks() {
        stub.answer(URL + "checkMapper/v1", ok(RULES));
        assertEquals("a=1", api.checkMapper("m", "select", "u1").get(0).get("formula"));
        // lastBody gives the body the stub last received on that path, so this pins the
        // argument-to-key mapping: module, action, user as dto1 to dto3.
        assertEquals("{\"dto1\":\"m\",\"dto2\":\"select\",\"dto3\":\"u1\"}", stub.lastBody(URL + "checkMapper/v1"));

        stub.answer(URL + "checkEform/v1", ok(RULES));
        assertEquals(1, api.checkEform("view", "T_A", "u1").size());
        assertEquals("{\"dto1\":\"view\",\"dto2\":\"T_A\",\"dto3\":\"u1\"}", stub.lastBody(URL + "checkEform/v1"));

        // A 500 answer does not throw here: the method falls back to an empty rule list, and the
        // request is still sent and recorded.
        stub.answer(URL + "checkPlatformSelect/v1", fail("500", "down"));
        assertTrue(api.checkPlatformSelect("sel", "u1").isEmpty());
        assertEquals("{\"dto1\":\"sel\",\"dto2\":\"u1\"}", stub.lastBody(URL + "checkPlatformSelect/v1"));

        stub.answer(URL + "checkCustomSelect/v1", ok(RULES));
        assertEquals(1, api.checkCustomSelect("m", "select", "sel", "u1").size());
        assertEquals("{\"dto1\":\"m\",\"dto2\":\"select\",\"dto3\":\"sel\",\"dto4\":\"u1\"}", stub.lastBody(URL + "checkCustomSelect/v1"));

        // No body check follows, so only the empty-list fallback is covered for the dictionary
        // check.
        stub.answer(URL + "checkDataDictionary/v1", fail("500", "down"));
        assertTrue(api.checkDataDictionary("dict", "u1").isEmpty());
    }

    @Test
    void splicingSqlFailsWhenTheServiceFails() {
        Map<String, String> params = Collections.singletonMap("u", "1");
        List<Map<String, String>> formulas = Collections.singletonList(Collections.singletonMap("formula", "a=1"));
        // The answer body is a JSON string, so its quotes are stripped and the bare SQL comes
        // back.
        stub.answer(URL + "splicingSql/v1", ok("\"select * from t where a=1\""));
        assertEquals("select * from t where a=1", api.splicingSql("select * from t", params, formulas));
        // Maps and lists are serialised as nested JSON, not as strings: dto2 is an object and dto3
        // an array of objects.
        assertEquals("{\"dto1\":\"select * from t\",\"dto2\":{\"u\":\"1\"},\"dto3\":[{\"formula\":\"a=1\"}]}",
                stub.lastBody(URL + "splicingSql/v1"));

        stub.answer(URL + "splicingSql/v1", fail("500", "down"));
        // Unlike the check methods, a failure surfaces as a RuntimeException whose message is the
        // answer's error description.
        assertEquals("down", assertThrows(RuntimeException.class, () -> api.splicingSql("select * from t", params, formulas)).getMessage());
    }

    @Test
    void splicingSelectSqlIsEmptyOnFailure() {
        stub.answer(URL + "splicingSelectSql/v1", ok("\"a=1\""));
        assertEquals("a=1", api.splicingSelectSql(Collections.<String, String>emptyMap(), Collections.<Map<String, String>>emptyList()));
        assertEquals("{\"dto1\":{},\"dto2\":[]}", stub.lastBody(URL + "splicingSelectSql/v1"));

        stub.answer(URL + "splicingSelectSql/v1", fail("500", "down"));
        // Null map and list arguments together with a failed answer still give "" and no
        // exception.
        assertEquals("", api.splicingSelectSql(null, null));
    }
}
