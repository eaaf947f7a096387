/*
 * Checks DbAPI.getColunmsByTableId against the column-list path on the shared RestServiceStandIn.
 * The table id is posted as the bare body, the answer is read into DbTableColDTO records, and a
 * failed envelope is thrown.
 */
package ixrano.platform6.api.db.impl;

import ixrano.platform6.TestPlatform;
import ixrano.platform6.api.db.DbAPI;
import ixrano.platform6.db.dbtablecol.dto.DbTableColDTO;
import ixrano.platform6.stubs.RestServiceStandIn;

import org.junit.jupiter.api.Test;

import java.util.List;

import static ixrano.platform6.RestAnswers.ok;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

/**
 * DbAPI against the stand-in of the db service: a failed answer is thrown with its errorDesc.
 */
class DbAPImplTest {

    private static final String PATH = "/api/platform6/db/dbtablecol/DbTableColRest/findDbTableColListByTableId/v1";
    private final RestServiceStandIn stub = TestPlatform.stub();

    @Test
    void columnsOfATable() {
        stub.answer(PATH, ok("[{\"id\":\"c1\",\"tableId\":\"t1\",\"colName\":\"NAME\",\"colIsPk\":\"N\"}]"));
        List<DbTableColDTO> cols = TestPlatform.bean(DbAPI.class).getColunmsByTableId("t1");
        assertEquals("NAME", cols.get(0).getColName());
        // The table id is sent as a plain string, without a dto1 slot.
        assertEquals("t1", stub.lastBody(PATH));

        // A 500 that still carries a non-empty responseBody is thrown with its errorDesc, and the
        // partial list is never returned.
        stub.answer(PATH, "{\"retCode\":\"500\",\"responseBody\":[{\"id\":\"c2\"}],\"errorDesc\":\"partial\"}");
        assertEquals("partial", assertThrows(RuntimeException.class,
                () -> TestPlatform.bean(DbAPI.class).getColunmsByTableId("t1")).getMessage());
    }
}
