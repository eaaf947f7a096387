package ixrano.platform6.api.eform.impl;

import ixrano.platform6.TestPlatform;
import ixrano.platform6.commons.utils.ComUtil;
import ixrano.platform6.eformbpms.generator.GeneratorUtils;
import ixrano.platform6.eformbpms.generator.entity.GenFormEntity;
import ixrano.platform6.eformbpms.generator.entity.GenViewEntity;
import ixrano.platform6.eformbpms.generator.entity.GeneratorTable;
import ixrano.platform6.stubs.RestServiceStandIn;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.junit.jupiter.api.Test;

import java.util.Collections;

import static ixrano.platform6.RestAnswers.fail;
import static ixrano.platform6.RestAnswers.ok;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

/**
 * GeneratorUtils (BpmsGeneratorAPImpl) against the stand-in of the eform service.
 */
class BpmsGeneratorAPImplTest {

    private static final String URL = "/api/platform6/eform/BpmsGeneratorRest/";
    private final RestServiceStandIn stub = TestPlatform.stub();
    private final GeneratorUtils api = TestPlatform.bean(GeneratorUtils.class);

    @Test
    void parseViewAndForm() throws Exception {
        stub.answer(URL + "parseEformView/v1", ok("{\"viewId\":\"v1\",\"viewCode\":\"VC\"}"));
        assertEquals("VC", api.parseEformView("v1").getViewCode());
        assertEquals("v1", stub.lastBody(URL + "parseEformView/v1"));

        stub.answer(URL + "parseEformForm/v1", ok("{\"formId\":\"f1\",\"formName\":\"Order\"}"));
        assertEquals("Order", api.parseEformForm("f1").getFormName());
        assertEquals("f1", stub.lastBody(URL + "parseEformForm/v1"));
    }

    @Test
    void filterTables() throws Exception {
        stub.answer(URL + "filterFormDb/v1", ok("[{\"entityName\":\"Order\"}]"));
        GenViewEntity view = new GenViewEntity();
        view.setViewId("v1");
        assertEquals("Order", api.filterFormDb(Collections.singletonList(view), Collections.<GenFormEntity>emptyList()).get(0).getEntityName());
        JsonNode sent = new ObjectMapper().readTree(stub.lastBody(URL + "filterFormDb/v1"));
        assertEquals("v1", sent.get("dto1").get(0).get("viewId").asText());
        assertEquals(0, sent.get("dto2").size());
    }

    @Test
    void generateSendsTheRootPathAndThrowsErrorDesc() throws Exception {
        stub.answer(URL + "generate/v1", fail("500", "no template"));
        assertEquals("no template", assertThrows(Exception.class, () -> api.generate("proj", "com.x",
                Collections.<GeneratorTable>emptyList(), Collections.<GenViewEntity>emptyList(), Collections.<GenFormEntity>emptyList())).getMessage());
        JsonNode sent = new ObjectMapper().readTree(stub.lastBody(URL + "generate/v1"));
        assertEquals("proj", sent.get("dto1").asText());
        assertEquals("com.x", sent.get("dto2").asText());
        assertEquals(ComUtil.getRootPath(), sent.get("dto6").asText());
    }
}
