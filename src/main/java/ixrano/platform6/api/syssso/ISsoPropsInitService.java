/*
 * Declares the SSO property setup steps: four init methods that may each throw, and two methods
 * that write given SSO or ccsso properties, with a user id and filter properties, to the database.
 */
package ixrano.platform6.api.syssso;

import java.util.Properties;

public interface ISsoPropsInitService	{

	/**
	 * 初始化属性
	 */
	public void initSsoProps() throws Exception;
	public void initFillerConfigProps() throws Exception;
	public void initSsoMap() throws Exception;
	public void initccSsoMap() throws Exception;

	/**
	 * 把自定义的属性放到数据库配置表中
	 * @param props 属性值
	 */
	void ssoProps2DB(Properties props, String userId, Properties filerProps) throws Exception;
    void ccssoProps2DB(Properties ccssoProps, String userId, Properties filerProps) throws Exception;
}
