/*
 * Runtime-readable metadata on a DTO field for the operation log. Reflection on the field yields
 * its column, property and label, plus an optional value mapping, data kind and lookup. Only
 * column, field and name have no default, so every use must give those three.
 */
package ixrano.platform6.core.annotation.log;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the table column, the property and the readable label of a DTO field for the
 * operation log. mapping reads like "0:禁用,1:启用"; dataType is e.g. "user" or "lookup",
 * with lookupType naming the lookup; explicit marks a field always shown in the log.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FieldRemark {

    String column();

    String field();

    String name();

    String mapping() default "";

    boolean explicit() default false;

    String dataType() default "";

    String lookupType() default "";
}
