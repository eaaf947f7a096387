package ixrano.platform6.api.myWorkbench.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 工作台门户组件配置: a portlet configuration of the workbench.
 * No property of it is read in this module; the properties the platform sends are passed over.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WorkbenchSysPortletConfigDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
