/*
 * Cacheable DTO for the sys_expression table: each field's FieldRemark gives its column and
 * property name, and every field except macroName also carries LogField. Beyond plain accessors,
 * it implements BaseCacheBean by keying itself on the MACROCOMSTOMIZE constant plus id, so its
 * cache key depends on id being set. returnValidFlag and returnAppId both return null.
 */
package ixrano.platform6.api.macro.dto;

import ixrano.platform6.core.annotation.log.FieldRemark;
import ixrano.platform6.core.annotation.log.LogField;
import ixrano.platform6.core.annotation.log.PojoRemark;
import ixrano.platform6.core.domain.BeanDTO;
import ixrano.platform6.core.redisCacheManager.BaseCacheBean;

import java.util.HashMap;
import java.util.Map;

import javax.persistence.Id;

/**
 * <p> 宏定义实现 </p >
 *
 */
@PojoRemark(object = "MacroDTO", name = "跨部门领导配置", table = "sys_expression")
public class MacroDto extends BeanDTO implements BaseCacheBean {

	private static final long serialVersionUID = 1L;

	/**
	 * Serves both as the cache prefix and as the only key in the map that returnCacheKey builds.
	 */
	public static final String MACROCOMSTOMIZE = "PLATFORM6_MACROCOMSTOMIZE";
	@Id
	@LogField
	@FieldRemark(column = "id", field = "id", name = "主键")
	private String id;

	@FieldRemark(column = "marco_name", field = "macroName", name = "宏名称")
	private String macroName;

	@LogField
	@FieldRemark(column = "marco_desc", field = "macroDesc", name = "宏描述")
	private String macroDesc;

	@LogField
	@FieldRemark(column = "marco_impl", field = "macroImpl", name = "宏实现类")
	private String macroImpl;

	@LogField
	@FieldRemark(column = "marco_result_type", field = "macroResultType", name = "宏实现类")
	private String macroResultType;

	@LogField
	@FieldRemark(column = "marco_type", field = "macroType", name = "宏类型")
	private String macroType;

	@LogField
	@FieldRemark(column = "marco_exp", field = "macroExp", name = "宏表达式")
	private String macroExp;

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * 主键
	 *
	 * @return
	 */
	public String getId() {
		return this.id;
	}

	public void setMacroName(String macroname) {
		this.macroName = macroname;
	}

	/**
	 * 宏描述
	 *
	 * @return
	 */
	public String getMacroDesc() {
		return this.macroDesc;
	}

	public void setMacroDesc(String macrodesc) {
		this.macroDesc = macrodesc;
	}

	/**
	 * 宏名称
	 *
	 * @return
	 */
	public String getMacroName() {
		return this.macroName;
	}

	public void setMacroImpl(String macroimpl) {
		this.macroImpl = macroimpl;
	}

	/**
	 * 宏实现类
	 */
	public String getMacroImpl() {
		return this.macroImpl;
	}

	public void setMacroResultType(String type) {
		this.macroResultType = type;
	}

	/**
	 * 宏结果类型
	 */
	public String getMacroResultType() {
		return this.macroResultType;
	}

	public void setMacroType(String type) {
		this.macroType = type;
	}

	/**
	 * 宏类型
	 */
	public String getMacroType() {
		return this.macroType;
	}

	/**
	 * 宏表达式
	 */
	public String getMacroExp() {
		return macroExp;
	}

	/**
	 * 宏表达式
	 *
	 * @param exp
	 */

	public void setMacroExp(String exp) {
		this.macroExp = exp;
	}

	@Override
	public Map<String, ?> returnCacheKey() {
		// Builds a new map with one entry on each call; for id "42" it is
		// {PLATFORM6_MACROCOMSTOMIZE=42}, and a null id maps that key to null.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put(MacroDto.MACROCOMSTOMIZE, id);
		return map;
	}


	@Override
	public String prefix() {
		return MacroDto.MACROCOMSTOMIZE;
	}

	@Override
	public String returnValidFlag() {
		// No validity flag is supplied; this returns null every time.
		return null;
	}

	@Override
	public String returnId() {
		return this.id;
	}

	@Override
	public String returnAppId() {
		// No application id is tied to this bean; this always returns null.
		return null;
	}

	/**
	 * Returns a constant label, the PojoRemark name followed by a suffix, whatever the field
	 * values.
	 */
	public String getLogFormName() {
		return "跨部门领导配置模块";
	}
}
