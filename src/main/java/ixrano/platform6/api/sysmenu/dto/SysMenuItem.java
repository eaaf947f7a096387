/*
 * Serializable type with no fields. With ignoreUnknown set, any menu item object is read into it
 * without error and none of its properties are kept.
 */
package ixrano.platform6.api.sysmenu.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 菜单项: a menu item of the menu bootstrap.
 * No property of it is read in this module; the properties the platform sends are passed over.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SysMenuItem implements Serializable {

    private static final long serialVersionUID = 1L;
}
