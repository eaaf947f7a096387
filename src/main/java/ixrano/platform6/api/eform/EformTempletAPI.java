package ixrano.platform6.api.eform;

import ixrano.platform6.eform.dto.EformTempletField;

/**
 * Contract for adding form template fields; implementations define what the returned String holds.
 */
public interface EformTempletAPI {

    /**
     * 新增表单模板字段
     * @param field 模板字段
     * @return String
     */
    String insertEformTempletField(EformTempletField field);
}
