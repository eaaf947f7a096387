/*
 * Pairs one LookupTypeDTO with a list of LookupDTO entries, so that a lookup type and its items
 * move together as a single object.
 */
package ixrano.platform6.api.syslookup.dto;

import java.util.List;

public class SysLookupTypeIO {

	private LookupTypeDTO lookupTypeDTO;
	private List<LookupDTO> subList;
	
	public LookupTypeDTO getLookupTypeDTO() {
		return lookupTypeDTO;
	}
	public void setLookupTypeDTO(LookupTypeDTO lookupTypeDTO) {
		this.lookupTypeDTO = lookupTypeDTO;
	}
	public List<LookupDTO> getSubList() {
		return subList;
	}
	public void setSubList(List<LookupDTO> subList) {
		this.subList = subList;
	}
	
	
}
