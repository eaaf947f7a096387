/*
 * Client-side GeneratorUtils that delegates form parsing and code generation to the "eform"
 * service's BpmsGeneratorRest endpoints. The types chain together: views and forms parsed by id
 * feed filterFormDb, whose GeneratorTable list is passed with those same views and forms to
 * generate. No method here enforces that order or keeps state between calls. Each call posts to a
 * "/v1" URL, unwraps ResponseMsg, and throws a checked Exception with the error description unless
 * retCode is "200".
 */
package ixrano.platform6.api.eform.impl;

import ixrano.platform6.commons.utils.ComUtil;
import ixrano.platform6.core.rest.client.RestClient;
import ixrano.platform6.core.rest.client.RestClientConfig;
import ixrano.platform6.core.rest.msg.Muti2Bean;
import ixrano.platform6.core.rest.msg.Muti6Bean;
import ixrano.platform6.core.rest.msg.ResponseMsg;
import ixrano.platform6.eformbpms.generator.GeneratorUtils;
import ixrano.platform6.eformbpms.generator.entity.GenFormEntity;
import ixrano.platform6.eformbpms.generator.entity.GenViewEntity;
import ixrano.platform6.eformbpms.generator.entity.GeneratorTable;

import java.util.List;

import javax.ws.rs.core.GenericType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BpmsGeneratorAPImpl implements GeneratorUtils {
	static Logger logger = LoggerFactory.getLogger(BpmsGeneratorAPImpl.class);

	public GenViewEntity parseEformView(String viewid) throws  Exception
	{
		String url = RestClientConfig.getRestHost("eform")+"/api/platform6/eform/BpmsGeneratorRest/parseEformView/v1";
		// The view id string itself is the whole request body.
		ResponseMsg<GenViewEntity> responseMsg = RestClient.doPost(url, viewid, new GenericType<ResponseMsg<GenViewEntity>>(){});
		if(responseMsg.getRetCode().equals("200"))
		{
			return responseMsg.getResponseBody();
		}else{
			throw new Exception(responseMsg.getErrorDesc());
		}

	}


	public GenFormEntity parseEformForm(String formid) throws  Exception
	{
		String url = RestClientConfig.getRestHost("eform")+"/api/platform6/eform/BpmsGeneratorRest/parseEformForm/v1";
		// As in parseEformView, the bare id string is posted and the parsed entity comes back in
		// the envelope.
		ResponseMsg<GenFormEntity> responseMsg = RestClient.doPost(url, formid, new GenericType<ResponseMsg<GenFormEntity>>(){});
		if(responseMsg.getRetCode().equals("200"))
		{
			return responseMsg.getResponseBody();
		}else{
			throw new Exception(responseMsg.getErrorDesc());
		}
	}

	public List<GeneratorTable> filterFormDb(List<GenViewEntity> views, List<GenFormEntity> forms) throws Exception
	{
		// Both lists travel in one Muti2Bean body, views first and forms second.
		Muti2Bean<List<GenViewEntity>,List<GenFormEntity>> muti2Bean=new Muti2Bean(views,forms);

		String url = RestClientConfig.getRestHost("eform")+"/api/platform6/eform/BpmsGeneratorRest/filterFormDb/v1";
		ResponseMsg<List<GeneratorTable> > responseMsg = RestClient.doPost(url, muti2Bean, new GenericType<ResponseMsg<List<GeneratorTable> >>(){});
		if(responseMsg.getRetCode().equals("200"))
		{
			return responseMsg.getResponseBody();
		}else{
			throw new Exception(responseMsg.getErrorDesc());
		}
	}

	public void generate(String projName, String pkgName, List<GeneratorTable> genTables,List<GenViewEntity> views,List<GenFormEntity> forms  ) throws Exception
	{
		// The root path comes from ComUtil on this side and is added as the last field, so the
		// service receives it alongside the project and package names.
		String path= ComUtil.getRootPath();

		Muti6Bean<String,String, List<GeneratorTable> , List<GenViewEntity> , List<GenFormEntity> , String> muti6Bean=new Muti6Bean<>(projName, pkgName,  genTables, views, forms, path);

		String url = RestClientConfig.getRestHost("eform")+"/api/platform6/eform/BpmsGeneratorRest/generate/v1";
		// The reply is typed as a list of GeneratorTable, but its body is never read; success is
		// signalled by the return code alone.
		ResponseMsg<List<GeneratorTable>> responseMsg = RestClient.doPost(url, muti6Bean, new GenericType<ResponseMsg<List<GeneratorTable>>>(){});
		if(responseMsg.getRetCode().equals("200"))
		{
			return ;
		}else{
			throw new Exception(responseMsg.getErrorDesc());
		}

	}
}
