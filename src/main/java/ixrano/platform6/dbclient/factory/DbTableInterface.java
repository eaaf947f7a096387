package ixrano.platform6.dbclient.factory;

import ixrano.platform6.db.dbtablecol.dto.DbTableColDTO;
import ixrano.platform6.eformbpms.dto.TableColData;

import java.util.List;
import java.util.Map;

/**
 * Per-database SQL builder; DbTableFactory returns one implementation per dialect.
 */
public interface DbTableInterface {


    /**
     * Each dialect supplies its own SQL text for these methods.
     */
    String getColumns(List<DbTableColDTO> cols, Map<String, Object> columnCommentMap);

    String checkTableExist(String tableName);

    /**
     * @param column 表字段
     * @return 返回拼接字段的字符串
     * @description: 拼接字段
     */
    String joinColumnStatement(DbTableColDTO column);

    /*
     * @description: 获取列查询的SQL表达式
     * @param tableColData
     * @return: java.lang.String
    */
    String getTableColSelectSqlExpression(TableColData tableColData);

    /**
     * Takes a column name and returns a dialect-specific SQL string.
     */
    String getCLOBorderby(String col);

    /*
     * @description: 获取时间格式化SQL表达式
     * @param colName
     * @return: java.lang.String
    */
    String getDateFormat(String colName);

}
