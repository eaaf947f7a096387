/*
 * Describes one entry of the sys_language table: a language with its code, display name, sort
 * order and system-default marker, plus date-range bounds formatted for JSON. Besides the logging
 * defaults it shares with other beans, it implements BaseCacheBean. returnCacheKey and prefix both
 * build on the SYSLANGUAGE constant, so a cached entry can be keyed by its id and by its language
 * code.
 */
package ixrano.platform6.api.syslanguage.dto;

import ixrano.platform6.core.annotation.log.FieldRemark;
import ixrano.platform6.core.annotation.log.LogField;
import ixrano.platform6.core.annotation.log.PojoRemark;
import ixrano.platform6.core.domain.BeanDTO;
import ixrano.platform6.core.properties.PlatformConstant;
import ixrano.platform6.core.redisCacheManager.BaseCacheBean;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.Id;

@PojoRemark(table = "sys_language", object ="LanguageDTO" ,name = "多语言配置表")
public class LanguageDTO extends BeanDTO implements BaseCacheBean {
    private static final long serialVersionUID = 1L;

    /**
     * Key name for the id in returnCacheKey, and also the value that prefix returns, so changing
     * it changes both.
     */
    public static final String SYSLANGUAGE  = "PLATFORM6_SYSLANGUAGE";

    /**
     * Key name under which returnCacheKey stores the language code.
     */
    public static final String SYSLANGUAGECODE  = "PLATFORM6_SYSLANGUAGECODE";

    @Id
    @LogField
    @FieldRemark(column = "id", field = "id", name = "唯一标识")
    private String id;

    /**
     * Short code such as ZH or EN, per its column remark; it is the second value in the cache-key
     * map.
     */
    @LogField
    @FieldRemark(column = "language_code", field = "languageCode", name = "语言代码 比如：ZH,EN,GB")
    private String languageCode;

    @LogField
    @FieldRemark(column = "language_name", field = "languageName", name = "语言名称")
    private String languageName;

    @FieldRemark(column = "order_by", field = "orderBy", name = "排序索引值")
    private Long orderBy;


    /**
     * Jackson writes and reads each date bound with the pattern yyyy-MM-dd in GMT+8, so the time
     * of day is left out of the JSON.
     */
    @JsonFormat(pattern = "yyyy-MM-dd",timezone="GMT+8")
    private Date lastUpdateDateBegin;
    @JsonFormat(pattern = "yyyy-MM-dd",timezone="GMT+8")
    private Date lastUpdateDateEnd;

    @JsonFormat(pattern = "yyyy-MM-dd",timezone="GMT+8")
    private Date creationDateBegin;
    @JsonFormat(pattern = "yyyy-MM-dd",timezone="GMT+8")
    private Date creationDateEnd;

    @FieldRemark(column = "is_system_default", field = "isSystemDefault", name = "是否是系统默认的语言")
    private Long   isSystemDefault;


    public LanguageDTO() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLanguageCode() {
        return this.languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getLanguageName() {
        return this.languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public Long getOrderBy() {
        return this.orderBy;
    }

    public void setOrderBy(Long orderBy) {
        this.orderBy = orderBy;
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

    public Long getIsSystemDefault() {
        return isSystemDefault;
    }

    public void setIsSystemDefault(Long isSystemDefault) {
        this.isSystemDefault = isSystemDefault;
    }

    /**
     * A null or empty form name or title falls back to the table label 多语言配置表; a missing log type
     * falls back to module_operate.
     */
    @Override
    public String getLogFormName() {
        if (super.logFormName == null || super.logFormName.equals("")) {
            return "多语言配置表";
        }else{
            return super.logFormName;
        }
    }

    @Override
    public String getLogTitle() {
        if (super.logTitle == null || super.logTitle.equals("")) {
            return "多语言配置表";
        } else {
            return super.logTitle;
        }
    }

    @Override
    public PlatformConstant.LogType getLogType(){
        if (super.logType == null || super.logType.equals("")) {
            return PlatformConstant.LogType.module_operate;
        } else {
            return super.logType;
        }
    }

    /**
     * Builds a new two-entry map on each call. For id a1 and code EN it maps PLATFORM6_SYSLANGUAGE
     * to a1 and PLATFORM6_SYSLANGUAGECODE to EN. A HashMap accepts null values, so an unset id or
     * code still produces its entry, with null as the value.
     */
    @Override
    public Map<String, ?> returnCacheKey() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put(SYSLANGUAGE, this.getId());
        map.put(SYSLANGUAGECODE, this.getLanguageCode());
        return map;
    }

    @Override
    public String prefix() {

        return SYSLANGUAGE;
    }

    /**
     * Returns null, so this bean supplies no validity flag to the cache contract.
     */
    @Override
    public String returnValidFlag() {
        return null;
    }

    /**
     * Returns the same id that returnCacheKey stores under SYSLANGUAGE.
     */
    @Override
    public String returnId() {

        return id;
    }

    /**
     * Returns null, so this bean names no owning app id.
     */
    @Override
    public String returnAppId() {

        return null;
    }

}
