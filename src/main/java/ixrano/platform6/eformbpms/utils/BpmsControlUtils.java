package ixrano.platform6.eformbpms.utils;

import ixrano.platform6.core.rest.msg.QueryRespBean;
import ixrano.platform6.eformbpms.dto.TableData;

import java.util.List;
import java.util.Map;

/**
 * 表单操作工具类
 */
public interface BpmsControlUtils {
    /**
     * 移除一个表单
     *
     * @param tableData 表单数据对象
     * @return 删除影响行数
     */
    int deleteData(TableData tableData);

    /**
     * 删除单据实例/附表数据
     *
     * @param operate  操作类型
     * @param formId   视图构建表单ID
     * @param selfId   数据主键
     * @param formInfo 封装数据
     * @param userId  用户ID
     * @throws Exception 异常
     */
    void deleteForm(String operate, String formId, String selfId, Map<String, String> formInfo, String userId) throws Exception;

    /**
     * 新增表单
     *
     * @param tableData 表单数据表单对象
     */
    int addData(TableData tableData);

    /**
     * 新增多条表单
     *  @param tableDataList 表单数据对象列表
     */
    void addDataList(List<TableData> tableDataList);

    /**
     * 修改一个表单
     *
     * @param tableData 表单数据表单对象
     * @return 影响行数
     */
    int updateData(TableData tableData);

    /**
     * 查询一条表单数据
     *
     * @param tableData 表单数据表单对象
     * @return 查询结果对象
     */
    @SuppressWarnings("unchecked")
    Map<String, Object> getData(TableData tableData);

    /**
     * 获取多条表单数据
     *
     * @param tableData 表单数据表单对象
     * @return 查询结果对象列表
     */
    @SuppressWarnings("unchecked")
    List<Map<String, Object>> getDataList(TableData tableData);

    /**
     * 分页条件查询数据
     *
     * @param params 查询参数
     * @return 查询结果对象
     */
    @SuppressWarnings("unchecked")
    QueryRespBean<Map<String, Object>> searchByPage(Map<String, Object> params);

    /**
     * 分页条件查询数据
     *
     * @param params 查询参数
     * @return 查询结果对象
     */
    @SuppressWarnings("unchecked")
    QueryRespBean<Map<String, Object>> searchByPageOr(Map<String, Object> params);

    /**
     * 获取子表数据列表
     *
     * @param tableData 表单数据表单对象
     * @return 查询结果对象列表
     */
    List<Map<String, Object>> getSubDataListByFormId(TableData tableData, String tabFormId, String pkValue);

    /**
     * 根据表单Id获取数据
     *
     * @param formId  表单Id
     * @param selfId  数据主键，对应于原业务系统主表数据ID
     * @param userId  用户Id
     * @param map     参数map
     */
    Map<String, Object> getDataByFormId(String formId, String selfId, String userId, Map map);

    /**
     * Most arguments are Strings, so argument order must be kept exactly: formId, actDefId,
     * billId, selfId, version, userId, formData. formData is passed as a String, not a map.
     * objects and map are raw Maps, so their key and value types are not checked at compile time.
     */
    Map<String, Object> addBpm(String formId, String actDefId, String billId, String selfId, String version, String userId, String formData, Map objects, Map map);
}
