package ixrano.platform6.api.sysautocode.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 自动编码: an automatic code rule.
 * No property of it is read in this module; the properties the platform sends are passed over.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SysAutoCode implements Serializable {

    private static final long serialVersionUID = 1L;
}
