/*
 * Data carrier for a system record of the service authorization module, mapped by @PojoRemark to
 * resteasy_system and linked to an organization through orgId. Every field here carries both a
 * column mapping and the @LogField marker. The overrides fill in a fixed system label and a
 * module_operate log type whenever the values inherited from BeanDTO are left unset.
 */
package ixrano.platform6.api.newrestmanage.dto;

import ixrano.platform6.core.annotation.log.FieldRemark;
import ixrano.platform6.core.annotation.log.LogField;
import ixrano.platform6.core.annotation.log.PojoRemark;
import ixrano.platform6.core.domain.BeanDTO;
import ixrano.platform6.core.properties.PlatformConstant;

import javax.persistence.Id;

/**
 * ResteasySystemDTO 系统DTO类
 *
 */
@PojoRemark(table = "resteasy_system", object = "ResteasySystemDTO", name = "RESTEASY_SYSTEM")
public class ResteasySystemDTO extends BeanDTO {

	/**
	 * Fixed so that serialized instances stay readable after compatible changes to the class.
	 */
	private static final long serialVersionUID = 1L;

    //主键
    @Id
    @LogField
    @FieldRemark(column = "id", field = "id", name = "主键")
    private String            id;
	//所属组织机构
	@LogField
    @FieldRemark(column = "org_id", field = "orgId", name = "所属组织机构")
    private String            orgId;
	//系统名称
	@LogField
    @FieldRemark(column = "system_name", field = "systemName", name = "系统名称")
    private String            systemName;
	//系统描述
	@LogField
    @FieldRemark(column = "system_desc", field = "systemDesc", name = "系统描述")
    private String            systemDesc;
	//状态：1可用；0不可用
	@LogField
    @FieldRemark(column = "status", field = "status", name = "状态：1可用；0不可用")
    private String            status;

    public String getId ()  {
        return id;
    }

    public void  setId (String id)  {
        this.id = id;
    }

	public String getOrgId ()  {
        return orgId;
    }

    public void  setOrgId (String orgId)  {
        this.orgId = orgId;
    }

	public String getSystemName ()  {
        return systemName;
    }

    public void  setSystemName (String systemName)  {
        this.systemName = systemName;
    }

	public String getSystemDesc ()  {
        return systemDesc;
    }

    public void  setSystemDesc (String systemDesc)  {
        this.systemDesc = systemDesc;
    }

	public String getStatus ()  {
        return status;
    }

    public void  setStatus (String status)  {
        this.status = status;
    }

    @Override
    public String getLogFormName() {
        // A null or empty inherited form name yields the fixed system label, and anything else set
        // on BeanDTO is returned unchanged.
        if (super.logFormName == null || super.logFormName.equals("")) {
            return "服务授权模块-系统";
        } else {
            return super.logFormName;
        }
    }

    @Override
    public String getLogTitle() {
        // Falls back to the same label as the form name, so both default to the same text when
        // neither is set.
        if (super.logTitle == null || super.logTitle.equals("")) {
            return "服务授权模块-系统";
        } else {
            return super.logTitle;
        }
    }

    @Override
    public PlatformConstant.LogType getLogType() {
        // Records default to module_operate unless a log type was set.
        if (super.logType == null|| super.logType.equals("")) {
            return PlatformConstant.LogType.module_operate;
        } else {
            return super.logType;
        }
    }


}
