/*
 * Calls the bpm engine over REST for each BusinessAPI operation. Each method builds its URL from
 * the host configured under "bpmengine", a base path, the operation name and "/v1". It then posts
 * or gets, and compares retCode with "200". getFileDownSecret and deleteProcessFormById throw an
 * Exception carrying the returned error text on any other code. The list and map lookups fall back
 * to a new empty ArrayList or HashMap instead.
 */
package ixrano.platform6.api.bpmbusiness.impl;

import ixrano.platform6.api.bpmbusiness.BusinessAPI;
import ixrano.platform6.core.rest.client.RestClient;
import ixrano.platform6.core.rest.client.RestClientConfig;
import ixrano.platform6.core.rest.msg.Muti1Bean;
import ixrano.platform6.core.rest.msg.Muti4Bean;
import ixrano.platform6.core.rest.msg.ResponseMsg;
import ixrano.platform6.eformbpms.dto.BpmFormView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.core.GenericType;

public class BusinessAPImpl implements BusinessAPI {

    private static final String REST_URL = "/api/bpm/bpmengine/reform";
    private static final String MANAGE_REST_URL = "/api/bpm/bpmengine/bpmreform/manage";

    @Override
    public Boolean getFileDownSecret(String entryId, String taskName, String secretLevel, String userSecretLevel) throws Exception {
        // Arguments fill the four slots by position, so reordering them changes which value lands
        // in each slot.
        Muti4Bean<String,String,String,String> args = new Muti4Bean(entryId, taskName, secretLevel, userSecretLevel);
        // With a configured host h, this gives h/api/bpm/bpmengine/reform/getFileDownSecret/v1.
        String url = RestClientConfig.getRestHost("bpmengine") + REST_URL + "/getFileDownSecret" + "/v1";
        ResponseMsg<Boolean> responseMsg = RestClient.doPost(url,args, new GenericType<ResponseMsg<Boolean>>(){});
        // retCode is compared as text, so only the exact string "200" counts as success.
        if(responseMsg.getRetCode().equals("200"))
        {
            return responseMsg.getResponseBody();
        }else{
            throw new Exception(responseMsg.getErrorDesc());
        }
    }

    @Override
    public List<BpmFormView> selectBpmFormViewListInBpm(BpmFormView record) {
        Muti1Bean<BpmFormView> args = new Muti1Bean(record);
        String url = RestClientConfig.getRestHost("bpmengine") + REST_URL + "/selectBpmFormViewListInBpm" + "/v1";
        ResponseMsg<List<BpmFormView>> responseMsg = RestClient.doPost(url, args, new GenericType<ResponseMsg<List<BpmFormView>>>(){});
        if(responseMsg.getRetCode().equals("200"))
        {
            return responseMsg.getResponseBody();
        }else{
            // A failed call and a genuinely empty result both reach the caller as an empty list.
            return new ArrayList<BpmFormView>();
        }
    }

    @Override
    public Map<String, List<Map<String, Object>>> getFormWF() {
        String url = RestClientConfig.getRestHost("bpmengine") + REST_URL + "/getFormWF" + "/v1";
        ResponseMsg<Map<String,List<Map<String,Object>>>> responseMsg = RestClient.doGet(url, new GenericType<ResponseMsg<Map<String, List<Map<String, Object>>>>>(){});
        if(responseMsg.getRetCode().equals("200"))
        {
            return responseMsg.getResponseBody();
        }else{
            return new HashMap<>();
        }
    }

    @Override
    public void deleteProcessFormById(String formInfoId) throws Exception {
        Muti1Bean<String> args = new Muti1Bean(formInfoId);
        // This is the only method that uses the manage base path instead of the reform path.
        String url = RestClientConfig.getRestHost("bpmengine") + MANAGE_REST_URL + "/deleteProcessFormById" + "/v1";
        ResponseMsg<Void> responseMsg = RestClient.doPost(url, args, new GenericType<ResponseMsg<Void>>(){});
        if(responseMsg.getRetCode().equals("200"))
        {
            // Success carries no body, so only the retCode is checked.
            return ;
        }else{
            throw new Exception(responseMsg.getErrorDesc());
        }
    }

}
