/*
 * Data carrier for a resource entry of the service authorization module, mapped by @PojoRemark to
 * resteasy_resources: a service URL with its status, description and owning system. It also
 * carries systemName and orgId, which have no column annotation and so travel only as extra values
 * beside the mapped fields. As in the sibling DTOs, the overrides give fixed log labels and a
 * default log type when the inherited values are unset.
 */
package ixrano.platform6.api.newrestmanage.dto;

import ixrano.platform6.core.annotation.log.FieldRemark;
import ixrano.platform6.core.annotation.log.LogField;
import ixrano.platform6.core.annotation.log.PojoRemark;
import ixrano.platform6.core.domain.BeanDTO;
import ixrano.platform6.core.properties.PlatformConstant;

import javax.persistence.Id;

/**
 * 服务授权模块-资源表
 *
 */
@PojoRemark(table = "resteasy_resources", object = "ResteasyResourcesDTO", name = "RESTEASY_RESOURCES")
public class ResteasyResourcesDTO extends BeanDTO {

	private static final long serialVersionUID = 1L;

    //主键
    @Id
    @LogField
    @FieldRemark(column = "id", field = "id", name = "主键")
    private String            id;
	//服务URL访问地址
	@LogField
    @FieldRemark(column = "rest_url", field = "restUrl", name = "服务URL访问地址")
    private String            restUrl;
	//服务状态：1可用；0不可用
	@LogField
    @FieldRemark(column = "status", field = "status", name = "服务状态：1可用；0不可用")
    private String            status;
	//服务描述
	@FieldRemark(column = "url_desc", field = "urlDesc", name = "服务描述")
    private String            urlDesc;
	//服务所属系统
	@FieldRemark(column = "system_id", field = "systemId", name = "服务所属系统")
    private String            systemId;

    private String            systemName;

    /**
     * Also unmapped; it holds an organization id next to the resource without a column of its own.
     */
    private String            orgId;

    public String getId ()  {
        return id;
    }

    public void  setId (String id)  {
        this.id = id;
    }

	public String getRestUrl ()  {
        return restUrl;
    }

    public void  setRestUrl (String restUrl)  {
        this.restUrl = restUrl;
    }

	public String getStatus ()  {
        return status;
    }

    public void  setStatus (String status)  {
        this.status = status;
    }

	public String getUrlDesc ()  {
        return urlDesc;
    }

    public void  setUrlDesc (String urlDesc)  {
        this.urlDesc = urlDesc;
    }

	public String getSystemId ()  {
        return systemId;
    }

    public String getSystemName() {
        return systemName;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgId() {
        return orgId;
    }


    public void  setSystemId (String systemId)  {
        this.systemId = systemId;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    @Override
    public String getLogFormName() {
        // A null or empty inherited form name falls back to the fixed resource label.
        if (super.logFormName == null || super.logFormName.equals("")) {
            return "服务授权模块-资源";
        } else {
            return super.logFormName;
        }
    }

    @Override
    public String getLogTitle() {
        // Uses the same fallback rule and label as the form name, so the title and form name match
        // unless one is set explicitly.
        if (super.logTitle == null || super.logTitle.equals("")) {
            return "服务授权模块-资源";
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
