/*
 * Event whose payload is one SysApplication; the stored payload is cast back to SysApplication
 * when read.
 */
package ixrano.platform6.api.application.event;

import ixrano.platform6.api.application.dto.SysApplication;
import ixrano.platform6.core.eventbus.AbstractEvent;

public class ApplicationInsertEvent extends AbstractEvent{

    public ApplicationInsertEvent(SysApplication dto) {
        super(dto);
    }

    /**
     * The cast holds only because the constructor accepts nothing but a SysApplication.
     */
    public SysApplication getSysApplication(){
        return (SysApplication) super.getDto();
    }
    
}
