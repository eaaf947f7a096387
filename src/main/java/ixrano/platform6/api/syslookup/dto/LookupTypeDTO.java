/*
 * Holds one record of the sys_lookup_type table, named in @PojoRemark, along with name,
 * description, language and date-range fields that carry no column annotation. Fields marked
 * @LogField or @FieldRemark give the platform's logging annotations column names, labels and value
 * mappings. The getLog* methods return the values inherited from BeanDTO when they are set, and
 * fixed defaults otherwise. The BaseCacheBean methods expose the id, the valid flag, the cache
 * prefix and the application id. returnCacheKey yields two keys that both point to the id.
 */
package ixrano.platform6.api.syslookup.dto;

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

@PojoRemark(table="sys_lookup_type",object="LookupTypeDTO",name ="通用代码类型表")
public class LookupTypeDTO extends BeanDTO implements BaseCacheBean
{

    private static final long serialVersionUID = 1L;
    /**
     * Used both as the prefix returned by prefix() and as the key of the id entry in
     * returnCacheKey.
     */
    public static final String LOOKUPTYPE = "PLATFORM6_LOOKUPTYPE";
    /**
     * The lookupType value is appended to this prefix, so lookupType "GENDER" gives the key
     * "PLATFORM6_LOOKUPTYPE_TYPE_GENDER".
     */
    public static final String LOOKUPTYPE_TYPE = "PLATFORM6_LOOKUPTYPE_TYPE_";

    @LogField
    @FieldRemark(column="id",field="id",name = "唯一标识")
    @Id
    private String id;
    
    private String lookupTypeName;

    private String lookupTypeDesc;
    
    private String sysLanguageCode;


    @LogField
    @FieldRemark(column="sys_application_id", field="sysApplicationId", name = "应用ID")
    private String sysApplicationId;

    @LogField
    @FieldRemark(column="lookup_type",field="lookupType",explicit = true, name = "代码类型")
    private String lookupType;

    @FieldRemark(column="system_flag",field="systemFlag",name = "是否系统初始：Y是；N否")
    private String systemFlag;

    /**
     * returnValidFlag hands this value back unchanged; the mapping labels "0" as invalid and "1"
     * as valid.
     */
    @LogField
    @FieldRemark(column="valid_flag",field="validFlag",mapping = "0:无效, 1:有效", name = "是否有效")
    private String validFlag;

    private Date lastUpdateDateBegin;
    private Date lastUpdateDateEnd;
    private Date creationDateBegin;
    private Date creationDateEnd;
    
    @FieldRemark(column="belong_module",field="belongModule",name = "所属模块")
    private String belongModule;

    /**
     * A value of "0" makes returnAppId return null instead of sysApplicationId.
     */
    @LogField
    @FieldRemark(column="usage_modifier",field="usageModifier",mapping = "0:公有可用, 1:私有可用", name = "使用级别")
    private String usageModifier;
    


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }    
    
    public String getSysApplicationId() {
		return sysApplicationId;
	}

	public void setSysApplicationId(String sysApplicationId) {
		this.sysApplicationId = sysApplicationId;
	}

	public String getLookupType() {
        return lookupType;
    }

    public void setLookupType(String lookupType) {
        this.lookupType = lookupType;
    }

    public String getSystemFlag() {
        return systemFlag;
    }

    public void setSystemFlag(String systemFlag) {
        this.systemFlag = systemFlag;
    }

    public String getValidFlag() {
        return validFlag;
    }

    public void setValidFlag(String validFlag) {
        this.validFlag = validFlag;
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

	public String getBelongModule() {
		return belongModule;
	}

	public void setBelongModule(String belongModule) {
		this.belongModule = belongModule;
	}

	public String getUsageModifier() {
		return usageModifier;
	}

	public void setUsageModifier(String usageModifier) {
		this.usageModifier = usageModifier;
	}

	/**
	 * Returns the inherited logFormName unless it is null or empty, in which case the table's
	 * display label is used.
	 */
	public String getLogFormName() {
		if(super.logFormName != null && !super.logFormName.equals("")){
			return super.logFormName;
		}
		return "通用代码类型表";
	}
	public String getLogTitle() {
		if(super.logTitle != null && !super.logTitle.equals("")){
			return super.logTitle;
		}
		return "通用代码类型表";
	}
	/**
	 * Returns the inherited logType when it is non-null and falls back to module_operate when it
	 * is null.
	 */
	public PlatformConstant.LogType getLogType(){
		if(super.logType != null && !super.logType.equals("")){
			return super.logType;
		}
		return PlatformConstant.LogType.module_operate;
	}
	
	public String getLookupTypeName() {
		return lookupTypeName;
	}
	
	public void setLookupTypeName(String lookupTypeName) {
		this.lookupTypeName = lookupTypeName;
	}
	
	public String getLookupTypeDesc() {
		return lookupTypeDesc;
	}
	
	public void setLookupTypeDesc(String lookupTypeDesc) {
		this.lookupTypeDesc = lookupTypeDesc;
	}
		
	public String getSysLanguageCode() {
		return sysLanguageCode;
	}

	public void setSysLanguageCode(String sysLanguageCode) {
		this.sysLanguageCode = sysLanguageCode;
	}

	@Override
	public Map<String, ?> returnCacheKey() {
		Map<String,Object> map = new HashMap<String,Object>();		
		map.put(LOOKUPTYPE,this.id);
		map.put(LOOKUPTYPE_TYPE+this.lookupType, this.id);
		return map;
	}

	@Override
	public String prefix() {		
		return  LOOKUPTYPE;
	}

	@Override
	public String returnValidFlag() {
		return this.validFlag;
	}

	@Override
	public String returnId() {
		return this.id;
	}

	/**
	 * With usageModifier "0" this returns null, and with any other value, null included, it
	 * returns sysApplicationId. For example, "1" with sysApplicationId "A1" returns "A1".
	 */
	@Override
	public String returnAppId() {
		if("0".equals(this.usageModifier)){
			return null;
		}
		return this.sysApplicationId;
	}

	/**
	 * Unlike returnAppId, this ignores usageModifier and returns sysApplicationId in every case.
	 */
	@Override
	public String returnLogAppId(){
		return this.sysApplicationId;
	}
}
