/*
 * Client-side implementation of the auto-code API that forwards each call over HTTP POST to a
 * remote coding service. Each method packs its arguments into a positional MutiNBean, or sends a
 * single argument or query bean as the body. It then resolves the host registered under
 * "syscoding" and appends an endpoint name to AUTO_CODE_REST_URL. The reply is unwrapped the same
 * way in every method: a return code of "200" yields the body, and anything else is logged and
 * thrown as a RuntimeException carrying the service's error text. Apart from the static logger and
 * URL prefix, no state is kept between calls.
 */
package ixrano.platform6.api.sysautocode.impl;

import ixrano.platform6.api.sysautocode.SysAutoCodeAPI;
import ixrano.platform6.api.sysautocode.dto.SysAutoCode;
import ixrano.platform6.api.sysautocode.dto.SysAutoCodeValue;
import ixrano.platform6.core.rest.client.RestClient;
import ixrano.platform6.core.rest.client.RestClientConfig;
import ixrano.platform6.core.rest.msg.Muti2Bean;
import ixrano.platform6.core.rest.msg.Muti3Bean;
import ixrano.platform6.core.rest.msg.Muti4Bean;
import ixrano.platform6.core.rest.msg.Muti6Bean;
import ixrano.platform6.core.rest.msg.QueryReqBean;
import ixrano.platform6.core.rest.msg.ResponseMsg;

import com.fasterxml.jackson.core.JsonProcessingException;

import java.util.List;
import java.util.Map;

import javax.ws.rs.core.GenericType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SysAutoCodeAPImpl implements SysAutoCodeAPI {

    private static final Logger LOGGER = LoggerFactory.getLogger(SysAutoCodeAPImpl.class);

    /**
     * Shared path prefix; each method appends its endpoint name and a /v1 suffix, for example host
     * + prefix + "deleteAutoCodeValue/v1".
     */
    public static final String AUTO_CODE_REST_URL = "/api/platform6/sysautocode/SysAutoCodeManageRest/";
    
    
    @Override
    public Map<String, String> generateAutoCodeValue(String autoCodeId, String autoCode, String autoCodeValue,
                                                     String businessId, Boolean isUseJumpCode) throws JsonProcessingException {
        // The service reads the bean by position, so the dto1..dto6 order must match the endpoint:
        // definition id, code, value, business id, jump-code flag, then the calling system's id.
        Muti6Bean<String,String,String,String,Boolean,String> bean = new Muti6Bean<>();
        bean.setDto1(autoCodeId);
        bean.setDto2(autoCode);
        bean.setDto3(autoCodeValue);
        bean.setDto4(businessId);
        bean.setDto5(isUseJumpCode);
        bean.setDto6(RestClientConfig.systemid);

        // The host is looked up on every call rather than stored in a field of this class.
        String restHost = RestClientConfig.getRestHost("syscoding");
        String restURL = restHost+AUTO_CODE_REST_URL+"generateAutoCodeValue/v1";

        // The anonymous GenericType subclass keeps the full generic type
        // ResponseMsg<Map<String,String>> available at runtime, so the body can be deserialized
        // into a map.
        ResponseMsg<Map<String, String>> responseMsg = RestClient.doPost(restURL,bean,new GenericType<ResponseMsg<Map<String,String>>>(){});
        // Only the exact string "200" counts as success; any other code, including other 2xx
        // values, takes the error path below.
        if (responseMsg.getRetCode().equals("200")) {
            LOGGER.debug("调用rest服务成功：" + restURL);
            return responseMsg.getResponseBody();
            
        }
        LOGGER.info("调用rest服务出错：:"+restURL+","+ responseMsg.getRetCode()+","+responseMsg.getErrorDesc());
        // Unchecked exception holding only the remote error text; the return code appears only in
        // the log line above.
        throw new RuntimeException(responseMsg.getErrorDesc());
        
    }

    @Override
    public Map<String,String> autoGenerationCodeValue(String autoCodeId, String autoCode, String businessId,
                                                     Boolean isUseJumpCode, List<String> inputParamList) throws Exception {
        // Positions differ from generateAutoCodeValue: here business id is dto3, the jump flag is
        // dto4 and the input parameter list is dto5, so the two payloads are not interchangeable.
        Muti6Bean<String,String,String,Boolean,List<String>,String> bean = new Muti6Bean<>();
        bean.setDto1(autoCodeId);
        bean.setDto2(autoCode);
        bean.setDto3(businessId);
        bean.setDto4(isUseJumpCode);
        bean.setDto5(inputParamList);
        bean.setDto6(RestClientConfig.systemid);

        String restHost = RestClientConfig.getRestHost("syscoding");
        String restURL = restHost+AUTO_CODE_REST_URL+"autoGenerationCodeValue/v1";

        ResponseMsg<Map<String,String>> responseMsg = RestClient.doPost(restURL,bean,new GenericType<ResponseMsg<Map<String,String>>>(){});
        if (responseMsg.getRetCode().equals("200")) {
            LOGGER.debug("调用rest服务成功：" + restURL);
            return responseMsg.getResponseBody();
        }
        LOGGER.info("调用rest服务出错：:"+restURL+","+ responseMsg.getRetCode()+","+responseMsg.getErrorDesc());
        throw new RuntimeException(responseMsg.getErrorDesc());
    }

    @Override
    public boolean deleteAutoCodeValue(String autoCodeId, String autoCode) throws Exception {
        // Unlike most calls here, this payload carries no system id; only the definition id and
        // code are sent.
        Muti2Bean<String,String> bean = new Muti2Bean<>();
        bean.setDto1(autoCodeId);
        bean.setDto2(autoCode);

        String restHost = RestClientConfig.getRestHost("syscoding");
        String restURL = restHost+AUTO_CODE_REST_URL+"deleteAutoCodeValue/v1";

        // On success the Boolean body is unboxed into the primitive return value.
        ResponseMsg<Boolean> responseMsg = RestClient.doPost(restURL,bean,new GenericType<ResponseMsg<Boolean>>(){});
        if (responseMsg.getRetCode().equals("200")) {
            LOGGER.debug("调用rest服务成功：" + restURL);
            return responseMsg.getResponseBody();
        }
        LOGGER.info("调用rest服务出错：:"+restURL+","+ responseMsg.getRetCode()+","+responseMsg.getErrorDesc());
        throw new RuntimeException(responseMsg.getErrorDesc());
    }

    @Override
    public List<SysAutoCodeValue> searchAutoCodeValueByBusinessId(String businessId) throws Exception {
        String restHost = RestClientConfig.getRestHost("syscoding");
        String restURL = restHost+AUTO_CODE_REST_URL+"searchAutoCodeValueByBusinessId/v1";

        // The bare business id string is posted as the whole request body, with no system id
        // attached.
        ResponseMsg<List<SysAutoCodeValue>> responseMsg = RestClient.doPost(restURL,businessId,new GenericType<ResponseMsg<List<SysAutoCodeValue>>>(){});
        if (responseMsg.getRetCode().equals("200")) {
            LOGGER.debug("调用rest服务成功：" + restURL);
            return responseMsg.getResponseBody();
        }
        LOGGER.info("调用rest服务出错：:"+restURL+","+ responseMsg.getRetCode()+","+responseMsg.getErrorDesc());
        throw new RuntimeException(responseMsg.getErrorDesc());
    }

    @Override
    public List<SysAutoCodeValue> searchAutoCodeValueByBusinessId(String autoCodeId, String autoCode, String businessId) throws Exception {
        // This overload posts to the searchAutoCodeValueByAutoCodeIdAndBusinessId endpoint,
        // narrowing the search to one code definition; no system id is sent.
        Muti3Bean<String,String,String> bean = new Muti3Bean<>();
        bean.setDto1(autoCodeId);
        bean.setDto2(autoCode);
        bean.setDto3(businessId);

        String restHost = RestClientConfig.getRestHost("syscoding");
        String restURL = restHost+AUTO_CODE_REST_URL+"searchAutoCodeValueByAutoCodeIdAndBusinessId/v1";

        ResponseMsg<List<SysAutoCodeValue>> responseMsg = RestClient.doPost(restURL,bean,new GenericType<ResponseMsg<List<SysAutoCodeValue>>>(){});
        if (responseMsg.getRetCode().equals("200")) {
            LOGGER.debug("调用rest服务成功：" + restURL);
            return responseMsg.getResponseBody();
        }
        LOGGER.info("调用rest服务出错：:"+restURL+","+ responseMsg.getRetCode()+","+responseMsg.getErrorDesc());
        throw new RuntimeException(responseMsg.getErrorDesc());
    }

    @Override
    public boolean deleteAutoCodeValueByBusinessId(String businessId) throws Exception {
        String restHost = RestClientConfig.getRestHost("syscoding");
        String restURL = restHost+AUTO_CODE_REST_URL+"deleteAutoCodeValueByBusinessId/v1";
        // The system id goes in dto2, after the business id, whereas the three-argument overload
        // puts it in dto4.
        Muti2Bean<String,String> bean = new Muti2Bean<>();
        bean.setDto1(businessId);
        bean.setDto2(RestClientConfig.systemid);

        ResponseMsg<Boolean> responseMsg = RestClient.doPost(restURL,bean,new GenericType<ResponseMsg<Boolean>>(){});
        if (responseMsg.getRetCode().equals("200")) {
            LOGGER.debug("调用rest服务成功：" + restURL);
            return responseMsg.getResponseBody();
        }
        LOGGER.info("调用rest服务出错：:"+restURL+","+ responseMsg.getRetCode()+","+responseMsg.getErrorDesc());
        throw new RuntimeException(responseMsg.getErrorDesc());
    }

    @Override
    public boolean deleteAutoCodeValueByBusinessId(String autoCodeId, String autoCode, String businessId) throws Exception {
        // Scopes the deletion to one code definition and business record, with the calling
        // system's id in the last position.
        Muti4Bean<String,String,String,String> bean = new Muti4Bean<>();
        bean.setDto1(autoCodeId);
        bean.setDto2(autoCode);
        bean.setDto3(businessId);
        bean.setDto4(RestClientConfig.systemid);

        String restHost = RestClientConfig.getRestHost("syscoding");
        String restURL = restHost+AUTO_CODE_REST_URL+"deleteAutoCodeValueByAutoCodeIdAndBusinessId/v1";

        ResponseMsg<Boolean> responseMsg = RestClient.doPost(restURL,bean,new GenericType<ResponseMsg<Boolean>>(){});
        if (responseMsg.getRetCode().equals("200")) {
            LOGGER.debug("调用rest服务成功：" + restURL);
            return responseMsg.getResponseBody();
        }
        LOGGER.info("调用rest服务出错：:"+restURL+","+ responseMsg.getRetCode()+","+responseMsg.getErrorDesc());
        throw new RuntimeException(responseMsg.getErrorDesc());
    }

    @Override
    public boolean deleteAutoCodeValueByValue(String autoCodeId, String autoCode, String autoCodeValue) throws Exception {
        // Deletes by the generated value rather than by business record, targeting the endpoint
        // keyed by definition id and value; the system id again rides in dto4.
        Muti4Bean<String,String,String,String> bean = new Muti4Bean<>();
        bean.setDto1(autoCodeId);
        bean.setDto2(autoCode);
        bean.setDto3(autoCodeValue);
        bean.setDto4(RestClientConfig.systemid);

        String restHost = RestClientConfig.getRestHost("syscoding");
        String restURL = restHost+AUTO_CODE_REST_URL+"deleteAutoCodeValueByAutoCodeIdAndAutoCodeValue/v1";

        ResponseMsg<Boolean> responseMsg = RestClient.doPost(restURL,bean,new GenericType<ResponseMsg<Boolean>>(){});
        if (responseMsg.getRetCode().equals("200")) {
            LOGGER.debug("调用rest服务成功：" + restURL);
            return responseMsg.getResponseBody();
        }
        LOGGER.info("调用rest服务出错：:"+restURL+","+ responseMsg.getRetCode()+","+responseMsg.getErrorDesc());
        throw new RuntimeException(responseMsg.getErrorDesc());
    }

    @Override
    public Map<String, String> searchSysAutoCodeAndNameByOrg(String orgIndentity) throws Exception {
        String restHost = RestClientConfig.getRestHost("syscoding");
        String restURL = restHost+AUTO_CODE_REST_URL+"searchSysAutoCodeAndNameByOrg/v1";

        // The organization id is posted as the raw body, and the reply is read as a
        // String-to-String map.
        ResponseMsg<Map<String, String>> responseMsg = RestClient.doPost(restURL,orgIndentity,new GenericType<ResponseMsg<Map<String, String>>>(){});
        if (responseMsg.getRetCode().equals("200")) {
            LOGGER.debug("调用rest服务成功：" + restURL);
            return responseMsg.getResponseBody();
        }
        LOGGER.info("调用rest服务出错：:"+restURL+","+ responseMsg.getRetCode()+","+responseMsg.getErrorDesc());
        throw new RuntimeException(responseMsg.getErrorDesc());
    }

    @Override
    public List<SysAutoCode> searchSysAutoCode(QueryReqBean<SysAutoCode> queryReqBean) throws Exception {
        String restHost = RestClientConfig.getRestHost("syscoding");
        String restURL = restHost+AUTO_CODE_REST_URL+"searchSysAutoCode/v1";

        // The caller's QueryReqBean is posted as the body, so the filtering rules it carries are
        // applied by the service.
        ResponseMsg<List<SysAutoCode>> responseMsg = RestClient.doPost(restURL,queryReqBean,new GenericType<ResponseMsg<List<SysAutoCode>>>(){});
        if (responseMsg.getRetCode().equals("200")) {
            LOGGER.debug("调用rest服务成功：" + restURL);
            return responseMsg.getResponseBody();
        }
        LOGGER.info("调用rest服务出错：:"+restURL+","+ responseMsg.getRetCode()+","+responseMsg.getErrorDesc());
        throw new RuntimeException(responseMsg.getErrorDesc());
    }
}
