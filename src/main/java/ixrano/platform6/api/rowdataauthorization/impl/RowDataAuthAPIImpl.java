/*
 * Calls the row data authorization service over REST. Each method builds its URL from the host
 * configured under "rowdataauthorization" and POSTs its arguments with RestClient. It returns the
 * ResponseMsg body only when the return code is the string "200"; any other code is logged with
 * the error description and yields null.
 */
package ixrano.platform6.api.rowdataauthorization.impl;

import ixrano.platform6.api.rowdataauthorization.RowDataAuthAPI;
import ixrano.platform6.core.rest.client.RestClient;
import ixrano.platform6.core.rest.client.RestClientConfig;
import ixrano.platform6.core.rest.msg.Muti2Bean;
import ixrano.platform6.core.rest.msg.ResponseMsg;

import java.util.Map;

import javax.ws.rs.core.GenericType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class RowDataAuthAPIImpl implements RowDataAuthAPI {
	private static final Logger LOGGER = LoggerFactory.getLogger(RowDataAuthAPIImpl.class);
	@Override
	public Map<String,Object> getUserList(String userId, String mapperName) {
		String url = RestClientConfig.getRestHost("rowdataauthorization") + "/api/rowdataauthorization/RowDataServiceRest/getUserList";
		// userId travels as dto1 and mapperName as dto2.
		Muti2Bean<String,String> pream = new Muti2Bean<String,String>();
		pream.setDto1(userId);
		pream.setDto2(mapperName);
		// The anonymous GenericType subclass keeps the nested generic type, so the body is read
		// back as a Map rather than an untyped object.
		ResponseMsg<Map<String,Object>> responseMsg = RestClient.doPost(url, pream, new GenericType<ResponseMsg<Map<String,Object>>>() {});
		if(responseMsg.getRetCode().equals("200")){
			return responseMsg.getResponseBody();
		}
		else{
			LOGGER.error("url:"+ url +",error:"+ responseMsg.getErrorDesc());
			return null;
		}
	}

	/**
	 * 查询校验字典传入信息是否已存在
	 * 调用微服务
	 */
	@Override
	public String getConfigCount(String[] parms) {
		String url = RestClientConfig.getRestHost("rowdataauthorization") + "/api/rowdataauthorization/RowDataServiceRest/getConfigCount";

		// The whole array is posted as the request body.
		ResponseMsg<String> responseMsg = RestClient.doPost(url, parms, new GenericType<ResponseMsg<String>>() {});
		if(responseMsg.getRetCode().equals("200")){
			return responseMsg.getResponseBody();
		}
		else{
			// Failure is logged and returns null, never the "0" of not configured.
			LOGGER.error("url:"+ url +",error:"+ responseMsg.getErrorDesc());
			return null;
		}
	}

}
