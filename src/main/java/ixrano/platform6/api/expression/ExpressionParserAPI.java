/*
 * Static helpers for the "expr" REST service. executeRule posts an expression with its parameter
 * map and returns the service's string result, while getGroupMap and getAll fetch expression
 * definitions, grouped or as a flat list. Every call resolves the host afresh and returns the body
 * on "200". Any other code is logged and thrown as a RuntimeException carrying the service's error
 * text, so callers never see a failed response's body.
 */
package ixrano.platform6.api.expression;

import ixrano.platform6.api.expression.dto.SysExpression;
import ixrano.platform6.api.expression.dto.SysExpressionParam;
import ixrano.platform6.core.rest.client.RestClient;
import ixrano.platform6.core.rest.client.RestClientConfig;
import ixrano.platform6.core.rest.msg.ResponseMsg;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.core.GenericType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 表达式解析器对外服务接口
 */
public class ExpressionParserAPI {

	private static Logger LOGGER = LoggerFactory.getLogger(ExpressionParserAPI.class);
	/**
	 * Base path for all three calls; each method appends its action name and "/v1".
	 */
	private static final String _REST_URL = "/api/expr/SysExpressionRest";


	/**
	 * 执行表达式
	 * @param exp 表达式
	 * @param paramMaps 参数集合
	 */
	public static String executeRule(String exp, HashMap<String, Object> paramMaps){
		// The expression and its parameters travel together as the POST body.
		SysExpressionParam param = new SysExpressionParam();
		param.setExpr(exp);
		param.setParamMaps(paramMaps);
		String restHost = RestClientConfig.getRestHost("expr");
		String restURL = restHost + _REST_URL + "/executeRule/v1";
		ResponseMsg<String> responseMsg = RestClient.doPost(restURL, param, new GenericType<ResponseMsg<String>>() {});
		if(responseMsg.getRetCode().equals("200")){
			LOGGER.debug("调用rest服务成功：" + restURL);
			return responseMsg.getResponseBody();
		}
		else{
			LOGGER.info("调用rest服务出错：:" + restURL + "," + responseMsg.getRetCode() + "," + responseMsg.getErrorDesc());
			// The RuntimeException carries only the service's error text; the return code is in
			// the log line above.
			throw new RuntimeException(responseMsg.getErrorDesc());
		}

	}

	public static Map<String, List<SysExpression>> getGroupMap(){
		String restHost = RestClientConfig.getRestHost("expr");
		String restURL = restHost + _REST_URL + "/getGroupMap/v1";
		// A plain GET with no parameters, so the full grouped map comes back in one response.
		ResponseMsg<Map<String,List<SysExpression>>> responseMsg = RestClient.doGet(restURL, new GenericType<ResponseMsg<Map<String,List<SysExpression>>>>() {});
		if(responseMsg.getRetCode().equals("200")){
			LOGGER.debug("调用rest服务成功：" + restURL);
			return responseMsg.getResponseBody();
		}
		else{
			LOGGER.info("调用rest服务出错：:" + restURL + "," + responseMsg.getRetCode() + "," + responseMsg.getErrorDesc());
			throw new RuntimeException(responseMsg.getErrorDesc());
		}

	}

	public static List<SysExpression> getAll(){
		String restHost = RestClientConfig.getRestHost("expr");
		String restURL = restHost + _REST_URL + "/getAll/v1";
		// Same flow as getGroupMap, but the definitions come back as one flat list.
		ResponseMsg<List<SysExpression>> responseMsg = RestClient.doGet(restURL, new GenericType<ResponseMsg<List<SysExpression>>>() {});
		if(responseMsg.getRetCode().equals("200")){
			LOGGER.debug("调用rest服务成功：" + restURL);
			return responseMsg.getResponseBody();
		}
		else{
			LOGGER.info("调用rest服务出错：:" + restURL + "," + responseMsg.getRetCode() + "," + responseMsg.getErrorDesc());
			throw new RuntimeException(responseMsg.getErrorDesc());
		}

	}
	
}
