package ixrano.platform6.api.connectcenter;

import java.sql.Connection;

/**
 * 外部数据库连接相关的API方法
 */
public interface ConnectDataBaseAPI {

	/**
	 * 根据传入的数据库信息，测试数据库是否可以正常连接
	 * @param ds
	 * @throws Exception
	 */
	public void testConnect(DataBase ds)throws Exception;
	
	/**
	 * 据传入的数据库信息，获取数据库的连接，信息外部调用
	 * @param ds
	 * @return Connection
	 * @throws Exception
	 */
	public Connection getConnect(DataBase ds)throws Exception;
}
