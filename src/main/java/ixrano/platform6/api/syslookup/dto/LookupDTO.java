/*
 * Holds one option row of the sys_lookup code table as a data object used for logging, caching and
 * ordering. Plain fields and accessors carry the row values, plus begin and end dates for update
 * and creation time. The BaseCacheBean methods expose the id as identity and key, the valid flag,
 * and two cache keys built from the PLATFORM6_LOOKUP constants. The logging getters fall back to
 * fixed labels when the inherited values are unset, compareTo orders options by display order, and
 * toString gives a one-line summary.
 */
package ixrano.platform6.api.syslookup.dto;

import ixrano.platform6.core.annotation.log.FieldRemark;
import ixrano.platform6.core.annotation.log.LogField;
import ixrano.platform6.core.annotation.log.PojoRemark;
import ixrano.platform6.core.domain.BeanDTO;
import ixrano.platform6.core.properties.PlatformConstant;
import ixrano.platform6.core.redisCacheManager.BaseCacheBean;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.Id;

/**
 * 通用代码选项表实体类
 */
@PojoRemark(table = "sys_lookup" , object = "LookupDTO" , name="通用代码选项表")
public class LookupDTO extends BeanDTO implements BaseCacheBean, Comparable<LookupDTO>  {

    private static final long serialVersionUID = 1L;

    /**
     * 唯一标识
     */
    @Id
    @LogField
    @FieldRemark(column = "id", field = "id", name = "唯一标识")
    private String id;

    /**
     * 中文名称
     */
    private String lookupName;

    /**
     * 中文说明
     */
    private String lookupDesc;

    private String sysLanguageCode;

    /**
     * 通用代码id
     */
    @LogField
    @FieldRemark(column = "sys_lookup_type_id", field = "sysLookupTypeId", name = "通用代码ID")
    private String sysLookupTypeId;

    /**
     * 显示顺序
     */
    @LogField
    @FieldRemark(column = "display_order", field = "displayOrder", name = "显示顺序")
    private BigDecimal displayOrder;

    /**
     * 编码
     */
    @LogField
    @FieldRemark(column = "lookup_code", field = "lookupCode", name = "代码编码", explicit = true)
    private String lookupCode;

    /**
     * 是否有效：0无效；1有效
     */
    @LogField
    @FieldRemark(column = "valid_flag", field = "validFlag", name = "是否有效", mapping = "0:无效, 1:有效")
    private String validFlag;

    /**
     * 是否有效：0无效；1有效
     */
    private String validFlagAlias;

    /**
     * 是否系统初始
     */
    @FieldRemark(column = "system_flag", field = "systemFlag", name = "是否系统初始：Y是；N否")
    private String systemFlag;

    /**
     * 更新时间（起）
     */
    private Date lastUpdateDateBegin;

    /**
     * 更新时间（终）
     */
    private Date lastUpdateDateEnd;

    /**
     * 创建时间（起）
     */
    private Date creationDateBegin;

    /**
     * 创建时间（终）
     */
    private Date creationDateEnd;

    /**
     * 缓存前缀
     */
    public static final String LOOKUP = "PLATFORM6_LOOKUP";

    /**
     * Ends with an underscore because returnCacheKey appends the option's sysLookupTypeId to it,
     * giving one key per lookup type.
     */
    public static final String LOOKUP_TYPE = "PLATFORM6_LOOKUP_TYPE_";


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSysLookupTypeId() {
        return sysLookupTypeId;
    }

    public void setSysLookupTypeId(String sysLookupTypeId) {
        this.sysLookupTypeId = sysLookupTypeId;
    }

    public BigDecimal getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(BigDecimal displayOrder) {
        this.displayOrder = displayOrder;
    }

    public String getLookupCode() {
        return lookupCode;
    }

    public void setLookupCode(String lookupCode) {
        this.lookupCode = lookupCode;
    }

    public String getValidFlag() {
        return validFlag;
    }

    public void setValidFlag(String validFlag) {
        this.validFlag = validFlag;
    }

    public String getSystemFlag() {
        return systemFlag;
    }

    public void setSystemFlag(String systemFlag) {
        this.systemFlag = systemFlag;
    }

    public Date getLastUpdateDateBegin() {
        return lastUpdateDateBegin;
    }

    public void setLastUpdateDateBegin(Date lastUpdateDateBegin) {
        this.lastUpdateDateBegin = lastUpdateDateBegin;
    }

    public Date getLastUpdateDateEnd() {
        return lastUpdateDateEnd;
    }

    public void setLastUpdateDateEnd(Date lastUpdateDateEnd) {
        this.lastUpdateDateEnd = lastUpdateDateEnd;
    }

    public Date getCreationDateBegin() {
        return creationDateBegin;
    }

    public void setCreationDateBegin(Date creationDateBegin) {
        this.creationDateBegin = creationDateBegin;
    }

    public Date getCreationDateEnd() {
        return creationDateEnd;
    }

    public void setCreationDateEnd(Date creationDateEnd) {
        this.creationDateEnd = creationDateEnd;
    }


    public String getLogFormName() {
        if (super.logFormName != null && !super.logFormName.equals("")) {
            return super.logFormName;
        }
        return "通用代码选项表";
    }

    public String getLogTitle() {
        if (super.logTitle != null && !super.logTitle.equals("")) {
            return super.logTitle;
        }
        return "通用代码选项表";
    }


    /**
     * When no log type has been set on the parent, module_operate is used as the default category.
     */
    public PlatformConstant.LogType getLogType() {
        if (super.logType != null && !super.logType.equals("")) {
            return super.logType;
        }
        return PlatformConstant.LogType.module_operate;

    }

    public String getLookupName() {
        return lookupName;
    }

    public void setLookupName(String lookupName) {
        this.lookupName = lookupName;
    }

    public String getLookupDesc() {
        return lookupDesc;
    }

    public void setLookupDesc(String lookupDesc) {
        this.lookupDesc = lookupDesc;
    }

    public String getValidFlagAlias() {
        return validFlagAlias;
    }

    public void setValidFlagAlias(String validFlagAlias) {
        this.validFlagAlias = validFlagAlias;
    }

    public String getSysLanguageCode() {
        return sysLanguageCode;
    }

    public void setSysLanguageCode(String sysLanguageCode) {
        this.sysLanguageCode = sysLanguageCode;
    }

    @Override
    public Map<String, ?> returnCacheKey() {
        // A new map is built on each call, so changes a caller makes to it do not touch this bean.
        Map<String, Object> map = new HashMap<>();
        map.put(LOOKUP, id);
        // Example: id "A" with type id "T1" gives the keys "PLATFORM6_LOOKUP" and
        // "PLATFORM6_LOOKUP_TYPE_T1", both mapped to "A". A null type id is concatenated as the
        // text "null".
        map.put(LOOKUP_TYPE + sysLookupTypeId, id);
        return map;
    }

    @Override
    public String prefix() {
        return LOOKUP;
    }

    @Override
    public int compareTo(LookupDTO o) {
        if (this.getDisplayOrder() == null){
            return -1;
        }
        if (o.getDisplayOrder()== null){
            return -1;
        }
        // BigDecimal.compareTo ignores scale, so display orders 1.0 and 1.00 compare as equal, and
        // 2 sorts before 10 numerically.
        return this.getDisplayOrder().compareTo(o.getDisplayOrder());
    }

    @Override
    public String returnValidFlag() {
        return this.validFlag;
    }

    @Override
    public String returnId() {
        // Returns the same id as returnKey, so the record's identity and its cache key are always
        // the same value.
        return this.id;
    }

    @Override
    public String returnAppId() {
        return null;
    }

    /**
     * The five placeholders are filled in order with id, type id, code, display order and valid
     * flag. Null fields appear as the text "null" because String.format prints them that way.
     */
    private static final String pattern = "[id=%s],[通用代码id=%s],[编码=%s],[排序=%s],[状态=%s]";

    @Override
    public String toString() {
        return String.format(pattern, this.id, this.sysLookupTypeId, this.lookupCode, this.displayOrder, this.validFlag);
    }

    @Override
    public String returnKey() {
        return this.id;
    }
}
