/*
 * Data carrier for a service caller account of the service authorization module, mapped by
 * @PojoRemark to resteasy_user: name, password, key, status, owning system and caller type. Status
 * and type are kept as strings, and their allowed values are spelled out only in the column
 * remarks. The password, key and systemId fields carry a column mapping, but unlike name, status
 * and type they have no @LogField marker. The overrides supply a fixed user label and a default
 * log type when the values inherited from BeanDTO are unset.
 */
package ixrano.platform6.api.newrestmanage.dto;

import ixrano.platform6.core.annotation.log.FieldRemark;
import ixrano.platform6.core.annotation.log.LogField;
import ixrano.platform6.core.annotation.log.PojoRemark;
import ixrano.platform6.core.domain.BeanDTO;
import ixrano.platform6.core.properties.PlatformConstant;

import javax.persistence.Id;

/**
 * ResteasyUserDTO 服务授权模块-用户
 *
 */
@PojoRemark(table = "resteasy_user", object = "ResteasyUserDTO", name = "RESTEASY_USER")
public class ResteasyUserDTO extends BeanDTO {

	/**
	 * Fixed so that Java serialization stays compatible across recompiles of this class.
	 */
	private static final long serialVersionUID = 1L;

    //主键
    @Id
    @LogField
    @FieldRemark(column = "id", field = "id", name = "主键")
    private String            id;
	//用户名称
	@LogField
    @FieldRemark(column = "user_name", field = "userName", name = "用户名称")
    private String            userName;
	//用户密码
	@FieldRemark(column = "user_password", field = "userPassword", name = "用户密码")
    private String            userPassword;
	//用户秘钥
	@FieldRemark(column = "base_key", field = "baseKey", name = "用户秘钥")
    private String            baseKey;
	//状态：1可用；0不可用
	@LogField
    @FieldRemark(column = "status", field = "status", name = "状态：1可用；0不可用")
    private String            status;
	//所属系统
	@FieldRemark(column = "system_id", field = "systemId", name = "所属系统")
    private String            systemId;
	//用户类型：1系统间调用；0平台自己调用
	@LogField
    @FieldRemark(column = "type", field = "type", name = "用户类型：1系统间调用；0平台自己调用")
    private String            type;

    public String getId ()  {
        return id;
    }

    public void  setId (String id)  {
        this.id = id;
    }

	public String getUserName ()  {
        return userName;
    }

    public void  setUserName (String userName)  {
        this.userName = userName;
    }

	public String getUserPassword ()  {
        return userPassword;
    }

    public void  setUserPassword (String userPassword)  {
        this.userPassword = userPassword;
    }

	public String getBaseKey ()  {
        return baseKey;
    }

    public void  setBaseKey (String baseKey)  {
        this.baseKey = baseKey;
    }

	public String getStatus ()  {
        return status;
    }

    /**
     * Stored as given; nothing here checks that the value is one of the documented "1" or "0".
     */
    public void  setStatus (String status)  {
        this.status = status;
    }

	public String getSystemId ()  {
        return systemId;
    }

    public void  setSystemId (String systemId)  {
        this.systemId = systemId;
    }

	public String getType ()  {
        return type;
    }

    /**
     * Stored as given with no range check, the same as status.
     */
    public void  setType (String type)  {
        this.type = type;
    }

    @Override
    public String getLogFormName() {
        // A null or empty inherited form name falls back to the fixed user label.
        if (super.logFormName == null || super.logFormName.equals("")) {
            return "服务授权模块-用户";
        } else {
            return super.logFormName;
        }
    }

    @Override
    public String getLogTitle() {
        // The title uses the same fallback label, so it matches the form name unless one of them
        // is set.
        if (super.logTitle == null || super.logTitle.equals("")) {
            return "服务授权模块-用户";
        } else {
            return super.logTitle;
        }
    }

    @Override
    public PlatformConstant.LogType getLogType() {
        // An unset log type defaults to module_operate.
        if (super.logType == null|| super.logType.equals("")) {
            return PlatformConstant.LogType.module_operate;
        } else {
            return super.logType;
        }
    }



}
