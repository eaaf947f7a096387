/*
 * Holds one row of the sys_profile_option_value table: the option it belongs to, a level code with
 * its level value, and the option value itself. The annotated fields map to table columns. The log
 * getters return fixed defaults when the inherited log fields are unset. The cache methods file
 * the row under two keys, both pointing at its id: a shared PROFILEOPTIONVALUE key and one per
 * option id. The row is identified by id for returnId, returnKey and the cache keys alike.
 */
package ixrano.platform6.api.sysprofile.dto;

import ixrano.platform6.core.annotation.log.FieldRemark;
import ixrano.platform6.core.annotation.log.LogField;
import ixrano.platform6.core.annotation.log.PojoRemark;
import ixrano.platform6.core.domain.BeanDTO;
import ixrano.platform6.core.properties.PlatformConstant;
import ixrano.platform6.core.redisCacheManager.BaseCacheBean;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.Id;

/**
 * @Description:  实体类
 */
@PojoRemark(table = "sys_profile_option_value", object = "ProfileOptionValueDTO", name = "配置文件选项表")
public class ProfileValueDTO extends BeanDTO implements BaseCacheBean {

    private static final long serialVersionUID = 1L;
    /**
     *  id
     */
    @Id
    @LogField
    @FieldRemark(column = "id", field = "id", name = "唯一标识")
    private String id;
    /**
     *  配置文件名称
     */
    @LogField
    @FieldRemark(column = "profile_option_name", field = "profileOptionName", name = "配置文件名称", explicit = true)
    private String profileOptionName;
    /**
     *  配置文件id
     */
    @LogField
    @FieldRemark(column = "sys_profile_options_id", field = "sysProfileOptionsId", name = "配置文件ID")
    private String sysProfileOptionsId;
    /**
     *  级别编号   1：地点 2 ：应用 3 ：角色 4：用户 5：组织
     */
    @LogField
    @FieldRemark(column = "profile_level_code", field = "profileLevelCode", name = "级别", explicit = true, mapping = "1:地点, 2:应用, 3:角色, 4:用户, 5:组织")
    private String profileLevelCode;
    /**
     *  级别值
     */
    @LogField
    @FieldRemark(column = "level_value", field = "levelValue", name = "级别值")
    private String levelValue;
    /**
     *  配置文件选项值
     */
    @LogField
    @FieldRemark(column = "profile_option_value", field = "profileOptionValue", name = "配置文件选项值")
    private String profileOptionValue;

    private Date lastUpdateDateBegin;

    private Date lastUpdateDateEnd;

    private Date creationDateBegin;

    private Date creationDateEnd;
    /**
     * levelValueAlias is also unannotated, and toString leaves it out.
     */
    private String levelValueAlias;

    /**
     * Serves both as the prefix returned by prefix() and as a literal key in returnCacheKey.
     */
    public static final String PROFILEOPTIONVALUE = "PLATFORM6_PROFILEOPTIONVALUE";

    /**
     * Ends with an underscore so the option id can be appended directly; option id "42" gives the
     * key "PLATFORM6_PROFILEOPTIONSID_42".
     */
    public static final String PROFILEOPTIONSID = "PLATFORM6_PROFILEOPTIONSID_";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSysProfileOptionsId() {
        return sysProfileOptionsId;
    }

    public void setSysProfileOptionsId(String sysProfileOptionsId) {
        this.sysProfileOptionsId = sysProfileOptionsId;
    }

    public String getProfileLevelCode() {
        return profileLevelCode;
    }

    public void setProfileLevelCode(String profileLevelCode) {
        this.profileLevelCode = profileLevelCode;
    }

    public String getLevelValue() {
        return levelValue;
    }

    public void setLevelValue(String levelValue) {
        this.levelValue = levelValue;
    }

    public String getProfileOptionValue() {
        return profileOptionValue;
    }

    public void setProfileOptionValue(String profileOptionValue) {
        this.profileOptionValue = profileOptionValue;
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

    @Override
    public String getLogFormName() {
        // A null or empty inherited form name falls back to the table's display name; any other
        // value is returned as stored.
        if (super.logFormName == null || super.logFormName.equals(""))
            return "配置文件选项表";
        return super.logFormName;
    }

    @Override
    public String getLogTitle() {
        // Same fallback rule as getLogFormName, applied to the log title.
        if (super.logTitle == null || super.logTitle.equals(""))
            return "配置文件选项表";
        return super.logTitle;
    }

    @Override
    public PlatformConstant.LogType getLogType() {
        // A null logType falls back to module_operate; otherwise the stored type is returned.
        if (super.logType == null || super.logType.equals(""))
            return PlatformConstant.LogType.module_operate;
        return super.logType;
    }

    public String getLevelValueAlias() {
        return levelValueAlias;
    }

    public void setLevelValueAlias(String levelValueAlias) {
        this.levelValueAlias = levelValueAlias;
    }

    public String getProfileOptionName() {
        return profileOptionName;
    }

    public void setProfileOptionName(String profileOptionName) {
        this.profileOptionName = profileOptionName;
    }

    @Override
    public Map<String, ?> returnCacheKey() {
        // Builds a fresh map on each call, with two entries that both hold this.id. If
        // sysProfileOptionsId is null, string concatenation yields the key
        // "PLATFORM6_PROFILEOPTIONSID_null".
        Map<String, Object> map = new HashMap<>();
        map.put(PROFILEOPTIONVALUE, this.id);
        map.put(PROFILEOPTIONSID + this.sysProfileOptionsId, this.id);
        return map;
    }

    @Override
    public String prefix() {
        return PROFILEOPTIONVALUE;
    }

    @Override
    public String returnValidFlag() {
        // No valid flag is supplied to the cache contract for this bean.
        return null;
    }

    @Override
    public String returnId() {
        // Returns the same id that returnKey and both cache map values use.
        return this.id;
    }

    @Override
    public String returnAppId() {
        // No application id is supplied, so the bean is not tied to an app for the cache contract.
        return null;
    }

    /**
     * Five placeholders are filled in order by toString. Null fields print as "null". There is no
     * comma before the last bracket, so id "a1" and value "x" give "...[级别值=...][值=x]".
     */
    private static final String pattern = "[id=%s],[配置id=%s],[级别编号=%s],[级别值=%s][值=%s]";

    @Override
    public String toString() {
        return String.format(pattern,
                this.id,
                this.sysProfileOptionsId,
                this.profileLevelCode,
                this.levelValue,
                this.profileOptionValue);
    }

    @Override
    public String returnKey() {
        // Returns id, which matches returnId.
        return this.id;
    }
}
