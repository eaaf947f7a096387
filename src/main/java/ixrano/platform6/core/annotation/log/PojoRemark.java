/*
 * Runtime class-level metadata for the operation log, read by reflection on a DTO class. None of
 * the three members has a default, so each use must give table, object and name.
 */
package ixrano.platform6.core.annotation.log;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the table, the object and the readable label of a DTO class for the operation log.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PojoRemark {

    String table();

    String object();

    String name();
}
