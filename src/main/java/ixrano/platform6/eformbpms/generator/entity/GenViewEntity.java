/*
 * Collects a parsed view's id, name, code and version, together with its components keyed by
 * component id and its tables keyed by table id.
 */
package ixrano.platform6.eformbpms.generator.entity;

import java.io.Serializable;
import java.util.Map;

public class GenViewEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String viewId;
	private String viewName;
	private String viewCode;
	private String viewVersion;
	
	private Map<String, GenViewComEntity> comMap;
	private Map<String, GeneratorTable> dbMap;

	public String getViewId() {
		return viewId;
	}

	public void setViewId(String viewId) {
		this.viewId = viewId;
	}

	public String getViewName() {
		return viewName;
	}

	public void setViewName(String viewName) {
		this.viewName = viewName;
	}

	public Map<String, GeneratorTable> getDbMap() {
		return dbMap;
	}

	public void setDbMap(Map<String, GeneratorTable> dbMap) {
		this.dbMap = dbMap;
	}

	public Map<String, GenViewComEntity> getComMap() {
		return comMap;
	}

	public void setComMap(Map<String, GenViewComEntity> comMap) {
		this.comMap = comMap;
	}

	/**
	 * Writes into the map supplied by setComMap; no map is created here. Calling this or
	 * removeComEntity before setComMap throws NullPointerException, and an existing comId is
	 * overwritten.
	 */
	public void addComEntity(String comId, GenViewComEntity com) {
		comMap.put(comId, com);
	}

	public void removeComEntity(String comId) {
		comMap.remove(comId);
	}
	
	
	/**
	 * The same rule applies to dbMap: it must be set first, and a repeated tableId replaces the
	 * earlier table.
	 */
	public void addGeneratorTable(String tableId, GeneratorTable table) {
		dbMap.put(tableId, table);
	}

	public void removeGeneratorTable(String tableId) {
		dbMap.remove(tableId);
	}
	public String getViewCode() {
		return viewCode;
	}

	public void setViewCode(String viewCode) {
		this.viewCode = viewCode;
	}

	public String getViewVersion() {
		return viewVersion;
	}

	public void setViewVersion(String viewVersion) {
		this.viewVersion = viewVersion;
	}

}
