package ixrano.platform6.core.spring;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/**
 * The module's start: the one Spring configuration that creates its beans.
 * A caller starts it with {@code new AnnotationConfigApplicationContext(Platform6Configuration.class)}.
 */
@Configuration
@ComponentScan("ixrano.platform6")
public class Platform6Configuration {

    // ---- core beans (Redis, cache managers, SpringFactory, Shiro) ----

    // ---- REST-backed API implementations ----

    // ---- cache-backed API implementations ----

    // ---- login chain and user-side APIs ----
}
