/*
 * Serializable type with no fields. With ignoreUnknown set, Jackson reads any resource object into
 * it without failing and keeps none of its properties.
 */
package ixrano.platform6.api.sysresource.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 资源: a resource an extended authorisation service grants.
 * No property of it is read in this module; the properties the platform sends are passed over.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SysResource implements Serializable {

    private static final long serialVersionUID = 1L;
}
