package ixrano.platform6.eformbpms.utils;

import ixrano.platform6.api.eform.dto.EformDomAttr;
import ixrano.platform6.db.dbtablecol.dto.DbTableColDTO;
import ixrano.platform6.db.dbtabletype.dto.DbTable;
import ixrano.platform6.eform.dto.EformTabColumnsDetail;
import ixrano.platform6.eform.dto.EformTabForm;
import ixrano.platform6.eform.dto.EformTableRelation;
import ixrano.platform6.eformbpms.dto.EformComponentExportLog;
import ixrano.platform6.eformbpms.dto.EformFormInfo;
import ixrano.platform6.eformbpms.dto.EformFormView;
import ixrano.platform6.eformbpms.dto.EformOrgMap;
import ixrano.platform6.eformbpms.dto.EformViewContent;
import ixrano.platform6.eformbpms.dto.EformViewInfo;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 表单相关缓存操作Utils类
 */
public interface BpmsCacheUtils {
    /**
     * 清除全部表单缓存
     */
    void deleteAllEformCache();

    /**
     * 查询FormInfo列表
     *
     * @param eformFormInfo 封装参数的FormInfo，无值表示全部
     * @return FormInfo列表
     */
    List<EformFormInfo> selectEformFormInfoList(EformFormInfo eformFormInfo);

    /**
     * Looks up a table definition by its table name. Callers must handle the checked Exception.
     */
    DbTable getTableBytableName(String tableName) throws Exception;

    /**
     * Returns a single DbTable for the given table id, not a list.
     */
    DbTable getTablesBytableId(String tableId) throws Exception;

    /**
     * Keyed by form id and declares a checked Exception.
     */
    List<EformTabColumnsDetail> getEformTabColumnsDetailListFormId(String formId) throws Exception;

    /**
     * Keyed by tab-form id rather than form id, and declares no checked exception.
     */
    List<EformTabColumnsDetail> getEformTabColumnsDetailListByTabFormId(String tabId);
    /**
     * 获取列属性通过formid
     * @param formId
     * @return
     * @throws Exception
     */
    List<EformDomAttr> getAllColAttrByFormId(String formId) throws Exception;


    /**
     * 获取列属性通过formid
     * @param formId
     * @return
     * @throws Exception
     */
    List<EformDomAttr> getColAttrByFormId(String formId) throws Exception;
    /**
     * Overload of the form-id lookup that also takes a column name.
     */
    List<EformDomAttr> getColAttrByFormId(String formId, String columnName) throws Exception;

    /**
     * Single-argument form: looks up by form id alone.
     */
    EformTabForm getRestEformTabForm(String formId) throws Exception;
    /**
     * Two-argument form: also takes a table name.
     */
    EformTabForm getRestEformTabForm(String formId, String tableName) throws Exception;

    /**
     * 根据formId获取表单信息
     * @param formId
     * @return
     */
    EformFormInfo getFormInfoByFormId(String formId) throws Exception;

    /**
     * 根据formId 更新版本
     * @param formId
     */
    void updateVersion(String formId, String version);

    /**
     * 根据viewId更新版本
     * @param viewId
     */
    void updateViewVersion(String viewId, String version);

    /**
     * 获取EformTabForm列表内容缓存
     *
     * @param viewId viewId
     */
    List<EformTabForm> getEformTabFormList(String viewId);

    /**
     * 获取EformViewContent列表内容缓存
     *
     * @param viewId viewId
     * @return 列表
     */
    List<EformViewContent> getEformViewContentList(String viewId);

    /**
     * 获取EformTableRelation列表内容缓存
     */
    List<EformTableRelation> getEformTableRelation(EformTableRelation query);

    /**
     * 获取子表列表
     *
     * @param viewId viewId
     * @param formId formId
     */
    List<Map<String, String>> getSubTableList(String viewId, String formId);

    /**
     * Counterpart of getSubTableList, keyed by table name instead of form id.
     */
    List<Map<String, String>> getSubTableByName(String viewId, String tableName);

    /**
     * Returns the main/sub table relations for one view id.
     */
    List<EformTableRelation> getViewMainSubRelation(String viewId);

    /**
     * Lists the form views linked to one component id.
     */
    List<EformFormView> getFormViewByComId(String componentId);

    /**
     * 根据viewInfo id获取缓存
     *
     * @param viewId id
     * @return EformViewInfo
     */
    EformViewInfo getViewInfoById(String viewId);

    /**
     * 根据viewContent id获取缓存
     *
     * @param viewId    viewId
     * @param contentId 查找的content ID
     * @return EformViewContent
     */
    EformViewContent getViewContent(String viewId, String contentId);

    /**
     * 根据code获取viewcode缓存
     *
     * @param viewCode code
     * @return EformViewInfo
     */
    EformViewInfo getViewInfoByCode(String viewCode);

    /**
     * 查询增强表单视图列表
     *
     * @param eformViewInfo 封装参数的FormInfo，无值表示全部
     * @return 增强表单列表
     */
    List<EformViewInfo> selectEformViewInfoList(EformViewInfo eformViewInfo);

    /**
     * 删除EformTabForm并删除缓存
     *
     * @param formId formId
     * @return 1 成功 0 失败
     */
    int deleteEformTabFormById(String formId);

    /**
     * 删除EformTabColumnsDetail并删除缓存
     *
     * @param tabFormId tabFormId
     * @return 1 成功 0 失败
     */
    int deleteEformTabColumnsDetailByTabFormId(String tabFormId);

    /**
     * 删除EformViewContent并删除对应缓存
     *
     * @param contentId contentId
     * @return 1 成功 0 失败
     */
    int deleteEformViewContentById(String contentId);

    /**
     * Most parameters are adjacent Strings, so the compiler cannot catch a swapped argument. Keep
     * callers in exactly this order: viewId, uri, ctx, formViewId, eformViewCode, componentId,
     * businessKey.
     */
    void createJSP(String viewId, EformFormInfo formInfo, String uri, String ctx, Map<String, String> tableList, String formViewId, String eformViewCode, String componentId, String businessKey, Date createtime);

    /**
     * Takes the XML as raw bytes rather than a String and returns an untyped map.
     */
    Map<String, Object> XmlConverterTreeNode(byte[] xml);

    /**
     * 创建表单的xml
     *
     * @param formInfo 表单信息
     * @return 生成xml
     * @throws Exception 异常
     */
    List getEformExportXml(EformFormInfo formInfo) throws Exception;


    /**
     * 创建视图的xml
     *
     * @param viewInfo 视图信息
     * @return 生成视图xml
     * @throws Exception 异常
     */
    List getViewExportXml(EformViewInfo viewInfo) throws Exception;

    /**
     * 创建数据表的xml
     *
     * @param table 数据表
     * @return 生成xml
     */
    List getDbExportXml(DbTable table) throws Exception;

    /**
     * 创建增强表单
     *
     * @param tableData
     * @param columnsList
     * @return
     */
    Map<String, Object> createModelFormTable(DbTable tableData, List<DbTableColDTO> columnsList);

    /**
     * 获取字段属性值，如长度和类型
     *
     * @param formId 表单Id
     * @param tabId  表Id
     * @param colId  字段Id
     * @return 字段值
     */
    EformTabColumnsDetail getColAttrByColId(String formId, String tabId, String colId) throws Exception;

    /**
     * Argument order is colId, tabId, formId. This is the reverse of getColAttrByColId, which
     * takes formId, tabId, colId.
     */
    EformTabColumnsDetail getColAttrByColIdAndTabFormId(String colId, String tabId, String formId);

    /**
     * Three-String overload of getColAttrByFormId, ordered formId, tabId, colId.
     */
    List<EformDomAttr> getColAttrByFormId(String formId, String tabId, String colId) throws Exception;

    /**
     * Same formId, tabId, colId order as the overload above, but looked up through the tab-form
     * id.
     */
    List<EformDomAttr> getColAttrByTabFormId(String formId, String tabId, String colId) throws Exception;

    /**
     * 根据表Id获取字段列表
     *
     * @param tableId 表Id
     * @return list
     */
    List<DbTableColDTO> getColumnsBytableId(String tableId);

    /**
     * 生成JSP文件
     *
     * @param eformViewInfo      视图信息
     * @param newFileFolder      文件夹
     * @param newFileName        新文件名
     * @param showCondition      判断是否显示
     * @param updateTime         更新时间
     */
    void createFile(EformViewInfo eformViewInfo, String newFileFolder, String newFileName, String showCondition, Date updateTime) throws IOException;

    /**
     * Rebuilds the JSP for a view from its view info and main view content. Callers must handle
     * the checked Exception.
     */
    void reCreateViewJsp(EformViewInfo eformViewInfo, EformViewContent mainViewContent) throws Exception;

    /**
     * 插入组件导出日志
     *
     * @param componentExportLog 导出日志
     */
    String insertComponentExportLog(EformComponentExportLog componentExportLog);

    /**
     * 删除组件导出日志
     *
     * @param componentExportLog 导出日志
     */
    int deleteComponentExportLog(EformComponentExportLog componentExportLog);

    /**
     * 插入OrgMap
     *
     * @param eformOrgMap
     * @return
     */
    String insertEformOrgMap(EformOrgMap eformOrgMap);

    /**
     * 删除formViewId的OrgMap
     *
     * @param formViewId
     * @return
     */
    int deleteOrgMapByFormViewId(String formViewId);

    /**
     * 删除ComponentId的OrgMp
     *
     * @param componentId
     * @return
     */
    int deleteOrgMapByComponentId(String componentId);

    /**
     * 查询OrgMap列表
     *
     * @param orgmap 查询条件
     */
    List<EformOrgMap> selectOrgMapList(EformOrgMap orgmap);

    /**
     * 根据componentId查询FormInfo列表
     *
     * @param componentId 组件Id
     */
    List<EformFormInfo> selectEformFormInfoListByComponentId(String componentId);
}
