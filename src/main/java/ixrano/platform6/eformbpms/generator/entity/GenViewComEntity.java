/*
 * Describes one view component: its id, type, free-form parameters, child component ids, parent
 * entries and the table it is bound to.
 */
package ixrano.platform6.eformbpms.generator.entity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GenViewComEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String comId;
	private String comType;
	private Map<String, Object> paraMap;
	private List<String> subComIds;
	private List<Map<String, String>> parentCom;
	private GeneratorTable db;

	public GenViewComEntity() {
		paraMap = new HashMap<>();
	}

	public List<String> getSubComIds() {
		return subComIds;
	}

	public void setSubComIds(List<String> subComIds) {
		this.subComIds = subComIds;
	}

	public List<Map<String, String>> getParentCom() {
		return parentCom;
	}

	public void setParentCom(List<Map<String, String>> parentCom) {
		this.parentCom = parentCom;
	}

	public String getComId() {
		return comId;
	}

	public void setComId(String comId) {
		this.comId = comId;
	}

	public String getComType() {
		return comType;
	}

	public void setComType(String comType) {
		this.comType = comType;
	}

	public Map<String, Object> getParaMap() {
		return paraMap;
	}

	/**
	 * Merges into the map the constructor created instead of replacing it, so keys from earlier
	 * calls survive. A null argument throws NullPointerException, and getParaMap returns this same
	 * live map.
	 */
	public void setParaMap(Map<String, Object> paraMap) {
		this.paraMap.putAll(paraMap);
	}

	public GeneratorTable getDb() {
		return db;
	}

	public void setDb(GeneratorTable db) {
		this.db = db;
	}

}
