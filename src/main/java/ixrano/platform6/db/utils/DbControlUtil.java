package ixrano.platform6.db.utils;

import ixrano.platform6.db.dbtablecol.dto.DbTableColDTO;
import ixrano.platform6.db.dbtableindex.dto.DbTableIndexDTO;
import ixrano.platform6.db.dbtabletype.dto.DbTable;
import ixrano.platform6.db.dbtabletype.dto.DbTableType;

import java.util.List;
import java.util.Map;

/**
 * 功能描述: 数据表工具类
 */
public interface DbControlUtil {


    /**
     * 插入数据表
     */

    Map<String, Object> insertDbTable(DbTable dbTable);

    /**
     * 插入或更新数据表列
     * @param columnsData 列数据
     * @param tableId 表id
     */
    void insertOrUpdateNewDbTableCol(List<DbTableColDTO> columnsData, String tableId);

    /**
     * 删除数据表
     * @param tableId 表id
     */
    void deleteDbTable(String tableId);

    /**
     * 设置基本列
     * @param tableId 表id
     * @param tableName 表名
     * @param isBussines 是否为业务表
     * @return 基本列
     */
    List<DbTableColDTO> setBaseCol(String tableId, String tableName, boolean isBussines);


    /**
     * @param tableName 表英文名称
     * @description: 通过表名删除数据表
     */
    void deleteDbTableBytableName(String tableName);

    /**
     * 修改数据表
     */
    Map<String, Object> updateDbTable(DbTable dbTable);


    /**
     * Returns the column definitions registered for tableId.
     */
    List<DbTableColDTO> getColunmsByTableId(String tableId);
    /**
     * 根据tableId判断是否存在组织ID字段
     */
    boolean isOrgIdentityColumnExist(String tableId);

    List<DbTableType> selectDbTableTypeList(DbTableType dbTableType);

    DbTableType getDbTableType(String id);

    List<DbTableType> getParentDbTableTypeList(String parentId);

    List<DbTable> selectDbTableList(DbTable dbTable);


    /**
     * Looks up by the table's English name; selectDbTable below looks up by id.
     */
    DbTable selectDbTableByTableName(String tableName);
    /**
     * 查询表信息
     *
     * @return 返回表信息
     */
    DbTable selectDbTable(String id);


    DbTableColDTO getColunmsById(String id);

    /**
     * Returns a String for tableId rather than a column DTO.
     */
    String getPk(String tableId);

    /**
     * 删除表字段
     *
     * @param tableId 表id
     * @param id 字段id
     * @return 删除结果
     */
    int deleteColunmsById(String tableId, String id);

    /**
     * Overload without tableId; the two-argument form also receives the owning table.
     */
    int deleteColunmsById(String id);

    /**
     * 新增表字段
     *
     * @param colunms 表字段
     * @return 插入结果
     */
    String insertColunms(DbTableColDTO colunms);

    /**
     * 功能描述: 插入或者更新 表的列
     *
     * @param liveColunms 原来的表字段集合
     * @param tableId     表id
     */
    void insertOrUpdateDbTableCol(List<DbTableColDTO> liveColunms, String tableId);

    /**
     * 修改表字段
     *
     * @param colunms 表字段
     */
    void updateColunms(DbTableColDTO colunms);

    /**
     * @param tableId 表外键ID
     * @description: 通过表外键ID 获取索引表
     */
    List<DbTableIndexDTO> getIndexByTableId(String tableId);

    /**
     * 功能描述: 根据id获取索引
     *
     * @param id 索引id
     */
    DbTableIndexDTO getIndexById(String id);

    /**
     * 功能描述: 根据名称获取索引
     *
     * @param tableName 名称
     */
    List<DbTableIndexDTO> getIndexByName(String tableName);


    /**
     * 插入相应的索引表
     *
     * @param dbTableIndex
     * @return int
     */
    int insertDbTableIndex(DbTableIndexDTO dbTableIndex);

    /**
     * 修改相应的索引表
     *
     * @param dbTableIndex
     * @return int
     */
    int updateDbTableIndex(DbTableIndexDTO dbTableIndex);

    /**
     * Evicts the cached column list for tableId; call after column changes so readers do not see
     * stale columns.
     */
    void deleteColumnsCache(String tableId);

    /**
     * Evicts the cached table definition for tableId.
     */
    void deleteTableCache(String tableId);
}
