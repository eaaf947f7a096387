/*
 * Data carrier for an organization record of the service authorization module, mapped by
 * @PojoRemark to the resteasy_org table, with each annotated field tied to a column. Its three
 * overrides supply fixed log labels and a default log type whenever the values inherited from
 * BeanDTO are left unset.
 */
package ixrano.platform6.api.newrestmanage.dto;

import ixrano.platform6.core.annotation.log.FieldRemark;
import ixrano.platform6.core.annotation.log.LogField;
import ixrano.platform6.core.annotation.log.PojoRemark;
import ixrano.platform6.core.domain.BeanDTO;
import ixrano.platform6.core.properties.PlatformConstant;

import javax.persistence.Id;

/**
 * ResteasyOrgDTO 组织机构DTO类
 *
 */
@PojoRemark(table = "resteasy_org", object = "ResteasyOrgDTO", name = "RESTEASY_ORG")
public class ResteasyOrgDTO extends BeanDTO {

	/**
	 * Fixed so that Java serialization keeps accepting streams written by compatible builds of
	 * this class.
	 */
	private static final long serialVersionUID = 1L;

    //主键
    @Id
    @LogField
    @FieldRemark(column = "id", field = "id", name = "主键")
    private String            id;
    //组织机构名称
    @LogField
    @FieldRemark(column = "org_name", field = "orgName", name = "组织机构名称")
    private String            orgName;

    public String getId ()  {
        return id;
    }

    public void  setId (String id)  {
        this.id = id;
    }

    public String getOrgName ()  {
        return orgName;
    }

    public void  setOrgName (String orgName)  {
        this.orgName = orgName;
    }
    @Override
    public String getLogFormName() {
        // A null or empty inherited form name falls back to the fixed organization label, and any
        // other value set on BeanDTO is returned instead.
        if (super.logFormName == null || super.logFormName.equals("")) {
            return "服务授权模块-组织";
        } else {
            return super.logFormName;
        }
    }

    @Override
    public String getLogTitle() {
        if (super.logTitle == null || super.logTitle.equals("")) {
            return "服务授权模块-组织";
        } else {
            return super.logTitle;
        }
    }

    @Override
    public PlatformConstant.LogType getLogType() {
        // When no log type has been set, records default to module_operate.
        if (super.logType == null|| super.logType.equals("")) {
            return PlatformConstant.LogType.module_operate;
        } else {
            return super.logType;
        }
    }



}
