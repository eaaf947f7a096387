package ixrano.platform6.api.expression;

/**
 * 表达式处理接口
 */
public interface ExpressionInterface {
	
	/**
	 * 解析表达式
	 * @param expr 表达式字符串参数集
	 * @return 表达式的返回值
	 */
	public String expressionParse(String expr);
	
	/**
	 * 参数说明集合
	 * @return 返回表达为每个组成部分包括函数表达式对象的对象列表
	 */
	public String expressionDesc();

}
