/*
 * Implements the mobile dataset operations as thin clients of a remote REST service. Each method
 * looks up the "mobile" host from RestClientConfig, appends its fixed path, and POSTs its single
 * argument (or an empty string, for the list call) through RestClient. A GenericType tells the
 * client which body type to expect. Every method then turns the ResponseMsg into a two-key map:
 * "flag" is "success" or "false", and "msg" holds either the response body or an error text. Save
 * and update also treat a body of 2 as a duplicate-name rejection. The only state shared across
 * calls is the static logger and the path constants.
 */
package ixrano.platform6.api.mobileDevelopTool.impl;

import ixrano.platform6.api.mobileDevelopTool.MobileDevelopToolAPI;
import ixrano.platform6.api.mobileDevelopTool.dto.MobileDatasetDTO;
import ixrano.platform6.core.rest.client.RestClient;
import ixrano.platform6.core.rest.client.RestClientConfig;
import ixrano.platform6.core.rest.msg.ResponseMsg;

import java.util.HashMap;
import java.util.List;

import javax.ws.rs.core.GenericType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MobileDevelopToolAPImpl implements MobileDevelopToolAPI {

	/**
	 * Successes are logged at debug and service errors at info, one level above debug.
	 */
	static Logger logger = LoggerFactory.getLogger(MobileDevelopToolAPImpl.class);
	/**
	 * Paths are appended to the "mobile" rest host, so they must start with a slash.
	 */
	private static final String GET_ALL_MOIBLE_DATASET = "/api/platform6/mobiledataset/MobileDatasetRest/getAllMobileDataset/v1";
	private static final String SAVE_MOIBLE_DATASET = "/api/platform6/mobiledataset/MobileDatasetRest/save/v1";
	/**
	 * The update operation posts to the updateSensitive endpoint.
	 */
	private static final String UPDATE_MOIBLE_DATASET = "/api/platform6/mobiledataset/MobileDatasetRest/updateSensitive/v1";
	private static final String DELETE_MOIBLE_DATASET = "/api/platform6/mobiledataset/MobileDatasetRest/deleteById/v1";
	private static final String GET_MOIBLE_DATASET = "/api/platform6/mobiledataset/MobileDatasetRest/getDatasetByName/v1";
	
	@Override
	public HashMap<String, Object> getAllMobileDataset() {
		logger.debug("get   all   mobile    dataset   ================");
		// The host is looked up on each call rather than being kept in a field.
		String restHost = RestClientConfig.getRestHost("mobile");
		String restURL = restHost + GET_ALL_MOIBLE_DATASET;
		// The list operation has no input, so an empty string is posted as the body. The anonymous
		// GenericType subclass keeps the List<String> type argument, so the body can be read as
		// that generic type.
		ResponseMsg<List<String>> responseMsg = RestClient.doPost(restURL, "",
				new GenericType<ResponseMsg<List<String>>>() {
		});
		// Success is decided only by the string return code "200", and any other code takes the
		// error branch. getRetCode() is dereferenced directly, so the response and its code must
		// be non-null.
		if(responseMsg.getRetCode().equals("200")) {
			logger.debug("调用rest服务成功：" + restURL);
			List<String> result = responseMsg.getResponseBody();
			HashMap<String, Object> rs = new HashMap<String, Object>();
			rs.put("flag", "success");
			// The list is returned as it is under "msg", so callers must check "flag" before
			// treating "msg" as a list rather than an error string.
			rs.put("msg", result);
			return rs;
		}else{
			logger.info("调用rest服务出错：:" + restURL + "," + responseMsg.getRetCode() + "," + responseMsg.getErrorDesc());
			HashMap<String, Object> rs = new HashMap<String, Object>();
			rs.put("flag", "false");
			// Example of the error text: return code 500 with the description timeout gives
			// "error:<url>,500,timeout".
			rs.put("msg", "error:" + restURL + "," + responseMsg.getRetCode() + "," + responseMsg.getErrorDesc());
			return rs;
		}
	}

	@Override
	public HashMap<String, Object> saveMobileDataset(MobileDatasetDTO mobileDatasetDTO) {
		logger.debug("save   mobile    dataset   ================");
		String restHost = RestClientConfig.getRestHost("mobile");
		String restURL = restHost + SAVE_MOIBLE_DATASET;
		ResponseMsg<String> responseMsg = RestClient.doPost(restURL, mobileDatasetDTO,
				new GenericType<ResponseMsg<String>>() {
		});
		if(responseMsg.getRetCode().equals("200")) {
			logger.debug("调用rest服务成功：" + restURL);
			HashMap<String, Object> rs = new HashMap<String, Object>();
			String result = responseMsg.getResponseBody();
			// A body of "2" is the duplicate-name signal and becomes a failure carrying the
			// name-exists message. Any other body, including null, is passed back as success.
			if ("2".equals(result)){
				rs.put("flag", "false");
				rs.put("msg", "该名称已存在");
			}else {
				rs.put("flag", "success");
				rs.put("msg", result);
			}
			return rs;
		}else {
			logger.info("调用rest服务出错：:" + restURL + "," + responseMsg.getRetCode() + "," + responseMsg.getErrorDesc());
			HashMap<String, Object> rs = new HashMap<String, Object>();
			rs.put("flag", "false");
			rs.put("msg", "error:" + restURL + "," + responseMsg.getRetCode() + "," + responseMsg.getErrorDesc());
			return rs;
		}
	}

	@Override
	public HashMap<String, Object> updateMobileDataset(MobileDatasetDTO mobileDatasetDTO) {
		logger.debug("update   mobile    dataset   ================");
		String restHost = RestClientConfig.getRestHost("mobile");
		String restURL = restHost + UPDATE_MOIBLE_DATASET;
		ResponseMsg<Integer> responseMsg = RestClient.doPost(restURL, mobileDatasetDTO,
				new GenericType<ResponseMsg<Integer>>() {
		});
		if(responseMsg.getRetCode().equals("200")) {
			logger.debug("调用rest服务成功：" + restURL);
			// The body is unboxed to int, so a 200 reply must carry a non-null number. A value of
			// 2 is read as a duplicate name, just as in save.
			int result = responseMsg.getResponseBody();
			HashMap<String, Object> rs = new HashMap<String, Object>();
			if (result == 2){
				rs.put("flag", "false");
				rs.put("msg", "该名称已存在");
			}else {
				rs.put("flag", "success");
				rs.put("msg", result);
			}
			return rs;
		}else {
			logger.info("调用rest服务出错：:" + restURL + "," + responseMsg.getRetCode() + "," + responseMsg.getErrorDesc());
			HashMap<String, Object> rs = new HashMap<String, Object>();
			rs.put("flag", "false");
			rs.put("msg", "error:" + restURL + "," + responseMsg.getRetCode() + "," + responseMsg.getErrorDesc());
			return rs;
		}
	}

	@Override
	public HashMap<String, Object> deleteMobileDataset(String id) {
		logger.debug("delete   mobile    dataset   ================");
		String restHost = RestClientConfig.getRestHost("mobile");
		String restURL = restHost + DELETE_MOIBLE_DATASET;
		// The id string itself is posted as the request body.
		ResponseMsg<Integer> responseMsg = RestClient.doPost(restURL, id,
				new GenericType<ResponseMsg<Integer>>() {
		});
		if(responseMsg.getRetCode().equals("200")) {
			logger.debug("调用rest服务成功：" + restURL);
			// The body is unboxed to int, so it must be non-null. Any integer counts as success,
			// including 0, and is returned unchanged under "msg".
			int result = responseMsg.getResponseBody();
			HashMap<String, Object> rs = new HashMap<String, Object>();
			rs.put("flag", "success");
			rs.put("msg", result);
			return rs;
		}else {
			logger.info("调用rest服务出错：:" + restURL + "," + responseMsg.getRetCode() + "," + responseMsg.getErrorDesc());
			HashMap<String, Object> rs = new HashMap<String, Object>();
			rs.put("flag", "false");
			rs.put("msg", "error:" + restURL + "," + responseMsg.getRetCode() + "," + responseMsg.getErrorDesc());
			return rs;
		}
	}

	@Override
	public HashMap<String, Object> getDatasetByName(String name) {
		logger.debug("get dataset   ================");
		String restHost = RestClientConfig.getRestHost("mobile");
		String restURL = restHost + GET_MOIBLE_DATASET;
		// The name is posted as the raw body, and the reply is read as a map that is nested
		// unchanged under "msg".
		ResponseMsg<HashMap<String, Object>> responseMsg = RestClient.doPost(restURL, name,
				new GenericType<ResponseMsg<HashMap<String, Object>>>() {
		});
		if(responseMsg.getRetCode().equals("200")) {
			logger.debug("调用rest服务成功：" + restURL);
			HashMap<String, Object> result = responseMsg.getResponseBody();
			HashMap<String, Object> rs = new HashMap<String, Object>();
			rs.put("flag", "success");
			rs.put("msg", result);
			return rs;
		}else {
			logger.info("调用rest服务出错：:" + restURL + "," + responseMsg.getRetCode() + "," + responseMsg.getErrorDesc());
			HashMap<String, Object> rs = new HashMap<String, Object>();
			rs.put("flag", "false");
			rs.put("msg", "error:" + restURL + "," + responseMsg.getRetCode() + "," + responseMsg.getErrorDesc());
			return rs;
		}
	}
}
