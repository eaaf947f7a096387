/*
 * Checks how MobileDevelopToolAPI wraps each MobileDatasetRest answer in a map with flag and msg.
 * The flag is success with the parsed answer as msg, or false with a fixed message when the name
 * exists, or false with an error string naming the url, code and errorDesc when the call fails. A
 * call without input sends an empty body, a single id goes bare, and a dataset goes as its
 * property map.
 */
package ixrano.platform6.api.mobileDevelopTool.impl;

import ixrano.platform6.TestPlatform;
import ixrano.platform6.api.mobileDevelopTool.MobileDevelopToolAPI;
import ixrano.platform6.api.mobileDevelopTool.dto.MobileDatasetDTO;
import ixrano.platform6.stubs.RestServiceStandIn;

import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import static ixrano.platform6.RestAnswers.fail;
import static ixrano.platform6.RestAnswers.ok;
import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * MobileDevelopToolAPI against the stand-in of the mobile service: every answer becomes a flag/msg map.
 */
class MobileDevelopToolAPImplTest {

    private static final String URL = "/api/platform6/mobiledataset/MobileDatasetRest/";
    private final RestServiceStandIn stub = TestPlatform.stub();
    private final MobileDevelopToolAPI api = TestPlatform.bean(MobileDevelopToolAPI.class);

    private static MobileDatasetDTO dataset() {
        MobileDatasetDTO dataset = new MobileDatasetDTO();
        dataset.setProperty("name", "ds1");
        return dataset;
    }

    /**
     * Uses assertEquals, so msg must match in type as well: a List, a Map, a String or an Integer,
     * depending on the answer.
     */
    private static void assertFlagMsg(String flag, Object msg, Map<String, Object> result) {
        assertEquals(flag, result.get("flag"));
        assertEquals(msg, result.get("msg"));
    }

    @Test
    void listAndGetByName() {
        stub.answer(URL + "getAllMobileDataset/v1", ok("[\"ds1\"]"));
        assertFlagMsg("success", Arrays.asList("ds1"), api.getAllMobileDataset());
        // The list call has no argument but still posts, with an empty body.
        assertEquals("", stub.lastBody(URL + "getAllMobileDataset/v1"));

        stub.answer(URL + "getDatasetByName/v1", ok("{\"name\":\"ds1\"}"));
        assertFlagMsg("success", Collections.singletonMap("name", "ds1"), api.getDatasetByName("ds1"));
        assertEquals("ds1", stub.lastBody(URL + "getDatasetByName/v1"));
    }

    @Test
    void saveAnswersTwoWhenTheNameExists() {
        // The answer is the JSON string "2", which save maps to flag false and the fixed message.
        // The answer m1 below is returned as the id.
        stub.answer(URL + "save/v1", ok("\"2\""));
        assertFlagMsg("false", "该名称已存在", api.saveMobileDataset(new MobileDatasetDTO()));
        stub.answer(URL + "save/v1", ok("\"m1\""));
        assertFlagMsg("success", "m1", api.saveMobileDataset(dataset()));
        assertEquals("{\"name\":\"ds1\"}", stub.lastBody(URL + "save/v1"));
    }

    @Test
    void updateAndDelete() {
        // Here the answer is the number 2 rather than a string, and update maps it the same way
        // save maps "2".
        stub.answer(URL + "updateSensitive/v1", ok("2"));
        assertFlagMsg("false", "该名称已存在", api.updateMobileDataset(new MobileDatasetDTO()));
        stub.answer(URL + "updateSensitive/v1", ok("1"));
        // The count 1 comes back as an Integer msg, not a String.
        assertFlagMsg("success", 1, api.updateMobileDataset(dataset()));
        assertEquals("{\"name\":\"ds1\"}", stub.lastBody(URL + "updateSensitive/v1"));

        stub.answer(URL + "deleteById/v1", ok("1"));
        assertFlagMsg("success", 1, api.deleteMobileDataset("m1"));
        assertEquals("m1", stub.lastBody(URL + "deleteById/v1"));
    }

    @Test
    void aFailedAnswerNamesUrlCodeAndError() {
        stub.answer(URL + "deleteById/v1", fail("500", "gone"));
        assertFlagMsg("false", "error:http://127.0.0.1:" + stub.getPort() + URL + "deleteById/v1,500,gone", api.deleteMobileDataset("m1"));
    }
}
