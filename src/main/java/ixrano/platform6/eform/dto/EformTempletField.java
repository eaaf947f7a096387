/*
 * Has no fields; with ignoreUnknown set, Jackson turns any JSON object into an empty instance
 * rather than rejecting its properties.
 */
package ixrano.platform6.eform.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 表单模板字段: a field of a form template.
 * No property of it is read in this module; the properties the platform sends are passed over.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EformTempletField implements Serializable {

    private static final long serialVersionUID = 1L;
}
