/*
 * Overrides Shiro's form-authentication redirect: when the platform property is_portal is true,
 * unauthenticated requests go to a fixed console login page instead of the configured login URL.
 */
package ixrano.platform6.api.sysshirolog.filter;

import ixrano.platform6.core.properties.PlatformProperties;

import java.io.IOException;

import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.web.filter.authc.FormAuthenticationFilter;
import org.apache.shiro.web.util.WebUtils;

public class IxranoFormAuthenticationFilter  extends FormAuthenticationFilter{
    
    private static final String ISADMIN="_ADMIN";
    
    private static final String ISPORTAL="_PORTAL";
    
    @Override
	protected void redirectToLogin(ServletRequest servletRequest, ServletResponse servletResponse) throws IOException {
    	HttpServletRequest request =  (HttpServletRequest)servletRequest;
    	String loginUrl = getLoginUrl();
    	
    	if(isPortalOrDefault()){
    		loginUrl = "/login/console/toplogin.jsp";
    	}
		WebUtils.issueRedirect(servletRequest, servletResponse, loginUrl);
	}
    
    public static boolean isPortalOrDefault(){
    	// Boolean.valueOf gives true only for the text true, in any letter case; a missing
    	// property or any other text gives false.
    	return Boolean.valueOf(PlatformProperties.getProperty("is_portal"));
    }
    
}
