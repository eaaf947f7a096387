/*
 * Holds what a parsed form contributes to code generation: id and name, the isBpm flag, three
 * component maps, a main table, a list of table entries, a table map keyed by id, and custom
 * buttons. No field is initialised here, so comMap and dbMap must be supplied through their
 * setters before the add and remove helpers write into them. getModuleType derives a template kind
 * from the number of table entries and the isBpm flag.
 */
package ixrano.platform6.eformbpms.generator.entity;

import ixrano.platform6.eform.dto.EformCustomButton;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class GenFormEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	private String formId;
	private String formName;
	private boolean isBpm;
	private Map<String, GenFormComEntity> comMap;
	private Map<String, GenFormComEntity> parseComMap;
	private Map<String, GenFormComEntity> saveComMap;
	private GeneratorTable mainDb;
	private List<Entry<String, Object>> dbTables;
	private Map<String, GeneratorTable> dbMap;
	private List<EformCustomButton> buttons;

	public boolean isBpm() {
		return isBpm;
	}

	public void setBpm(boolean isBpm) {
		this.isBpm = isBpm;
	}

	/**
	 * The accessor pair is named getButton/setButton for the buttons field, so bean tools that
	 * derive property names from accessors see a property called button.
	 */
	public List<EformCustomButton> getButton() {
		return buttons;
	}

	public void setButton(List<EformCustomButton> buttons) {
		this.buttons = buttons;
	}

	public String getFormId() {
		return formId;
	}

	public void setFormId(String formId) {
		this.formId = formId;
	}

	public String getFormName() {
		return formName;
	}

	public void setFormName(String formName) {
		this.formName = formName;
	}

	public Map<String, GenFormComEntity> getComMap() {
		return comMap;
	}

	public void setComMap(Map<String, GenFormComEntity> comMap) {
		this.comMap = comMap;
	}

	/**
	 * Throws NullPointerException if setComMap has not supplied a map first. A duplicate comId
	 * replaces the earlier entity.
	 */
	public void addComEntity(String comId, GenFormComEntity com) {
		comMap.put(comId, com);
	}

	public void removeComEntity(String comId) {
		comMap.remove(comId);
	}

	public Map<String, GeneratorTable> getDbMap() {
		return dbMap;
	}

	public void setDbMap(Map<String, GeneratorTable> dbMap) {
		this.dbMap = dbMap;
	}

	public void addGeneratorTable(String tableId, GeneratorTable table) {
		dbMap.put(tableId, table);
	}

	public void removeGeneratorTable(String tableId) {
		dbMap.remove(tableId);
	}

	public Map<String, GenFormComEntity> getParseComMap() {
		return parseComMap;
	}

	public void setParseComMap(Map<String, GenFormComEntity> parseComMap) {
		this.parseComMap = parseComMap;
	}

	public Map<String, GenFormComEntity> getSaveComMap() {
		return saveComMap;
	}

	public void setSaveComMap(Map<String, GenFormComEntity> saveComMap) {
		this.saveComMap = saveComMap;
	}

	public GeneratorTable getMainDb() {
		return mainDb;
	}

	public void setMainDb(GeneratorTable mainDb) {
		this.mainDb = mainDb;
	}

	public List<Entry<String, Object>> getDbTables() {
		return dbTables;
	}

	public void setDbTables(List<Entry<String, Object>> dbTables) {
		this.dbTables = dbTables;
	}
	
	@JsonIgnore
    public String getModuleType()
    {
        // 是否主表+明细表
        if (dbTables != null && dbTables.size() > 1)
        {
            if (isBpm())
            {
                return "multiflow";
            }
            return "multi";
        }
        else
        {
            if (isBpm())
            {
                return "singleflow";
            }
            return "single";
        }
    }
	

}
