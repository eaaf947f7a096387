/*
 * Runtime method annotation marking a query for data-permission interception; BeanInfo, TableName
 * and ModelName have no defaults, so each use must supply them.
 */
package ixrano.platform6.api.syspermissionresource.permissionanalysis.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 数据授权拦截注解，加在查询方法上
 */

@Retention(RetentionPolicy.RUNTIME)
@Target(value = { ElementType.METHOD })
public @interface DataPermission {

    CustomBean BeanInfo();

    String TableName();

    String ModelName();
}
