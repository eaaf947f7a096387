/*
 * Serializable type with no fields. With ignoreUnknown set, any permission resource object is
 * accepted on reading and every property is discarded.
 */
package ixrano.platform6.api.syspermissionresource.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 权限资源: a data permission resource.
 * No property of it is read in this module; the properties the platform sends are passed over.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SysPermissionResource implements Serializable {

    private static final long serialVersionUID = 1L;
}
