/*
 * Declares URL filter-chain loading and rebuilding, and role and permission lookup by login name.
 */
package ixrano.platform6.api.sysshirolog;

import java.util.Set;

public interface IAuthServiceAPI {
	
	/**
	 * 分析URL的权限配置文件
	 */
	String loadFilterChainDefinitions();
	
	public void reCreateFilterChains();
	
	public Set<String> findRoles(String loginName);
	
	public Set<String> findPermissions(String loginName);
}
