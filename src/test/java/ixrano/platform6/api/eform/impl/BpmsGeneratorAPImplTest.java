/*
 * Checks that GeneratorUtils parses form and view JSON from the BpmsGeneratorRest answers into
 * GenFormEntity and GenViewEntity, and writes them back in the same shape when it passes them on.
 * A single id is posted as the bare body, while lists and extra values go as dto1, dto2 and so on.
 * parsedForm registers its own answer before calling, so tests that have already set up another
 * endpoint can reuse it.
 */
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
    /**
     * The comMap entry c1 is a bare JSON object. Parsing turns it into an entity whose properties
     * map holds type, and sending it back puts type directly under comMap.c1 again.
     */
    private static final String FORM = "{\"formId\":\"f1\",\"formName\":\"Order\",\"comMap\":{\"c1\":{\"type\":\"text\"}}}";
    private final RestServiceStandIn stub = TestPlatform.stub();
    private final GeneratorUtils api = TestPlatform.bean(GeneratorUtils.class);

    @Test
    void parseViewAndForm() throws Exception {
        stub.answer(URL + "parseEformView/v1", ok("{\"viewId\":\"v1\",\"viewCode\":\"VC\"}"));
        assertEquals("VC", api.parseEformView("v1").getViewCode());
        assertEquals("v1", stub.lastBody(URL + "parseEformView/v1"));

        GenFormEntity form = parsedForm();
        assertEquals("Order", form.getFormName());
        assertEquals("text", form.getComMap().get("c1").getProperties().get("type"));
        assertEquals("f1", stub.lastBody(URL + "parseEformForm/v1"));
    }

    /**
     * Sets the parseEformForm answer and then parses, so any test that calls this also leaves "f1"
     * as the last body on that path.
     */
    private GenFormEntity parsedForm() throws Exception {
        stub.answer(URL + "parseEformForm/v1", ok(FORM));
        return api.parseEformForm("f1");
    }

    @Test
    void filterTables() throws Exception {
        stub.answer(URL + "filterFormDb/v1", ok("[{\"entityName\":\"Order\"}]"));
        GenViewEntity view = new GenViewEntity();
        view.setViewId("v1");
        assertEquals("Order", api.filterFormDb(Collections.singletonList(view), Collections.singletonList(parsedForm())).get(0).getEntityName());
        // The body is read as a tree, so the checks depend neither on field order nor on any other
        // fields the entities write.
        JsonNode sent = new ObjectMapper().readTree(stub.lastBody(URL + "filterFormDb/v1"));
        assertEquals("v1", sent.get("dto1").get(0).get("viewId").asText());
        // dto2 is the form list, and the c1 properties are written back so that type sits directly
        // under c1.
        assertEquals("text", sent.get("dto2").get(0).get("comMap").get("c1").get("type").asText());
    }

    @Test
    void generateSendsTheRootPathAndThrowsErrorDesc() throws Exception {
        stub.answer(URL + "generate/v1", fail("500", "no template"));
        // The form is parsed after the failing generate answer was set. This works because each
        // answer is registered for its own path.
        GenFormEntity form = parsedForm();
        assertEquals("no template", assertThrows(Exception.class, () -> api.generate("proj", "com.x",
                Collections.<GeneratorTable>emptyList(), Collections.<GenViewEntity>emptyList(), Collections.singletonList(form))).getMessage());
        JsonNode sent = new ObjectMapper().readTree(stub.lastBody(URL + "generate/v1"));
        assertEquals("proj", sent.get("dto1").asText());
        assertEquals("com.x", sent.get("dto2").asText());
        // dto3 and dto4 carry the empty table and view lists and are not checked. dto5 holds the
        // forms.
        assertEquals("text", sent.get("dto5").get(0).get("comMap").get("c1").get("type").asText());
        // dto6 is filled by the API itself from ComUtil.getRootPath, not passed in by the caller.
        assertEquals(ComUtil.getRootPath(), sent.get("dto6").asText());
    }
}
