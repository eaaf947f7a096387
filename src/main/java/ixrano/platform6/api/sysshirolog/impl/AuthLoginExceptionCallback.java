package ixrano.platform6.api.sysshirolog.impl;

/**
 * *
 * <pre>
 * 系统：云平台
 * 模块：通用功能组件
 * 当前类描述：权限登陆异常回调接口
 * </pre>
 */
public interface AuthLoginExceptionCallback {

    /**
     * *
     * <pre>
     * 发生异常时的回调方法
     * </pre>
     */
    void doExceptionHandler();
}
