/*
 * Holds one preference record of table sys_customed: a key and value owned by a user, flagged as
 * single or multi-valued and as default, and scoped by organization, app and processes. Fields
 * annotated with @FieldRemark name their columns, while the date ranges and the alias, user and
 * group fields carry no such mapping. As a BaseCacheBean it supplies its id, a prefix and a map of
 * cache keys that each point at the id. It also overrides the logging getters so they fall back to
 * fixed defaults when the base class leaves them unset.
 */
package ixrano.platform6.api.customed.dto;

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
 * 惯用设置实体
 */
@PojoRemark(table = "sys_customed", object = "Customed", name = "惯用设置表")
public class Customed extends BeanDTO implements BaseCacheBean{

	
	private static final long serialVersionUID = 1L;

	// Fields

	@Id
	@LogField
	@FieldRemark(column = "id", field = "id", name = "唯一标识")
	private String id;
	@FieldRemark(column = "org_id", field = "orgId", name = "组织ID")
	private String orgId;
	@FieldRemark(column = "user_id", field = "userId", name = "用户ID")
	private String userId;
	@FieldRemark(column = "key", field = "key", name = "惯用设置选项代码")
	private String key;
	@FieldRemark(column = "value", field = "value", name = "惯用设置选项值")
	private String value;
	/**
	 * Stored as a string; the constants IS_MULTI and IS_NOT_MULTI below hold its two values "1"
	 * and "0", and the value also becomes part of one cache key in returnCacheKey.
	 */
	@FieldRemark(column = "is_multi", field = "isMulti", name = "是否是多值  1 代表多值  0代表单值")
	private String isMulti;
	@FieldRemark(column = "is_default", field = "isDefault", name = "是否是默认  1 默认     ")
	private String isDefault;
	
	// 更新时间、创建时间的查询范围
	private Date lastUpdateDateBegin;
	private Date lastUpdateDateEnd;
	private Date creationDateBegin;
	private Date creationDateEnd;
	@LogField
	@FieldRemark(column = "sys_app_id", field = "sysAppId", name = "所属应用id")
	private String sysAppId;
	@LogField
	@FieldRemark(column = "org_identity", field = "orgIdentity", name = "所属多组织应用的id")
	private String orgIdentity;
	
	@FieldRemark(column = "process_ids", field = "processIds", name = "所属多流程的id")
	private String processIds;
	private String processIdsAlias;
	
	/**
	 * The constants PROCESS_TYPE_ALL and PROCESS_TYPE_NOT_ALL hold "1" and "0" for this field.
	 */
	@FieldRemark(column = "process_type", field = "processType", name = "所属多流程的类型")
	private String processType;
	
	@FieldRemark(column = "process_name", field = "processName", name = "所属多流程Name")
	private String processName;
	//排序
	@FieldRemark(column = "order_by_", field = "orderBy", name = "排序")
	private Long orderBy;
	
	private String sysUserName;
	private String sysUserId;
	private String sysUserIdAlias;
	private String sysGroupName;
	private String sysGroupId;
	
	public static final String SYSCUSTOMED_PERSONALGROUP = "PLATFORM_PERSONALGROUP";
	public static final String SYSCUSTOMED_APPROVALOPTION = "PLATFORM_APPROVALOPTION";
	
	public static final String PROCESS_TYPE_ALL = "1";
	public static final String PROCESS_TYPE_NOT_ALL = "0";
	
	public static final String IS_MULTI = "1";
	public static final String IS_NOT_MULTI = "0";
	
	/**
	 * SYS_CUSTOMED is both the cache prefix and the key of the id entry in returnCacheKey; the
	 * three longer prefixes are joined directly to field values there, with no separator before
	 * the user id.
	 */
	public static final String SYS_CUSTOMED = "PLATFORM6_SYS_CUSTOMED";
	public static final String SYS_CUSTOMED_USERID_KEY = "PLATFORM6_SYS_CUSTOMED_ORGID_USERID_KEY";
	public static final String SYS_CUSTOMED_USERID_KEY_VALUE = "PLATFORM6_SYS_CUSTOMED_ORGID_USERID_KEY_VALUE";
	public static final String SYS_CUSTOMED_USERID_KEY_ISMULTI = "PLATFORM6_SYS_CUSTOMED_ORGID_USERID_KEY_ISMULTI";
	

	/** default constructor */
	public Customed() {
	}
	
	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}
	
	
	/**
	 * 组织ID
	 **/
	public String getOrgId() {
		return this.orgId;
	}
	
	/**
	 * 组织ID
	 **/
	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
	
	/**
	 * 用户ID
	 **/
	public String getUserId() {
		return this.userId;
	}
	/**
	 * 用户ID
	 **/
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	/**
	 * 惯用设置选项代码
	 **/
	public String getKey() {
		return this.key;
	}
	
	/**
	 * 惯用设置选项代码	**/
	public void setKey(String key) {
		this.key = key;
	}
	
	/**
	 * 惯用设置选项值	**/
	public String getValue() {
		return this.value;
	}
	
	/**
	 * 惯用设置选项值	**/
	public void setValue(String value) {
		this.value = value;
	}
	
	/**
	 * 是否是多值  1 代表多值  0代表单值	**/
	public String getIsMulti() {
		return this.isMulti;
	}
	
	/**
	 * 是否是多值  1 代表多值  0代表单值	**/
	public void setIsMulti(String isMulti) {
		this.isMulti = isMulti;
	}
	
	/**
	 * 是否是默认  1 默认     	**/
	public String getIsDefault() {
		return this.isDefault;
	}
	
	/**
	 * 是否是默认  1 默认     	**/
	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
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
	

	public String getSysAppId() {
		return sysAppId;
	}

	public void setSysAppId(String sysAppId) {
		this.sysAppId = sysAppId;
	}

	public String getOrgIdentity() {
		return orgIdentity;
	}

	public void setOrgIdentity(String orgIdentity) {
		this.orgIdentity = orgIdentity;
	}

	public String getProcessIds() {
		return processIds;
	}

	
	public void setProcessIds(String processIds) {
		this.processIds = processIds;
	}

	public String getProcessIdsAlias() {
		return processIdsAlias;
	}


	public void setProcessIdsAlias(String processIdsAlias) {
		this.processIdsAlias = processIdsAlias;
	}


	public String getProcessType() {
		return processType;
	}

	public void setProcessType(String processType) {
		this.processType = processType;
	}

	public String getSysUserName() {
		return sysUserName;
	}

	public void setSysUserName(String sysUserName) {
		this.sysUserName = sysUserName;
	}

	public String getSysUserId() {
		return sysUserId;
	}

	public void setSysUserId(String sysUserId) {
		this.sysUserId = sysUserId;
	}

	public String getSysUserIdAlias() {
		return sysUserIdAlias;
	}

	public void setSysUserIdAlias(String sysUserIdAlias) {
		this.sysUserIdAlias = sysUserIdAlias;
	}

	public String getSysGroupName() {
		return sysGroupName;
	}

	public void setSysGroupName(String sysGroupName) {
		this.sysGroupName = sysGroupName;
	}

	public String getSysGroupId() {
		return sysGroupId;
	}

	public void setSysGroupId(String sysGroupId) {
		this.sysGroupId = sysGroupId;
	}

	public String getProcessName() {
		return processName;
	}

	public void setProcessName(String processNames) {
		this.processName = processNames;
	}

	/**
	 * 获取表单名称
	 *
	 * @return 表单名称
	 */
	@Override
	public String getLogFormName() {
		// A null or empty logFormName on the base class falls back to the table's display name, so
		// a non-empty form name is always returned.
		if (super.logFormName != null && !super.logFormName.equals("")) {
			return super.logFormName;
		} else
		return "惯用设置表";
	}
	
	/**
	 * 获取业务标题
	 * @return 业务标题
	 */
	@Override
	public String getLogTitle() {
		// Same fallback as the form name: the title defaults to the table name when unset or
		// empty.
		if (super.logTitle != null && !super.logTitle.equals("")) {
			return super.logTitle;
		} 		
		
		return "惯用设置表";
	}		
	
	/**
	 * 获取日志类型
	 * @return 日志编码类型
	 */
	@Override
	public PlatformConstant.LogType getLogType() {
		// When no log type was set on the base class, the record is logged as a module operation.
		if (super.logType != null && !super.logType.equals("")) {
			return super.logType;
		}
		return PlatformConstant.LogType.module_operate;
	}

	/**
	 * Same value as getId, exposed under the BaseCacheBean name.
	 */
	public String returnId() {
		return this.id;
	}

	public String returnValidFlag() {
		return null;
	}

	public Map<String, ?> returnCacheKey() {
		// Builds four entries, each mapping a lookup key to this record's id: one under the
		// constant SYS_CUSTOMED, one per user, one per user, key and value, and one per user, key
		// and multi flag. For userId u1, key k, value v and isMulti 1 the last two keys are
		// SYS_CUSTOMED_USERID_KEY_VALUE + "u1_k_v" and SYS_CUSTOMED_USERID_KEY_ISMULTI + "u1_k_1".
		// A null field is concatenated as the text "null". The map is raw and built fresh on each
		// call.
		Map map = new HashMap();
		map.put(SYS_CUSTOMED, this.id);
		map.put(SYS_CUSTOMED_USERID_KEY+this.userId, this.id);
		map.put(SYS_CUSTOMED_USERID_KEY_VALUE+this.userId+"_"+this.key+"_"+this.value, this.id);
		map.put(SYS_CUSTOMED_USERID_KEY_ISMULTI+this.userId+"_"+this.key+"_"+this.isMulti, this.id);
		return map;
	}

	/**
	 * Shares SYS_CUSTOMED with the id entry of returnCacheKey.
	 */
	public String prefix() {
		return SYS_CUSTOMED;
	}

	/**
	 * Cache and log app ids both come from sysAppId, so a record with no sysAppId reports null to
	 * both.
	 */
	public String returnAppId() {
		return this.sysAppId;
	}

	public String returnLogAppId() {
		return this.sysAppId;
	}

	/**
	 * 获取排序号
	 * @return 排序
	 */
	public Long getOrderBy() {
		return orderBy;
	}

	/**
	 * 设置排序号
	 * @param orderBy 排序
	 */
	public void setOrderBy(Long orderBy) {
		this.orderBy = orderBy;
	}
}
