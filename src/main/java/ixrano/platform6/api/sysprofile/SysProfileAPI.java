package ixrano.platform6.api.sysprofile;

/**
 * 系统配置文件API接口
 */
public interface SysProfileAPI {

    /**
     * The value of a profile option (e.g. PLATFORM_V6_VERIFYCODE) for an application; null when
     * unset.
     */
    String getProfileValueByCodeByAppId(String code, String appId);
}
