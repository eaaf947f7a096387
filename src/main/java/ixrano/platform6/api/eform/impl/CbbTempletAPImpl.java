/*
 * Saves a CbbTempletField by posting it to the eform service's REST endpoint and unwrapping the
 * ResponseMsg reply. A "200" code returns the body, and any other code throws.
 */
package ixrano.platform6.api.eform.impl;

import ixrano.platform6.api.eform.CbbTempletAPI;
import ixrano.platform6.api.eform.dto.CbbTempletField;
import ixrano.platform6.core.rest.client.RestClient;
import ixrano.platform6.core.rest.client.RestClientConfig;
import ixrano.platform6.core.rest.msg.ResponseMsg;

import javax.ws.rs.core.GenericType;

public class CbbTempletAPImpl implements CbbTempletAPI {
    public CbbTempletAPImpl() {
    }

    public String insertCbbTempletField(CbbTempletField cbbTempletField) {
        String restUrl = RestClientConfig.getRestHost("eform") + "/api/platform6/cbbTempletField/saveField/v1";
        // The anonymous GenericType subclass keeps the ResponseMsg<String> type argument at
        // runtime for the client to use.
        ResponseMsg<String> responseMsg = RestClient.doPost(restUrl, cbbTempletField, new GenericType<ResponseMsg<String>>() {
        });
        // Only the exact string "200" counts as success. The RuntimeException carries the
        // service's error description.
        if (responseMsg.getRetCode().equals("200")) {
            return responseMsg.getResponseBody();
        } else {
            throw new RuntimeException("插入对象CbbTempletField错误，描述：" + responseMsg.getErrorDesc());
        }
    }
}
