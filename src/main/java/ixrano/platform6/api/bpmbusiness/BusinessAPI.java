package ixrano.platform6.api.bpmbusiness;

import ixrano.platform6.eformbpms.dto.BpmFormView;

import java.util.List;
import java.util.Map;

/**
 * In the implementation every call goes to the bpmengine REST host, and the two lookups
 * return empty results on failure instead of throwing.
 */
public interface BusinessAPI {

    /**
     * 根据条目id和节点名称获取文件下载权限密级
     * @param itemId 条目id
     * @param taskName 节点名称
     * @param secretLevel 文件密级
     * @param userSecretLevel 用户密级
     * @return true表示可以下载此文件
     */
    Boolean getFileDownSecret(String itemId,String taskName,String secretLevel,String userSecretLevel) throws Exception;

    /**
     * 根据bpm的表单查询条件查询bpm表单列表
     */
    List<BpmFormView> selectBpmFormViewListInBpm(BpmFormView nbpmFormView);

    /**
     * 从流程引擎获取表单映射信息
     */
    Map<String, List<Map<String, Object>>> getFormWF();
    
    /**
     * 根据流程基本信息的id删除流程基本信息
     * @param formInfoId 流程基本信息id
     */
    void deleteProcessFormById(String formInfoId) throws Exception;
}
