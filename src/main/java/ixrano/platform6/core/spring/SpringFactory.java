/*
 * Keeps the ApplicationContext in a static field when Spring hands it over, then serves bean
 * lookups by name or by type from it. setApplicationContext must run before any static lookup;
 * until it does, getApplicationContext throws IllegalStateException.
 */
package ixrano.platform6.core.spring;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.BeanFactoryPostProcessor;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Static access to the Spring context for code that is not a bean or runs in field initialisers.
 * Declared as a static bean post-processor, so it holds the context before any ordinary bean
 * is created.
 */
public class SpringFactory implements ApplicationContextAware, BeanFactoryPostProcessor {

    /**
     * volatile, so a context set on the starting thread is seen by other threads that look beans
     * up.
     */
    private static volatile ApplicationContext applicationContext;

    @Override
    public void setApplicationContext(ApplicationContext context) throws BeansException {
        applicationContext = context;
    }

    /**
     * Does nothing here; implementing BeanFactoryPostProcessor is what makes Spring create this
     * bean, and call setApplicationContext, in the early post-processor phase.
     */
    @Override
    public void postProcessBeanFactory(ConfigurableListableBeanFactory beanFactory) throws BeansException {
    }

    public static ApplicationContext getApplicationContext() {
        // Fails at once instead of handing out a null context.
        if (applicationContext == null) {
            throw new IllegalStateException("the Spring context is not started");
        }
        return applicationContext;
    }

    public static Object getBean(String name) {
        // Follows ApplicationContext.getBean, which throws for an unknown name.
        return getApplicationContext().getBean(name);
    }

    public static <T> T getBean(Class<T> type) {
        // Throws when no bean has this type, or when several have it and none is primary.
        return getApplicationContext().getBean(type);
    }
}
