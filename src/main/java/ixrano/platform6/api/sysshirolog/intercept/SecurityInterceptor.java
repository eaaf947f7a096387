package ixrano.platform6.api.sysshirolog.intercept;

import ixrano.platform6.api.sysshirolog.utils.HttpRequestResponseHolder;

/**
 * @description:安全拦截器
 */
public interface SecurityInterceptor {
	/**
	 * 登录前操作
	 */
	void beforeLogin(HttpRequestResponseHolder holder) throws Exception;

	/**
	 * 登录后操作
	 */
	void afterLogin(HttpRequestResponseHolder holder) throws Exception;

	/**
	 * 登录失败
	 */
	void loginFailure(HttpRequestResponseHolder holder) throws Exception;

	/**
	 * 权限认证前操作
	 */
	void beforeAuthorization(HttpRequestResponseHolder holder) throws Exception;

	/**
	 * 权限认证后操作
	 */
	void afterAuthorization(HttpRequestResponseHolder holder) throws Exception;

	/**
	 * 权限认证失败
	 */
	void authorizationFailure(HttpRequestResponseHolder holder) throws Exception;
}
