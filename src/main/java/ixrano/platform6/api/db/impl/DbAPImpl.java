/*
 * Fetches a table's column definitions from the "db" microservice over REST for DbAPI: it resolves
 * the service host, posts the table id to a fixed versioned path, and unwraps the ResponseMsg
 * envelope into a list of DbTableColDTO, turning any non-success reply into a RuntimeException.
 */
package ixrano.platform6.api.db.impl;

import ixrano.platform6.api.db.DbAPI;
import ixrano.platform6.core.rest.client.RestClient;
import ixrano.platform6.core.rest.client.RestClientConfig;
import ixrano.platform6.core.rest.msg.ResponseMsg;
import ixrano.platform6.db.dbtablecol.dto.DbTableColDTO;

import java.util.List;

import javax.ws.rs.core.GenericType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  <pre>
 *  描述：Db相关微服务REST调用
 *  </pre>
 */
public class DbAPImpl implements DbAPI {
    static Logger logger = LoggerFactory.getLogger(DbAPImpl.class);

    @Override
    public List<DbTableColDTO> getColunmsByTableId(String id) {
        String restHost = RestClientConfig.getRestHost("db");
        String restURL = restHost + "/api/platform6/db/dbtablecol/DbTableColRest/findDbTableColListByTableId/v1" ;
        // The anonymous GenericType subclass keeps the full generic type so the body can be read
        // as a list of DbTableColDTO; the id string itself is sent as the POST body.
        ResponseMsg<List<DbTableColDTO>> responseMsg = RestClient.doPost(restURL,id,new GenericType<ResponseMsg<List<DbTableColDTO>>>() {
        });
        // Only a return code of exactly "200" counts as success; any other code is logged and
        // thrown with the service's errorDesc.
        if(responseMsg.getRetCode().equals("200")){
            logger.debug("调用rest服务成功：" + restURL);
        }else{
            logger.info("调用rest服务出错：:" + restURL + "," + responseMsg.getRetCode() + "," + responseMsg.getErrorDesc());
            throw new RuntimeException(responseMsg.getErrorDesc());
        }

        return responseMsg.getResponseBody();
    }
}
