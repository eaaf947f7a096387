/*
 * Checks that CbbTempletAPI posts a field's properties as a flat JSON object to saveField and
 * returns the id from the answer, and that a failed answer becomes a RuntimeException.
 */
package ixrano.platform6.api.eform.impl;

import ixrano.platform6.TestPlatform;
import ixrano.platform6.api.eform.CbbTempletAPI;
import ixrano.platform6.api.eform.dto.CbbTempletField;
import ixrano.platform6.stubs.RestServiceStandIn;

import org.junit.jupiter.api.Test;

import static ixrano.platform6.RestAnswers.fail;
import static ixrano.platform6.RestAnswers.ok;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

/**
 * CbbTempletAPI against the stand-in of the eform service.
 */
class CbbTempletAPImplTest {

    private static final String PATH = "/api/platform6/cbbTempletField/saveField/v1";
    private final RestServiceStandIn stub = TestPlatform.stub();
    private final CbbTempletAPI api = TestPlatform.bean(CbbTempletAPI.class);

    @Test
    void insertField() {
        // The answer is a JSON string, so the returned id is f1 without quotes.
        stub.answer(PATH, ok("\"f1\""));
        CbbTempletField field = new CbbTempletField();
        field.setProperty("fieldName", "AMOUNT");
        assertEquals("f1", api.insertCbbTempletField(field));
        assertEquals("{\"fieldName\":\"AMOUNT\"}", stub.lastBody(PATH));

        stub.answer(PATH, fail("500", "dup"));
        // The eform calls throw the bare errorDesc, but here the message is a fixed prefix
        // followed by the errorDesc, dup.
        assertEquals("插入对象CbbTempletField错误，描述：dup",
                assertThrows(RuntimeException.class, () -> api.insertCbbTempletField(new CbbTempletField())).getMessage());
    }
}
