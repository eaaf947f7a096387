package ixrano.platform6.api.syspermissionresource.permissionanalysis.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(value = { ElementType.PARAMETER })
public @interface SqlParam {

    // When the parameter annotation omits Key, it falls back to "ixrano.sql".
    String Key() default "ixrano.sql";

}
