/*
 * Event whose payload is an array of application ids; the getter casts the stored payload back to
 * String[].
 */
package ixrano.platform6.api.application.event;

import ixrano.platform6.core.eventbus.AbstractEvent;

public class ApplicationDeleteEvent extends AbstractEvent{

    public ApplicationDeleteEvent(String[] id) {
        super(id);
    }

    public String[] getSysApplicationId(){
        return (String[]) super.getDto();
    }

    
}
