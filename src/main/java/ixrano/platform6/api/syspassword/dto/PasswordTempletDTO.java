/*
 * A password-rule record mapped to table sys_password_templet, holding its key, value, validity
 * state, type and description, plus begin and end dates that serve only as query filters. It
 * supplies operation-log metadata through the BeanDTO overrides, each falling back to a fixed
 * default when the inherited value is empty. Through BaseCacheBean it exposes the id, the validity
 * flag and a set of cache keys, each of which maps to the id.
 */
package ixrano.platform6.api.syspassword.dto;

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

@PojoRemark(table = "sys_password_templet", name = "密码模板配置表", object = "PasswordTempletDTO")
public class PasswordTempletDTO  extends BeanDTO  implements BaseCacheBean{

    private static final long serialVersionUID = 1L;

    /**
     * Used both as the cache prefix and as the plain key for the id in returnCacheKey.
     */
    public static final String PASSWORDTEMPLET = "PLATFORM6_PASSWORDTEMPLET";
    /**
     * Followed by type, "_" and key, so type "1" with key "len" gives
     * "PLATFORM6_PASSWORDTEMPLET_TYPE_KEY_1_len".
     */
    public static final String PASSWORDTEMPLET_TYPE_KEY = "PLATFORM6_PASSWORDTEMPLET_TYPE_KEY_";
    /**
     * Followed by the type alone, so every templet of the same type produces the same key string.
     */
    public static final String PASSWORDTEMPLET_TYPE = "PLATFORM6_PASSWORDTEMPLET_TYPE_";

    @LogField
    @FieldRemark(field = "id", column = "id", name = "唯一标识")
    @Id
    private String id;

    @LogField
    @FieldRemark(field = "templetKey", column = "templet_key", name = "密码规则KEY", explicit = true)
    private String templetKey;

    @LogField
    @FieldRemark(field = "templetValue", column = "templet_value", name = "密码规则值")
    private String templetValue;

    @LogField
    @FieldRemark(field = "templetState", column = "templet_state", name = "是否有效", mapping = "1:有效, 0:无效")
    private String templetState;

    @FieldRemark(field = "templetType", column = "templet_type", name = "密码模板类型（级别）")
    private String templetType;

    //公共查询条件：更新开始日期
    private Date lastUpdateDateBegin;
    //公共查询条件：更新结束日期
    private Date lastUpdateDateEnd;
    //公共查询条件：创建开始日期
    private Date creationDateBegin;
    //公共查询条件：创建结束日期
    private Date creationDateEnd;
    @LogField
    @FieldRemark(field = "configureName", column = "configure_name", name = "密码规则描述")
    private String configureName;

    public String getId() {
        return id;
    }

    public void setId( String id ) {
        this.id = id;
    }

	public String getTempletKey() {
		return templetKey;
	}

	public void setTempletKey(String templetKey) {
		this.templetKey = templetKey;
	}

	public String getTempletValue() {
		return templetValue;
	}

	public void setTempletValue(String templetValue) {
		this.templetValue = templetValue;
	}

	public String getTempletState() {
		return templetState;
	}

	public void setTempletState(String templetState) {
		this.templetState = templetState;
	}

	public String getTempletType() {
		return templetType;
	}

	public void setTempletType(String templetType) {
		this.templetType = templetType;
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

    public String getConfigureName() {
        return configureName;
    }

    public void setConfigureName(String configureName) {
        this.configureName = configureName;
    }

    /**
     * Returns the inherited form name if it is set and non-empty, and the table description
     * otherwise.
     */
    @Override
    public String getLogFormName() {
        if( super.logFormName != null && !super.logFormName.equals("") ){ 
            return super.logFormName;
        }
        return "密码模板配置表";
    }

    @Override
    public String getLogTitle() {
        // Returns the inherited title only if it is non-null and non-empty; otherwise it falls
        // back to the same text as the form name.
        if( super.logTitle != null && !super.logTitle.equals("") ){
            return super.logTitle;
        } 
        return "密码模板配置表";
    }

    @Override
    public PlatformConstant.LogType getLogType() {
        // Returns the inherited log type if it is set, and module_operate otherwise.
        if( super.logType != null && !super.logType.equals("") ){ 
            return super.logType;
        }
        return PlatformConstant.LogType.module_operate;
    }

    @Override
    public String returnId() {
        return this.id;
    }


    /**
     * The cache layer reads validity from templetState, where per its mapping "1" means valid and
     * "0" invalid.
     */
    @Override
    public String returnValidFlag() {
        return this.templetState;
    }

    @Override
    public Map<String, ?> returnCacheKey() {
    	// String concatenation turns a null type or key into the text "null", so such a record
    	// still yields keys, like "..._TYPE_null".
    	Map<String,Object> map = new HashMap<>();
    	map.put(PASSWORDTEMPLET, this.id);
    	map.put(PASSWORDTEMPLET_TYPE_KEY+templetType+"_"+templetKey, this.id);
    	map.put(PASSWORDTEMPLET_TYPE+templetType, this.id);
        return map;
    }

    @Override
    public String returnAppId() {
        // No application id is attached to these records.
        return null;
    }

    @Override
    public String prefix() {
        return PASSWORDTEMPLET;
    }
}
