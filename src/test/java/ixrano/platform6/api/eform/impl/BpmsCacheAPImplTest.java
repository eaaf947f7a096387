/*
 * Checks how BpmsCacheUtils loads form, table and view metadata from the eform and db paths of the
 * shared RestServiceStandIn, keeps it cached, and evicts it. A cache hit is proven by calling
 * stub.clear() and then finding lastBody of a path null, meaning no request reached the service.
 * deleteFormCache empties the form cache after every test, so entries from one test cannot answer
 * another. Later tests cover export lists, files written under ComUtil.getRootPath(), org-map and
 * export-log calls, and the data source that BpmsControlUtils takes from a table lookup.
 */
package ixrano.platform6.api.eform.impl;

import ixrano.platform6.TestPlatform;
import ixrano.platform6.api.eform.dto.EformDomAttr;
import ixrano.platform6.commons.utils.ComUtil;
import ixrano.platform6.db.dbtablecol.dto.DbTableColDTO;
import ixrano.platform6.db.dbtableindex.dto.DbTableIndexDTO;
import ixrano.platform6.db.dbtabletype.dto.DbTable;
import ixrano.platform6.eform.dto.EformCustomButton;
import ixrano.platform6.eform.dto.EformTabColumnsDetail;
import ixrano.platform6.eform.dto.EformTabForm;
import ixrano.platform6.eformbpms.dto.EformComponentExportLog;
import ixrano.platform6.eformbpms.dto.EformFormInfo;
import ixrano.platform6.eformbpms.dto.EformOrgMap;
import ixrano.platform6.eformbpms.dto.EformViewContent;
import ixrano.platform6.eformbpms.dto.EformViewInfo;
import ixrano.platform6.eformbpms.dto.TableData;
import ixrano.platform6.eformbpms.utils.BpmsCacheUtils;
import ixrano.platform6.eformbpms.utils.BpmsControlUtils;
import ixrano.platform6.stubs.RestServiceStandIn;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.util.FileSystemUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import static ixrano.platform6.RestAnswers.fail;
import static ixrano.platform6.RestAnswers.ok;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Form metadata (BpmsCacheUtils / BpmsCacheAPImpl with DbControlUtil) against the stand-in of the
 * eform and db services and Redis; and the data source BpmsControlAPImpl takes from it.
 */
class BpmsCacheAPImplTest {

    /**
     * Paths of the eform service; COLS, BY_NAME, BY_ID and INDEX below are paths of the db
     * service.
     */
    private static final String EFORM = "/api/platform6/eform/";
    private static final String FORM = EFORM + "manage/getEformFormInfo/v1";
    private static final String TABFORM = EFORM + "cbbtabform/getByEntity/v1";
    private static final String DETAIL = EFORM + "coldetail/get/v1";
    private static final String RELATION = EFORM + "tablerelation/list/v1";
    private static final String COLS = "/api/platform6/db/dbtablecol/DbTableColRest/findDbTableColListByTableId/v1";
    private static final String BY_NAME = "/api/platform6/db/dbtabletype/DbTableRest/selectDbTableByTableName/v1";
    private static final String BY_ID = "/api/platform6/db/dbtabletype/DbTableRest/selectDbTable/v1";
    private static final String INDEX = "/api/platform6/db/dbtableindex/DbTableIndexRest/findDbTableIndexListByTableId/v1";
    private final RestServiceStandIn stub = TestPlatform.stub();
    private final BpmsCacheUtils cache = TestPlatform.bean(BpmsCacheUtils.class);

    @AfterEach
    void deleteFormCache() {
        // Without this, entries cached by one test would be served to the next and hide the
        // answers that test registers.
        cache.deleteAllEformCache();
    }

    /**
     * Builds one column-detail record: columnDetail holds Base64 of a JSON object with colName OLD
     * and colLabel Label plus the id, so the test can tell detail values from db values. For
     * example, detail("c3", "") ties c3 to the empty layoutTableId.
     */
    private static String detail(String columnId, String layout) {
        String attr = "{\"colName\":\"OLD\",\"colLabel\":\"Label " + columnId + "\"}";
        return "{\"columnId\":\"" + columnId + "\",\"layoutTableId\":\"" + layout + "\",\"columnDetail\":\""
                + Base64.getEncoder().encodeToString(attr.getBytes(StandardCharsets.UTF_8)) + "\"}";
    }

    /**
     * Summarizes attributes as colName:colIsPk:domdataId joined by spaces; for example, a primary
     * key with no domdataId gives ID:Y:.
     */
    private static String names(List<EformDomAttr> attrs) {
        return attrs.stream().map(a -> a.getColName() + ":" + a.getColIsPk() + ":" + a.getDomdataId()).collect(Collectors.joining(" "));
    }

    @Test
    void columnAttributesOfTabFormAndFormAreCachedAndEvictedWithTheirDetails() throws Exception {
        // ID and ORG_IDENTITY have no detail yet appear in every layout. NAME (c3) belongs to the
        // empty layout and NOTE (c4) to sub1.
        stub.answer(COLS, ok("[{\"id\":\"c1\",\"tableId\":\"form-T\",\"colName\":\"ID\",\"colIsPk\":\"Y\"},{\"id\":\"c2\",\"tableId\":\"form-T\",\"colName\":\"ORG_IDENTITY\"},"
                + "{\"id\":\"c3\",\"tableId\":\"form-T\",\"colName\":\"NAME\",\"colLength\":\"50\"},{\"id\":\"c4\",\"tableId\":\"form-T\",\"colName\":\"NOTE\"}]"));
        stub.answer(DETAIL, ok("[" + detail("c3", "") + "," + detail("c4", "sub1") + "]"));
        // A null layout selects the columns whose detail has an empty layoutTableId, plus ID and
        // ORG_IDENTITY. A colIsPk missing from the db answer comes out as N.
        List<EformDomAttr> attrs = cache.getColAttrByTabFormId("form-tab", "form-T", null);
        assertEquals("ID:Y: ORG_IDENTITY:N: NAME:N:", names(attrs));
        // The label comes from the decoded columnDetail and the length from the db column. The
        // name stays NAME rather than the detail's OLD.
        assertEquals("Label c3", attrs.get(2).getColLabel());
        assertEquals("50", attrs.get(2).getColLength());
        assertEquals("form-T", stub.lastBody(COLS));
        // For layout sub1, NOTE replaces NAME and every domdataId becomes the table id form-T,
        // whereas the null layout leaves it empty.
        assertEquals("ID:Y:form-T ORG_IDENTITY:N:form-T NOTE:N:form-T", names(cache.getColAttrByTabFormId("form-tab", "form-T", "sub1")));

        // clear() drops both answers and recorded bodies, so a null lastBody afterwards proves no
        // request was made for that path.
        stub.clear();
        stub.answer(FORM, ok("{\"id\":\"form-form\",\"dataSourceId\":\"form-T\",\"currentVersion\":\"2\"}"));
        stub.answer(TABFORM, ok("{\"id\":\"form-tab\",\"eformFormInfoId\":\"form-form\",\"attribute08\":\"2\"}"));
        // The chain runs form, then its version-2 tab form, then column attributes. The attributes
        // are the same ones the first call cached, so DETAIL and COLS are not asked.
        assertEquals("ID:Y: ORG_IDENTITY:N: NAME:N:", names(cache.getColAttrByFormId("form-form")));
        // The tab form is looked up with the form's currentVersion 2 in attribute08.
        assertTrue(stub.lastBody(TABFORM).contains("\"attribute08\":\"2\""));
        assertNull(stub.lastBody(DETAIL), "column attributes read from Redis");

        stub.clear();
        // Served from the entry stored by the previous lookup for form-form at version 2.
        assertEquals("form-tab", cache.getRestEformTabForm("form-form", "2").getId());
        assertNull(stub.lastBody(TABFORM), "tab form of that version read from Redis");

        stub.answer(EFORM + "coldetail/deleteByTabFormId/v1", ok("2"));
        // Deleting the details of form-tab also evicts its cached attributes, which the next call
        // proves by reaching DETAIL again.
        assertEquals(2, cache.deleteEformTabColumnsDetailByTabFormId("form-tab"));
        stub.answer(DETAIL, ok("[]"));
        stub.answer(COLS, ok("[]"));
        assertEquals("", names(cache.getColAttrByTabFormId("form-tab", "form-T", "main")));
        assertNotNull(stub.lastBody(DETAIL), "evicted, read again over REST");

        // a failed detail read is thrown, not cached: the next read gets the details
        stub.answer(COLS, ok("[{\"id\":\"c3\",\"tableId\":\"form-T\",\"colName\":\"NAME\"}]"));
        // sub2 has never been read for form-tab, so this read reaches DETAIL and meets the 500.
        stub.answer(DETAIL, fail("500", "down"));
        assertEquals("down", assertThrows(RuntimeException.class, () -> cache.getColAttrByTabFormId("form-tab", "form-T", "sub2")).getMessage());
        stub.answer(DETAIL, ok("[" + detail("c3", "sub2") + "]"));
        // The new detail ties c3 to sub2, so NAME appears with domdataId form-T.
        assertEquals("NAME:N:form-T", names(cache.getColAttrByTabFormId("form-tab", "form-T", "sub2")));

        stub.answer(EFORM + "coldetail/deleteByTabFormId/v1", fail("500", "in use"));
        assertEquals("in use", assertThrows(RuntimeException.class, () -> cache.deleteEformTabColumnsDetailByTabFormId("form-tab")).getMessage());
    }

    @Test
    void tablesByNameAndIdAreCachedSubTablesFollowRelationsAndAllFormCacheIsDeleted() throws Exception {
        // FORM_MAIN is parent table form-T in data source ds1, and the relation links it to child
        // form-C through foreign-key column PID.
        stub.answer(BY_NAME, ok("{\"id\":\"form-T\",\"tableName\":\"FORM_MAIN\",\"dataSourceId\":\"ds1\"}"));
        stub.answer(BY_ID, ok("{\"id\":\"form-C\",\"tableName\":\"FORM_CHILD\"}"));
        stub.answer(RELATION, ok("[{\"childTableId\":\"form-C\",\"fkColName\":\"PID\"}]"));
        assertEquals("form-T", cache.getTableBytableName("FORM_MAIN").getId());
        assertEquals("FORM_CHILD", cache.getTablesBytableId("form-C").getTableName());
        // Resolves FORM_MAIN to its id, lists relations with parentTableId form-T, and looks up
        // each child by id, giving a map whose tablename is FORM_CHILD.
        assertEquals("FORM_CHILD", cache.getSubTableByName("FORM_MAIN", "form-tar").get(0).get("tablename"));
        assertTrue(stub.lastBody(RELATION).contains("\"parentTableId\":\"form-T\""));
        // Starts from the table id directly and reports the relation's fkColName under the key fk.
        assertEquals("PID", cache.getSubTableList("form-T", "form-tar").get(0).get("fk"));
        assertEquals("form-C", stub.lastBody(BY_ID));

        stub.clear();
        // No answers are left after clear, so both results can only come from the entries cached
        // above.
        assertEquals("ds1", cache.getTableBytableName("FORM_MAIN").getDataSourceId());
        assertEquals("form-C", cache.getTablesBytableId("form-C").getId());
        assertNull(stub.lastBody(BY_NAME), "tables read from Redis");
        assertNull(stub.lastBody(BY_ID), "tables read from Redis");
        // An unknown table name gives an empty sub-table list rather than an exception.
        assertTrue(cache.getSubTableByName("FORM_NONE", "form-tar").isEmpty());

        cache.deleteAllEformCache();
        stub.clear();
        // With the cache deleted and no answer registered, the lookup posts the bare name to
        // BY_NAME and returns null.
        assertNull(cache.getTableBytableName("FORM_MAIN"));
        assertEquals("FORM_MAIN", stub.lastBody(BY_NAME));
    }

    @Test
    void viewInfoAndContentAreCachedAndMakeTheViewExportList() throws Exception {
        // The view id and its currentVersion 3 travel in the paths themselves, not in a body.
        stub.answer(EFORM + "EformViewInfoRest/get/v1/form-view", ok("{\"id\":\"form-view\",\"currentVersion\":\"3\"}"));
        stub.answer(EFORM + "EformViewContentRest/getEformViewContentByViewIdAndViewVersion/v1/form-view/3",
                ok("{\"id\":\"form-vc\",\"viewId\":\"form-view\",\"viewVersion\":\"3\"}"));
        stub.answer(RELATION, ok("[{\"id\":\"form-rel\"}]"));
        EformViewInfo view = cache.getViewInfoById("form-view");
        // The export list is ordered: the view itself, then its content for the current version,
        // then the relations whose targetId is the content id.
        List<?> export = cache.getViewExportXml(view);
        assertSame(view, export.get(0));
        assertEquals("form-vc", ((EformViewContent) export.get(1)).getId());
        assertEquals(1, ((List<?>) export.get(2)).size());
        assertTrue(stub.lastBody(RELATION).contains("\"targetId\":\"form-vc\""));

        stub.clear();
        // Both the view and its version-3 content come back from the cache after clear.
        assertEquals("3", cache.getViewInfoById("form-view").getCurrentVersion());
        assertEquals("form-view", cache.getViewContent("form-view", "3").getViewId());
        assertNull(stub.lastBody(EFORM + "EformViewInfoRest/get/v1/form-view"), "view read from Redis");
        assertNull(stub.lastBody(EFORM + "EformViewContentRest/getEformViewContentByViewIdAndViewVersion/v1/form-view/3"));
        // Unlike the table lookup by name, a view with no answer makes the lookup throw instead of
        // returning null.
        assertThrows(RuntimeException.class, () -> cache.getViewInfoById("form-none"));
    }

    @Test
    void exportListsOfFormAndTable() throws Exception {
        stub.answer(TABFORM, ok("{\"id\":\"form-tab\"}"));
        stub.answer(RELATION, ok("[]"));
        stub.answer(DETAIL, ok("[{\"id\":\"form-d\",\"columnId\":\"c3\"}]"));
        stub.answer(EFORM + "eformCustomButton/search/v1", ok("[{\"id\":\"form-b\"}]"));
        EformFormInfo form = new EformFormInfo();
        form.setId("form-form");
        form.setCurrentVersion("2");
        // Index 0 is the form, 1 its tab form, 3 the column details and 4 the custom buttons;
        // relations are asked with targetId form-tab, and index 2 is not checked.
        List<?> export = cache.getEformExportXml(form);
        assertSame(form, export.get(0));
        assertEquals("form-tab", ((EformTabForm) export.get(1)).getId());
        assertTrue(stub.lastBody(RELATION).contains("\"targetId\":\"form-tab\""));
        assertEquals("form-d", ((List<EformTabColumnsDetail>) export.get(3)).get(0).getId());
        assertEquals("form-b", ((List<EformCustomButton>) export.get(4)).get(0).getId());

        stub.answer(COLS, ok("[{\"id\":\"c1\",\"colName\":\"NAME\"}]"));
        stub.answer(INDEX, ok("[{\"id\":\"i1\",\"indexName\":\"IDX_NAME\"}]"));
        DbTable table = new DbTable();
        table.setId("form-T");
        // The table export list holds the table, its columns and its indexes, the last two asked
        // with the bare table id.
        List<?> db = cache.getDbExportXml(table);
        assertSame(table, db.get(0));
        assertEquals("NAME", ((List<DbTableColDTO>) db.get(1)).get(0).getColName());
        assertEquals("IDX_NAME", ((List<DbTableIndexDTO>) db.get(2)).get(0).getIndexName());
        assertEquals("form-T", stub.lastBody(INDEX));
    }

    @Test
    void jspAndViewFilesAreWrittenUnderTheRootPath() throws Exception {
        // A fresh directory name per run keeps the written files apart, and the finally block
        // removes it even when an assertion fails.
        String dir = "form-" + ComUtil.getId();
        File root = new File(ComUtil.getRootPath(), dir);
        try {
            stub.answer(EFORM + "manage/createJSP/v1", ok("[{\"layout\":\"<p>form</p>\",\"path\":\"" + dir + "/form\",\"fileName\":\"form.jsp\"}]"));
            // The Date's millisecond value is put before the extension: fileName form.jsp with
            // Date(12345L) gives form/form12345.jsp, holding the answer's layout.
            cache.createJSP("FORM_MAIN", new EformFormInfo(), "l", "s", null, "st", "t", "2", "css", new Date(12345L));
            assertEquals("<p>form</p>", new String(Files.readAllBytes(new File(root, "form/form12345.jsp").toPath()), StandardCharsets.UTF_8));
            // An empty template list makes createJSP throw with its fixed message instead of
            // writing nothing.
            stub.answer(EFORM + "manage/createJSP/v1", ok("[]"));
            assertEquals("表单VM模板获取失败！", assertThrows(RuntimeException.class,
                    () -> cache.createJSP("FORM_MAIN", new EformFormInfo(), "l", "s", null, "st", "t", "2", "css", new Date())).getMessage());

            stub.answer(EFORM + "EformViewInfoRest/createFile/v1", ok("{\"html\":\"<p>view</p>\",\"js\":\"var v;\",\"path\":\"" + dir + "/view/\"}"));
            // For views, html goes to view plus the milliseconds, here view777.jsp, and js goes to
            // view.js without them, both under the answer's path.
            cache.createFile(new EformViewInfo(), "<xml/>", "layout", "3", new Date(777L));
            assertEquals("<p>view</p>", new String(Files.readAllBytes(new File(root, "view/view777.jsp").toPath()), StandardCharsets.UTF_8));
            assertEquals("var v;", new String(Files.readAllBytes(new File(root, "view/view.js").toPath()), StandardCharsets.UTF_8));
        } finally {
            FileSystemUtils.deleteRecursively(root);
        }
    }

    @Test
    void orgMapsFormViewsAndExportLogsGoOverRest() {
        String org = EFORM + "BpmsOrgMapRest/";
        // Org maps are posted as their own property JSON; the deletes send the bare id and return
        // the count from the answer.
        stub.answer(org + "insert/v1", ok("\"form-om\""));
        EformOrgMap orgMap = new EformOrgMap();
        orgMap.setProperty("orgId", "form-org");
        assertEquals("form-om", cache.insertEformOrgMap(orgMap));
        assertEquals("{\"orgId\":\"form-org\"}", stub.lastBody(org + "insert/v1"));
        stub.answer(org + "deleteByFormViewId/v1", ok("1"));
        assertEquals(1, cache.deleteOrgMapByFormViewId("form-fv"));
        assertEquals("form-fv", stub.lastBody(org + "deleteByFormViewId/v1"));
        stub.answer(org + "deleteByComponentId/v1", ok("2"));
        assertEquals(2, cache.deleteOrgMapByComponentId("form-com"));
        // The second, empty record in the answer is accepted, and only the first one is checked.
        stub.answer(org + "selectList/v1", ok("[{\"id\":\"form-om\"},{}]"));
        assertEquals("form-om", cache.selectOrgMapList(orgMap).get(0).getProperties().get("id"));
        assertEquals("{\"orgId\":\"form-org\"}", stub.lastBody(org + "selectList/v1"));
        stub.answer(EFORM + "manage/getFormViewListByComId/v1", ok("[{\"viewId\":\"form-view\"}]"));
        assertEquals("form-view", cache.getFormViewByComId("form-com").get(0).getProperties().get("viewId"));

        stub.answer(EFORM + "BpmsExportLogRest/insert/v1", ok("\"form-log\""));
        assertEquals("form-log", cache.insertComponentExportLog(new EformComponentExportLog()));
        // The export-log delete fails with 500, and errorDesc locked is thrown.
        stub.answer(EFORM + "BpmsExportLogRest/deleteByComponentId/v1", fail("500", "locked"));
        assertEquals("locked", assertThrows(RuntimeException.class,
                () -> cache.deleteComponentExportLog(new EformComponentExportLog())).getMessage());
    }

    @Test
    void controlDataListsWithATableNameTakeTheTablesDataSource() {
        String control = "/api/platform6/eformclient/BpmsControlRest/";
        BpmsControlUtils api = TestPlatform.bean(BpmsControlUtils.class);
        // A TableData that names a table is sent with the dataSourceId of the table looked up by
        // that name, here form-source.
        stub.answer(BY_NAME, ok("{\"id\":\"form-ds\",\"tableName\":\"FORM_DS\",\"dataSourceId\":\"form-source\"}"));
        stub.answer(control + "getDataList/v1", ok("[]"));
        TableData data = new TableData();
        data.setTableName("FORM_DS");
        api.getDataList(data);
        assertTrue(stub.lastBody(control + "getDataList/v1").contains("\"dataSourceId\":\"form-source\""));

        // the lookup fails: no such table
        stub.answer(BY_NAME, fail("404", "no table"));
        stub.answer(control + "getDataListSubBpmByFormId/zh_CN/s1/v1", ok("[]"));
        TableData unknown = new TableData();
        unknown.setTableName("FORM_NONE");
        // When the lookup fails, nothing reaches the caller: the passed TableData itself is given
        // the data source dataSource and sent with it.
        api.getSubDataListByFormId(unknown, "zh_CN", "s1");
        assertEquals("dataSource", unknown.getDataSourceId());
        assertTrue(stub.lastBody(control + "getDataListSubBpmByFormId/zh_CN/s1/v1").contains("\"dataSourceId\":\"dataSource\""));
    }
}
