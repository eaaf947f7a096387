package ixrano.platform6.api.rowdataauthorization;

import java.util.Map;

/**
 * Lookups against the row data authorization service. getConfigCount returns its count as text.
 */
public interface RowDataAuthAPI {

	/**
	 * 获取用户
	 * @param userId
	 * @param mapperName
	 */
	Map<String,Object> getUserList(String userId, String mapperName);

	/**
	 * 查询校验字典传入信息是否已配置 0 表示未配置，大于0表示已配置。
	 * @param parms 业务执行的Maper信息
	 */
	String getConfigCount(String[] parms);
}
