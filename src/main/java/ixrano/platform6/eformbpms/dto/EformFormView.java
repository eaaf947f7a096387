package ixrano.platform6.eformbpms.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 表单视图: a view of a form.
 * No property of it is read in this module; the properties the platform sends are passed over.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EformFormView implements Serializable {

    private static final long serialVersionUID = 1L;
}
