/*
 * Declares workbench portlet configuration lookups: one configuration by id, layout models for a
 * string of included portlets, and every layout collected as a list of lists, alongside a shared
 * name constant.
 */
package ixrano.platform6.api.myWorkbench;

import ixrano.platform6.api.myWorkbench.dto.WorkbenchLayoutModel;
import ixrano.platform6.api.myWorkbench.dto.WorkbenchSysPortletConfigDTO;

import java.util.List;

public interface WorkbenchSysPortletConfigAPI {

	String PORTLETFILE = "PLATFORM6_PORTLETFILE";

	WorkbenchSysPortletConfigDTO getSysPortletConfigWorkbenchById(String id);

	List<WorkbenchLayoutModel> getLayoutModelList(String includedPorletsStr);


	/**
	 * 获取多个布局的结构信息,整理成一个list<list<>>结构
	 */

	List<List<WorkbenchLayoutModel>> getAllLayoutModelList();
}
