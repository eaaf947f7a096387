package ixrano.platform6.api.connectcenter;

import java.util.Map;

/**
 * 调用外部RestFul服务的API方法
 */
public interface RestFulAPI {

	
	/**
	 * 根据服务id、参数和变量调用RestFul服务，返回调用结果
	 * @throws Exception
	 */
	public String execRestFul(String serviceId,Map<String,Object> paramMap,Object paramText,Map<String,Object> variableMap)throws Exception;

}
