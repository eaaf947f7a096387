/*
 * Servlet filter that checks a logged-in user's request query string with RefererUtils and
 * requires a referer header on requests that pass the check. init loads referer.properties into a
 * map of path patterns to rules. doFilter lets anon paths and static suffixes straight through. It
 * forwards validated requests that have no referer to an error page, and passes everything else,
 * including requests that fail validation, on down the chain.
 */
package ixrano.platform6.api.syssso.filter;

import ixrano.platform6.api.session.SessionHelper;
import ixrano.platform6.core.shiroSecurity.shiroUtil.ShiroOrderedProperties;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.shiro.util.AntPathMatcher;
import org.apache.shiro.util.CollectionUtils;
import org.apache.shiro.web.util.WebUtils;
import org.springframework.core.io.ClassPathResource;

/**
 * @description: 阻止refer链接访问的filter
 */
public class RefererFilter implements Filter {

	/** 不需要过滤的后缀*/
	private String[] noFilterStrings = {"js", "css", "jpg", "png", "gif"};
	/**
	 * Maps Ant-style path patterns to rule values and is filled once in init. Only entries whose
	 * value is exactly anon are used, checked in HashMap order.
	 */
	private Map<String,String> referfilterChainDefinitionsMap; // 授权规则
	@Override
	public void destroy() {

	}

	@Override
	public void doFilter(ServletRequest servletRequest, ServletResponse servletResponse, FilterChain filterChain) throws IOException, ServletException {
		HttpServletRequest request = (HttpServletRequest)servletRequest;
		HttpServletResponse response = (HttpServletResponse)servletResponse;

		/** 无需登录的url,直接放行。 */
		if (matchSessionFilter(request)) {
			filterChain.doFilter(servletRequest, servletResponse);
			return;
		}

		// The isLogin attribute must equal the string t; a missing attribute is null and skips the
		// check. The no-argument getSession() creates a session if there is none.
		if("t".equals(request.getSession().getAttribute("isLogin"))){
			// 校验密文
			boolean authFlag = RefererUtils.validEncryptText(request.getQueryString(), SessionHelper.getLoginSysUser(request).getId(), SessionHelper.getLoginName(request));
			if (authFlag) {
				String referer = request.getHeader("referer");
				if (referer != null) {// 允许放行
					filterChain.doFilter(servletRequest, servletResponse);
					return;
				} else{
					// The path has no leading slash, so it resolves relative to the current
					// request path.
					request.getRequestDispatcher("abcd/efgh.jsp").forward(request, response);//没有referer时转发到错误页面
					return;
				}
			}
		}
		filterChain.doFilter(servletRequest, servletResponse);
		return;
	}

	@Override
	public void init(FilterConfig filterConfig) throws ServletException {
		// A missing or unreadable referer.properties throws a RuntimeException here, and filter
		// initialisation fails.
		getFixedAuthRule();
	}

	/**
	 * 获取固化过滤规则
	 */
	private void getFixedAuthRule() {
		StringBuffer sb = new StringBuffer("");

		ClassPathResource cp = new ClassPathResource("referer.properties");
		Properties properties = new ShiroOrderedProperties();
		try (InputStream in = cp.getInputStream()) {
			properties.load(in);
		} catch (IOException e) {
			throw new RuntimeException("load auth-shiro.properties error!");
		}
		referfilterChainDefinitionsMap = new HashMap<String,String>();
		Iterator<Object> its = properties.keySet().iterator();
		while (its.hasNext()) {
			String key = (String) its.next();
			// Values are trimmed so that a value of "anon " still equals anon. Keys are kept
			// exactly as loaded.
			sb.append(key).append(" = ").append(properties.getProperty(key).trim());
			referfilterChainDefinitionsMap.put(key, properties.getProperty(key).trim());
		}
	}
	/**
	 * 功能描述:判断当前的路径是否和给定路径匹配
	 * @param pattern 给定路径值
	 * @param path 前端路径
	 * @return true：相等，false：不等
	 */
	protected boolean pathMatches(String pattern, String path) {
		return new AntPathMatcher().matches(pattern, path);
	}
	/**
	 * 无需过滤的校验
	 *
	 * @param request
	 * @return
	 */
	protected boolean matchSessionFilter(HttpServletRequest request) {
		String uri = WebUtils.getPathWithinApplication(WebUtils.toHttp(request));
		if (!CollectionUtils.isEmpty(referfilterChainDefinitionsMap)) {
			for (Map.Entry<String, String> entry : referfilterChainDefinitionsMap.entrySet()) {
				String path = entry.getKey();
				if (entry.getValue().equals("anon")) {
					if (pathMatches(path, uri)) {
						return true;
					}
				}
			}
		}
		/** 无需登陆的后缀名 */
		int index = uri.lastIndexOf(".");
		if (index < 0) {
			return false;
		}
		// The suffix is everything after the last dot anywhere in the path, compared
		// case-sensitively. /img/logo.png gives png and passes, /img/logo.PNG does not pass, and
		// /v1.2/api gives "2/api".
		String suffix = uri.substring(index + 1);
		for (int i = 0; i < noFilterStrings.length; i++) {
			String noFilterSuffix = noFilterStrings[i];
			if (suffix.equals(noFilterSuffix)) {
				return true;
			}
		}
		return false;
	}
}
