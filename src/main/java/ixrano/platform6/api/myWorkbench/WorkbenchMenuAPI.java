/*
 * Declares workbench menu operations: add one entry, delete by system menu id, and search with a
 * WorkbenchMenuDTO argument that returns a list of entries.
 */
package ixrano.platform6.api.myWorkbench;

import ixrano.platform6.api.myWorkbench.dto.WorkbenchMenuDTO;

import java.util.List;

public interface WorkbenchMenuAPI {

	public void addWorkbenchMenu(WorkbenchMenuDTO workbenchMenuDTO);
	
	public void deleteWorkbenchMenu(String sysMenuId);
	
	public List<WorkbenchMenuDTO> searchWorkbenchMenu(WorkbenchMenuDTO workbenchMenuDTO);
}
