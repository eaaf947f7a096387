/*
 * Meta-annotation kept at runtime. It can sit only on another annotation type, so a module's grant
 * name and code are found by reflecting on the annotation that marks its classes.
 */
package ixrano.platform6.core.component;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Declares a grantable component module (name and code) on the annotation that marks its classes.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public @interface GrantCom {

    String name();

    String code();
}
