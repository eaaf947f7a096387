/*
 * Carries one password rule row of sys_password_configure: its id, owning application id, rule key
 * and display name, plus begin/end pairs for creation and update dates that have no column
 * mapping. It extends BeanDTO so operation logging can read a form name, title and log type with
 * fallbacks. It implements BaseCacheBean so a cache can store each rule under the
 * PLATFORM6_PASSWORDCONFIGURE prefix, keyed by id and tied to its application.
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

@PojoRemark(table = "sys_password_configure", object = "SysPasswordConfigureDTO", name = "密码规则表")
public class PasswordConfigureDTO extends BeanDTO implements BaseCacheBean {
	private static final long serialVersionUID = 1L;

	/**密码规则缓存主键*/
	public static final String PASSWORDCONFIGURE = "PLATFORM6_PASSWORDCONFIGURE";

	/**主键*/
	@Id
	@LogField
	@FieldRemark(column = "id", field="id", name="主键")
	private String id;

	/**应用id*/
	@FieldRemark(column = "sys_application_id", field="sysApplicationId", name="应用id")
	private String sysApplicationId;

	/**密码规则代码*/
	@FieldRemark(column = "configure_key", field="configureKey", name="密码规则代码")
	private String configureKey;

	/**密码规则中文名称*/
	@FieldRemark(column = "configure_name", field="configureName", name="密码规则中文名称")
	private String configureName;

	/**更新时间小*/
	private Date lastUpdateDateBegin;

	/**更新时间大*/
	private Date lastUpdateDateEnd;

	/**创建时间小*/
	private Date creationDateBegin;

	/**创建时间大*/
	private Date creationDateEnd;

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @return the sysApplicationId
	 */
	public String getSysApplicationId() {
		return sysApplicationId;
	}

	/**
	 * @param sysApplicationId the sysApplicationId to set
	 */
	public void setSysApplicationId(String sysApplicationId) {
		this.sysApplicationId = sysApplicationId;
	}

	/**
	 * @return the configureKey
	 */
	public String getConfigureKey() {
		return configureKey;
	}

	/**
	 * @param configureKey the configureKey to set
	 */
	public void setConfigureKey(String configureKey) {
		this.configureKey = configureKey;
	}

	/**
	 * @return the configureName
	 */
	public String getConfigureName() {
		return configureName;
	}

	/**
	 * @param configureName the configureName to set
	 */
	public void setConfigureName(String configureName) {
		this.configureName = configureName;
	}

	/**
	 * @return the lastUpdateDateBegin
	 */
	public Date getLastUpdateDateBegin() {
		return lastUpdateDateBegin;
	}

	/**
	 * @param lastUpdateDateBegin the lastUpdateDateBegin to set
	 */
	public void setLastUpdateDateBegin(Date lastUpdateDateBegin) {
		this.lastUpdateDateBegin = lastUpdateDateBegin;
	}

	/**
	 * @return the lastUpdateDateEnd
	 */
	public Date getLastUpdateDateEnd() {
		return lastUpdateDateEnd;
	}

	/**
	 * @param lastUpdateDateEnd the lastUpdateDateEnd to set
	 */
	public void setLastUpdateDateEnd(Date lastUpdateDateEnd) {
		this.lastUpdateDateEnd = lastUpdateDateEnd;
	}

	/**
	 * @return the creationDateBegin
	 */
	public Date getCreationDateBegin() {
		return creationDateBegin;
	}

	/**
	 * @param creationDateBegin the creationDateBegin to set
	 */
	public void setCreationDateBegin(Date creationDateBegin) {
		this.creationDateBegin = creationDateBegin;
	}

	/**
	 * @return the creationDateEnd
	 */
	public Date getCreationDateEnd() {
		return creationDateEnd;
	}

	/**
	 * @param creationDateEnd the creationDateEnd to set
	 */
	public void setCreationDateEnd(Date creationDateEnd) {
		this.creationDateEnd = creationDateEnd;
	}

	@Override
	public String getLogFormName(){
		// A non-empty form name already set on the parent wins; null or an empty string falls back
		// to the table's display name.
		if(super.logFormName != null && !super.logFormName.equals("")){
			return super.logFormName;
		}
		return "密码规则表";
	}

	@Override
	public String getLogTitle(){
		// Same fallback rule as the form name, applied to the log title.
		if(super.logTitle != null && !super.logTitle.equals("")){
			return super.logTitle;
		}
		return "密码规则表";
	}

	@Override
	public PlatformConstant.LogType getLogType(){
		// A log type set on the parent is returned as is; when it is null, every operation is
		// logged as module_operate.
		if(super.logType != null && !super.logType.equals("")){
			return super.logType;
		}
		return PlatformConstant.LogType.module_operate;
	}

	@Override
	public String returnId() {
		// The primary key doubles as the cache identity of this bean.
		return this.id;
	}

	@Override
	public String returnValidFlag() {
		// No validity flag is kept for password rules, so callers always receive null.
		return null;
	}

	@Override
	public Map<String, ?> returnCacheKey() {
		// This is a single-entry map from the prefix constant to this row's id, so id p1 gives
		// {PLATFORM6_PASSWORDCONFIGURE=p1}; a null id is stored as a null value.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put(PASSWORDCONFIGURE, this.id);
		return map;
	}

	@Override
	public String prefix() {
		// This is the same constant used as the key name in returnCacheKey, so the prefix and the
		// key stay in step.
		return PASSWORDCONFIGURE;
	}

	@Override
	public String returnAppId() {
		// Cache entries are linked to their application through sysApplicationId, which may be
		// null if it was never set.
		return this.sysApplicationId;
	}
}
