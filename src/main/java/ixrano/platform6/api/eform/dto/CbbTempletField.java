package ixrano.platform6.api.eform.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 模板字段: a field of a common template.
 * No property of it is read in this module; the properties the platform sends are passed over.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CbbTempletField implements Serializable {

    private static final long serialVersionUID = 1L;
}
