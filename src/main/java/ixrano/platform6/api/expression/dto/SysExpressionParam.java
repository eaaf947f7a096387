/*
 * Pairs an expression string with named parameter values for evaluating it; both stay null until
 * set.
 */
package ixrano.platform6.api.expression.dto;

import java.util.HashMap;

/**
 * <p> 条件表达式参数列表对象 </p >
 *
 */
public class SysExpressionParam {

	private String expr;

	/**
	 * Typed as HashMap rather than Map, so callers must supply a HashMap.
	 */
	private HashMap<String, Object> paramMaps;

	public String getExpr() {
		return expr;
	}

	public void setExpr(String expr) {
		this.expr = expr;
	}

	public HashMap<String, Object> getParamMaps() {
		return paramMaps;
	}

	public void setParamMaps(HashMap<String, Object> paramMaps) {
		this.paramMaps = paramMaps;
	}
}
