/*
 * Read-only view of an item's id, name and type.
 */
package ixrano.platform6.api.bpmdesigner.dto;

public interface DesignerData {

	public String getId();
	
	public String getName();
	
	public String getType();
}
