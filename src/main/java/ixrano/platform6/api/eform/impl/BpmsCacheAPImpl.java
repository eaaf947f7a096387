/*
 * Serves form, view and table metadata to the BPMS editor by calling the eform REST service and
 * the local table utility. Several results are kept in the cache under keys that begin with
 * platform6:eform:. Each cached reader builds a key from ids and versions and returns the stored
 * JSON when it is present and not the text "null"; otherwise it fetches the value, stores it and
 * returns it. Many lookups chain: a form id gives the form info, whose current version picks the
 * tab form, whose id selects the column details, which are then merged with database columns into
 * DOM attributes. Write and generator methods post to the service and throw on a non-200 code, and
 * the generators write the returned JSP and JS text under the application root path.
 */
package ixrano.platform6.api.eform.impl;

import ixrano.platform6.api.eform.dto.EformDomAttr;
import ixrano.platform6.commons.utils.ComUtil;
import ixrano.platform6.commons.utils.JsonHelper;
import ixrano.platform6.core.redis.RedisTemplate;
import ixrano.platform6.core.redisCacheManager.CacheHelper;
import ixrano.platform6.core.rest.client.RestClient;
import ixrano.platform6.core.rest.client.RestClientConfig;
import ixrano.platform6.core.rest.msg.Muti10Bean;
import ixrano.platform6.core.rest.msg.Muti1Bean;
import ixrano.platform6.core.rest.msg.Muti2Bean;
import ixrano.platform6.core.rest.msg.Muti5Bean;
import ixrano.platform6.core.rest.msg.ResponseMsg;
import ixrano.platform6.core.spring.SpringFactory;
import ixrano.platform6.db.dbtablecol.dto.DbTableColDTO;
import ixrano.platform6.db.dbtableindex.dto.DbTableIndexDTO;
import ixrano.platform6.db.dbtabletype.dto.DbTable;
import ixrano.platform6.db.utils.DbControlUtil;
import ixrano.platform6.eform.dto.EformCustomButton;
import ixrano.platform6.eform.dto.EformTabColumnsDetail;
import ixrano.platform6.eform.dto.EformTabForm;
import ixrano.platform6.eform.dto.EformTableRelation;
import ixrano.platform6.eform.utils.ButtonUtil;
import ixrano.platform6.eformbpms.dto.EformComponentExportLog;
import ixrano.platform6.eformbpms.dto.EformFormInfo;
import ixrano.platform6.eformbpms.dto.EformFormView;
import ixrano.platform6.eformbpms.dto.EformOrgMap;
import ixrano.platform6.eformbpms.dto.EformViewContent;
import ixrano.platform6.eformbpms.dto.EformViewInfo;
import ixrano.platform6.eformbpms.utils.BpmsCacheUtils;
import ixrano.platform6.eformbpms.utils.BpmsEditorUtils;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ws.rs.core.GenericType;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataAccessException;
import org.springframework.data.redis.connection.RedisConnection;
import org.springframework.data.redis.core.RedisCallback;

/**
 * Implements the BpmsCacheUtils contract. Every REST call here resolves its host from the "eform"
 * entry of RestClientConfig and compares the return code with the string "200".
 */
public class BpmsCacheAPImpl implements BpmsCacheUtils {
    /**
     * Path of the single-form lookup; the form id string itself is posted as the whole request
     * body.
     */
    private static final String GET_FORM = "/api/platform6/eform/manage/getEformFormInfo/v1";
    /**
     * Column-detail query path, shared by three methods that post an EformTabColumnsDetail probe
     * carrying a tab form id and, in one case, a column id as well.
     */
    private static final String GET_FORM_ATTR = "/api/platform6/eform/coldetail/get/v1";
    /**
     * Form list query path; the posted EformFormInfo acts as the filter.
     */
    private static final String GET_FORM_LIST = "/api/platform6/eform/manage/selectEformFormInfoList/v1";
    static Logger logger = LoggerFactory.getLogger(BpmsCacheAPImpl.class);
    /**
     * Filled on first use by getRedisTemplate rather than by injection; only the two
     * pattern-delete methods use it.
     */
    protected RedisTemplate redisTemplate;

    /**
     * Fetches the bean named redisTemplate from the Spring context on the first call and reuses
     * the stored reference on later calls.
     */
    private RedisTemplate getRedisTemplate() {
        if (redisTemplate == null) {
            redisTemplate = (RedisTemplate) SpringFactory.getBean("redisTemplate");
        }
        return redisTemplate;
    }
    /**
     * Local source of table metadata: table rows, columns and indexes come from here rather than
     * from the REST service.
     */
    @Autowired
    private DbControlUtil dbContrlUtil;
    /**
     * Supplies the custom buttons that go into the form export bundle.
     */
    @Autowired
    private ButtonUtil buttonUtil;

    /**
     * Turns stored form content into a document and lists its table sections for
     * getAllColAttrByFormId.
     */
    @Autowired
    private BpmsEditorUtils bpmsEditorUtils;

    /**
     * Wipes cached eform data by running KEYS with the pattern platform6:eform:* on a raw
     * connection. That pattern matches any key starting with the prefix that every cache key built
     * in this class also starts with.
     */
    @Override
    public void deleteAllEformCache() {
        getRedisTemplate().execute(new RedisCallback<Void>() {
            @Override
            public Void doInRedis(RedisConnection redisConnection) throws DataAccessException {
                // The pattern is encoded with the platform default charset; since it is plain
                // ASCII, the bytes are the same as the UTF-8 bytes.
                Set<byte[]> keys = redisConnection.keys("platform6:eform:*".getBytes());
                // Matches are deleted one at a time; an empty key set simply skips the loop.
                for (byte[] key : keys) {
                    redisConnection.del(key);
                }
                // A RedisCallback typed Void still has to return a value, so it returns null.
                return null;
            }
        });


    }


    /*
        获取表单信息列表
    */
    @Override
    public List<EformFormInfo> selectEformFormInfoList(EformFormInfo eformFormInfo) {
        // 获取远端服务路径
        String restHost = RestClientConfig.getRestHost("eform");
        // Posts the filter object and returns the list exactly as the service gives it.
        String restURL = restHost + GET_FORM_LIST;
        // 调用远端服务
        ResponseMsg<List<EformFormInfo>> responseMsg = RestClient.doPost(restURL, eformFormInfo,
            new GenericType<ResponseMsg<List<EformFormInfo>>>() {
            });

        // Any code other than 200 is logged at info level and yields null rather than an
        // exception, so callers have to check for null.
        if (responseMsg.getRetCode().equals("200")) {
            logger.debug("调用rest服务成功：" + restURL);
            return responseMsg.getResponseBody();
        } else {
            logger.info("调用rest服务出错：:" + restURL + "," + responseMsg.getRetCode() + "," + responseMsg.getErrorDesc());
            return null;
        }
    }

    /**
     * 通过表ID获取表字段
     */
    @Override
    public List<DbTableColDTO> getColumnsBytableId(String tableId) {
        // Columns are read straight from the local table utility without caching;
        // getColAttrByTabFormId and getDbExportXml both go through this method.
        return dbContrlUtil.getColunmsByTableId(tableId);
    }

    /*
    *根据表单id 获取字段属性 colId字段id,formInfoId应用表单id
    * */

    @Override
    public EformTabColumnsDetail getColAttrByColId(String colId, String formInfoId, String tableId) throws Exception {
        // Resolves the tab form of the form's current version first, which is cached per form and
        // version, then looks the column up by that tab form's id. The method expects a tab form
        // to exist for the form.
        EformTabForm tabFrom = this.getRestEformTabForm(formInfoId);
        return this.getColAttrByColIdAndTabFormId(colId, tabFrom.getId(), tableId);
    }

    /**
     * Looks up the layout detail of one column inside one tab form, choosing among layout tables
     * by tableId.
     */
    @Override
    public EformTabColumnsDetail getColAttrByColIdAndTabFormId(String colId, String tabFormId, String tableId) {
        // A blank table id stands for the main table, the same convention convertListToMap applies
        // to layout ids.
        if (StringUtils.isEmpty(tableId)) {
            tableId = "main";
        }
        String restHost = RestClientConfig.getRestHost("eform");
        String restURL = restHost + GET_FORM_ATTR;
        // The probe carries both the column id and the tab form id; the filtering by layout table
        // happens locally below.
        EformTabColumnsDetail para = new EformTabColumnsDetail();
        para.setColumnId(colId);
        para.setTabFormId(tabFormId);
        // 调用远端服务
        ResponseMsg<List<EformTabColumnsDetail>> responseMsg = RestClient.doPost(restURL, para,
            new GenericType<ResponseMsg<List<EformTabColumnsDetail>>>() {
            });

        // A non-200 code is only logged; the body is still read, and a null body falls through to
        // the null return.
        if (responseMsg.getRetCode().equals("200")) {
            logger.debug("调用rest服务成功：" + restURL);
        } else {
            logger.info("调用rest服务出错：:" + restURL + "," + responseMsg.getRetCode() + "," + responseMsg.getErrorDesc());
        }
        List<EformTabColumnsDetail> responseBody = responseMsg.getResponseBody();
        // Returns the first detail whose layout id, with a blank value read as main, equals
        // tableId. Example: a null tableId becomes main, so a detail with layoutTableId "" matches
        // while one with "sub1" does not; when nothing matches, the result is null.
        if (responseBody != null && responseBody.size() > 0) {
            for (EformTabColumnsDetail detail : responseBody) {
                String layoutTableId = detail.getLayoutTableId();
                if (StringUtils.isEmpty(layoutTableId)) {
                    layoutTableId = "main";
                }
                if (tableId.equals(layoutTableId)) {
                    return detail;
                }
            }
            return null;
        } else {
            return null;
        }

    }

    /*
	 *根据表单id 获取表单控件
	 * */

    @Override
    public List<EformTabColumnsDetail> getEformTabColumnsDetailListFormId(String formInfoId) throws Exception {
        // Resolves the current tab form of the form and returns all of its column details; a tab
        // form is expected to exist.
        EformTabForm tabFrom = this.getRestEformTabForm(formInfoId);
        return this.getEformTabColumnsDetailListByTabFormId(tabFrom.getId());
    }

    /**
     * Returns every column detail of a tab form across all of its layout tables, with no filtering
     * by layout.
     */
    @Override
    public List<EformTabColumnsDetail> getEformTabColumnsDetailListByTabFormId(String tabFormId) {
        String restHost = RestClientConfig.getRestHost("eform");
        String restURL = restHost + GET_FORM_ATTR;
        EformTabColumnsDetail para = new EformTabColumnsDetail();
        para.setTabFormId(tabFormId);
        // 调用远端服务
        ResponseMsg<List<EformTabColumnsDetail>> responseMsg = RestClient.doPost(restURL, para,
            new GenericType<ResponseMsg<List<EformTabColumnsDetail>>>() {
            });

        // A failure code is only logged, and the body is returned if it holds anything.
        if (responseMsg.getRetCode().equals("200")) {
            logger.debug("调用rest服务成功：" + restURL);
        } else {
            logger.info("调用rest服务出错：:" + restURL + "," + responseMsg.getRetCode() + "," + responseMsg.getErrorDesc());
        }
        List<EformTabColumnsDetail> responseBody = responseMsg.getResponseBody();
        // An empty list is turned into null, so callers see null both for an error without a body
        // and for a tab form that has no details.
        if (responseBody != null && responseBody.size() > 0) {
            return responseBody;
        } else {
            return null;
        }
    }

    /*
    *获取所有表单用到的字段属性
    * 根据主从表 分别获取 列属性
    * */

    @Override
    public List<EformDomAttr> getAllColAttrByFormId(String forminfoid) throws Exception {

        // Collects DOM attributes for every table section of the form's current layout, main table
        // and sub-tables alike.
        List<EformDomAttr> list = new ArrayList<EformDomAttr>();
        // Two lookups on the same form id: the tab form supplies the stored layout content and its
        // id, and the form info supplies the data source id used for the main table.
        EformTabForm tabFrom = this.getRestEformTabForm(forminfoid);
        EformFormInfo formInfo = this.getFormInfoByFormId(forminfoid);
        String tableId = formInfo.getDataSourceId();
        // Form content is stored as bytes and decoded as UTF-8 before it is parsed into a
        // document.
        String content = new String(tabFrom.getFormContent(), "UTF-8");
        // Each entry is one table section of the layout, keyed by its layout id; the key main
        // marks the primary table.
        List<Map.Entry<String, Object>> tables = bpmsEditorUtils.getAllTableAttr(bpmsEditorUtils.StringToDocument(content));
        Iterator<Map.Entry<String, Object>> iterator = tables.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            String key = entry.getKey();
            String dbid = "";
            // The main section takes its database table from the form's data source. Every other
            // section carries its own table id under dbid in the entry's value, which therefore
            // has to be a Map.
            if ("main".equals(key)) {
                dbid = tableId;
            } else {
                Map<String, Object> tableattr = (Map<String, Object>) (entry.getValue());
                dbid = (String) tableattr.get("dbid");
            }
            // The section key doubles as layoutTableId, so each section is filtered and cached on
            // its own. The lists are appended in the order the sections are returned.
            List<EformDomAttr> domList = this.getColAttrByTabFormId(tabFrom.getId(), dbid, key);
            list.addAll(domList);
        }
        return list;
    }

    /*
	 *根据表单id 获取表单控件属性
	 * */

    @Override
    public List<EformDomAttr> getColAttrByFormId(String formInfoId) throws Exception {
        // Uses the form's data source as the table and an empty layout id, which later resolves to
        // main.
        EformFormInfo formInfo = this.getFormInfoByFormId(formInfoId);
        String tableId = formInfo.getDataSourceId();
        return this.getColAttrByFormId(formInfoId, tableId);
    }

    /**
     * 通过 tabFormId、tableId和layoutTableId 获取字段属性以及表字段属性信息
     */
    @Override
    public List<EformDomAttr> getColAttrByTabFormId(String tabFormId, String tableId, String layoutTableId) throws Exception {
        // The key layout is columnattr:tableId:tabFormId:layoutTableId, with a blank layout
        // replaced by main. Example: tableId T1, tabFormId F9 and a null layoutTableId give
        // platform6:eform:columnattr:T1:F9:main, the same key an empty string produces.
        String key = "platform6:eform:columnattr:" + tableId + ":" + tabFormId + ":" + layoutTableId;
        if (StringUtils.isEmpty(layoutTableId)) {
            key = "platform6:eform:columnattr:" + tableId + ":" + tabFormId + ":" + "main";
        }
        String json = CacheHelper.getInstance().get(key);
        // Both a missing entry and a stored JSON null count as a miss.
        if (json != null && !"null".equals(json)) {
            ObjectMapper objectMapper = new ObjectMapper();
            return objectMapper.readValue(json, new TypeReference<List<EformDomAttr>>() {
            });
        } else {
            String restHost = RestClientConfig.getRestHost("eform");
            String restURL = restHost + GET_FORM_ATTR;
            EformTabColumnsDetail para = new EformTabColumnsDetail();
            // Only the tab form id is sent, so details for every layout of the tab form come back
            // and are narrowed locally.
            para.setTabFormId(tabFormId);
            // 调用远端服务
            ResponseMsg<List<EformTabColumnsDetail>> responseMsg = RestClient.doPost(restURL, para,
                new GenericType<ResponseMsg<List<EformTabColumnsDetail>>>() {
                });

            if (responseMsg.getRetCode().equals("200")) {
                logger.debug("调用rest服务成功：" + restURL);
            } else {
                logger.info("调用rest服务出错：:" + restURL + "," + responseMsg.getRetCode() + "," + responseMsg.getErrorDesc());
                // Unlike the plain detail lookups, a non-200 code aborts with the service's error
                // text, so no partial list is built or cached.
                throw new RuntimeException(responseMsg.getErrorDesc());
            }
            List<EformTabColumnsDetail> responseBody = responseMsg.getResponseBody();
            Map<String, EformTabColumnsDetail> colDetails = new HashMap<String, EformTabColumnsDetail>();
            List<EformDomAttr> eformDomAttrList = new ArrayList<EformDomAttr>();
            if (responseBody != null && responseBody.size() > 0) {
                // Keeps only the details for the requested layout, keyed by column id; a null or
                // empty body leaves the map empty.
                colDetails = convertListToMap(responseBody, layoutTableId);
            }

            ObjectMapper objectMapper = new ObjectMapper();
            // Database columns drive the result: a layout detail without a matching column id is
            // dropped, and column order sets the list order.
            List<DbTableColDTO> columns = getColumnsBytableId(tableId);
            // The list is cached only when the layout has column details; without them it would
            // hold the key columns alone, so the next call asks the service again.
            eformDomAttrList = getEformDomAttrList(columns, colDetails, layoutTableId);


            if (!colDetails.isEmpty()) {
                // Written with a fresh Jackson mapper and read back above as a list of
                // EformDomAttr.
                CacheHelper.getInstance().set(key, objectMapper.writeValueAsString(eformDomAttrList));
            }

            return eformDomAttrList;

        }


    }

    @Override
    public List<EformDomAttr> getColAttrByFormId(String formInfoId, String tableId, String layoutTableId) throws Exception {
        // When no tab form is found for the form, the form id itself is used as the tab form id,
        // so callers may pass either kind of id.
        EformTabForm tabFrom = this.getRestEformTabForm(formInfoId);
        List<EformDomAttr> eformDomAttrList = new ArrayList<EformDomAttr>();
        if (tabFrom != null) {
            eformDomAttrList = this.getColAttrByTabFormId(tabFrom.getId(), tableId, layoutTableId);
        } else {
            eformDomAttrList = this.getColAttrByTabFormId(formInfoId, tableId, layoutTableId);
        }


        return eformDomAttrList;
    }

    @Override
    public List<EformDomAttr> getColAttrByFormId(String formInfoId, String tableId) throws Exception {
        // An empty layout id selects the main layout.
        return this.getColAttrByFormId(formInfoId, tableId, "");
    }

    /*
	 * 通过表名获取表信息
	 * */

    @Override
    public DbTable getTableBytableName(String tableName) throws Exception {
        // Keyed by table name under the table: prefix. A table that is not found is not cached, so
        // each lookup of an unknown name reaches the table utility again.
        String key = "platform6:eform:table:" + tableName;
        String json = CacheHelper.getInstance().get(key);
        if (json != null && !"null".equals(json)) {
            ObjectMapper objectMapper = new ObjectMapper();
            return objectMapper.readValue(json, DbTable.class);
        } else {
            DbTable dbTable = dbContrlUtil.selectDbTableByTableName(tableName);
            if (dbTable != null) {
                ObjectMapper objectMapper = new ObjectMapper();
                CacheHelper.getInstance().set(key, objectMapper.writeValueAsString(dbTable));
            }
            return dbTable;

        }
    }

    /**
     * Cached lookup of a table row by its id.
     */
    @Override
    public DbTable getTablesBytableId(String tableId) throws Exception {

        String key = "platform6:eform:table:" + tableId;
        // Reads and writes the key and the value as UTF-8 bytes through the byte overloads of
        // CacheHelper, where getTableBytableName uses the string overloads.
        byte[] jsonBytes = CacheHelper.getInstance().get(key.getBytes("UTF-8"));
        String json = null;
        if (jsonBytes != null) {
            json = new String(jsonBytes, "UTF-8");
        }
        if (json != null && !"null".equals(json)) {
            ObjectMapper objectMapper = new ObjectMapper();
            return objectMapper.readValue(json, DbTable.class);
        } else {
            // The result is cached even when it is null. Jackson writes null as the text null,
            // which the check above treats as a miss, so the database is asked again on the next
            // call.
            DbTable dbTable = dbContrlUtil.selectDbTable(tableId);
            ObjectMapper objectMapper = new ObjectMapper();
            CacheHelper.getInstance().set(key.getBytes("UTF-8"), objectMapper.writeValueAsString(dbTable).getBytes("UTF-8"));
            return dbTable;
        }
    }

    @Override
    public EformFormInfo getFormInfoByFormId(String formId) throws Exception {
        String key = "platform6:eform:formInfo:" + formId;
        CacheHelper.getInstance().get(key);
        // 获取远端服务路径
        String restHost = RestClientConfig.getRestHost("eform");
        // Looks the form up on the service on every call.
        String restURL = restHost + GET_FORM;
        // 调用远端服务
        ResponseMsg<EformFormInfo> responseMsg = RestClient.doPost(restURL, formId, new GenericType<ResponseMsg<EformFormInfo>>() {
        });

        // A failure code is only logged here, not thrown.
        if (responseMsg.getRetCode().equals("200")) {
            logger.debug("调用rest服务成功：" + restURL);
        } else {
            logger.info("调用rest服务出错：:" + restURL + "," + responseMsg.getRetCode() + "," + responseMsg.getErrorDesc());
        }

        // Returns an empty EformFormInfo instead of null when the service sends no body. Callers
        // then read a null current version or data source id rather than fail on a null object.
        EformFormInfo eformFormInof = new EformFormInfo();
        if (responseMsg.getResponseBody() != null) {
            eformFormInof = responseMsg.getResponseBody();
        }
        return eformFormInof;
    }


    /**
     * Sends the form id and the new version together in a Muti2Bean; a failure is logged, not
     * thrown, so the caller gets no sign of it.
     */
    @Override
    public void updateVersion(String formId, String version) {
        String restHost = RestClientConfig.getRestHost("eform");
        Muti2Bean bean = new Muti2Bean(formId, version);
        String restURL = restHost + "/api/platform6/eform/manage/updateEformFormInfoVersion/v1";
        ResponseMsg<Void> responseMsg = RestClient.doPost(restURL, bean, new GenericType<ResponseMsg<Void>>() {
        });
        if (responseMsg.getRetCode().equals("200")) {
            logger.debug("调用rest服务成功：" + restURL);
        } else {
            logger.info("调用rest服务出错：:" + restURL + "," + responseMsg.getRetCode() + "," + responseMsg.getErrorDesc());
        }
    }

    /**
     * Same pattern as updateVersion, for a view id and its version on the view route.
     */
    @Override
    public void updateViewVersion(String viewId, String version) {
        String restHost = RestClientConfig.getRestHost("eform");
        Muti2Bean bean = new Muti2Bean(viewId, version);
        String restURL = restHost + "/api/platform6/eform/EformViewInfoRest/updateEformFormViewVersion/v1";
        ResponseMsg<Void> responseMsg = RestClient.doPost(restURL, bean, new GenericType<ResponseMsg<Void>>() {
        });
        if (responseMsg.getRetCode().equals("200")) {
            logger.debug("调用rest服务成功：" + restURL);
        } else {
            logger.info("调用rest服务出错：:" + restURL + "," + responseMsg.getRetCode() + "," + responseMsg.getErrorDesc());
        }
    }

    /**
     * Filters tab forms by form id alone, without a version, and returns the body as it is, which
     * may be null after a failed call.
     */
    @Override
    public List<EformTabForm> getEformTabFormList(String formId) {
        String restHost = RestClientConfig.getRestHost("eform");
        EformTabForm entity = new EformTabForm();
        entity.setEformFormInfoId(formId);
        String restURL = restHost + "/api/platform6/eform/cbbtabform/selectList/v1";
        ResponseMsg<List<EformTabForm>> responseMsg = RestClient.doPost(restURL, entity, new GenericType<ResponseMsg<List<EformTabForm>>>() {
        });
        if (responseMsg.getRetCode().equals("200")) {
            logger.debug("调用rest服务成功：" + restURL);
        } else {
            logger.info("调用rest服务出错：:" + restURL + "," + responseMsg.getRetCode() + "," + responseMsg.getErrorDesc());
        }
        return responseMsg.getResponseBody();
    }

    /**
     * Lists the content rows of a view by view id; the body is returned as it is, which may be
     * null after a failed call.
     */
    @Override
    public List<EformViewContent> getEformViewContentList(String viewId) {
        String restHost = RestClientConfig.getRestHost("eform");
        EformViewContent entity = new EformViewContent();
        entity.setViewId(viewId);
        String restURL = restHost + "/api/platform6/eform/EformViewContentRest/selectList/v1";
        ResponseMsg<List<EformViewContent>> responseMsg = RestClient.doPost(restURL, entity, new GenericType<ResponseMsg<List<EformViewContent>>>() {
        });
        if (responseMsg.getRetCode().equals("200")) {
            logger.debug("调用rest服务成功：" + restURL);
        } else {
            logger.info("调用rest服务出错：:" + restURL + "," + responseMsg.getRetCode() + "," + responseMsg.getErrorDesc());
        }
        return responseMsg.getResponseBody();
    }


    /**
     * Uses the form's current version; caching is handled by the two-argument overload.
     */
    @Override
    public EformTabForm getRestEformTabForm(String formId) throws Exception {
        EformFormInfo formInfo = this.getFormInfoByFormId(formId);
        return this.getRestEformTabForm(formId, formInfo.getCurrentVersion());
    }

    @Override
    public EformTabForm getRestEformTabForm(String formId, String version) throws Exception {
        // A blank version is replaced by the form's current version before the key is built.
        // Example: form A with an empty version and current version 3 gives the key
        // platform6:eform:formtabform:A:3. If that current version is itself null, the key ends in
        // :null.
        if (StringUtils.isEmpty(version)) {
            EformFormInfo formInfo = this.getFormInfoByFormId(formId);
            version = formInfo.getCurrentVersion();
        }

        String key = "platform6:eform:formtabform:" + formId + ":" + version;
        String json = CacheHelper.getInstance().get(key);
        if (json != null && !"null".equals(json)) {
            ObjectMapper objectMapper = new ObjectMapper();
            return objectMapper.readValue(json, EformTabForm.class);
        } else {
            String restHost = RestClientConfig.getRestHost("eform");
            EformTabForm entity = new EformTabForm();
            entity.setEformFormInfoId(formId);
            // The version goes into attribute08 of the query entity, next to the form id.
            entity.setAttribute08(version);
            String restURL = restHost + "/api/platform6/eform/cbbtabform/getByEntity/v1";
            ResponseMsg<EformTabForm> responseMsg = RestClient.doPost(restURL, entity, new GenericType<ResponseMsg<EformTabForm>>() {
            });
            if (responseMsg.getRetCode().equals("200")) {
                logger.debug("调用rest服务成功：" + restURL);
            } else {
                logger.info("调用rest服务出错：:" + restURL + "," + responseMsg.getRetCode() + "," + responseMsg.getErrorDesc());
            }
            ObjectMapper objectMapper = new ObjectMapper();
            // The body is cached whatever the return code was. A null body is stored as the text
            // null and read back as a miss, so the service is asked again on the next call.
            CacheHelper.getInstance().set(key, objectMapper.writeValueAsString(responseMsg.getResponseBody()));
            return responseMsg.getResponseBody();
        }
    }


    /**
     * Builds a column id to detail map for one layout table, reading blank layout ids on both
     * sides as main. When two details in that layout share a column id, the later one replaces the
     * earlier. Example: layout sub1 with details (c1, sub1), (c2, main) and (c1, sub1) gives a
     * single entry, c1, holding the third detail.
     */
    private Map<String, EformTabColumnsDetail> convertListToMap(List<EformTabColumnsDetail> details, String layoutTableId) {
        Map<String, EformTabColumnsDetail> mappedDetail = new HashMap<>();
        if (StringUtils.isEmpty(layoutTableId)) {
            layoutTableId = "main";
        }
        for (EformTabColumnsDetail detail : details) {
            String tableId = detail.getLayoutTableId();
            if (StringUtils.isEmpty(tableId)) {
                tableId = "main";
            }

            if (tableId.equals(layoutTableId)) {
                mappedDetail.put(detail.getColumnId(), detail);
            }
        }
        return mappedDetail;
    }

    /**
     * Merges database columns with layout details into DOM attributes. Primary-key columns and the
     * ORG_IDENTITY column are always kept and built from column metadata alone. Every other column
     * is kept only when its id has a detail, whose JSON gives the attributes before the column's
     * length, name, type, uniqueness and flags overwrite them.
     */
    private List<EformDomAttr> getEformDomAttrList(List<DbTableColDTO> columns, Map<String, EformTabColumnsDetail> colDetails, String layoutTableId) throws Exception {
        List<EformDomAttr> attrList = new ArrayList<>();

        // The same blank-to-main rule as convertListToMap, so both treat an empty layout id alike.
        if (StringUtils.isEmpty(layoutTableId)) {
            layoutTableId = "main";
        }
        for (DbTableColDTO col : columns) {
            //获取字段属性及字段属性配置信息

            String domDataId = "";
            // On a sub-table layout each attribute records the column's table id as its DOM data
            // id; on the main layout that value stays an empty string.
            if (!"main".equals(layoutTableId)) {
                domDataId = col.getTableId();
            }

            // This test runs before the ORG_IDENTITY test, so a key column with that name is still
            // marked Y.
            if ("Y".equals(col.getColIsPk())) {//主键

                EformDomAttr item = new EformDomAttr();
                item.setColLength(col.getColLength());
                item.setColName(col.getColName());
                item.setColType(col.getColType());
                item.setColIsUnique(col.getColIsUnique());
                item.setColIsPk("Y");
                item.setDomdataId(domDataId);
                attrList.add(item);
                continue;
            }
            if ("ORG_IDENTITY".equals(col.getColName())) {//多租户标识字段

                EformDomAttr item = new EformDomAttr();
                item.setColLength(col.getColLength());
                item.setColName(col.getColName());
                item.setColType(col.getColType());
                item.setColIsUnique(col.getColIsUnique());
                item.setColIsPk("N");
                item.setDomdataId(domDataId);
                attrList.add(item);
                continue;
            }
            // Looked up by the column's id, which has to match the columnId the detail was stored
            // under.
            EformTabColumnsDetail colAttr = colDetails.get(col.getId());
            if (colAttr != null) {
                // The detail body is UTF-8 JSON of an EformDomAttr; fields read from it survive
                // unless the next lines set them again.
                String attrString = new String(colAttr.getColumnDetail(), "UTF-8");
                EformDomAttr item = JsonHelper.getInstance().readValue(attrString, EformDomAttr.class);
                //表字段信息
                item.setColLength(col.getColLength());
                item.setColName(col.getColName());
                item.setColType(col.getColType());
                item.setColIsUnique(col.getColIsUnique());
                item.setDomdataId(domDataId);
                // Non-key columns are forced to N, whatever the stored detail said.
                item.setColIsPk("N");
                attrList.add(item);

            }

        }

        return attrList;
    }


    /*
	 * tableId是主表tableId
	*/

    @Override
    public List<Map<String, String>> getSubTableList(String tableId, String tarId) {
        // For each relation whose parent is the given table within the target, reads the child
        // table row locally. It adds a map with the foreign key column under fk and the child
        // table name under tablename.
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        EformTableRelation para = new EformTableRelation();
        para.setParentTableId(tableId);
        para.setTargetId(tarId);
        List<EformTableRelation> eformTableRelation = getEformTableRelation(para);
        for (EformTableRelation relation : eformTableRelation) {
            Map<String, String> map = new HashMap<String, String>();
            DbTable selectDbTable = dbContrlUtil.selectDbTable(relation.getChildTableId());
            map.put("fk", relation.getFkColName());
            map.put("tablename", selectDbTable.getTableName());
            list.add(map);
        }


        return list;
    }

    @Override
    public List<Map<String, String>> getSubTableByName(String tableName, String tarId) {
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        // Resolves the name to a table id first; an unknown name gives an empty list without
        // contacting the service.
        DbTable dbTable = dbContrlUtil.selectDbTableByTableName(tableName);
        EformTableRelation para = new EformTableRelation();
        if (dbTable != null) {
            para.setParentTableId(dbTable.getId());
            para.setTargetId(tarId);
            List<EformTableRelation> eformTableRelation = getEformTableRelation(para);
            for (EformTableRelation relation : eformTableRelation) {
                Map<String, String> map = new HashMap<String, String>();
                DbTable selectDbTable = dbContrlUtil.selectDbTable(relation.getChildTableId());
                map.put("fk", relation.getFkColName());
                map.put("tablename", selectDbTable.getTableName());
                list.add(map);
            }
            return list;
        } else {
            return list;
        }

    }

    @Override
    public List<EformTableRelation> getEformTableRelation(EformTableRelation para) {

        // Posts the relation filter; a failure is logged and the body, which may be null, is
        // returned unchanged.
        String url = RestClientConfig.getRestHost("eform")
            + "/api/platform6/eform/tablerelation/list/v1";
        ResponseMsg<List<EformTableRelation>> responseMsg = RestClient.doPost(url, para,
            new GenericType<ResponseMsg<List<EformTableRelation>>>() {
            });

        if (responseMsg.getRetCode().equals("200")) {
            logger.debug("调用rest服务成功：" + url);
        } else {
            logger.info("调用rest服务出错：:" + url + ","
                + responseMsg.getRetCode() + "," + responseMsg.getErrorDesc());

        }

        return responseMsg.getResponseBody();
    }

    /*
    * 获取视图信息
    * */
    @Override
    public EformViewInfo getViewInfoById(String id) {

        // Cached by view id; on a miss the id is appended to the GET path.
        String key = "platform6:eform:viewinfo:" + id;
        String json = CacheHelper.getInstance().get(key);
        ObjectMapper objectMapper = new ObjectMapper();
        try {
            if (json != null && !"null".equals(json)) {

                return objectMapper.readValue(json, EformViewInfo.class);
            } else {
                String url = RestClientConfig.getRestHost("eform") + "/api/platform6/eform/EformViewInfoRest/get/v1/" + id;
                ResponseMsg<EformViewInfo> responseMsg = RestClient.doGet(url, new GenericType<ResponseMsg<EformViewInfo>>() {
                });
                if (responseMsg.getRetCode().equals("200")) {
                    logger.debug("调用rest服务成功：" + url);
                } else {
                    logger.info("调用rest服务出错：:" + url + "," + responseMsg.getRetCode() + "," + responseMsg.getErrorDesc());
                    // A non-200 code throws before anything is written to the cache, so a failed
                    // lookup is never stored.
                    throw new RuntimeException("调用rest服务出错：:" + url + "," + responseMsg.getRetCode() + "," + responseMsg.getErrorDesc());
                }
                CacheHelper.getInstance().set(key, objectMapper.writeValueAsString(responseMsg.getResponseBody()));
                return responseMsg.getResponseBody();
            }

        } catch (IOException e) {
            // Only JSON read or write errors end up here; the RuntimeException for a service error
            // above is not an IOException and passes through unchanged.
            e.printStackTrace();
            throw new RuntimeException(e.getMessage());
        }
    }

    /*
    * 获取视图内容
    * */
    @Override
    public EformViewContent getViewContent(String viewId, String viewVersion) {
        // Keyed by view id and version. Example: view V2 at version 1 gives
        // platform6:eform:viewcontent:V2:1, and the same two values form the last two segments of
        // the GET path.
        String key = "platform6:eform:viewcontent:" + viewId + ":" + viewVersion;
        String json = CacheHelper.getInstance().get(key);
        ObjectMapper objectMapper = new ObjectMapper();
        try {
            if (json != null && !"null".equals(json)) {

                return objectMapper.readValue(json, EformViewContent.class);
            } else {
                String url = RestClientConfig.getRestHost("eform") + "/api/platform6/eform/EformViewContentRest/getEformViewContentByViewIdAndViewVersion/v1/" + viewId + "/" + viewVersion;
                ResponseMsg<EformViewContent> responseMsg = RestClient.doGet(url, new GenericType<ResponseMsg<EformViewContent>>() {
                });
                if (responseMsg.getRetCode().equals("200")) {
                    logger.debug("调用rest服务成功：" + url);
                    // Cached only on a 200 code. On other codes the body is returned uncached and
                    // no exception is raised, unlike getViewInfoById.
                    CacheHelper.getInstance().set(key, objectMapper.writeValueAsString(responseMsg.getResponseBody()));
                } else {
                    logger.info("调用rest服务出错：:" + url + "," + responseMsg.getRetCode() + "," + responseMsg.getErrorDesc());
                }


                return responseMsg.getResponseBody();
            }

        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage());
        }
    }

    @Override
    public List<EformFormView> getFormViewByComId(String comid) {
        // Posts the component id as the whole body; the returned list is not cached.
        String url = RestClientConfig.getRestHost("eform") + "/api/platform6/eform/manage/getFormViewListByComId/v1";
        ResponseMsg<List<EformFormView>> responseMsg = RestClient.doPost(url, comid, new GenericType<ResponseMsg<List<EformFormView>>>() {
        });
        if (responseMsg.getRetCode().equals("200")) {
            logger.debug("调用rest服务成功：" + url);
        } else {
            logger.info("调用rest服务出错：:" + url + "," + responseMsg.getRetCode() + "," + responseMsg.getErrorDesc());
        }
        return responseMsg.getResponseBody();
    }

    @Override
    public EformViewInfo getViewInfoByCode(String code) {
        // Looks views up by code and returns the first one the service lists, or null when there
        // is none or the call fails without a body.
        EformViewInfo para = new EformViewInfo();
        para.setViewCode(code);
        String url = RestClientConfig.getRestHost("eform") + "/api/platform6/eform/EformViewInfoRest/selectEformViewList/v1";
        ResponseMsg<List<EformViewInfo>> responseMsg = RestClient.doPost(url, para, new GenericType<ResponseMsg<List<EformViewInfo>>>() {
        });
        if (responseMsg.getRetCode().equals("200")) {
            logger.debug("调用rest服务成功：" + url);
        } else {
            logger.info("调用rest服务出错：:" + url + "," + responseMsg.getRetCode() + "," + responseMsg.getErrorDesc());
        }
        if (responseMsg.getResponseBody() != null && responseMsg.getResponseBody().size() > 0) {
            return responseMsg.getResponseBody().get(0);
        } else {
            return null;
        }
    }


    /*
    * 获取视图列表
    * */
    @Override
    public List<EformViewInfo> selectEformViewInfoList(EformViewInfo eformViewInfo) {
        String url = RestClientConfig.getRestHost("eform") + "/api/platform6/eform/EformViewInfoRest/selectEformViewList/v1";
        ResponseMsg<List<EformViewInfo>> responseMsg = RestClient.doPost(url, eformViewInfo, new GenericType<ResponseMsg<List<EformViewInfo>>>() {
        });
        if (responseMsg.getRetCode().equals("200")) {
            logger.debug("调用rest服务成功：" + url);
        } else {
            logger.info("调用rest服务出错：:" + url + "," + responseMsg.getRetCode() + "," + responseMsg.getErrorDesc());
        }
        // An empty list is returned as null, so callers cannot tell no match apart from a failed
        // call without a body.
        if (responseMsg.getResponseBody() != null && responseMsg.getResponseBody().size() > 0) {
            return responseMsg.getResponseBody();
        } else {
            return null;
        }
    }

    /*
    * 根据tabformId删除一个eform
    * */
    @Override
    public int deleteEformTabFormById(final String id) {
        // Returns the service's count, and a failure code becomes a RuntimeException carrying the
        // service's text. No cache key is removed here.
        String restHost = RestClientConfig.getRestHost("eform");
        String restURL = restHost + "/api/platform6/eform/cbbtabform/delete/v1";
        ResponseMsg<Integer> responseMsg = RestClient.doPost(restURL, id, new GenericType<ResponseMsg<Integer>>() {
        });
        if (responseMsg.getRetCode().equals("200")) {
            return responseMsg.getResponseBody();
        } else {
            throw new RuntimeException(responseMsg.getErrorDesc());
        }
    }


    /*
    * 删除字段属性
    * */
    @Override
    public int deleteEformTabColumnsDetailByTabFormId(final String tabFormId) {
        // Deletes the tab form's column details on the service and, only after a 200 code, drops
        // their cached attribute lists.
        String restHost = RestClientConfig.getRestHost("eform");
        String restURL = restHost + "/api/platform6/eform/coldetail/deleteByTabFormId/v1";
        ResponseMsg<Integer> responseMsg = RestClient.doPost(restURL, tabFormId, new GenericType<ResponseMsg<Integer>>() {
        });
        if (responseMsg.getRetCode().equals("200")) {


            getRedisTemplate().execute(new RedisCallback<Void>() {
                                        @Override
                                        public Void doInRedis(RedisConnection redisConnection) throws DataAccessException {
                                            // Matches the tab form id in the middle segment of
                                            // columnattr:tableId:tabFormId:layoutTableId, so
                                            // entries for every table and layout of that tab form
                                            // are removed. Example: tab form F9 removes both
                                            // columnattr:T1:F9:main and columnattr:T2:F9:sub1.
                                            Set<byte[]> keys = redisConnection.keys(("platform6:eform:columnattr:*:" + tabFormId + ":*").getBytes());
                                            for (byte[] key : keys) {
                                                redisConnection.del(key);
                                            }
                                            return null;
                                        }

                                    }

            );

            return responseMsg.getResponseBody();
        } else {
            throw new RuntimeException(responseMsg.getErrorDesc());
        }
    }

    /*
    * 根据view主键删除视图内容
    * */
    @Override
    public int deleteEformViewContentById(final String id) {
        // Deletes one view content row on the service; no viewcontent cache key is evicted here.
        String restHost = RestClientConfig.getRestHost("eform");
        String restURL = restHost + "/api/platform6/eform/EformViewContentRest/delete/v1";
        ResponseMsg<Integer> responseMsg = RestClient.doPost(restURL, id, new GenericType<ResponseMsg<Integer>>() {
        });
        if (responseMsg.getRetCode().equals("200")) {

            return responseMsg.getResponseBody();
        } else {
            throw new RuntimeException(responseMsg.getErrorDesc());
        }
    }

    /**
     * Has the service render the form pages from the table name, form info, layout, script,
     * sub-table map, style, type, version and CSS path, then writes each returned page to disk.
     */
    @Override
    public void createJSP(String tableName, EformFormInfo formInfo, String layout, String script, Map<String, String> subTable,
                          String style, String type, String version, String cssPath, Date lastUpdateDate) {
        String restHost = RestClientConfig.getRestHost("eform");
        String restURL = restHost + "/api/platform6/eform/manage/createJSP/v1";
        // The configured system id is sent as the tenth value of the bean.
        String appid = RestClientConfig.systemid;
        // lastUpdateDate has to be set; its millisecond value becomes the file name suffix.
        long date = lastUpdateDate.getTime();
        Muti10Bean<String, EformFormInfo, String, String, Map<String, String>, String, String, String, String, String> entity = new Muti10Bean(tableName, formInfo, layout, script, subTable, style, type, version, cssPath, appid);
        ResponseMsg<List<Map<String, String>>> responseMsg = RestClient.doPost(restURL, entity, new GenericType<ResponseMsg<List<Map<String, String>>>>() {
        });

        if (responseMsg.getRetCode().equals("200")) {
            List<Map<String, String>> list = responseMsg.getResponseBody();
            if (list != null && list.size() > 0) {
                for (Map<String, String> map : list) {
                    String fileContent = map.get("layout");// 生成jsp
                    // Each returned map carries layout (the page text), path (a folder under the
                    // root path) and fileName.
                    String path = ComUtil.getRootPath() + File.separator + map.get("path");
                    StringBuffer fileName = new StringBuffer("");
                    String name = map.get("fileName");
                    String[] fileNameArray = name.split("\\.");

                    // The suffix goes in front of the extension. Example: fileName form.jsp with a
                    // date value of 12345 becomes form12345.jsp. The name needs a dot, because the
                    // second part is read as the extension.
                    fileName.append(fileNameArray[0]).append(date).append(".").append(fileNameArray[1]);

                    PrintWriter writer = null;
                    // 判断path目录是否存在
                    File file = new File(path);
                    // Any missing folders along the path are created before writing.
                    if (!file.exists()) {
                        file.mkdirs();
                    }

                    // A failed write is logged and thrown, so the caller never takes missing files
                    // for a generated form.
                    try {
                        // Written as UTF-8 through a FileOutputStream, which replaces any existing
                        // file of the same name.
                        writer = new PrintWriter(new OutputStreamWriter(new FileOutputStream(path + File.separator + fileName.toString()), "UTF-8"));
                        writer.write(fileContent);
                        writer.flush();
                    } catch (FileNotFoundException e) {
                        logger.error(e.getMessage(), e);
                        // Each failure is logged with its stack trace and then rethrown unchecked
                        // carrying only the message.
                        throw new RuntimeException(e.getMessage());
                    } catch (UnsupportedEncodingException e) {
                        logger.error(e.getMessage(), e);
                        throw new RuntimeException(e.getMessage());
                    } catch (Exception e) {
                        logger.error(e.getMessage(), e);
                        throw new RuntimeException(e.getMessage());
                    } finally {
                        if (writer != null) {
                            // Closed in finally, so the file handle is released even when a write
                            // fails.
                            writer.close();
                        }
                    }
                }
            } else {
                // A 200 reply without any pages is treated as a failure.
                throw new RuntimeException("表单VM模板获取失败！");
            }
        } else {
            throw new RuntimeException(responseMsg.getErrorDesc());
        }
    }

    /**
     * Posts the view XML and returns the main and sub-table relations the service derives from it;
     * a failure code throws.
     */
    @Override
    public List<EformTableRelation> getViewMainSubRelation(String xml) {
        String restHost = RestClientConfig.getRestHost("eform");
        String restURL = restHost + "/api/platform6/eform/EformViewInfoRest/getMainSubRelation/v1";
        ResponseMsg<List<EformTableRelation>> responseMsg = RestClient.doPost(restURL, xml, new GenericType<ResponseMsg<List<EformTableRelation>>>() {
        });
        if (responseMsg.getRetCode().equals("200")) {
            return responseMsg.getResponseBody();
        } else {
            throw new RuntimeException(responseMsg.getErrorDesc());
        }
    }

    @Override
    public Map<String, Object> XmlConverterTreeNode(byte[] viewSchema) {
        // The schema bytes are wrapped in a Muti1Bean so they travel as a single field.
        Muti1Bean<byte[]> bean = new Muti1Bean(viewSchema);
        String restHost = RestClientConfig.getRestHost("eform");
        String restURL = restHost + "/api/platform6/eform/EformViewInfoRest/XmlConverterTreeNode/v1";
        ResponseMsg<Map<String, Object>> responseMsg = RestClient.doPost(restURL, bean, new GenericType<ResponseMsg<Map<String, Object>>>() {
        });
        if (responseMsg.getRetCode().equals("200")) {
            return responseMsg.getResponseBody();
        } else {
            throw new RuntimeException(responseMsg.getErrorDesc());
        }
    }

    @Override
    public Map<String, Object> createModelFormTable(DbTable dbTable, List<DbTableColDTO> list) {
        // Sends the table and its columns together in one Muti2Bean and returns the service's map
        // unchanged.
        Muti2Bean<DbTable, List<DbTableColDTO>> bean = new Muti2Bean<DbTable, List<DbTableColDTO>>(dbTable, list);
        String restHost = RestClientConfig.getRestHost("eform");
        String restURL = restHost + "/api/platform6/eform/EformViewInfoRest/createModelFormTable/v1";
        ResponseMsg<Map<String, Object>> responseMsg = RestClient.doPost(restURL, bean, new GenericType<ResponseMsg<Map<String, Object>>>() {
        });
        if (responseMsg.getRetCode().equals("200")) {
            return responseMsg.getResponseBody();
        } else {
            throw new RuntimeException(responseMsg.getErrorDesc());
        }
    }

    /*
    * 通过 createFile生成新的视图jsp
    * */
    @Override
    public void createFile(EformViewInfo eformViewInfo, String xml, String layout, String version, Date lastUpdateDate) throws IOException {

        // Has the service render the view from its info, XML, layout, version and date, then
        // writes the returned html and js text.
        Muti5Bean<EformViewInfo, String, String, String, Date> bean = new Muti5Bean(eformViewInfo, xml, layout, version, lastUpdateDate);
        String restHost = RestClientConfig.getRestHost("eform");
        String restURL = restHost + "/api/platform6/eform/EformViewInfoRest/createFile/v1";
        ResponseMsg<Map<String, String>> responseMsg = RestClient.doPost(restURL, bean, new GenericType<ResponseMsg<Map<String, String>>>() {
        });
        if (responseMsg.getRetCode().equals("200")) {
            // The response map carries html, js and path, and path is appended to the root path.
            String html = responseMsg.getResponseBody().get("html");// 生成jsp
            String js = responseMsg.getResponseBody().get("js");// 生成js
            String path = responseMsg.getResponseBody().get("path");
            String filePath = ComUtil.getRootPath() + File.separator + path;
            if (File.separator.equals("\\")) {
                // On Windows the backslashes become forward slashes, which Java file APIs accept
                // as well.
                filePath = filePath.replaceAll("\\\\", "/");
            }
            File f = new File(filePath);
            if (!f.exists()) {
                f.mkdirs();
            }

            // With a date the names carry its millisecond value, such as view12345.jsp, and
            // view.jsp and view.js below always receive a copy too. With a null date both pairs
            // share the default names, so the same two files are written twice.
            String fileNameJsp = "view.jsp";
            String fileNameJs = "view.js";
            if (lastUpdateDate != null) {
                fileNameJsp = "view" + lastUpdateDate.getTime() + ".jsp";
                fileNameJs = "view" + lastUpdateDate.getTime() + ".js";
            }
            File file = new File(f, fileNameJsp);
            if (!file.exists()) {
                // Creates empty files first; the writers below then overwrite them.
                file.createNewFile();
            }
            File fileJs = new File(f, fileNameJs);
            if (!fileJs.exists()) {
                fileJs.createNewFile();
            }

            // Files are opened by joining filePath and the file name as plain strings, so the path
            // from the service is expected to end with a separator.
            PrintWriter fw = new PrintWriter(new OutputStreamWriter(new FileOutputStream(filePath + fileNameJsp), "UTF-8"));
            fw.append(html);
            fw.flush();
            fw.close();

            PrintWriter fwJs = new PrintWriter(new OutputStreamWriter(new FileOutputStream(filePath + fileNameJs), "UTF-8"));
            fwJs.append(js);
            fwJs.flush();
            fwJs.close();

            //默认view.js view.jsp
            PrintWriter fwview = new PrintWriter(new OutputStreamWriter(new FileOutputStream(filePath + "view.jsp"), "UTF-8"));
            // Default copies under the fixed names view.jsp and view.js, replaced on every
            // generation.
            fwview.append(html);
            fwview.flush();
            fwview.close();

            PrintWriter fwJsview = new PrintWriter(new OutputStreamWriter(new FileOutputStream(filePath + "view.js"), "UTF-8"));
            fwJsview.append(js);
            fwJsview.flush();
            fwJsview.close();
        } else {
            throw new RuntimeException(responseMsg.getErrorDesc());
        }
    }


    @Override
    public void reCreateViewJsp(EformViewInfo viewInfo, EformViewContent viewContent) throws Exception {

        // The layout bytes are required and decoded as UTF-8; the schema is optional and passed on
        // as null when it is absent.
        byte[] layoutByte = viewContent.getViewLayout();
        byte[] viewSchema = viewContent.getViewSchema();
        String layout = new String(layoutByte, "UTF-8");
        String xml = null;
        if (viewSchema != null) {
            xml = new String(viewSchema, "UTF-8");
        }

        // Regenerates with the content's own version and last update date, so the timestamped file
        // names match that content.
        createFile(viewInfo, xml, layout, viewContent.getViewVersion(), viewContent.getLastUpdateDate());

    }


    @SuppressWarnings("rawtypes")
    @Override
    public List getEformExportXml(EformFormInfo eformFormInfo) throws Exception {
        // Collects the form's export parts in a raw list whose positions follow the order of the
        // adds: 0 form info, 1 tab form of its current version, 2 relations targeting that tab
        // form, 3 its column details (null when there are none), 4 its custom buttons.
        List result = new ArrayList();
        String formId = eformFormInfo.getId();
        result.add(eformFormInfo);

        EformTabForm eformTabForm = this.getRestEformTabForm(formId, eformFormInfo.getCurrentVersion());
        result.add(eformTabForm);
        EformTableRelation para = new EformTableRelation();
        // Relations are selected by target id only, which here is the tab form id.
        para.setTargetId(eformTabForm.getId());
        List<EformTableRelation> eformTableRelations = new ArrayList<EformTableRelation>();
        eformTableRelations = this.getEformTableRelation(para);
        result.add(eformTableRelations);
        List<EformTabColumnsDetail> eformTabColumnsDetailList = new ArrayList<EformTabColumnsDetail>();
        eformTabColumnsDetailList = this.getEformTabColumnsDetailListByTabFormId(eformTabForm.getId());
        result.add(eformTabColumnsDetailList);
        List<EformCustomButton> eformButtons = new ArrayList<EformCustomButton>();
        eformButtons = buttonUtil.getAllCustomButtonByTabFormId(eformTabForm.getId());
        result.add(eformButtons);

        return result;
    }


    @SuppressWarnings("rawtypes")
    @Override
    public List getViewExportXml(EformViewInfo eformViewInfo) throws Exception {
        // Positions follow the order of the adds: 0 view info, 1 content of its current version, 2
        // relations targeting that content's id.
        List result = new ArrayList();
        String viewId = eformViewInfo.getId();
        result.add(eformViewInfo);

        EformViewContent eformViewContent = new EformViewContent();
        String viewVersion = eformViewInfo.getCurrentVersion();
        // Goes through the cached getViewContent, so a stored content row is reused rather than
        // fetched again.
        eformViewContent = this.getViewContent(viewId, viewVersion);
        result.add(eformViewContent);
        EformTableRelation para = new EformTableRelation();
        para.setTargetId(eformViewContent.getId());
        List<EformTableRelation> eformTableRelations = new ArrayList<EformTableRelation>();
        eformTableRelations = this.getEformTableRelation(para);
        result.add(eformTableRelations);

        return result;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public List getDbExportXml(DbTable dbTable) throws Exception {
        // Positions follow the order of the adds: 0 table, 1 its columns, 2 its indexes, all read
        // from the local table utility.
        List result = new ArrayList();
        result.add(dbTable);

        List<DbTableColDTO> columnsBytableId = new ArrayList<DbTableColDTO>();
        columnsBytableId = this.getColumnsBytableId(dbTable.getId());
        result.add(columnsBytableId);

        List<DbTableIndexDTO> indexByTableId = new ArrayList<DbTableIndexDTO>();
        indexByTableId = dbContrlUtil.getIndexByTableId(dbTable.getId());
        result.add(indexByTableId);

        return result;
    }

    @Override
    public String insertComponentExportLog(EformComponentExportLog dto) {
        // Returns the service's string reply on a 200 code and throws with the service's text
        // otherwise.
        String restHost = RestClientConfig.getRestHost("eform");
        String restURL = restHost + "/api/platform6/eform/BpmsExportLogRest/insert/v1";
        ResponseMsg<String> responseMsg = RestClient.doPost(restURL, dto, new GenericType<ResponseMsg<String>>() {
        });
        if (responseMsg.getRetCode().equals("200")) {
            return responseMsg.getResponseBody();
        } else {
            throw new RuntimeException(responseMsg.getErrorDesc());
        }
    }

    @Override
    public int deleteComponentExportLog(EformComponentExportLog dto) {
        String restHost = RestClientConfig.getRestHost("eform");
        // The whole dto is posted to the delete-by-component route; the count comes back on a 200
        // code.
        String restURL = restHost + "/api/platform6/eform/BpmsExportLogRest/deleteByComponentId/v1";
        ResponseMsg<Integer> responseMsg = RestClient.doPost(restURL, dto, new GenericType<ResponseMsg<Integer>>() {
        });
        if (responseMsg.getRetCode().equals("200")) {
            return responseMsg.getResponseBody();
        } else {
            throw new RuntimeException(responseMsg.getErrorDesc());
        }
    }

    @Override
    public String insertEformOrgMap(EformOrgMap dto) {
        // Same contract as insertComponentExportLog, on the org map insert route.
        String restHost = RestClientConfig.getRestHost("eform");
        String restURL = restHost + "/api/platform6/eform/BpmsOrgMapRest/insert/v1";
        ResponseMsg<String> responseMsg = RestClient.doPost(restURL, dto, new GenericType<ResponseMsg<String>>() {
        });
        if (responseMsg.getRetCode().equals("200")) {
            return responseMsg.getResponseBody();
        } else {
            throw new RuntimeException(responseMsg.getErrorDesc());
        }
    }

    @Override
    public int deleteOrgMapByFormViewId(String formViewId) {
        // Posts the form view id as the whole body and returns the deleted count, or throws on a
        // failure code.
        String restHost = RestClientConfig.getRestHost("eform");
        String restURL = restHost + "/api/platform6/eform/BpmsOrgMapRest/deleteByFormViewId/v1";
        ResponseMsg<Integer> responseMsg = RestClient.doPost(restURL, formViewId, new GenericType<ResponseMsg<Integer>>() {
        });
        if (responseMsg.getRetCode().equals("200")) {
            return responseMsg.getResponseBody();
        } else {
            throw new RuntimeException(responseMsg.getErrorDesc());
        }
    }

    @Override
    public int deleteOrgMapByComponentId(String componentId) {
        // Same as deleteOrgMapByFormViewId, keyed by component id instead.
        String restHost = RestClientConfig.getRestHost("eform");
        String restURL = restHost + "/api/platform6/eform/BpmsOrgMapRest/deleteByComponentId/v1";
        ResponseMsg<Integer> responseMsg = RestClient.doPost(restURL, componentId, new GenericType<ResponseMsg<Integer>>() {
        });
        if (responseMsg.getRetCode().equals("200")) {
            return responseMsg.getResponseBody();
        } else {
            throw new RuntimeException(responseMsg.getErrorDesc());
        }
    }

    @Override
    public List<EformOrgMap> selectOrgMapList(EformOrgMap dto) {
        // Returns the matching org map rows on a 200 code; unlike the form list readers, a failure
        // throws rather than returning null.
        String restHost = RestClientConfig.getRestHost("eform");
        String restURL = restHost + "/api/platform6/eform/BpmsOrgMapRest/selectList/v1";
        ResponseMsg<List<EformOrgMap>> responseMsg = RestClient.doPost(restURL, dto, new GenericType<ResponseMsg<List<EformOrgMap>>>() {
        });
        if (responseMsg.getRetCode().equals("200")) {
            return responseMsg.getResponseBody();
        } else {
            throw new RuntimeException(responseMsg.getErrorDesc());
        }
    }

    @Override
    public List<EformFormInfo> selectEformFormInfoListByComponentId(String componentId) {
        // 获取远端服务路径
        String restHost = RestClientConfig.getRestHost("eform");
        // Same contract as selectEformFormInfoList: any non-200 code yields null, not an
        // exception, and the component id is posted as the whole body.
        String restURL = restHost + "/api/platform6/eform/manage/selectEformFormInfoListByComponentId/v1";
        // 调用远端服务
        ResponseMsg<List<EformFormInfo>> responseMsg = RestClient.doPost(restURL, componentId,
            new GenericType<ResponseMsg<List<EformFormInfo>>>() {
            });

        if (responseMsg.getRetCode().equals("200")) {
            logger.debug("调用rest服务成功：" + restURL);
            return responseMsg.getResponseBody();
        } else {
            logger.info("调用rest服务出错：:" + restURL + "," + responseMsg.getRetCode() + "," + responseMsg.getErrorDesc());
            return null;
        }
    }



}
