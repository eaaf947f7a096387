/*
 * Serializable type with no fields. Because ignoreUnknown is set, Jackson reads any portal menu
 * object into it without failing and discards every property.
 */
package ixrano.platform6.api.portal.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 门户菜单: a portal menu.
 * No property of it is read in this module; the properties the platform sends are passed over.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SysPortalMenu implements Serializable {

    private static final long serialVersionUID = 1L;
}
