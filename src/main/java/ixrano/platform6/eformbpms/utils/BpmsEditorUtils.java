package ixrano.platform6.eformbpms.utils;

import java.util.List;
import java.util.Map;

import org.dom4j.Element;
import org.jsoup.nodes.Document;

/**
 * 编辑器操作工具类
 */
public interface BpmsEditorUtils {

    /**
     * 解析表单实现展示
     *
     * @param view      表单
     * @param formId    表单ID
     * @param actDefId  流程定义
     * @param element   元素
     * @return 表单已状态
     * @throws Exception
     */
    String parseLayout(String view, String formId, String actDefId, Element element) throws Exception;

    /**
     * HTML字符串转换为Document
     *
     * @return Document类型对象
     */
    Document StringToDocument(String html) throws Exception;

    /**
     * 获取表单中所有控件封装数据(表格)
     *
     * @param document Document对象
     * @return 控件列表
     * @throws Exception 异常
     */
    List<Map.Entry<String, Object>> getAllTableAttr(Document document) throws Exception;

    /**
     * 主表字段(非表格)
     *
     * @param doc
     * @return
     */
    Map<String, Object> getTableCol(Document doc) throws Exception;

    /**
     * Reads a Document such as one produced by StringToDocument. It returns a list of untyped
     * maps, so callers must know the keys used. It declares a checked Exception like the other
     * parsers here.
     */
    List<Map<String, Object>> getMap(Document document) throws Exception;

    /**
     * 转换HTML标签字符串为字段映射类
     *
     * @param document  StringToDocument()效果
     * @param formId    表单ID
     * @param isGroup   是否组件模式
     * @param actDefId  流程定义ID
     * @param subFormId 子表单ID
     * @return 带值映射类
     * @throws Exception 异常
     */
    Map<String, String> DocumentToLayout(Document document, String formId, boolean isGroup, String actDefId, String subFormId, boolean isMob) throws Exception;

    /**
     * 转换HTML标签字符串为字段映射类
     *
     * @param PageElement 当前标签相对于document下的位置
     * @param formId      表单ID
     * @param isGroup     是否组件模式
     * @param actDefId    流程定义ID
     * @param subFormId   子表单ID
     * @param webtype     webtype
     * @return 带值映射类
     * @throws Exception 异常
     */
    Map<String, String> DocumentToSubdata(org.jsoup.nodes.Element
                                                  PageElement, String formId, boolean isGroup, String actDefId, String subFormId, boolean webtype) throws Exception;

    /**
     * 获取表单中指定位置控件封装数据
     *
     * @param PageElement Element对象
     * @return 控件列表
     * @throws Exception 异常
     */
    List<Map<String, Object>> DocumentToControl(org.jsoup.nodes.Element PageElement, String actDefId) throws
            Exception;

    /**
     * 获取指定表格字段ID下列表
     *
     * @param PageElement Element对象
     * @return 子表列表
     * @throws Exception 异常
     */
    List<Map<String, Object>> DocumentToSubtable(org.jsoup.nodes.Element PageElement) throws Exception;

    /**
     * 获取指定表单ID的控件数据封装
     *
     * @param formId   表单Id
     * @param actDefId 流程Id
     * @return 控件数据
     * @throws Exception 异常
     */
    Map<String, Object> getAllControlByFormId(String formId, String actDefId) throws Exception;
}
