/*
 * Declares lookups that return roles, positions of one organization and system groups, all as
 * DesignerData entries.
 */
package ixrano.platform6.api.bpmdesigner;

import ixrano.platform6.api.bpmdesigner.dto.DesignerData;

import java.util.List;

public interface BpmOrgAPI {

	public List<DesignerData> getAllRoleList() throws Exception;
	
	public List<DesignerData> getAllPositionList(String orgId) throws Exception;

	public List<DesignerData> getAllSysTemGroupList() throws Exception ;
}
