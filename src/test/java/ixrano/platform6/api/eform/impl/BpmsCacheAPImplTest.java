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
        cache.deleteAllEformCache();
    }

    private static String detail(String columnId, String layout) {
        String attr = "{\"colName\":\"OLD\",\"colLabel\":\"Label " + columnId + "\"}";
        return "{\"columnId\":\"" + columnId + "\",\"layoutTableId\":\"" + layout + "\",\"columnDetail\":\""
                + Base64.getEncoder().encodeToString(attr.getBytes(StandardCharsets.UTF_8)) + "\"}";
    }

    private static String names(List<EformDomAttr> attrs) {
        return attrs.stream().map(a -> a.getColName() + ":" + a.getColIsPk() + ":" + a.getDomdataId()).collect(Collectors.joining(" "));
    }

    @Test
    void columnAttributesOfTabFormAndFormAreCachedAndEvictedWithTheirDetails() throws Exception {
        stub.answer(COLS, ok("[{\"id\":\"c1\",\"tableId\":\"h4b-T\",\"colName\":\"ID\",\"colIsPk\":\"Y\"},{\"id\":\"c2\",\"tableId\":\"h4b-T\",\"colName\":\"ORG_IDENTITY\"},"
                + "{\"id\":\"c3\",\"tableId\":\"h4b-T\",\"colName\":\"NAME\",\"colLength\":\"50\"},{\"id\":\"c4\",\"tableId\":\"h4b-T\",\"colName\":\"NOTE\"}]"));
        stub.answer(DETAIL, ok("[" + detail("c3", "") + "," + detail("c4", "sub1") + "]"));
        List<EformDomAttr> attrs = cache.getColAttrByTabFormId("h4b-tab", "h4b-T", null);
        assertEquals("ID:Y: ORG_IDENTITY:N: NAME:N:", names(attrs));
        assertEquals("Label c3", attrs.get(2).getColLabel());
        assertEquals("50", attrs.get(2).getColLength());
        assertEquals("h4b-T", stub.lastBody(COLS));
        assertEquals("ID:Y:h4b-T ORG_IDENTITY:N:h4b-T NOTE:N:h4b-T", names(cache.getColAttrByTabFormId("h4b-tab", "h4b-T", "sub1")));

        stub.clear();
        stub.answer(FORM, ok("{\"id\":\"h4b-form\",\"dataSourceId\":\"h4b-T\",\"currentVersion\":\"2\"}"));
        stub.answer(TABFORM, ok("{\"id\":\"h4b-tab\",\"eformFormInfoId\":\"h4b-form\",\"attribute08\":\"2\"}"));
        assertEquals("ID:Y: ORG_IDENTITY:N: NAME:N:", names(cache.getColAttrByFormId("h4b-form")));
        assertTrue(stub.lastBody(TABFORM).contains("\"attribute08\":\"2\""));
        assertNull(stub.lastBody(DETAIL), "column attributes read from Redis");

        stub.clear();
        assertEquals("h4b-tab", cache.getRestEformTabForm("h4b-form", "2").getId());
        assertNull(stub.lastBody(TABFORM), "tab form of that version read from Redis");

        stub.answer(EFORM + "coldetail/deleteByTabFormId/v1", ok("2"));
        assertEquals(2, cache.deleteEformTabColumnsDetailByTabFormId("h4b-tab"));
        stub.answer(DETAIL, ok("[]"));
        stub.answer(COLS, ok("[]"));
        assertEquals("", names(cache.getColAttrByTabFormId("h4b-tab", "h4b-T", "main")));
        assertNotNull(stub.lastBody(DETAIL), "evicted, read again over REST");

        // a failed detail read is thrown, not cached: the next read gets the details
        stub.answer(COLS, ok("[{\"id\":\"c3\",\"tableId\":\"h4b-T\",\"colName\":\"NAME\"}]"));
        stub.answer(DETAIL, fail("500", "down"));
        assertEquals("down", assertThrows(RuntimeException.class, () -> cache.getColAttrByTabFormId("h4b-tab", "h4b-T", "sub2")).getMessage());
        stub.answer(DETAIL, ok("[" + detail("c3", "sub2") + "]"));
        assertEquals("NAME:N:h4b-T", names(cache.getColAttrByTabFormId("h4b-tab", "h4b-T", "sub2")));

        stub.answer(EFORM + "coldetail/deleteByTabFormId/v1", fail("500", "in use"));
        assertEquals("in use", assertThrows(RuntimeException.class, () -> cache.deleteEformTabColumnsDetailByTabFormId("h4b-tab")).getMessage());
    }

    @Test
    void tablesByNameAndIdAreCachedSubTablesFollowRelationsAndAllFormCacheIsDeleted() throws Exception {
        stub.answer(BY_NAME, ok("{\"id\":\"h4b-T\",\"tableName\":\"H4B_MAIN\",\"dataSourceId\":\"ds1\"}"));
        stub.answer(BY_ID, ok("{\"id\":\"h4b-C\",\"tableName\":\"H4B_CHILD\"}"));
        stub.answer(RELATION, ok("[{\"childTableId\":\"h4b-C\",\"fkColName\":\"PID\"}]"));
        assertEquals("h4b-T", cache.getTableBytableName("H4B_MAIN").getId());
        assertEquals("H4B_CHILD", cache.getTablesBytableId("h4b-C").getTableName());
        assertEquals("H4B_CHILD", cache.getSubTableByName("H4B_MAIN", "h4b-tar").get(0).get("tablename"));
        assertTrue(stub.lastBody(RELATION).contains("\"parentTableId\":\"h4b-T\""));
        assertEquals("PID", cache.getSubTableList("h4b-T", "h4b-tar").get(0).get("fk"));
        assertEquals("h4b-C", stub.lastBody(BY_ID));

        stub.clear();
        assertEquals("ds1", cache.getTableBytableName("H4B_MAIN").getDataSourceId());
        assertEquals("h4b-C", cache.getTablesBytableId("h4b-C").getId());
        assertNull(stub.lastBody(BY_NAME), "tables read from Redis");
        assertNull(stub.lastBody(BY_ID), "tables read from Redis");
        assertTrue(cache.getSubTableByName("H4B_NONE", "h4b-tar").isEmpty());

        cache.deleteAllEformCache();
        stub.clear();
        assertNull(cache.getTableBytableName("H4B_MAIN"));
        assertEquals("H4B_MAIN", stub.lastBody(BY_NAME));
    }

    @Test
    void viewInfoAndContentAreCachedAndMakeTheViewExportList() throws Exception {
        stub.answer(EFORM + "EformViewInfoRest/get/v1/h4b-view", ok("{\"id\":\"h4b-view\",\"currentVersion\":\"3\"}"));
        stub.answer(EFORM + "EformViewContentRest/getEformViewContentByViewIdAndViewVersion/v1/h4b-view/3",
                ok("{\"id\":\"h4b-vc\",\"viewId\":\"h4b-view\",\"viewVersion\":\"3\"}"));
        stub.answer(RELATION, ok("[{\"id\":\"h4b-rel\"}]"));
        EformViewInfo view = cache.getViewInfoById("h4b-view");
        List<?> export = cache.getViewExportXml(view);
        assertSame(view, export.get(0));
        assertEquals("h4b-vc", ((EformViewContent) export.get(1)).getId());
        assertEquals(1, ((List<?>) export.get(2)).size());
        assertTrue(stub.lastBody(RELATION).contains("\"targetId\":\"h4b-vc\""));

        stub.clear();
        assertEquals("3", cache.getViewInfoById("h4b-view").getCurrentVersion());
        assertEquals("h4b-view", cache.getViewContent("h4b-view", "3").getViewId());
        assertNull(stub.lastBody(EFORM + "EformViewInfoRest/get/v1/h4b-view"), "view read from Redis");
        assertNull(stub.lastBody(EFORM + "EformViewContentRest/getEformViewContentByViewIdAndViewVersion/v1/h4b-view/3"));
        assertThrows(RuntimeException.class, () -> cache.getViewInfoById("h4b-none"));
    }

    @Test
    void exportListsOfFormAndTable() throws Exception {
        stub.answer(TABFORM, ok("{\"id\":\"h4b-tab\"}"));
        stub.answer(RELATION, ok("[]"));
        stub.answer(DETAIL, ok("[{\"id\":\"h4b-d\",\"columnId\":\"c3\"}]"));
        stub.answer(EFORM + "eformCustomButton/search/v1", ok("[{\"id\":\"h4b-b\"}]"));
        EformFormInfo form = new EformFormInfo();
        form.setId("h4b-form");
        form.setCurrentVersion("2");
        List<?> export = cache.getEformExportXml(form);
        assertSame(form, export.get(0));
        assertEquals("h4b-tab", ((EformTabForm) export.get(1)).getId());
        assertTrue(stub.lastBody(RELATION).contains("\"targetId\":\"h4b-tab\""));
        assertEquals("h4b-d", ((List<EformTabColumnsDetail>) export.get(3)).get(0).getId());
        assertEquals("h4b-b", ((List<EformCustomButton>) export.get(4)).get(0).getId());

        stub.answer(COLS, ok("[{\"id\":\"c1\",\"colName\":\"NAME\"}]"));
        stub.answer(INDEX, ok("[{\"id\":\"i1\",\"indexName\":\"IDX_NAME\"}]"));
        DbTable table = new DbTable();
        table.setId("h4b-T");
        List<?> db = cache.getDbExportXml(table);
        assertSame(table, db.get(0));
        assertEquals("NAME", ((List<DbTableColDTO>) db.get(1)).get(0).getColName());
        assertEquals("IDX_NAME", ((List<DbTableIndexDTO>) db.get(2)).get(0).getIndexName());
        assertEquals("h4b-T", stub.lastBody(INDEX));
    }

    @Test
    void jspAndViewFilesAreWrittenUnderTheRootPath() throws Exception {
        String dir = "h4b-" + ComUtil.getId();
        File root = new File(ComUtil.getRootPath(), dir);
        try {
            stub.answer(EFORM + "manage/createJSP/v1", ok("[{\"layout\":\"<p>form</p>\",\"path\":\"" + dir + "/form\",\"fileName\":\"form.jsp\"}]"));
            cache.createJSP("H4B_MAIN", new EformFormInfo(), "l", "s", null, "st", "t", "2", "css", new Date(12345L));
            assertEquals("<p>form</p>", new String(Files.readAllBytes(new File(root, "form/form12345.jsp").toPath()), StandardCharsets.UTF_8));
            stub.answer(EFORM + "manage/createJSP/v1", ok("[]"));
            assertEquals("表单VM模板获取失败！", assertThrows(RuntimeException.class,
                    () -> cache.createJSP("H4B_MAIN", new EformFormInfo(), "l", "s", null, "st", "t", "2", "css", new Date())).getMessage());

            stub.answer(EFORM + "EformViewInfoRest/createFile/v1", ok("{\"html\":\"<p>view</p>\",\"js\":\"var v;\",\"path\":\"" + dir + "/view/\"}"));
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
        stub.answer(org + "insert/v1", ok("\"h4b-om\""));
        EformOrgMap orgMap = new EformOrgMap();
        orgMap.setProperty("orgId", "h4b-org");
        assertEquals("h4b-om", cache.insertEformOrgMap(orgMap));
        assertEquals("{\"orgId\":\"h4b-org\"}", stub.lastBody(org + "insert/v1"));
        stub.answer(org + "deleteByFormViewId/v1", ok("1"));
        assertEquals(1, cache.deleteOrgMapByFormViewId("h4b-fv"));
        assertEquals("h4b-fv", stub.lastBody(org + "deleteByFormViewId/v1"));
        stub.answer(org + "deleteByComponentId/v1", ok("2"));
        assertEquals(2, cache.deleteOrgMapByComponentId("h4b-com"));
        stub.answer(org + "selectList/v1", ok("[{\"id\":\"h4b-om\"},{}]"));
        assertEquals("h4b-om", cache.selectOrgMapList(orgMap).get(0).getProperties().get("id"));
        assertEquals("{\"orgId\":\"h4b-org\"}", stub.lastBody(org + "selectList/v1"));
        stub.answer(EFORM + "manage/getFormViewListByComId/v1", ok("[{\"viewId\":\"h4b-view\"}]"));
        assertEquals("h4b-view", cache.getFormViewByComId("h4b-com").get(0).getProperties().get("viewId"));

        stub.answer(EFORM + "BpmsExportLogRest/insert/v1", ok("\"h4b-log\""));
        assertEquals("h4b-log", cache.insertComponentExportLog(new EformComponentExportLog()));
        stub.answer(EFORM + "BpmsExportLogRest/deleteByComponentId/v1", fail("500", "locked"));
        assertEquals("locked", assertThrows(RuntimeException.class,
                () -> cache.deleteComponentExportLog(new EformComponentExportLog())).getMessage());
    }

    @Test
    void controlDataListsWithATableNameTakeTheTablesDataSource() {
        String control = "/api/platform6/eformclient/BpmsControlRest/";
        BpmsControlUtils api = TestPlatform.bean(BpmsControlUtils.class);
        stub.answer(BY_NAME, ok("{\"id\":\"h4b-ds\",\"tableName\":\"H4B_DS\",\"dataSourceId\":\"h4b-source\"}"));
        stub.answer(control + "getDataList/v1", ok("[]"));
        TableData data = new TableData();
        data.setTableName("H4B_DS");
        api.getDataList(data);
        assertTrue(stub.lastBody(control + "getDataList/v1").contains("\"dataSourceId\":\"h4b-source\""));

        // the lookup fails: no such table
        stub.answer(BY_NAME, fail("404", "no table"));
        stub.answer(control + "getDataListSubBpmByFormId/zh_CN/s1/v1", ok("[]"));
        TableData unknown = new TableData();
        unknown.setTableName("H4B_NONE");
        api.getSubDataListByFormId(unknown, "zh_CN", "s1");
        assertEquals("dataSource", unknown.getDataSourceId());
        assertTrue(stub.lastBody(control + "getDataListSubBpmByFormId/zh_CN/s1/v1").contains("\"dataSourceId\":\"dataSource\""));
    }
}
