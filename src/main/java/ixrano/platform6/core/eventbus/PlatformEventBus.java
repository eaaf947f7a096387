/*
 * As a Spring BeanPostProcessor, it sees each bean after initialization and looks past any AOP
 * proxy to the target class. It records every annotated one-parameter method together with the
 * bean instance. post then walks that one shared list synchronously on the caller's thread and
 * invokes each method whose parameter type accepts the event. A subscriber to a supertype
 * therefore also gets subtype events.
 */
package ixrano.platform6.core.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.springframework.aop.support.AopUtils;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.BeanPostProcessor;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.util.ReflectionUtils;

/**
 * The platform's event bus: registers every bean marked {@link SubscribedBean} as it is created,
 * and {@link #post(AbstractEvent)} hands an event to each {@link SubscribedMethod} whose one
 * parameter takes the event's type.
 */
public class PlatformEventBus implements BeanPostProcessor {

    /**
     * Copy-on-write, so post can iterate while beans are still being registered without a
     * ConcurrentModificationException.
     */
    private final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();

    @Override
    public Object postProcessAfterInitialization(Object bean, String beanName) throws BeansException {
        // Annotations are looked up on the target class, since a proxy class need not carry them.
        // The instance recorded is still the bean as given.
        Class<?> type = AopUtils.getTargetClass(bean);
        if (AnnotationUtils.findAnnotation(type, SubscribedBean.class) != null) {
            for (Method method : ReflectionUtils.getUniqueDeclaredMethods(type)) {
                // Methods with any other parameter count are skipped silently.
                if (method.isAnnotationPresent(SubscribedMethod.class) && method.getParameterCount() == 1) {
                    ReflectionUtils.makeAccessible(method);
                    subscribers.add(new Subscriber(bean, method));
                }
            }
        }
        return bean;
    }

    /**
     * Calls every subscriber of the event's type, in the order they were registered.
     */
    public void post(AbstractEvent event) {
        for (Subscriber subscriber : subscribers) {
            if (subscriber.method.getParameterTypes()[0].isInstance(event)) {
                try {
                    subscriber.method.invoke(subscriber.bean, event);
                } catch (InvocationTargetException e) {
                    // The subscriber's own exception is rethrown unwrapped. This ends the loop, so
                    // subscribers later in the list do not get the event.
                    ReflectionUtils.rethrowRuntimeException(e.getTargetException());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private static final class Subscriber {
        private final Object bean;
        private final Method method;

        private Subscriber(Object bean, Method method) {
            this.bean = bean;
            this.method = method;
        }
    }
}
