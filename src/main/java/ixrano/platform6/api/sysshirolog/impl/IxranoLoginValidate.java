package ixrano.platform6.api.sysshirolog.impl;

/**
 * *
 * <pre>
 * 系统：云平台
 * 模块：通用功能组件
 * 当前类描述：框架默认登陆验证接口
 * </pre>
 */
public interface IxranoLoginValidate {

    /**
     * *
     * <pre>
     * 预验证
     * </pre>
     */
    boolean preValidate(IxranoSubject subject);

    /**
     * *
     * <pre>
     * 可在登录验证之前执行的
     * </pre>
     * 
     */
    void beforLogin(IxranoSubject subject) throws Exception;

    /**
     * *
     * <pre>
     * 可在登录验证之后执行
     * </pre>
     * 
     */
    void afterLogin(IxranoSubject subject) throws Exception;
}
