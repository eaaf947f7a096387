/*
 * Client-side BpmsControlUtils that forwards table-data and form operations to the "eformclient"
 * REST service. Each method builds its endpoint from the host given by
 * RestClientConfig.getRestHost("eformclient"), a fixed path and a "/v1" suffix. It posts its
 * arguments with RestClient.doPost and unwraps the ResponseMsg envelope. A retCode of "200" yields
 * the response body, or nothing for void methods, and any other code becomes a RuntimeException
 * carrying the server's error description. getDataList and getSubDataListByFormId first fill in a
 * missing data-source id from BpmsCacheUtils, so they change the TableData passed in.
 */
package ixrano.platform6.api.eform.impl;

import ixrano.platform6.core.rest.client.RestClient;
import ixrano.platform6.core.rest.client.RestClientConfig;
import ixrano.platform6.core.rest.msg.Muti5Bean;
import ixrano.platform6.core.rest.msg.QueryRespBean;
import ixrano.platform6.core.rest.msg.ResponseMsg;
import ixrano.platform6.core.spring.SpringFactory;
import ixrano.platform6.eformbpms.dto.TableData;
import ixrano.platform6.eformbpms.utils.BpmsCacheUtils;
import ixrano.platform6.eformbpms.utils.BpmsControlUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.core.GenericType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BpmsControlAPImpl implements BpmsControlUtils {

	static Logger logger = LoggerFactory.getLogger(BpmsControlAPImpl.class);


public int  addData(TableData tableData)
{
	String url = RestClientConfig.getRestHost("eformclient")+"/api/platform6/eformclient/BpmsControlRest/addData"+"/v1";
	// The anonymous GenericType subclass keeps the full generic type ResponseMsg<Integer> at
	// runtime, so the reply can be deserialized into the envelope with an Integer body; every call
	// below uses the same pattern with its own result type.
	ResponseMsg<Integer> responseMsg = RestClient.doPost(url, tableData, new GenericType<ResponseMsg<Integer>>(){});
	// Success is decided only by the string code "200" inside the envelope; any other code,
	// whatever its value, is turned into an unchecked exception rather than a return value.
	if(responseMsg.getRetCode().equals("200"))
	{
		return responseMsg.getResponseBody();
	}else{
		throw new RuntimeException(responseMsg.getErrorDesc());
	}
}

public void addDataList(List<TableData> tableData)
{
	String url = RestClientConfig.getRestHost("eformclient")+"/api/platform6/eformclient/BpmsControlRest/addDataList"+"/v1";
	// The Integer in the reply is not returned; only the return code is checked.
	ResponseMsg<Integer> responseMsg = RestClient.doPost(url, tableData, new GenericType<ResponseMsg<Integer>>(){});
	if(responseMsg.getRetCode().equals("200"))
	{
		return ;
	}else{
		throw new RuntimeException(responseMsg.getErrorDesc());
	}
}

public int  deleteData(TableData tableData)
{
	String url = RestClientConfig.getRestHost("eformclient")+"/api/platform6/eformclient/BpmsControlRest/deleteData"+"/v1";
	ResponseMsg<Integer> responseMsg = RestClient.doPost(url, tableData, new GenericType<ResponseMsg<Integer>>(){});
	if(responseMsg.getRetCode().equals("200"))
	{
		return responseMsg.getResponseBody();
	}else{
		throw new RuntimeException(responseMsg.getErrorDesc());
	}
}


public int   updateData(TableData tableData)
{
	String url = RestClientConfig.getRestHost("eformclient")+"/api/platform6/eformclient/BpmsControlRest/updateData"+"/v1";
	ResponseMsg<Integer> responseMsg = RestClient.doPost(url, tableData, new GenericType<ResponseMsg<Integer>>(){});
	if(responseMsg.getRetCode().equals("200"))
	{
		return responseMsg.getResponseBody();
	}else{
		throw new RuntimeException(responseMsg.getErrorDesc());
	}
}

public Map<String,Object>  getData(TableData tableData)
{
	String url = RestClientConfig.getRestHost("eformclient")+"/api/platform6/eformclient/BpmsControlRest/getData"+"/v1";
	ResponseMsg<Map<String,Object>> responseMsg = RestClient.doPost(url, tableData, new GenericType<ResponseMsg<Map<String,Object>>>(){});
	if(responseMsg.getRetCode().equals("200"))
	{
		return responseMsg.getResponseBody();
	}else{
		throw new RuntimeException(responseMsg.getErrorDesc());
	}
}


public List<Map<String,Object>>   getDataList(TableData tableData)
{

	// A table name with no data-source id means the id must be resolved before the call; a
	// TableData that already carries an id, or has no table name, is sent unchanged.
	if((tableData.getTableName()!=null)&&(tableData.getDataSourceId()==null)){

		// The cache bean is looked up from the Spring context on each call.
		BpmsCacheUtils bpmsCacheUtils= SpringFactory.getBean(BpmsCacheUtils.class);
		// Fallback kept when the cache lookup throws: for example, if looking up table "T" throws,
		// tableData is sent with dataSourceId "dataSource".
		String  datasourceid="dataSource";
		try {
			datasourceid=bpmsCacheUtils.getTableBytableName(tableData.getTableName()).getDataSourceId();
		}catch (Exception e)
		{
			// The failure is only printed, and the request still goes out with the fallback id; if
			// the lookup succeeds, whatever id the cache entry holds replaces the fallback.
			e.printStackTrace();
		}
		// This writes into the caller's TableData, so the resolved id stays on that object after
		// the call returns.
		tableData.setDataSourceId(datasourceid);
	}


	String url = RestClientConfig.getRestHost("eformclient")+"/api/platform6/eformclient/BpmsControlRest/getDataList"+"/v1";
	ResponseMsg<List<Map<String,Object>>> responseMsg = RestClient.doPost(url, tableData, new GenericType<ResponseMsg<List<Map<String,Object>>>>(){});
	if(responseMsg.getRetCode().equals("200"))
	{
		return responseMsg.getResponseBody();
	}else{
		throw new RuntimeException(responseMsg.getErrorDesc());
	}
}
public QueryRespBean<Map<String, Object>>    searchByPage(Map<String,Object> map)
{
	String url = RestClientConfig.getRestHost("eformclient")+"/api/platform6/eformclient/BpmsControlRest/searchByPage"+"/v1";
	// The query map is posted unchanged as the request body, and the paged result comes back
	// inside the same envelope.
	ResponseMsg<QueryRespBean<Map<String, Object>>> responseMsg = RestClient.doPost(url, map, new GenericType<ResponseMsg<QueryRespBean<Map<String,Object>>>>(){});
	if(responseMsg.getRetCode().equals("200"))
	{
		return responseMsg.getResponseBody();
	}else{
		throw new RuntimeException(responseMsg.getErrorDesc());
	}
}

public QueryRespBean<Map<String, Object>>    searchByPageOr(Map<String,Object> map)
{
	// Same request and result types as searchByPage; only the endpoint differs.
	String url = RestClientConfig.getRestHost("eformclient")+"/api/platform6/eformclient/BpmsControlRest/searchByPageOr"+"/v1";
	ResponseMsg<QueryRespBean<Map<String, Object>>> responseMsg = RestClient.doPost(url, map, new GenericType<ResponseMsg<QueryRespBean<Map<String,Object>>>>(){});
	if(responseMsg.getRetCode().equals("200"))
	{
		return responseMsg.getResponseBody();
	}else{
		throw new RuntimeException(responseMsg.getErrorDesc());
	}
}



public Map<String,Object>    getDataByFormId(String formId, String languageCode, String id, Map pageParams)
{
	// The three ids become path segments by plain concatenation, so formId "f1", languageCode "en"
	// and id "7" give ".../getDataByFormId/f1/en/7/v1"; a null argument yields the segment "null".
	// pageParams is the body.
	String url = RestClientConfig.getRestHost("eformclient")+"/api/platform6/eformclient/BpmsControlRest/getDataByFormId/"+formId+"/"+languageCode+"/"+id+"/v1";
	ResponseMsg<Map<String,Object>> responseMsg = RestClient.doPost(url, pageParams, new GenericType<ResponseMsg<Map<String,Object>>>(){});
	if(responseMsg.getRetCode().equals("200"))
	{
		return responseMsg.getResponseBody();
	}else{
		throw new RuntimeException(responseMsg.getErrorDesc());
	}
}

public Map<String,Object>  addBpm(String id, String formId, String defineId, String userId, String deptId, String orgId, String langcode, Map pageParams, Map tableDataMap)
{
    // The request carries a single body, so all nine arguments are packed into one map, each under
    // its own parameter name.
    Map<String,Object> map=new HashMap();
    map.put("id",id);
    map.put("defineId",defineId);
    map.put("formId",formId);

    map.put("userId",userId);
    map.put("deptId",deptId);
    map.put("orgId",orgId);
    map.put("langcode",langcode);
    map.put("pageParams",pageParams);
    map.put("tableDataMap",tableDataMap);


    String url =RestClientConfig.getRestHost("eformclient")+ "/api/platform6/eformclient/BpmsControlRest/addBpm"+"/v1";
    ResponseMsg<Map<String,Object>> responseMsg = RestClient.doPost(url,map,new GenericType<ResponseMsg<Map<String,Object>>>(){});
    if(responseMsg.getRetCode().equals("200"))
    {
        return responseMsg.getResponseBody();
    }else{
        throw new RuntimeException(responseMsg.getErrorDesc());
    }
}

public void deleteForm(String bpmInstId, String opType, String idCol, Map<String, String> idMap, String domType)
{
       // The five arguments travel as one Muti5Bean body, in constructor order.
       Muti5Bean muti5Bean=new Muti5Bean(  bpmInstId,   opType, idCol ,  idMap,  domType );
	String url = RestClientConfig.getRestHost("eformclient")+"/api/platform6/eformclient/BpmsControlRest/deleteForm"+"/v1";
	// The reply is typed with a Void body, so only the return code is used.
	ResponseMsg<Void> responseMsg = RestClient.doPost(url, muti5Bean, new GenericType<ResponseMsg<Void>>(){});
	if(responseMsg.getRetCode().equals("200"))
	{
		return ;
	}else{
		throw new RuntimeException(responseMsg.getErrorDesc());
	}
}


public List<Map<String,Object>>    getSubDataListByFormId(TableData tableData,String languageCode,String subId){

	// Resolves a missing data-source id exactly as getDataList does, including the "dataSource"
	// fallback and the change to the caller's object.
	if((tableData.getTableName()!=null)&&(tableData.getDataSourceId()==null)){

		BpmsCacheUtils bpmsCacheUtils= SpringFactory.getBean(BpmsCacheUtils.class);
		String  datasourceid="dataSource";
		try {
			datasourceid=bpmsCacheUtils.getTableBytableName(tableData.getTableName()).getDataSourceId();
		}catch (Exception e)
		{
			e.printStackTrace();
		}
		tableData.setDataSourceId(datasourceid);
	}

	// The endpoint is named getDataListSubBpmByFormId; languageCode and subId are concatenated
	// into the path unescaped, while tableData is the body.
	String url = RestClientConfig.getRestHost("eformclient")+"/api/platform6/eformclient/BpmsControlRest/getDataListSubBpmByFormId/"+languageCode+"/"+subId+"/v1";
	ResponseMsg<List<Map<String,Object>>> responseMsg = RestClient.doPost(url, tableData, new GenericType<ResponseMsg<List<Map<String,Object>>>>(){});
	if(responseMsg.getRetCode().equals("200"))
	{
		return responseMsg.getResponseBody();
	}else{
		throw new RuntimeException(responseMsg.getErrorDesc());
	}
}



}
