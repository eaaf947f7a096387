/*
 * Runs an external RESTful service through the "connectcenter" REST host. The service id,
 * parameter map, raw parameter text and variable map are packed in that order into the four slots
 * of a Muti4Bean and posted in one request. A "200" retCode returns the response body as the
 * result; any other code is logged at info level and thrown as a RuntimeException carrying
 * errorDesc.
 */
package ixrano.platform6.api.connectcenter.impl;

import ixrano.platform6.api.connectcenter.RestFulAPI;
import ixrano.platform6.core.rest.client.RestClient;
import ixrano.platform6.core.rest.client.RestClientConfig;
import ixrano.platform6.core.rest.msg.Muti4Bean;
import ixrano.platform6.core.rest.msg.ResponseMsg;

import java.util.Map;

import javax.ws.rs.core.GenericType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 通过rest服务调用外部RestFul服务的API实现
 */
public class RestFulAPIImpl implements RestFulAPI {
	private static final Logger LOGGER = LoggerFactory.getLogger(RestFulAPIImpl.class);
	
	@Override
	public String execRestFul(String serviceId, Map<String, Object> paramMap, Object paramText,
			Map<String, Object> variableMap) throws Exception {
		Muti4Bean<String, Map<String, Object>, Object, Map<String, Object>> bean = new Muti4Bean<>();
		bean.setDto1(serviceId);
		bean.setDto2(paramMap);
		bean.setDto3(paramText);
		bean.setDto4(variableMap);
		String restHost = RestClientConfig.getRestHost("connectcenter");
		String restURL = restHost + "/api/RestFulRest/execRestFul/v1";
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
