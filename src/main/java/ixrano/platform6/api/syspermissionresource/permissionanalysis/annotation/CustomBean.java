package ixrano.platform6.api.syspermissionresource.permissionanalysis.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 数据授权注解中使用的Bean配置
 */

@Retention(RetentionPolicy.RUNTIME)
@Target(value = { ElementType.FIELD })
public @interface CustomBean {

    // When omitted, the bean name defaults to "ixrano" and IsDefault defaults to true.
    String BeanName() default "ixrano";
    
    boolean IsDefault() default true;
    
}
