/*
 * Forwards SOAP web-service calls and lookups to the connectcenter service over REST. Each method
 * looks up the host for "connectcenter" through RestClientConfig and appends a fixed versioned
 * path. It then posts its argument with RestClient.doPost and decodes a ResponseMsg whose body
 * type matches the method's return type. A retCode of "200" returns the body. Any other code is
 * logged at info level and rethrown as a RuntimeException. The class keeps no state besides the
 * logger.
 */
package ixrano.platform6.api.soapWebservice.impl;

import ixrano.platform6.api.customed.impl.CustomedAPImpl;
import ixrano.platform6.api.soapWebservice.SoapWebserviceAPI;
import ixrano.platform6.api.soapWebservice.dto.SoapWebserviceDTO;
import ixrano.platform6.core.rest.client.RestClient;
import ixrano.platform6.core.rest.client.RestClientConfig;
import ixrano.platform6.core.rest.msg.Muti2Bean;
import ixrano.platform6.core.rest.msg.ResponseMsg;

import java.net.HttpURLConnection;
import java.util.Map;

import javax.ws.rs.core.GenericType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SoapWebserviceAPImpl implements SoapWebserviceAPI {

    private static final Logger LOGGER = LoggerFactory.getLogger(CustomedAPImpl.class);

    @Override
    public String webserviceRq(String requestParaID) {
        // 服务名，项目名
        String serviceName = "connectcenter";
        String restHost = RestClientConfig.getRestHost(serviceName);
        String restURL = restHost + "/api/SoapWebserviceRest/webserviceRq/v1";
        ResponseMsg<String> responseMsg = RestClient.doPost(restURL, requestParaID,
                new GenericType<ResponseMsg<String>>() {
                });
        // retCode is compared as text, so HTTP_OK (200) becomes "200" here, and only that exact
        // string counts as success.
        if (responseMsg.getRetCode().equals(HttpURLConnection.HTTP_OK + "")) {
            LOGGER.debug("调用rest服务成功：" + restURL);
            return responseMsg.getResponseBody();
        } else {
            LOGGER.info("调用rest服务出错：:" + restURL + "," + responseMsg.getRetCode() + "," + responseMsg.getErrorDesc());
            // The exception message carries only errorDesc. The failing retCode and URL appear
            // only in the info log line above.
            throw new RuntimeException(responseMsg.getErrorDesc());
        }

    }

    @Override
    public String webserviceRq(String requestParaID, Map<String, Object> paraMap) {
        // Muti2Bean packs the registration id as dto1 and the parameter map as dto2, so both
        // travel in one POST body.
        Muti2Bean<String, Map<String, Object>> bean = new Muti2Bean<String, Map<String,Object>>();
        bean.setDto1(requestParaID);
        bean.setDto2(paraMap);
        
        // 服务名，项目名
        String serviceName = "connectcenter";
        String restHost = RestClientConfig.getRestHost(serviceName);
        // Uses the webserviceRqPara path, unlike the one-argument overload, so the remote side
        // receives the Muti2Bean wrapper rather than a bare id.
        String restURL = restHost + "/api/SoapWebserviceRest/webserviceRqPara/v1";
        ResponseMsg<String> responseMsg = RestClient.doPost(restURL, bean,
                new GenericType<ResponseMsg<String>>() {
                });
        if (responseMsg.getRetCode().equals(HttpURLConnection.HTTP_OK + "")) {
            LOGGER.debug("调用rest服务成功：" + restURL);
            return responseMsg.getResponseBody();
        } else {
            LOGGER.info("调用rest服务出错：:" + restURL + "," + responseMsg.getRetCode() + "," + responseMsg.getErrorDesc());
            throw new RuntimeException(responseMsg.getErrorDesc());
        }
    }

	@Override
	public SoapWebserviceDTO getWebServiceById(String id) {
		// 服务名，项目名
	    String serviceName = "connectcenter";
	    String restHost = RestClientConfig.getRestHost(serviceName);
	    String restURL = restHost + "/api/SoapWebserviceRest/get/v1";
	    // The id is posted as the whole request body. The anonymous GenericType subclass keeps the
	    // generic type at runtime, so the body decodes to a SoapWebserviceDTO.
	    ResponseMsg<SoapWebserviceDTO> responseMsg = RestClient.doPost(restURL, id,
	            new GenericType<ResponseMsg<SoapWebserviceDTO>>() {
	            });
	    if (responseMsg.getRetCode().equals(HttpURLConnection.HTTP_OK + "")) {
	        LOGGER.debug("调用rest服务成功：" + restURL);
	        return responseMsg.getResponseBody();
	    } else {
	        LOGGER.info("调用rest服务出错：:" + restURL + "," + responseMsg.getRetCode() + "," + responseMsg.getErrorDesc());
	        throw new RuntimeException(responseMsg.getErrorDesc());
	    }
	}

	@Override
	public Map<String, Object> getWsParaMapById(String id) {
		// 服务名，项目名
	    String serviceName = "connectcenter";
	    String restHost = RestClientConfig.getRestHost(serviceName);
	    String restURL = restHost + "/api/SoapWebserviceRest/getWsParaMapById/v1";
	    // As above, the GenericType keeps Map<String, Object> as the target type, so the response
	    // body is decoded into a map rather than left untyped.
	    ResponseMsg<Map<String, Object>> responseMsg = RestClient.doPost(restURL, id,
	            new GenericType<ResponseMsg<Map<String, Object>>>() {
	            });
	    if (responseMsg.getRetCode().equals(HttpURLConnection.HTTP_OK + "")) {
	        LOGGER.debug("调用rest服务成功：" + restURL);
	        return responseMsg.getResponseBody();
	    } else {
	        LOGGER.info("调用rest服务出错：:" + restURL + "," + responseMsg.getRetCode() + "," + responseMsg.getErrorDesc());
	        throw new RuntimeException(responseMsg.getErrorDesc());
	    }
	}

}
