package ixrano.platform6.api.syspermissionresource.permissionanalysis.annotation;

import ixrano.platform6.core.component.GrantCom;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 申明系统管理组件模块
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Documented
@Inherited
@GrantCom(name = "系统管理组件", code = "system")
public @interface GrantSysCom {
}
