package ixrano.platform6.api.sysshirolog.impl;

import ixrano.platform6.api.sysresource.dto.SysResource;

import java.util.List;

/**
 * Lets a subsystem decide which URLs need permission checks and which resources grant access to
 * them.
 */
public interface BaseCompExtendService {
	
	/**
	 * 对某子系统中的url地址获取权限
	 * @param systemId 子系统标识
	 * @param url	 url地址 
	 * @return 权限资源集合
	 */
	public List<SysResource> getAuthResource(String systemId,String url);
	
	/**
	 * 某个url需要验证
	 * @param url
	 * @return true 需要验证鉴权清单;false 不需要验证鉴权清单
	 */
	public boolean matchUrl(String url); 
}
