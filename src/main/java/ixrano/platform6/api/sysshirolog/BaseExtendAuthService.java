package ixrano.platform6.api.sysshirolog;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 *<pre>
 * 类描述：授权服务接口
 *</pre>
 */
public interface BaseExtendAuthService
{
    /**
     * 属性——行读权限标识
     */
    static final String PROPERTY_ROW_READ = "PropertyRowRead";

    /**
     * 属性——行写权限标识
     */
    static final String PROPERTY_ROW_WRITE = "PropertyRowWrite";
    
    /**
     * <pre>
     * 获取服务的ID
     * @return String 服务ID
     * </pre>
     */
    String getServiceId();

    /**
     * <pre>
     * 获取服务标题
     * @return String 服务标题
     * </pre>
     */
    String getServiceTitle();

    /**
     * <pre>
     * 获取授权类型列表
     * @param authType 权限类型（0：权限查询接口；1：授权服务管理中数据授权）
     * @return LinkedHashMap<String, Map<String, Object>> 授权类型
     * </pre>
     */
    LinkedHashMap<String, Map<String, Object>> getAuthType(int authType);

    /**
     * <pre>
     * 获取类型授权信息
     * @return boolean[] 类型授权，true-无用户授权关系 false-有用户授权关系
     * </pre>
     */
    boolean[] getTypeAuthorizeInfo();

    /**
     * <pre>
     * 获取授权资源信息
     * @param resourceType 资源类型
     * @param authType 权限类型（0：权限查询接口；1：授权服务管理中数据授权）
     * @return LinkedHashMap<String, Map<String, Object>> 授权的资源信息
     * </pre>
     */
    LinkedHashMap<String, Map<String, Object>> getAuthResource(String resourceType, String authType);
    
    /**
     * <pre>
     * 获取授权资源相关授权信息
     * @return boolean[] 授权资源相关授权信息，true-无用户授权关系 false-有用户授权关系
     * </pre>
     */
    boolean[] getAuthAuthrizeInfo();


}
