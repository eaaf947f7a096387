/*
 * Tests an external database by posting the DataBase description to the REST host configured under
 * "connectcenter" instead of opening a JDBC connection here. A normal return means the test
 * passed.
 */
package ixrano.platform6.api.connectcenter.impl;

import ixrano.platform6.api.connectcenter.ConnectDataBaseAPI;
import ixrano.platform6.api.connectcenter.DataBase;
import ixrano.platform6.core.rest.client.RestClient;
import ixrano.platform6.core.rest.client.RestClientConfig;
import ixrano.platform6.core.rest.msg.ResponseMsg;

import java.sql.Connection;

import javax.ws.rs.core.GenericType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 测试数据库连接是否顺通的API实现方法
 */
public class ConnectDataBaseAPIImpl implements ConnectDataBaseAPI{
	
	private static  Logger logger = LoggerFactory.getLogger(ConnectDataBaseAPIImpl.class);
	
	/**
	 * 测试数据库连接，传入dataBase数据库连接信息
	 */
	@Override
	public void testConnect(DataBase ds) throws Exception {
		
		String url = RestClientConfig.getRestHost("connectcenter")+"/api/platform6/database/connectDataBaseRest/testConnect/v1";
		ResponseMsg<Integer> responseMsg= RestClient.doPost(url, ds, new GenericType<ResponseMsg<Integer>>(){});
		// Both conditions must hold: a "200" retCode that still carries an errorDesc counts as a
		// failure, which is logged at error level and thrown as a RuntimeException with that
		// description as its message.
		if(responseMsg.getRetCode().equals("200")&&responseMsg.getErrorDesc()==null){
			return ;
		}else{
			logger.error("error:"+responseMsg.getErrorDesc());
			throw new RuntimeException(responseMsg.getErrorDesc());
		}

	}

	@Override
	public Connection getConnect(DataBase ds) throws Exception {
		return null;
	}



}
