/*
 * Exercises CustomedAPI against the SysCustomed paths on the shared RestServiceStandIn. Lookups
 * and group or process deletes pack their arguments into dto1, dto2, … by parameter order. search
 * and save post a Customed object as its own JSON, deleteById posts the bare id, and
 * querySysCustomedByPrimaryKey puts the id in the path. Answers are decoded into strings, Customed
 * lists or counts, and any failed answer is thrown with errorDesc as its message.
 */
package ixrano.platform6.api.customed.impl;

import ixrano.platform6.TestPlatform;
import ixrano.platform6.api.customed.CustomedAPI;
import ixrano.platform6.api.customed.dto.Customed;
import ixrano.platform6.stubs.RestServiceStandIn;

import org.junit.jupiter.api.Test;

import java.util.Arrays;

import static ixrano.platform6.RestAnswers.fail;
import static ixrano.platform6.RestAnswers.ok;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * CustomedAPI against the stand-in of the consoleothemesskins service.
 */
class CustomedAPImplTest {

    private static final String URL = "/api/platform6/customed/SysCustomed/";
    /**
     * One SysCustomed record in JSON, used as the answer for every call that returns a Customed
     * list.
     */
    private static final String ONE = "[{\"id\":\"c1\",\"userId\":\"u1\",\"key\":\"k\",\"value\":\"v\"}]";
    private final CustomedAPI api = TestPlatform.bean(CustomedAPI.class);
    private final RestServiceStandIn stub = TestPlatform.stub();

    @Test
    void lookupsSendTheirSlots() throws Exception {
        // Each lookup gets an answer for its own path just before the call, so an earlier answer
        // cannot satisfy it.
        stub.answer(URL + "getApprovelOptionByUserId/v1", ok("[\"agree\"]"));
        assertEquals(Arrays.asList("agree"), api.getApprovelOptionByUserId("u1", "app"));
        assertEquals("{\"dto1\":\"u1\",\"dto2\":\"app\"}", stub.lastBody(URL + "getApprovelOptionByUserId/v1"));

        stub.answer(URL + "getApprovelOptionByUserIdAndProcessId/v1", ok(ONE));
        // The record is read into Customed, so getValue returns its value field v.
        assertEquals("v", api.getApprovelOptionByUserIdAndProcessId("u1", "p1", "app").get(0).getValue());
        assertEquals("{\"dto1\":\"u1\",\"dto2\":\"p1\",\"dto3\":\"app\"}", stub.lastBody(URL + "getApprovelOptionByUserIdAndProcessId/v1"));

        stub.answer(URL + "getPersonalGroupsByUserId/v1", ok("[\"g1\",\"g2\"]"));
        assertEquals(Arrays.asList("g1", "g2"), api.getPersonalGroupsByUserId("u1", "app"));

        stub.answer(URL + "searchSysCustomedByUserId/v1", ok(ONE));
        assertEquals("c1", api.searchSysCustomedByUserId("u1", "app").get(0).getId());
        assertEquals("{\"dto1\":\"u1\",\"dto2\":\"app\"}", stub.lastBody(URL + "searchSysCustomedByUserId/v1"));

        stub.answer(URL + "searchSysCustomedByUserIdAndKey/v1", ok("[]"));
        // An empty array answer gives an empty list, not null.
        assertTrue(api.searchSysCustomedByUserIdAndKey("u1", "k", "app").isEmpty());
        assertEquals("{\"dto1\":\"u1\",\"dto2\":\"k\",\"dto3\":\"app\"}", stub.lastBody(URL + "searchSysCustomedByUserIdAndKey/v1"));
    }

    @Test
    void searchPostsTheFilter() throws Exception {
        stub.answer(URL + "search/v1", ok(ONE));
        Customed filter = new Customed();
        filter.setKey("k");
        assertEquals("u1", api.searchSysCustomed(filter).get(0).getUserId());
        // The filter is posted as the Customed JSON itself, so its key appears at the top level
        // rather than inside a dto slot.
        assertTrue(stub.lastBody(URL + "search/v1").contains("\"key\":\"k\""));
    }

    @Test
    void getByIdHasOneSlash() throws Exception {
        // The id follows the version segment after a single slash, as get/v1/c1; any other form of
        // the path would not match this answer.
        stub.answer(URL + "get/v1/c1", ok("{\"id\":\"c1\",\"value\":\"v\"}"));
        assertEquals("v", api.querySysCustomedByPrimaryKey("c1").getValue());
    }

    @Test
    void insertUpdateDelete() throws Exception {
        Customed dto = new Customed();
        dto.setUserId("u1");
        dto.setProcessIdsAlias("p1 alias");
        dto.setSysUserIdAlias("u1 alias");
        stub.answer(URL + "save/v1", ok("\"c9\""));
        assertEquals("c9", api.insertSysCustomed(dto));
        String saved = stub.lastBody(URL + "save/v1");
        // The alias fields must be part of the posted JSON along with userId. The body is passed
        // as the assertion message so a mismatch shows what was sent.
        assertTrue(saved.contains("\"userId\":\"u1\"") && saved.contains("\"processIdsAlias\":\"p1 alias\"")
                && saved.contains("\"sysUserIdAlias\":\"u1 alias\""), saved);

        stub.answer(URL + "updateSensitive/v1", ok("1"));
        // A count of 1 in the answer comes back as the int 1.
        assertEquals(1, api.updateSysCustomedSensitive(dto));

        stub.answer(URL + "deleteById/v1", ok("1"));
        assertEquals(1, api.deleteSysCustomedById("c9"));
        // deleteById sends the id as the bare body, not wrapped in dto1.
        assertEquals("c9", stub.lastBody(URL + "deleteById/v1"));
    }

    @Test
    void deletesByGroupAndProcess() throws Exception {
        // An answer of null is accepted for a delete whose result is not used.
        stub.answer(URL + "deleteSysCustomedByGroupId/v1", ok("null"));
        api.deleteSysCustomedByGroupId("u1", "g1", "app", "zh_CN");
        assertEquals("{\"dto1\":\"u1\",\"dto2\":\"g1\",\"dto3\":\"app\",\"dto4\":\"zh_CN\"}", stub.lastBody(URL + "deleteSysCustomedByGroupId/v1"));

        // The method and path keep the spelling Porcess as written; this call meets a 500 with
        // errorDesc locked.
        stub.answer(URL + "deleteSysCustomedByPorcessId/v1", fail("500", "locked"));
        assertEquals("locked", assertThrows(RuntimeException.class,
                () -> api.deleteSysCustomedByPorcessId("u1", "p1", "org", "app")).getMessage());
        // The body is recorded even though the answer failed, so the request was sent before the
        // error was raised.
        assertEquals("{\"dto1\":\"u1\",\"dto2\":\"p1\",\"dto3\":\"org\",\"dto4\":\"app\"}", stub.lastBody(URL + "deleteSysCustomedByPorcessId/v1"));
    }

    @Test
    void aLookupThatFailsThrows() {
        // A 403 is handled like any other failure: the lookup throws with errorDesc and does not
        // fall back to an empty list.
        stub.answer(URL + "getPersonalGroupsByUserId/v1", fail("403", "denied"));
        assertEquals("denied", assertThrows(RuntimeException.class, () -> api.getPersonalGroupsByUserId("u2", "app")).getMessage());
    }
}
