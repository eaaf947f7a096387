/*
 * Event for a portlet deletion: the constructor hands the MenuPortletDto to AbstractEvent, and
 * getMenu casts it back.
 */
package ixrano.platform6.api.sysmenu.event;

import ixrano.platform6.api.sysmenu.dto.MenuPortletDto;
import ixrano.platform6.core.eventbus.AbstractEvent;

public class PortletDeleteEvent  extends AbstractEvent {
    public PortletDeleteEvent(MenuPortletDto menu){
        super(menu);
    }

    public MenuPortletDto getMenu() {
        return (MenuPortletDto)super.getDto();
    }
}
