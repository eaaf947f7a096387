/*
 * Event for a menu insertion: the constructor hands the MenuDto to AbstractEvent, and getMenu
 * casts it back.
 */
package ixrano.platform6.api.sysmenu.event;

import ixrano.platform6.api.sysmenu.dto.MenuDto;
import ixrano.platform6.core.eventbus.AbstractEvent;

public class MenuInsertEvent extends AbstractEvent {


    public MenuInsertEvent(MenuDto menu){
        super(menu);
    }

    public MenuDto getMenu() {
        return (MenuDto)super.getDto();
    }
}
