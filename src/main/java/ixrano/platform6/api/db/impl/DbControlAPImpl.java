/*
 * Implements the DbControlUtil contract on the client side. Three table and index lookups go
 * through the shared post helper to the host configured for "db", and the column lookup is handed
 * to a DbAPImpl instance. Every other method throws the UnsupportedOperationException built by
 * notSupported. The helper builds the URL from RestClientConfig, sends the single argument as the
 * request body, logs the reply code and returns only the response body, so callers never see the
 * status. Apart from the static logger and the per-instance DbAPI, no state is shared between
 * calls.
 */
package ixrano.platform6.api.db.impl;

import ixrano.platform6.api.db.DbAPI;
import ixrano.platform6.core.rest.client.RestClient;
import ixrano.platform6.core.rest.client.RestClientConfig;
import ixrano.platform6.core.rest.msg.ResponseMsg;
import ixrano.platform6.db.dbtablecol.dto.DbTableColDTO;
import ixrano.platform6.db.dbtableindex.dto.DbTableIndexDTO;
import ixrano.platform6.db.dbtabletype.dto.DbTable;
import ixrano.platform6.db.dbtabletype.dto.DbTableType;
import ixrano.platform6.db.utils.DbControlUtil;

import java.util.List;
import java.util.Map;

import javax.ws.rs.core.GenericType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  <pre>
 *  描述：数据表工具类的Db微服务REST调用（host "db"）。
 *  Only the lookups this module calls are sent to the service; the table, column and index
 *  maintenance methods belong to the db service itself and are not supported here.
 *  </pre>
 */
public class DbControlAPImpl implements DbControlUtil {
    static Logger logger = LoggerFactory.getLogger(DbControlAPImpl.class);

    /**
     * POSTs the body to the "db" host. A non-200 reply is only logged and its body (usually null)
     * is returned, so a failed lookup reads like a missing table; DbAPImpl's column lookup throws.
     */
    private static <T> T post(String path, Object body, GenericType<ResponseMsg<T>> type) {
        // The host is looked up by the key "db" on every call and the path is appended as is, e.g.
        // the db host followed by "/api/platform6/db/dbtabletype/DbTableRest/selectDbTable/v1".
        String restURL = RestClientConfig.getRestHost("db") + path;
        ResponseMsg<T> responseMsg = RestClient.doPost(restURL, body, type);
        // The code is compared as the string "200". Putting the literal first means a null retCode
        // does not throw here and goes to the error branch instead.
        if ("200".equals(responseMsg.getRetCode())) {
            logger.debug("调用rest服务成功：" + restURL);
        } else {
            // The URL, return code and error description go to the log so a failed lookup can be
            // traced there; no exception follows, and execution continues to the return.
            logger.info("调用rest服务出错：:" + restURL + "," + responseMsg.getRetCode() + "," + responseMsg.getErrorDesc());
        }
        // Only the body leaves this method; the ResponseMsg wrapper, with its code and
        // description, is dropped here.
        return responseMsg.getResponseBody();
    }

    /**
     * This builds the exception but does not throw it. Each unsupported method throws the returned
     * value, which lets those methods compile without a return statement.
     */
    private static UnsupportedOperationException notSupported() {
        return new UnsupportedOperationException("not provided by the client module; call the db service");
    }

    /** the column lookup is the one DbAPI already makes */
    private final DbAPI dbAPI = new DbAPImpl();

    @Override
    public List<DbTableColDTO> getColunmsByTableId(String tableId) {
        // Column lookups go through the DbAPI field, so their errors follow DbAPI's handling
        // rather than the logging in post.
        return dbAPI.getColunmsByTableId(tableId);
    }

    @Override
    public DbTable selectDbTableByTableName(String tableName) {
        // The bare table name is the request body; it is not wrapped in an object.
        return post("/api/platform6/db/dbtabletype/DbTableRest/selectDbTableByTableName/v1", tableName,
            new GenericType<ResponseMsg<DbTable>>() {
            });
    }

    @Override
    public DbTable selectDbTable(String id) {
        // Same shape as the name lookup, except that the table id is the body and the endpoint is
        // selectDbTable.
        return post("/api/platform6/db/dbtabletype/DbTableRest/selectDbTable/v1", id,
            new GenericType<ResponseMsg<DbTable>>() {
            });
    }

    @Override
    public List<DbTableIndexDTO> getIndexByTableId(String tableId) {
        // The anonymous GenericType subclass keeps the List<DbTableIndexDTO> element type
        // available at runtime despite erasure, so the reply body can be read as index DTOs.
        return post("/api/platform6/db/dbtableindex/DbTableIndexRest/findDbTableIndexListByTableId/v1", tableId,
            new GenericType<ResponseMsg<List<DbTableIndexDTO>>>() {
            });
    }

    @Override
    public Map<String, Object> insertDbTable(DbTable dbTable) {
        // Every method from here on throws. A caller that reaches one gets an
        // UnsupportedOperationException at runtime, not a compile error.
        throw notSupported();
    }

    @Override
    public void insertOrUpdateNewDbTableCol(List<DbTableColDTO> columnsData, String tableId) {
        throw notSupported();
    }

    @Override
    public void deleteDbTable(String tableId) {
        throw notSupported();
    }

    @Override
    public List<DbTableColDTO> setBaseCol(String tableId, String tableName, boolean isBussines) {
        throw notSupported();
    }

    @Override
    public void deleteDbTableBytableName(String tableName) {
        throw notSupported();
    }

    @Override
    public Map<String, Object> updateDbTable(DbTable dbTable) {
        throw notSupported();
    }

    @Override
    public boolean isOrgIdentityColumnExist(String tableId) {
        throw notSupported();
    }

    @Override
    public List<DbTableType> selectDbTableTypeList(DbTableType dbTableType) {
        throw notSupported();
    }

    @Override
    public DbTableType getDbTableType(String id) {
        throw notSupported();
    }

    @Override
    public List<DbTableType> getParentDbTableTypeList(String parentId) {
        throw notSupported();
    }

    @Override
    public List<DbTable> selectDbTableList(DbTable dbTable) {
        throw notSupported();
    }

    @Override
    public DbTableColDTO getColunmsById(String id) {
        throw notSupported();
    }

    @Override
    public String getPk(String tableId) {
        throw notSupported();
    }

    @Override
    public int deleteColunmsById(String tableId, String id) {
        // Both deleteColunmsById overloads throw, whatever arguments are given.
        throw notSupported();
    }

    @Override
    public int deleteColunmsById(String id) {
        throw notSupported();
    }

    @Override
    public String insertColunms(DbTableColDTO colunms) {
        throw notSupported();
    }

    @Override
    public void insertOrUpdateDbTableCol(List<DbTableColDTO> liveColunms, String tableId) {
        throw notSupported();
    }

    @Override
    public void updateColunms(DbTableColDTO colunms) {
        throw notSupported();
    }

    @Override
    public DbTableIndexDTO getIndexById(String id) {
        throw notSupported();
    }

    @Override
    public List<DbTableIndexDTO> getIndexByName(String tableName) {
        throw notSupported();
    }

    @Override
    public int insertDbTableIndex(DbTableIndexDTO dbTableIndex) {
        throw notSupported();
    }

    @Override
    public int updateDbTableIndex(DbTableIndexDTO dbTableIndex) {
        throw notSupported();
    }

    @Override
    public void deleteColumnsCache(String tableId) {
        throw notSupported();
    }

    @Override
    public void deleteTableCache(String tableId) {
        throw notSupported();
    }
}
