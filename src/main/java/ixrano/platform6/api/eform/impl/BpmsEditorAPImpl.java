/*
 * Client for the "eform" editor REST service. StringToDocument parses locally with Jsoup; every
 * other method turns its input into a request, calls the service and unwraps the ResponseMsg
 * envelope. The layout, table-attribute and control results come back from the server; this class
 * only turns Jsoup documents or elements into HTML strings and bundles extra parameters into Muti
 * beans. A retCode of "200" returns the body, and anything else throws a checked Exception with
 * the server's error description. Every call is a POST except getAllControlByFormId, which uses
 * GET with path parameters.
 */
package ixrano.platform6.api.eform.impl;

import ixrano.platform6.core.rest.client.RestClient;
import ixrano.platform6.core.rest.client.RestClientConfig;
import ixrano.platform6.core.rest.msg.Muti2Bean;
import ixrano.platform6.core.rest.msg.Muti4Bean;
import ixrano.platform6.core.rest.msg.Muti6Bean;
import ixrano.platform6.core.rest.msg.ResponseMsg;
import ixrano.platform6.eformbpms.utils.BpmsEditorUtils;

import java.util.List;
import java.util.Map;

import javax.ws.rs.core.GenericType;

import org.dom4j.Element;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BpmsEditorAPImpl implements BpmsEditorUtils {


	static Logger logger = LoggerFactory.getLogger(BpmsEditorAPImpl.class);

	/**
	 * Jsoup.parseBodyFragment places the fragment inside the body of a new document, so the result
	 * suits the Document-taking methods below, which send doc.body().html().
	 */
	public Document StringToDocument(String str) {
		return Jsoup.parseBodyFragment(str);
	}

	public String parseLayout(String html, String lang, String pageId, Element body) throws Exception
	{
		String url = RestClientConfig.getRestHost("eform")+"/api/platform6/eform/BpmsEditorRest/parseLayout/v1";
		// The four inputs, including the dom4j Element, travel as one Muti4Bean body in
		// constructor order.
		Muti4Bean muti4Bean=new Muti4Bean(html,lang,pageId,body);
		ResponseMsg<String> responseMsg = RestClient.doPost(url, muti4Bean, new GenericType<ResponseMsg<String>>(){});
		if(responseMsg.getRetCode().equals("200"))
		{
			return responseMsg.getResponseBody();
		}else{
			throw new Exception(responseMsg.getErrorDesc());
		}
	}

	public List<Map.Entry<String, Object>>  getAllTableAttr(Document doc) throws  Exception
	{
		// Only the inner HTML of the body is sent, without the body tag itself or anything in the
		// head.
		String html=doc.body().html();
		String url = RestClientConfig.getRestHost("eform")+"/api/platform6/eform/BpmsEditorRest/getAllTableAttr/v1";
		ResponseMsg<List<Map.Entry<String, Object>>> responseMsg = RestClient.doPost(url, html, new GenericType<ResponseMsg<List<Map.Entry<String, Object>>>>(){});
		if(responseMsg.getRetCode().equals("200"))
		{
			return responseMsg.getResponseBody();
		}else{
			throw new Exception(responseMsg.getErrorDesc());
		}
	}



	public   Map<String, Object>   getTableCol(Document doc) throws  Exception
	{
		String html=doc.body().html();
		// Same body-HTML request as getAllTableAttr; only the endpoint and the result shape
		// differ.
		String url = RestClientConfig.getRestHost("eform")+"/api/platform6/eform/BpmsEditorRest/getTableCol/v1";
		ResponseMsg<Map<String, Object>> responseMsg = RestClient.doPost(url, html, new GenericType<ResponseMsg<Map<String, Object>>>(){});
		if(responseMsg.getRetCode().equals("200"))
		{
			return responseMsg.getResponseBody();
		}else{
			throw new Exception(responseMsg.getErrorDesc());
		}

	}


	public List<Map<String, Object>>   getMap(Document doc) throws  Exception
	{
		String html=doc.body().html();
		String url = RestClientConfig.getRestHost("eform")+"/api/platform6/eform/BpmsEditorRest/getMap/v1";
		ResponseMsg<List<Map<String, Object>>> responseMsg = RestClient.doPost(url, html, new GenericType<ResponseMsg<List<Map<String, Object>>>>(){});
		if(responseMsg.getRetCode().equals("200"))
		{
			return responseMsg.getResponseBody();
		}else{
			throw new Exception(responseMsg.getErrorDesc());
		}
	};

	public Map<String, String> DocumentToLayout(Document doc, String lang,boolean istablehead,  String param,String formId,boolean readonly) throws  Exception
	{
		String url = RestClientConfig.getRestHost("eform")+"/api/platform6/eform/BpmsEditorRest/DocumentToLayout/v1";
		String  html=doc.body().html();
		// The raw Muti6Bean constructor is used, so the declared type parameters are not checked
		// against the arguments; the field order is html, lang, istablehead, param, formId,
		// readonly.
		Muti6Bean<String,String,Boolean,String , String, Boolean> muti6Bean=new Muti6Bean(html, lang, istablehead,   param, formId, readonly);
		ResponseMsg<Map<String, String>> responseMsg = RestClient.doPost(url, muti6Bean, new GenericType<ResponseMsg<Map<String, String>>>(){});
		if(responseMsg.getRetCode().equals("200"))
		{
			return responseMsg.getResponseBody();
		}else{
			throw new Exception(responseMsg.getErrorDesc());
		}
	}

	public Map<String, String> DocumentToSubdata(org.jsoup.nodes.Element doc, String lang,boolean istablehead,  String param,String formId,boolean readonly) throws  Exception{
		// outerHtml includes the element's own tag, unlike the body().html() used for whole
		// documents.
		String html=doc.outerHtml();
		String url = RestClientConfig.getRestHost("eform")+"/api/platform6/eform/BpmsEditorRest/DocumentToSubdata/v1";
		Muti6Bean<String,String,Boolean,String , String, Boolean> muti6Bean=new Muti6Bean(html, lang, istablehead,   param, formId, readonly);
		ResponseMsg<Map<String, String>> responseMsg = RestClient.doPost(url, muti6Bean, new GenericType<ResponseMsg<Map<String, String>>>(){});
		if(responseMsg.getRetCode().equals("200"))
		{
			return responseMsg.getResponseBody();
		}else{
			throw new Exception(responseMsg.getErrorDesc());
		}
	};


	public List<Map<String, Object>>  DocumentToSubtable(org.jsoup.nodes.Element doc) throws  Exception{

		String html=doc.outerHtml();
		String url = RestClientConfig.getRestHost("eform")+"/api/platform6/eform/BpmsEditorRest/DocumentToSubtable/v1";
		// The element's HTML string alone is the request body.
		ResponseMsg<List<Map<String, Object>>> responseMsg = RestClient.doPost(url, html, new GenericType<ResponseMsg<List<Map<String, Object>> >>(){});
		if(responseMsg.getRetCode().equals("200"))
		{
			return responseMsg.getResponseBody();
		}else{
			throw new Exception(responseMsg.getErrorDesc());
		}
	}

	public List<Map<String, Object>>  DocumentToControl(org.jsoup.nodes.Element doc, String param) throws  Exception{
		String html=doc.outerHtml();
		// The HTML and param are sent together as a two-field Muti2Bean, HTML first.
		Muti2Bean<String,String> muti2Bean=new Muti2Bean(html,param);
		String url = RestClientConfig.getRestHost("eform")+"/api/platform6/eform/BpmsEditorRest/DocumentToControl/v1";
		ResponseMsg<List<Map<String, Object>> > responseMsg = RestClient.doPost(url, muti2Bean, new GenericType<ResponseMsg<List<Map<String, Object>> >>(){});
		if(responseMsg.getRetCode().equals("200"))
		{
			return responseMsg.getResponseBody();
		}else{
			throw new Exception(responseMsg.getErrorDesc());
		}

	}

	public Map<String, Object>   getAllControlByFormId(String formInfoId, String subid) throws  Exception
	{
		// formInfoId and subid are concatenated into the path unescaped, so "F1" and "S2" give
		// ".../getAllControlByFormId/F1/S2/v1"; no request body is sent.
		String url = RestClientConfig.getRestHost("eform")+"/api/platform6/eform/BpmsEditorRest/getAllControlByFormId/"+formInfoId+"/"+subid+"/v1";
		ResponseMsg<Map<String, Object>> responseMsg = RestClient.doGet(url, new GenericType<ResponseMsg<Map<String, Object>> >(){});
		if(responseMsg.getRetCode().equals("200"))
		{
			return responseMsg.getResponseBody();
		}else{
			throw new Exception(responseMsg.getErrorDesc());
		}

	}




}
