/*
 * Serializable type with no fields. With ignoreUnknown set, Jackson accepts any language object
 * and discards all of its properties.
 */
package ixrano.platform6.api.syslanguage.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 语言: a language of the platform.
 * No property of it is read in this module; the properties the platform sends are passed over.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SysLanguage implements Serializable {

    private static final long serialVersionUID = 1L;
}
