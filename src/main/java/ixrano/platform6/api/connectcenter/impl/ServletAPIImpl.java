/*
 * Runs an external servlet service through the "connectcenter" REST host. The first argument, the
 * parameter map and the variable map are packed in that order into the three slots of a Muti3Bean,
 * with no raw text slot, and posted in one request. A "200" retCode returns the response body; any
 * other code is logged at info level and thrown as a RuntimeException carrying errorDesc.
 */
package ixrano.platform6.api.connectcenter.impl;

import ixrano.platform6.api.connectcenter.ServletAPI;
import ixrano.platform6.core.rest.client.RestClient;
import ixrano.platform6.core.rest.client.RestClientConfig;
import ixrano.platform6.core.rest.msg.Muti3Bean;
import ixrano.platform6.core.rest.msg.ResponseMsg;

import java.util.Map;

import javax.ws.rs.core.GenericType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 通过rest服务调用外部Servlet服务的API实现
 */
public class ServletAPIImpl implements ServletAPI {
	private static final Logger LOGGER = LoggerFactory.getLogger(ServletAPIImpl.class);
	
	@Override
	public String execServlet(String serviceId, Map<String, Object> paramMap,
			Map<String, Object> variableMap) throws Exception {
		Muti3Bean<String, Map<String, Object>, Map<String, Object>> bean = new Muti3Bean<>();
		bean.setDto1(serviceId);
		bean.setDto2(paramMap);
		bean.setDto3(variableMap);
		String restHost = RestClientConfig.getRestHost("connectcenter");
		String restURL = restHost + "/api/ServletRest/execServlet/v1";
		// The anonymous GenericType subclass keeps ResponseMsg<String> at runtime so the reply is
		// read with its generic type.
		ResponseMsg<String> responseMsg = RestClient.doPost(restURL, bean, new GenericType<ResponseMsg<String>>() {
		});
		if (responseMsg.getRetCode().equals("200")) {
			LOGGER.debug("调用rest服务成功："+restURL);
			return responseMsg.getResponseBody();
		} else {
			LOGGER.info("调用rest服务出错：:" + restURL+","+responseMsg.getRetCode()+","+responseMsg.getErrorDesc());
			throw new RuntimeException(responseMsg.getErrorDesc());
		}
	}

}
