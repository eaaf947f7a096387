package ixrano.platform6.api.syspassword;

import java.util.Map;

/**
 * 密码模板API接口
 */
public interface SysPasswordAPI {

    /**
     * The values of the password template for a secret level, by key (e.g. firstLogin,
     * howLongModify, modifyDefault); a key the template lacks is absent or empty.
     */
    Map<String, String> getSysPasswordTempletByKey(String secretLevel, String... keys);
}
