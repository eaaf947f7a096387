/*
 * Immutable holder of one event payload, handed to PlatformEventBus.post and read back with
 * getDto.
 */
package ixrano.platform6.core.eventbus;

/**
 * An event that carries one payload; subclasses cast it back to their own type.
 */
public abstract class AbstractEvent {

    private final Object dto;

    public AbstractEvent(Object dto) {
        this.dto = dto;
    }

    public Object getDto() {
        return dto;
    }
}
