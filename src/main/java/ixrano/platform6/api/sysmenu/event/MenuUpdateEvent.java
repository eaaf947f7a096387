/*
 * Event for a menu update: the constructor hands the MenuDto to AbstractEvent, and getMenu casts
 * it back.
 */
package ixrano.platform6.api.sysmenu.event;

import ixrano.platform6.api.sysmenu.dto.MenuDto;
import ixrano.platform6.core.eventbus.AbstractEvent;

public class MenuUpdateEvent extends AbstractEvent {


    public MenuUpdateEvent(MenuDto menu){
        super(menu);
    }

    public MenuDto getMenu() {
        return (MenuDto)super.getDto();
    }

}
