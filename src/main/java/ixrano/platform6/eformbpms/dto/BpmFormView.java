package ixrano.platform6.eformbpms.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 流程表单视图: the form view of a process.
 * No property of it is read in this module; the properties the platform sends are passed over.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BpmFormView implements Serializable {

    private static final long serialVersionUID = 1L;
}
