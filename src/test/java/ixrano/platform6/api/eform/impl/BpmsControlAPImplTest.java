/*
 * Checks BpmsControlUtils against the BpmsControlRest paths of the eformclient service on the
 * shared RestServiceStandIn. Row operations post a TableData as one flat JSON object, and the
 * paging methods post their filter map as is. getDataByFormId and getSubDataListByFormId put ids
 * in the path, addBpm sends named fields, and deleteForm uses dto slots. Results come back as
 * maps, lists of maps or counts, and a failed answer is thrown with its errorDesc.
 */
package ixrano.platform6.api.eform.impl;

import ixrano.platform6.TestPlatform;
import ixrano.platform6.eformbpms.dto.TableData;
import ixrano.platform6.eformbpms.utils.BpmsControlUtils;
import ixrano.platform6.stubs.RestServiceStandIn;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.Collections;

import static ixrano.platform6.RestAnswers.fail;
import static ixrano.platform6.RestAnswers.ok;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * BpmsControlUtils (BpmsControlAPImpl) against the stand-in of the eformclient service.
 */
class BpmsControlAPImplTest {

    private static final String URL = "/api/platform6/eformclient/BpmsControlRest/";
    /**
     * Expected JSON of row(): tableName and dataSourceId sit beside the column ID at the top
     * level, and the string compares require exactly this key order.
     */
    private static final String ROW = "{\"tableName\":\"T_ORDER\",\"dataSourceId\":\"ds1\",\"ID\":\"r1\"}";
    private final RestServiceStandIn stub = TestPlatform.stub();
    private final BpmsControlUtils api = TestPlatform.bean(BpmsControlUtils.class);

    /**
     * Builds a fresh T_ORDER row in data source ds1 with column ID r1 on each call, so no two
     * requests share one object.
     */
    private static TableData row() {
        TableData data = new TableData();
        data.setTableName("T_ORDER");
        data.setDataSourceId("ds1");
        data.setProperty("ID", "r1");
        return data;
    }

    @Test
    void addUpdateDelete() {
        stub.answer(URL + "addData/v1", ok("1"));
        // addData returns the count from the answer.
        assertEquals(1, api.addData(row()));
        assertEquals(ROW, stub.lastBody(URL + "addData/v1"));

        stub.answer(URL + "addDataList/v1", ok("2"));
        // A list of rows is posted as a JSON array of the same flat objects; the result is not
        // checked.
        api.addDataList(Arrays.asList(row(), row()));
        assertEquals("[" + ROW + "," + ROW + "]", stub.lastBody(URL + "addDataList/v1"));

        stub.answer(URL + "updateData/v1", ok("1"));
        assertEquals(1, api.updateData(row()));
        assertEquals(ROW, stub.lastBody(URL + "updateData/v1"));

        stub.answer(URL + "deleteData/v1", fail("500", "row locked"));
        // The delete throws with errorDesc, yet the row was already sent, as the recorded body
        // shows.
        assertEquals("row locked", assertThrows(RuntimeException.class, () -> api.deleteData(row())).getMessage());
        assertEquals(ROW, stub.lastBody(URL + "deleteData/v1"));
    }

    @Test
    void getAndList() {
        stub.answer(URL + "getData/v1", ok("{\"ID\":\"r1\"}"));
        // The answer is a plain row map keyed by column name.
        assertEquals("r1", api.getData(row()).get("ID"));
        assertEquals(ROW, stub.lastBody(URL + "getData/v1"));

        stub.answer(URL + "getDataList/v1", ok("[{\"ID\":\"r1\"},{\"ID\":\"r2\"}]"));
        assertEquals("r2", api.getDataList(row()).get(1).get("ID"));
        assertEquals(ROW, stub.lastBody(URL + "getDataList/v1"));

        stub.answer(URL + "getDataListSubBpmByFormId/zh_CN/s1/v1", ok("[]"));
        // The language code and s1 are part of the path; the row is still the body, and an empty
        // array gives an empty list.
        assertTrue(api.getSubDataListByFormId(row(), "zh_CN", "s1").isEmpty());
        assertEquals(ROW, stub.lastBody(URL + "getDataListSubBpmByFormId/zh_CN/s1/v1"));
    }

    @Test
    void paging() {
        stub.answer(URL + "searchByPage/v1", ok("{\"total\":1}"));
        // The answer object is exposed through getProperties, where the JSON number 1 equals the
        // Integer 1.
        assertEquals(1, api.searchByPage(Collections.<String, Object>singletonMap("page", 1)).getProperties().get("total"));
        assertEquals("{\"page\":1}", stub.lastBody(URL + "searchByPage/v1"));

        stub.answer(URL + "searchByPageOr/v1", fail("500", "bad filter"));
        assertEquals("bad filter", assertThrows(RuntimeException.class,
                () -> api.searchByPageOr(Collections.<String, Object>singletonMap("page", 2))).getMessage());
        assertEquals("{\"page\":2}", stub.lastBody(URL + "searchByPageOr/v1"));
    }

    @Test
    void byFormIdAndBpm() throws Exception {
        stub.answer(URL + "getDataByFormId/f1/zh_CN/r1/v1", ok("{\"ID\":\"r1\"}"));
        // Form id, language code and row id build the path getDataByFormId/f1/zh_CN/r1/v1, and
        // only the parameter map is the body.
        assertEquals("r1", api.getDataByFormId("f1", "zh_CN", "r1", Collections.singletonMap("p", "1")).get("ID"));
        assertEquals("{\"p\":\"1\"}", stub.lastBody(URL + "getDataByFormId/f1/zh_CN/r1/v1"));

        stub.answer(URL + "addBpm/v1", ok("{\"instId\":\"b1\"}"));
        // The nine arguments become nine named fields rather than dto slots. The null eighth
        // argument is sent as pageParams null, and the last map goes in as tableDataMap.
        assertEquals("b1", api.addBpm("r1", "f1", "def1", "u1", "d1", "o1", "zh_CN", null, Collections.singletonMap("T", "x")).get("instId"));
        JsonNode sent = new ObjectMapper().readTree(stub.lastBody(URL + "addBpm/v1"));
        // The body is parsed as a tree so field order does not matter here, unlike the string
        // compares elsewhere.
        assertEquals(9, sent.size());
        assertEquals("r1 f1 def1 u1 d1 o1 zh_CN", String.join(" ", sent.get("id").asText(), sent.get("formId").asText(),
                sent.get("defineId").asText(), sent.get("userId").asText(), sent.get("deptId").asText(),
                sent.get("orgId").asText(), sent.get("langcode").asText()));
        assertTrue(sent.get("pageParams").isNull());
        assertEquals("x", sent.get("tableDataMap").get("T").asText());
    }

    @Test
    void deleteForm() throws Exception {
        stub.answer(URL + "deleteForm/v1", ok("null"));
        // deleteForm goes back to numbered slots: its five arguments become dto1 to dto5, with the
        // map nested as an object.
        api.deleteForm("b1", "del", "ID", Collections.singletonMap("ID", "r1"), "form");
        assertEquals("{\"dto1\":\"b1\",\"dto2\":\"del\",\"dto3\":\"ID\",\"dto4\":{\"ID\":\"r1\"},\"dto5\":\"form\"}",
                stub.lastBody(URL + "deleteForm/v1"));
    }
}
