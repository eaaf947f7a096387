package ixrano.platform6.eformbpms.generator.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 表单组件: a component of a parsed form.
 * No property of it is read in this module; the properties the platform sends are passed over.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GenFormComEntity implements Serializable {

    private static final long serialVersionUID = 1L;
}
