/*
 * Client for a remote row data authorization service. Each method packs its arguments, in order,
 * into one request body and posts it to authUrl plus "<operation>/v1". It then unwraps the
 * ResponseMsg. The check methods return lists of string maps, the same type the splicing methods
 * take as formulaList, and the splicing methods return rewritten SQL. Apart from the endpoint
 * prefix no state is kept, so the calls can run in any order.
 */
package ixrano.platform6.api.sysdatapermissions.api;

import ixrano.platform6.core.rest.client.RestClient;
import ixrano.platform6.core.rest.client.RestClientConfig;
import ixrano.platform6.core.rest.msg.Muti2Bean;
import ixrano.platform6.core.rest.msg.Muti3Bean;
import ixrano.platform6.core.rest.msg.Muti4Bean;
import ixrano.platform6.core.rest.msg.ResponseMsg;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.ws.rs.core.GenericType;

import org.springframework.stereotype.Component;

@Component
public class SysDataPermissionAPI {
    /**
     * Built once per instance from the host configured under "rowdataauthorization". It ends in
     * "/", so each method appends only its operation path, e.g. "checkMapper/v1".
     */
    private String authUrl = RestClientConfig.getRestHost("rowdataauthorization") +
            "/api/platform6/msystem/sysdatapermissions/sysdatapermissionsauth/SysDataPermissionsAuthRest/";

    /**
     * Starts from an empty list, so any reply other than "200" gives the caller an empty list
     * rather than null.
     */
    public List<Map<String, String>> checkMapper(String mapperName, String methodName, String userId) {
        List<Map<String, String>> result = new ArrayList<>();

        Muti3Bean<String, String, String> muti3Bean = new Muti3Bean<String, String, String>(mapperName, methodName, userId);
        // The anonymous GenericType subclass keeps the full generic response type, so the body is
        // read back as a list of string maps and not as raw objects.
        ResponseMsg<List<Map<String, String>>> responseMsg = RestClient.doPost(authUrl + "checkMapper/v1", muti3Bean, new GenericType<ResponseMsg<List<Map<String, String>>>>() {
        });
        if (responseMsg.getRetCode().equals("200")) {
            result = responseMsg.getResponseBody();
        }
        return result;
    }

    /**
     * Same request shape as checkMapper, keyed by view code and table name; a reply other than
     * "200" yields an empty list.
     */
    public List<Map<String, String>> checkEform(String viewCode, String tableName, String userId) {
        List<Map<String, String>> result = new ArrayList<>();

        Muti3Bean<String, String, String> muti3Bean = new Muti3Bean<String, String, String>(viewCode, tableName, userId);
        ResponseMsg<List<Map<String, String>>> responseMsg = RestClient.doPost(authUrl + "checkEform/v1", muti3Bean, new GenericType<ResponseMsg<List<Map<String, String>>>>() {
        });
        if (responseMsg.getRetCode().equals("200")) {
            result = responseMsg.getResponseBody();
        }
        return result;
    }

    /**
     * Two-field variant for a select code and a user, with the same empty-list fallback.
     */
    public List<Map<String, String>> checkPlatformSelect(String code, String userId) {
        List<Map<String, String>> result = new ArrayList<>();

        Muti2Bean<String, String> muti2Bean = new Muti2Bean<String, String>(code, userId);
        ResponseMsg<List<Map<String, String>>> responseMsg = RestClient.doPost(authUrl + "checkPlatformSelect/v1", muti2Bean, new GenericType<ResponseMsg<List<Map<String, String>>>>() {
        });
        if (responseMsg.getRetCode().equals("200")) {
            result = responseMsg.getResponseBody();
        }
        return result;
    }

    /**
     * When the service does not answer "200", the call fails with its error, so oldSql never runs
     * without the row conditions.
     */
    public String splicingSql(String oldSql, Map<String, String> paramMap, List<Map<String, String>> formulaList) {
        String newSql = oldSql;
        Muti3Bean<String, Map<String, String>, List<Map<String, String>>> muti3Bean =
                new Muti3Bean<String, Map<String, String>, List<Map<String, String>>>(oldSql, paramMap, formulaList);
        // Sends the original SQL, the parameter map and the condition list; on success the
        // returned body replaces oldSql entirely.
        ResponseMsg<String> responseMsg = RestClient.doPost(authUrl + "splicingSql/v1", muti3Bean, new GenericType<ResponseMsg<String>>() {
        });
        if (responseMsg.getRetCode().equals("200")) {
            newSql = responseMsg.getResponseBody();
        } else {
            throw new RuntimeException(responseMsg.getErrorDesc());
        }
        return newSql;
    }

    /**
     * Unlike splicingSql, a failed call is not raised: newSql starts as "" and stays empty unless
     * the reply is "200".
     */
    public String splicingSelectSql(Map<String, String> paramMap, List<Map<String, String>> formulaList) {
        String newSql = "";
        Muti2Bean<Map<String, String>, List<Map<String, String>>> muti2Bean =
                new Muti2Bean<Map<String, String>, List<Map<String, String>>>(paramMap, formulaList);
        ResponseMsg<String> responseMsg = RestClient.doPost(authUrl + "splicingSelectSql/v1", muti2Bean, new GenericType<ResponseMsg<String>>() {
        });
        if (responseMsg.getRetCode().equals("200")) {
            newSql = responseMsg.getResponseBody();
        }
        return newSql;
    }

    public List<Map<String, String>> checkCustomSelect(String mapperName, String methodName, String code, String loginUserId) {
        List<Map<String, String>> result = new ArrayList<>();

        // Four-field request that adds a code to the mapper and method names.
        Muti4Bean<String, String, String, String> muti4Bean = new Muti4Bean<String, String, String, String>(mapperName, methodName, code, loginUserId);
        ResponseMsg<List<Map<String, String>>> responseMsg = RestClient.doPost(authUrl + "checkCustomSelect/v1", muti4Bean, new GenericType<ResponseMsg<List<Map<String, String>>>>() {
        });
        if (responseMsg.getRetCode().equals("200")) {
            result = responseMsg.getResponseBody();
        }
        return result;
    }

    /**
     * Dictionary check for a code and the logged-in user, with the same empty-list fallback as the
     * other checks.
     */
    public List<Map<String, String>> checkDataDictionary(String code, String loginUserId) {
        List<Map<String, String>> result = new ArrayList<>();

        Muti2Bean<String, String> muti2Bean = new Muti2Bean<String, String>(code, loginUserId);
        ResponseMsg<List<Map<String, String>>> responseMsg = RestClient.doPost(authUrl + "checkDataDictionary/v1", muti2Bean, new GenericType<ResponseMsg<List<Map<String, String>>>>() {
        });
        if (responseMsg.getRetCode().equals("200")) {
            result = responseMsg.getResponseBody();
        }
        return result;
    }
}
