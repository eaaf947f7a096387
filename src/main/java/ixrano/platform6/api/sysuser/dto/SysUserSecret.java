/*
 * Carries one user's secret level within one organization, plus display names for the user,
 * organization and level. The annotated fields feed operation logging, and the three log getters
 * return the inherited values when set, or fixed defaults otherwise. As a cache bean it is keyed
 * by userId under a prefix built from the constant plus orgId, so entries for different
 * organizations stay apart.
 */
package ixrano.platform6.api.sysuser.dto;

import ixrano.platform6.core.annotation.log.FieldRemark;
import ixrano.platform6.core.annotation.log.LogField;
import ixrano.platform6.core.domain.BeanDTO;
import ixrano.platform6.core.properties.PlatformConstant;
import ixrano.platform6.core.redisCacheManager.BaseCacheBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户密级对象.
 */
public class SysUserSecret extends BeanDTO implements BaseCacheBean{
	
	/**
	 * Joined with orgId in both returnCacheKey and prefix; a null orgId becomes the text "null" in
	 * that key.
	 */
	public static final String SYSUSERSECRET = "PLATFORM6_SYSUSERSECRET-";
	
	/**
	 * ID.
	 */
	private String id;
	
	/**
	 * 用户.
	 */
	@LogField
	@FieldRemark(column="USER_ID",field="userId",name="用户",dataType="user",explicit=true)
	private String userId;
	
	/**
	 * 多组织.
	 */
	@LogField
	@FieldRemark(column="ORG_ID",field="orgId",name="多组织ID",explicit=true)
	private String orgId;
	
	/**
	 * 用户密级.
	 */
	@LogField
	@FieldRemark(column="SECRET_LEVEL",field="secretLevel",name="用户密级",dataType="lookup",lookupType="PLATFORM_USER_SECRET_LEVEL")
	private String secretLevel;
	
	/**
	 * Display-only names with no log or column annotations, unlike userId, orgId and secretLevel.
	 */
	private String userName;
	private String orgName;
	private String secretLevelName;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getOrgId() {
		return orgId;
	}
	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
	public String getSecretLevel() {
		return secretLevel;
	}
	public void setSecretLevel(String secretLevel) {
		this.secretLevel = secretLevel;
	}
	
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getOrgName() {
		return orgName;
	}
	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}
	public String getSecretLevelName() {
		return secretLevelName;
	}
	public void setSecretLevelName(String secretLevelName) {
		this.secretLevelName = secretLevelName;
	}
	

	/**
	 * Returns the inherited form name when it is neither null nor empty, otherwise the fixed
	 * module label.
	 */
	public String getLogFormName() {
		if(super.logFormName != null && !super.logFormName.equals("")) {
			return super.logFormName;
		}
		return "用户组织密级模块";
	}
	public String getLogTitle() {
		if(super.logTitle!=null && !super.logTitle.equals("")) {
			return super.logTitle;
		}
		return "SYSUSERSECRET";
	}
	/**
	 * Falls back to safety_manage when no log type has been set on the base class.
	 */
	public PlatformConstant.LogType getLogType() {
		if(super.logType!=null && !super.logType.equals("")) {
			return super.logType;
		}
		return PlatformConstant.LogType.safety_manage;
	}
	@Override
	public String returnId() {
		// The cache identity is the user id, not the record id.
		return this.userId;
	}
	@Override
	public String returnValidFlag() {
		return null;
	}
	@Override
	public Map<String, ?> returnCacheKey() {
		// One-entry map: with orgId "o1" and userId "u1", the key is the constant followed by "o1"
		// and the value is "u1", the same string prefix() returns.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put(SysUserSecret.SYSUSERSECRET+orgId, this.userId);
		return map;
	}
	@Override
	public String prefix() {
		return SysUserSecret.SYSUSERSECRET+orgId;
	}
	@Override
	public String returnAppId() {
		return null;
	}
}
