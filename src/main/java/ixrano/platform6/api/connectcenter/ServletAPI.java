package ixrano.platform6.api.connectcenter;

import java.util.Map;

/**
 * 调用外部Servlet服务的API方法
 */
public interface ServletAPI {

	
	/**
	 * 根据服务id、参数和变量调用Servlet服务，返回调用结果
	 * @throws Exception
	 */
	public String execServlet(String serviceUrl,Map<String,Object> paramMap,Map<String,Object> variableMap)throws Exception;

}
