/*
 * Marker type for a workbench portlet configuration; it declares no members beyond PassThroughDTO
 * apart from its serial version.
 */
package ixrano.platform6.api.myWorkbench.dto;

import ixrano.platform6.core.domain.PassThroughDTO;

/**
 * 工作台门户组件配置: a portlet configuration of the workbench.
 * No property of it is named in this module; each one it is given is kept under its own name.
 */
public class WorkbenchSysPortletConfigDTO extends PassThroughDTO {

    private static final long serialVersionUID = 1L;
}
