/*
 * Declares a switch that reports whether the mode is enabled, lookups for the platform, system,
 * security admin and audit role ids, and two lists of those ids.
 */
package ixrano.platform6.api.sanyuan;

import java.util.List;

public interface SanYuanAPI {

    public Boolean sanYuanEnable();

    /**
     * 获取启用平台管理员拥有的角色
     */
    public String getPlatformRoleId();

    /**
     * 获取启用系统管理员拥有的角色
     */
    public String getSysadminRoleId();

    /**
     * 获取启用安全管理员拥有的角色
     */
    public String getSafeadminRoleId();

    /**
     * 获取启用安全审计员拥有的角色
     */
    public String getSafeaudiRoleId();

    /**
     * 获取启用三员模式时拥有不能启动的对象的角色
     */
    public List<String> getSanyuanId();

    public List<String> getSanyuanIdNotStartUP();
}
