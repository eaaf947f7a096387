/*
 * Checks how BusinessAPI talks to the bpmengine paths. Each test registers an answer for one path
 * on the shared RestServiceStandIn, calls the API, then compares both the returned value and the
 * request body recorded for that path. Arguments travel as a JSON object whose keys dto1, dto2, …
 * follow the parameter order. A failed answer turns into an empty list for one method and into an
 * exception carrying errorDesc for another.
 */
package ixrano.platform6.api.bpmbusiness.impl;

import ixrano.platform6.TestPlatform;
import ixrano.platform6.api.bpmbusiness.BusinessAPI;
import ixrano.platform6.eformbpms.dto.BpmFormView;
import ixrano.platform6.stubs.RestServiceStandIn;

import org.junit.jupiter.api.Test;

import java.util.Collections;

import static ixrano.platform6.RestAnswers.fail;
import static ixrano.platform6.RestAnswers.ok;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * BusinessAPI against the stand-in of the bpmengine service.
 */
class BusinessAPImplTest {

    private static final String REFORM = "/api/bpm/bpmengine/reform/";
    /**
     * Both come from TestPlatform, so every test class uses the same context and the same service;
     * a later answer on a path replaces the earlier one.
     */
    private final BusinessAPI api = TestPlatform.bean(BusinessAPI.class);
    private final RestServiceStandIn stub = TestPlatform.stub();

    @Test
    void fileDownSecret() throws Exception {
        stub.answer(REFORM + "getFileDownSecret/v1", ok("true"));
        // The four string arguments land in dto1 to dto4 in call order, and the boolean result is
        // the body true of the answer.
        assertTrue(api.getFileDownSecret("e1", "task", "2", "3"));
        assertEquals("{\"dto1\":\"e1\",\"dto2\":\"task\",\"dto3\":\"2\",\"dto4\":\"3\"}",
                stub.lastBody(REFORM + "getFileDownSecret/v1"));
    }

    @Test
    void formViewsOrEmptyOnFailure() {
        BpmFormView record = new BpmFormView();
        record.setProperty("formId", "f1");
        stub.answer(REFORM + "selectBpmFormViewListInBpm/v1", ok("[{\"viewId\":\"v1\"}]"));
        assertEquals("v1", api.selectBpmFormViewListInBpm(record).get(0).getProperties().get("viewId"));
        assertEquals("{\"dto1\":{\"formId\":\"f1\"}}", stub.lastBody(REFORM + "selectBpmFormViewListInBpm/v1"));
        // Same path, now failing with 500. This method swallows the failure and returns an empty
        // list instead of throwing.
        stub.answer(REFORM + "selectBpmFormViewListInBpm/v1", fail("500", "down"));
        assertEquals(Collections.emptyList(), api.selectBpmFormViewListInBpm(record));
    }

    @Test
    void formWorkflows() {
        stub.answer(REFORM + "getFormWF/v1", ok("{\"wf\":[{\"id\":\"f1\"}]}"));
        assertEquals("f1", api.getFormWF().get("wf").get(0).get("id"));
        // getFormWF takes no argument, and the recorded body is an empty string, not a JSON
        // object.
        assertEquals("", stub.lastBody(REFORM + "getFormWF/v1"));
    }

    @Test
    void deleteProcessFormThrowsErrorDesc() {
        String path = "/api/bpm/bpmengine/bpmreform/manage/deleteProcessFormById/v1";
        stub.answer(path, fail("500", "in use"));
        // The errorDesc of the failed answer becomes the exception message, and the request body
        // is still recorded.
        assertEquals("in use", assertThrows(Exception.class, () -> api.deleteProcessFormById("f1")).getMessage());
        assertEquals("{\"dto1\":\"f1\"}", stub.lastBody(path));
    }
}
