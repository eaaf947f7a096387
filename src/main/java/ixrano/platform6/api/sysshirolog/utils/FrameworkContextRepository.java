/*
 * Declares a store for FrameworkContext, which loads the context from a request/response holder
 * and saves it back against the raw request and response. Implementations also receive the
 * ServletContext through a setter.
 */
package ixrano.platform6.api.sysshirolog.utils;

import ixrano.platform6.api.sysshirolog.context.FrameworkContext;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface FrameworkContextRepository {

	/**
	 * 获取安全环境
	 * 
	 * @param holder
	 * @return
	 */
	FrameworkContext loadFrameworkContext(HttpRequestResponseHolder holder);

	/**
	 * 保存安全环境
	 * 
	 * @param context
	 * @param request
	 * @param response
	 */
	void saveFrameworkContext(FrameworkContext context, HttpServletRequest request,
							  HttpServletResponse response);

	void setServletContext(ServletContext servletContext);
}
