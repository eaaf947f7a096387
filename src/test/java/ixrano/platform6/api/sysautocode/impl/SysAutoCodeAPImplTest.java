/*
 * Checks SysAutoCodeAPI against SysAutoCodeManageRest, and in particular which calls append the
 * system id from RestClientConfig.systemid as a last dto. The generation calls and the business-id
 * deletes append it, while the searches and deleteAutoCodeValue send only the caller's values. A
 * single id goes as the bare body, several arguments as dto1, dto2 and so on in argument order,
 * and a QueryReqBean as its property map. A failed answer throws a RuntimeException whose message
 * is the errorDesc.
 */
package ixrano.platform6.api.sysautocode.impl;

import ixrano.platform6.TestPlatform;
import ixrano.platform6.api.sysautocode.SysAutoCodeAPI;
import ixrano.platform6.api.sysautocode.dto.SysAutoCode;
import ixrano.platform6.core.rest.client.RestClientConfig;
import ixrano.platform6.core.rest.msg.QueryReqBean;
import ixrano.platform6.stubs.RestServiceStandIn;

import org.junit.jupiter.api.Test;

import java.util.Arrays;

import static ixrano.platform6.RestAnswers.fail;
import static ixrano.platform6.RestAnswers.ok;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * SysAutoCodeAPI against the stand-in of the syscoding service; the system id travels where the code puts it.
 */
class SysAutoCodeAPImplTest {

    private static final String URL = "/api/platform6/sysautocode/SysAutoCodeManageRest/";
    private final RestServiceStandIn stub = TestPlatform.stub();
    private final SysAutoCodeAPI api = TestPlatform.bean(SysAutoCodeAPI.class);
    /**
     * Read once per instance and spliced into the expected bodies, so the checks hold for whatever
     * system id the platform is set up with.
     */
    private final String sys = RestClientConfig.systemid;

    @Test
    void generateAndAutoGenerate() throws Exception {
        stub.answer(URL + "generateAutoCodeValue/v1", ok("{\"value\":\"A-001\"}"));
        assertEquals("A-001", api.generateAutoCodeValue("c1", "A", "A-000", "b1", true).get("value"));
        // The five caller arguments come first, then the system id as dto6. The boolean stays a
        // JSON boolean.
        assertEquals("{\"dto1\":\"c1\",\"dto2\":\"A\",\"dto3\":\"A-000\",\"dto4\":\"b1\",\"dto5\":true,\"dto6\":\"" + sys + "\"}",
                stub.lastBody(URL + "generateAutoCodeValue/v1"));

        stub.answer(URL + "autoGenerationCodeValue/v1", fail("500", "rule missing"));
        // autoGenerationCodeValue takes no current value, so the business id moves up to dto3 and
        // the list goes as a JSON array in dto5, with the system id still in dto6.
        assertEquals("rule missing", assertThrows(RuntimeException.class,
                () -> api.autoGenerationCodeValue("c1", "A", "b1", false, Arrays.asList("x"))).getMessage());
        assertEquals("{\"dto1\":\"c1\",\"dto2\":\"A\",\"dto3\":\"b1\",\"dto4\":false,\"dto5\":[\"x\"],\"dto6\":\"" + sys + "\"}",
                stub.lastBody(URL + "autoGenerationCodeValue/v1"));
    }

    @Test
    void searches() throws Exception {
        stub.answer(URL + "searchAutoCodeValueByBusinessId/v1", ok("[{\"id\":\"v1\",\"autoCode\":\"A\"}]"));
        assertEquals("A", api.searchAutoCodeValueByBusinessId("b1").get(0).getAutoCode());
        assertEquals("b1", stub.lastBody(URL + "searchAutoCodeValueByBusinessId/v1"));

        stub.answer(URL + "searchAutoCodeValueByAutoCodeIdAndBusinessId/v1", ok("[]"));
        // This three-argument overload shares the method name but posts to a different endpoint,
        // and it sends no system id.
        assertTrue(api.searchAutoCodeValueByBusinessId("c1", "A", "b1").isEmpty());
        assertEquals("{\"dto1\":\"c1\",\"dto2\":\"A\",\"dto3\":\"b1\"}", stub.lastBody(URL + "searchAutoCodeValueByAutoCodeIdAndBusinessId/v1"));

        stub.answer(URL + "searchSysAutoCodeAndNameByOrg/v1", ok("{\"A\":\"Orders\"}"));
        assertEquals("Orders", api.searchSysAutoCodeAndNameByOrg("org1").get("A"));
        assertEquals("org1", stub.lastBody(URL + "searchSysAutoCodeAndNameByOrg/v1"));

        QueryReqBean<SysAutoCode> query = new QueryReqBean<SysAutoCode>();
        query.setProperty("orgId", "org1");
        stub.answer(URL + "searchSysAutoCode/v1", ok("[{\"autoCode\":\"A\"}]"));
        // Entries from searchSysAutoCode come back as objects whose fields sit in a properties
        // map.
        assertEquals("A", api.searchSysAutoCode(query).get(0).getProperties().get("autoCode"));
        // The query sends only the properties set on it, as a flat object.
        assertEquals("{\"orgId\":\"org1\"}", stub.lastBody(URL + "searchSysAutoCode/v1"));
    }

    @Test
    void deletes() throws Exception {
        stub.answer(URL + "deleteAutoCodeValue/v1", ok("true"));
        // No system id is sent here, unlike the other deletes below.
        assertTrue(api.deleteAutoCodeValue("c1", "A"));
        assertEquals("{\"dto1\":\"c1\",\"dto2\":\"A\"}", stub.lastBody(URL + "deleteAutoCodeValue/v1"));

        stub.answer(URL + "deleteAutoCodeValueByBusinessId/v1", ok("false"));
        assertFalse(api.deleteAutoCodeValueByBusinessId("b1"));
        // There is a single business id, but the system id makes it two dtos rather than a bare
        // body.
        assertEquals("{\"dto1\":\"b1\",\"dto2\":\"" + sys + "\"}", stub.lastBody(URL + "deleteAutoCodeValueByBusinessId/v1"));

        stub.answer(URL + "deleteAutoCodeValueByAutoCodeIdAndBusinessId/v1", ok("true"));
        // Although named ByBusinessId, this three-argument overload posts to the
        // AutoCodeIdAndBusinessId endpoint, with the system id as dto4.
        assertTrue(api.deleteAutoCodeValueByBusinessId("c1", "A", "b1"));
        assertEquals("{\"dto1\":\"c1\",\"dto2\":\"A\",\"dto3\":\"b1\",\"dto4\":\"" + sys + "\"}",
                stub.lastBody(URL + "deleteAutoCodeValueByAutoCodeIdAndBusinessId/v1"));

        stub.answer(URL + "deleteAutoCodeValueByAutoCodeIdAndAutoCodeValue/v1", ok("true"));
        // deleteAutoCodeValueByValue posts to the AutoCodeIdAndAutoCodeValue endpoint, with the
        // value as dto3 and the system id as dto4.
        assertTrue(api.deleteAutoCodeValueByValue("c1", "A", "A-001"));
        assertEquals("{\"dto1\":\"c1\",\"dto2\":\"A\",\"dto3\":\"A-001\",\"dto4\":\"" + sys + "\"}",
                stub.lastBody(URL + "deleteAutoCodeValueByAutoCodeIdAndAutoCodeValue/v1"));
    }
}
