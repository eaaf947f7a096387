/*
 * Forwards each customed-record operation to a remote REST service and unwraps the reply. Every
 * method follows the same order: pack its arguments into a Muti2Bean, Muti3Bean or Muti4Bean, or
 * pass a Customed or id directly; resolve the host through RestClientConfig under the key
 * "consoleothemesskins"; append CUSTOMED_REST_URL plus an operation path ending in "/v1"; then
 * call RestClient.doPost or doGet. A return code of "200" yields the response body, and any other
 * code is logged and thrown as a RuntimeException carrying the service's error description. The
 * class keeps no state other than its static logger and URL prefix.
 */
package ixrano.platform6.api.customed.impl;

import ixrano.platform6.api.customed.CustomedAPI;
import ixrano.platform6.api.customed.dto.Customed;
import ixrano.platform6.core.rest.client.RestClient;
import ixrano.platform6.core.rest.client.RestClientConfig;
import ixrano.platform6.core.rest.msg.Muti2Bean;
import ixrano.platform6.core.rest.msg.Muti3Bean;
import ixrano.platform6.core.rest.msg.Muti4Bean;
import ixrano.platform6.core.rest.msg.ResponseMsg;

import java.util.List;

import javax.ws.rs.core.GenericType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomedAPImpl implements CustomedAPI {
	
private static final Logger  LOGGER = LoggerFactory.getLogger(CustomedAPImpl.class);
	

	
	/**
	 * Shared path prefix for every call; its trailing slash lets each method append an operation
	 * name directly. If getRestHost returns H, search resolves to H +
	 * "/api/platform6/customed/SysCustomed/search/v1".
	 */
	public static final String CUSTOMED_REST_URL = "/api/platform6/customed/SysCustomed/";
	

	@Override
	public List<String> getApprovelOptionByUserId(String userId, String appId)
			throws Exception {
		// The service reads arguments by position, so userId must stay in dto1 and appId in dto2.
		Muti2Bean<String,String> bean = new Muti2Bean<String,String>();
		bean.setDto1(userId);
		bean.setDto2(appId);

		// 获取rest服务地址
		String restHost = RestClientConfig.getRestHost("consoleothemesskins");
		// The host is looked up on every call rather than cached, so each request uses the value
		// RestClientConfig returns at that moment.
		String restURL = restHost + CUSTOMED_REST_URL + "getApprovelOptionByUserId/v1";
		// The anonymous GenericType subclass keeps the full generic type
		// ResponseMsg<List<String>>, which a plain class literal would erase, so the client can
		// decode the body as a list.
		ResponseMsg<List<String>> responseMsg = RestClient.doPost(restURL, bean, new GenericType<ResponseMsg<List<String>>>() {
		});
		// The check is on the string return code inside the message. A null code would throw
		// NullPointerException here, before either branch runs.
		if (responseMsg.getRetCode().equals("200")) {
			LOGGER.debug("调用rest服务成功：" + restURL);
			// The body is returned as decoded; no null or empty-list default is substituted.
			return responseMsg.getResponseBody();
		} else {
			LOGGER.info("调用rest服务出错：:" + restURL + "," + responseMsg.getRetCode() + "," + responseMsg.getErrorDesc());
			// Failures are logged at info level, then rethrown unchecked with only the error
			// description, so callers lose the code unless they read the log.
			throw new RuntimeException(responseMsg.getErrorDesc());
		}
	}

	@Override
	public List<Customed> getApprovelOptionByUserIdAndProcessId(String userId,
			String processId, String appId) throws Exception {
		// Argument order in the bean is userId, processId, appId; the service matches on dto1 to
		// dto3.
		Muti3Bean<String,String,String> bean = new Muti3Bean<String,String,String>();
		bean.setDto1(userId);
		bean.setDto2(processId);
		bean.setDto3(appId);
		// 获取rest服务地址
		String restHost = RestClientConfig.getRestHost("consoleothemesskins");

		String restURL = restHost + CUSTOMED_REST_URL + "getApprovelOptionByUserIdAndProcessId/v1";
		ResponseMsg<List<Customed>> responseMsg = RestClient.doPost(restURL, bean, new GenericType<ResponseMsg<List<Customed>>>() {
		});
		if (responseMsg.getRetCode().equals("200")) {
			LOGGER.debug("调用rest服务成功：" + restURL);
			return responseMsg.getResponseBody();
		} else {
			LOGGER.info("调用rest服务出错：:" + restURL + "," + responseMsg.getRetCode() + "," + responseMsg.getErrorDesc());
			throw new RuntimeException(responseMsg.getErrorDesc());
		}
	}

	/**
	 * Uses the same two-argument packing as getApprovelOptionByUserId and differs only in its
	 * endpoint name.
	 */
	@Override
	public List<String> getPersonalGroupsByUserId(String userId, String appId) throws Exception {
		Muti2Bean<String,String> bean = new Muti2Bean<String,String>();
		bean.setDto1(userId);
		bean.setDto2(appId);
		// 获取rest服务地址
		String restHost = RestClientConfig.getRestHost("consoleothemesskins");
		String restURL = restHost + CUSTOMED_REST_URL + "getPersonalGroupsByUserId/v1";
		ResponseMsg<List<String>> responseMsg = RestClient.doPost(restURL, bean, new GenericType<ResponseMsg<List<String>>>() {
		});
		if (responseMsg.getRetCode().equals("200")) {
			LOGGER.debug("调用rest服务成功：" + restURL);
			return responseMsg.getResponseBody();
		} else {
			LOGGER.info("调用rest服务出错：:" + restURL + "," + responseMsg.getRetCode() + "," + responseMsg.getErrorDesc());
			throw new RuntimeException(responseMsg.getErrorDesc());
		}
	}

	@Override
	public List<Customed> searchSysCustomed(Customed dto) throws Exception {
		// 获取rest服务地址
		String restHost = RestClientConfig.getRestHost("consoleothemesskins");
		String restURL = restHost + CUSTOMED_REST_URL + "search/v1";
		// The Customed dto is posted unchanged as the search criteria, with no bean wrapper.
		ResponseMsg<List<Customed>> responseMsg = RestClient.doPost(restURL, dto, new GenericType<ResponseMsg<List<Customed>>>() {
		});
		if (responseMsg.getRetCode().equals("200")) {
			LOGGER.debug("调用rest服务成功：" + restURL);
			return responseMsg.getResponseBody();
		} else {
			LOGGER.info("调用rest服务出错：:" + restURL + "," + responseMsg.getRetCode() + "," + responseMsg.getErrorDesc());
			throw new RuntimeException(responseMsg.getErrorDesc());
		}
	}

	@Override
	public Customed querySysCustomedByPrimaryKey(String id) throws Exception {
		// 获取rest服务地址
		String restHost = RestClientConfig.getRestHost("consoleothemesskins");
		// The id is concatenated as is, so any character it contains, including "/", becomes part
		// of the request path. A null id yields the literal segment "null".
		String restURL = restHost + CUSTOMED_REST_URL + "get/v1/" + id;
		// This is the only read that uses GET with no request body; every other method posts.
		ResponseMsg<Customed> responseMsg = RestClient.doGet(restURL, new GenericType<ResponseMsg<Customed>>() {
		});
		if (responseMsg.getRetCode().equals("200")) {
			LOGGER.debug("调用rest服务成功：" + restURL);
			return responseMsg.getResponseBody();
		} else {
			LOGGER.info("调用rest服务出错：:" + restURL + "," + responseMsg.getRetCode() + "," + responseMsg.getErrorDesc());
			throw new RuntimeException(responseMsg.getErrorDesc());
		}
	}

	@Override
	public String insertSysCustomed(Customed dto) throws Exception {
		// 获取rest服务地址
		String restHost = RestClientConfig.getRestHost("consoleothemesskins");
		String restURL = restHost + CUSTOMED_REST_URL + "save/v1";
		// The String body returned on success is passed back to the caller unchanged.
		ResponseMsg<String> responseMsg = RestClient.doPost(restURL, dto, new GenericType<ResponseMsg<String>>() {
		});
		if (responseMsg.getRetCode().equals("200")) {
			LOGGER.debug("调用rest服务成功：" + restURL);
			return responseMsg.getResponseBody();
		} else {
			LOGGER.info("调用rest服务出错：:" + restURL + "," + responseMsg.getRetCode() + "," + responseMsg.getErrorDesc());
			throw new RuntimeException(responseMsg.getErrorDesc());
		}
	}

	@Override
	public int updateSysCustomedSensitive(Customed dto) throws Exception {
		// 获取rest服务地址
		String restHost = RestClientConfig.getRestHost("consoleothemesskins");
		String restURL = restHost + CUSTOMED_REST_URL + "updateSensitive/v1";
		ResponseMsg<Integer> responseMsg = RestClient.doPost(restURL, dto, new GenericType<ResponseMsg<Integer>>() {
		});
		if (responseMsg.getRetCode().equals("200")) {
			LOGGER.debug("调用rest服务成功：" + restURL);
			// The Integer body is auto-unboxed to int, so a null body on a "200" reply throws
			// NullPointerException instead of returning a value.
			return responseMsg.getResponseBody();
		} else {
			LOGGER.info("调用rest服务出错：:" + restURL + "," + responseMsg.getRetCode() + "," + responseMsg.getErrorDesc());
			throw new RuntimeException(responseMsg.getErrorDesc());
		}
	}

	@Override
	public int deleteSysCustomedById(String id) throws Exception {
		// 获取rest服务地址
		String restHost = RestClientConfig.getRestHost("consoleothemesskins");
		String restURL = restHost + CUSTOMED_REST_URL + "deleteById/v1";
		// Unlike querySysCustomedByPrimaryKey, the id is sent as the POST body rather than in the
		// path. The returned Integer is unboxed to int when the method returns it, as in
		// updateSysCustomedSensitive.
		ResponseMsg<Integer> responseMsg = RestClient.doPost(restURL, id, new GenericType<ResponseMsg<Integer>>() {
		});
		if (responseMsg.getRetCode().equals("200")) {
			LOGGER.debug("调用rest服务成功：" + restURL);
			return responseMsg.getResponseBody();
		} else {
			LOGGER.info("调用rest服务出错：:" + restURL + "," + responseMsg.getRetCode() + "," + responseMsg.getErrorDesc());
			throw new RuntimeException(responseMsg.getErrorDesc());
		}
	}

	/**
	 * Packs the same two values as getApprovelOptionByUserId but decodes the reply as Customed
	 * records rather than strings.
	 */
	@Override
	public List<Customed> searchSysCustomedByUserId(String userId, String appId)
			throws Exception {
		Muti2Bean<String,String> bean = new Muti2Bean<String,String>();
		bean.setDto1(userId);
		bean.setDto2(appId);
		// 获取rest服务地址
		String restHost = RestClientConfig.getRestHost("consoleothemesskins");
		String restURL = restHost + CUSTOMED_REST_URL + "searchSysCustomedByUserId/v1";
		ResponseMsg<List<Customed>> responseMsg = RestClient.doPost(restURL, bean, new GenericType<ResponseMsg<List<Customed>>>() {
		});
		if (responseMsg.getRetCode().equals("200")) {
			LOGGER.debug("调用rest服务成功：" + restURL);
			return responseMsg.getResponseBody();
		} else {
			LOGGER.info("调用rest服务出错：:" + restURL + "," + responseMsg.getRetCode() + "," + responseMsg.getErrorDesc());
			throw new RuntimeException(responseMsg.getErrorDesc());
		}
	}

	@Override
	public List<Customed> searchSysCustomedByUserIdAndKey(String userId,
			String key, String appId) throws Exception {
		// Position order is userId, key, appId, so key occupies the dto2 slot that processId uses
		// in getApprovelOptionByUserIdAndProcessId.
		Muti3Bean<String,String,String> bean = new Muti3Bean<String,String,String>();
		bean.setDto1(userId);
		bean.setDto2(key);
		bean.setDto3(appId);
		// 获取rest服务地址
		String restHost = RestClientConfig.getRestHost("consoleothemesskins");
		String restURL = restHost + CUSTOMED_REST_URL + "searchSysCustomedByUserIdAndKey/v1";
		ResponseMsg<List<Customed>> responseMsg = RestClient.doPost(restURL, bean, new GenericType<ResponseMsg<List<Customed>>>() {
		});
		if (responseMsg.getRetCode().equals("200")) {
			LOGGER.debug("调用rest服务成功：" + restURL);
			return responseMsg.getResponseBody();
		} else {
			LOGGER.info("调用rest服务出错：:" + restURL + "," + responseMsg.getRetCode() + "," + responseMsg.getErrorDesc());
			throw new RuntimeException(responseMsg.getErrorDesc());
		}
	}

	@Override
	public void deleteSysCustomedByGroupId(String userId, String groupId,
			String appId, String currentLanguageCode) throws Exception {
		Muti4Bean<String,String,String,String> bean = new Muti4Bean<String,String,String,String>();
		bean.setDto1(userId);
		bean.setDto2(groupId);
		bean.setDto3(appId);
		bean.setDto4(currentLanguageCode);
		// 获取rest服务地址
		String restHost = RestClientConfig.getRestHost("consoleothemesskins");
		String restURL = restHost + CUSTOMED_REST_URL + "deleteSysCustomedByGroupId/v1";
		// ResponseMsg<Void> means only the return code is inspected; any body is ignored.
		ResponseMsg<Void> responseMsg = RestClient.doPost(restURL, bean, new GenericType<ResponseMsg<Void>>() {
		});
		// On success nothing is returned, so a caller learns of failure only through the thrown
		// exception.
		if (responseMsg.getRetCode().equals("200")) {
			LOGGER.debug("调用rest服务成功：" + restURL);
		} else {
			LOGGER.info("调用rest服务出错：:" + restURL + "," + responseMsg.getRetCode() + "," + responseMsg.getErrorDesc());
			throw new RuntimeException(responseMsg.getErrorDesc());
		}
	}

	@Override
	public void deleteSysCustomedByPorcessId(String userId, String processId,
			String currentOrgId, String appId) throws Exception {
		// The slot order differs from deleteSysCustomedByGroupId: appId sits in dto4 here but in
		// dto3 there. Swapping them would send the wrong value to the service.
		Muti4Bean<String,String,String,String> bean = new Muti4Bean<String,String,String,String>();
		bean.setDto1(userId);
		bean.setDto2(processId);
		bean.setDto3(currentOrgId);
		bean.setDto4(appId);
		// 获取rest服务地址
		String restHost = RestClientConfig.getRestHost("consoleothemesskins");
		String restURL = restHost + CUSTOMED_REST_URL + "deleteSysCustomedByPorcessId/v1";
		ResponseMsg<Void> responseMsg = RestClient.doPost(restURL, bean, new GenericType<ResponseMsg<Void>>() {
		});
		// As with the group deletion, success only writes a debug log and the method returns
		// normally.
		if (responseMsg.getRetCode().equals("200")) {
			LOGGER.debug("调用rest服务成功：" + restURL);
		} else {
			LOGGER.info("调用rest服务出错：:" + restURL + "," + responseMsg.getRetCode() + "," + responseMsg.getErrorDesc());
			throw new RuntimeException(responseMsg.getErrorDesc());
		}
	}

}
