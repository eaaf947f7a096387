package ixrano.platform6.api.sysshirolog;

/**
 * <pre>
 * 三员管理接口
 * </pre>
 */
public interface SanyuanServiceAPI {

    /**
     * <pre>
     * 登录
     * </pre>
     */
    public String sanyuanLogin(String username,String password,String uuid,String nonceStr,
                               String timestamp,String webSign,String realIp);
}
